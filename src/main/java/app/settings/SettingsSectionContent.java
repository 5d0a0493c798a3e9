/*
 * Composable content for a text button that runs a TrashDeleteAction. The action is held in the
 * composition and rebuilt only when the number, scope, either string or the callback changes. The
 * eight MutableState slots are passed along but are not part of that check. The button's label
 * comes from a ModalSheetLambda built over str3.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import app.screens.ModalSheetLambda;
import androidx.compose.material3.ButtonKt;

public final class SettingsSectionContent implements Function2 {

    public final Integer i;
    public final CoroutineScope scope;
    public final String str1;
    public final String str2;
    public final Function0 action;
    /**
     * State holders handed to TrashDeleteAction in slot order, from slot1 to slot8.
     */
    public final MutableState slot1;
    public final MutableState slot2;
    public final MutableState slot3;
    public final MutableState slot4;
    public final MutableState slot5;
    public final MutableState slot6;
    public final MutableState slot7;
    public final MutableState slot8;
    public final String str3;

    public SettingsSectionContent(Integer num, CoroutineScope authNavigator, String str, String str2, Function0 action, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, String str3) {
        this.i = num;
        this.scope = authNavigator;
        this.str1 = str;
        this.str2 = str2;
        this.action = action;
        this.slot1 = mutableState;
        this.slot2 = mutableState2;
        this.slot3 = mutableState3;
        this.slot4 = mutableState4;
        this.slot5 = mutableState5;
        this.slot6 = mutableState6;
        this.slot7 = mutableState7;
        this.slot8 = mutableState8;
        this.str3 = str3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Low two bits equal to 2 with a skipping composer mean nothing changed, so the earlier
        // button is kept.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1224400529);
        // The non-short-circuit | keeps every changed call running. Each call records its value in
        // the composition, and skipping one would shift the comparison on the next pass.
        boolean zChanged = composer.changed(this.i) | composer.changedInstance(this.scope) | composer.changed(this.str1);
        String str = this.str2;
        boolean zChanged2 = zChanged | composer.changed(str) | composer.changed(this.action);
        Object remembered = composer.rememberedValue();
        // The slots are not keys. If a caller supplies different MutableState objects while the
        // five keyed values stay equal, the remembered action keeps the earlier states.
        if (zChanged2 || remembered == Composer.Companion.getEmpty()) {
            // The constructor receives str2 before str1, the reverse of their field order in this
            // class.
            TrashDeleteAction trashDeleteAction = new TrashDeleteAction(this.i, this.scope, str, this.str1, this.action, this.slot1, this.slot2, this.slot3, this.slot4, this.slot5, this.slot6, this.slot7, this.slot8);
            composer.updateRememberedValue(trashDeleteAction);
            remembered = trashDeleteAction;
        }
        Function0 action2 = (Function0) remembered;
        composer.endReplaceGroup();
        String str2 = this.str3;
        // The label lambda is remembered under its own key, so the button content is not rebuilt
        // on every pass.
        ButtonKt.TextButton(action2, null, false, null, null, null, null, null, null, ComposableLambdaKt.rememberComposableLambda(1122314422, true, new ModalSheetLambda(str2, 1), composer, 6), composer, 805306368, 510);
        return Unit.INSTANCE;
    }
}
