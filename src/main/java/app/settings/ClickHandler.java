/*
 * Recomposition callback that re-renders one of five composables, chosen by the captured type,
 * with the captured string value and click callback. Compose calls it with a Composer and a
 * changed-flags Integer. The flags handed on are always updateChangedFlags(1), so neither the
 * constructor's changed value nor the one given to invoke reaches the composable.
 */
package app.settings;

import app.pin.TaskScreens;
import app.pin.TaskUi2;

public final class ClickHandler implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 $onClick;
    public final String $value;
    public final int $t;

    public ClickHandler(String value, kotlin.jvm.functions.Function0 onClick, int changed, int type) {
        this.$t = type;
        this.$value = value;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ((Integer) changed).getClass();
        int type = this.$t;
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Types 0 to 3 map to the email add button, the email auto-complete box, the number picker
        // row and the subtask row. Type 4 and any other value both render priorityOption.
        switch (type) {
            case 0:
                FolderScreens.EmailAddButton(this.$value, this.$onClick, composer, changedFlags);
                break;
            case 1:
                FolderScreens.EmailAutoCompleteBox(this.$value, this.$onClick, composer, changedFlags);
                break;
            case 2:
                SettingsScreens.NumberPickerRow(this.$value, this.$onClick, composer, changedFlags);
                break;
            case 3:
                TaskScreens.SubTaskRow(this.$value, this.$onClick, composer, changedFlags);
                break;
            case 4:
                TaskUi2.priorityOption(this.$value, this.$onClick, composer, changedFlags);
                break;
            default:
                TaskUi2.priorityOption(this.$value, this.$onClick, composer, changedFlags);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
