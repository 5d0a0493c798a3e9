/*
 * Holds nine composable text bodies that share one string, picked by variant. Variant 0 shows the
 * string after a slash in blue, and 1 shows it in the theme's text color at 17 sp. Variants 2 to 6
 * show it with default styling. Variant 7 draws a sort icon only when the string matches the
 * stored sort mode, and the default case puts the string into a fixed sentence. Every body first
 * checks whether the composer can skip the group, and if so draws nothing.
 */
package app.screens;

import androidx.compose.ui.unit.TextUnitKt;
import adapters.Material3;
import adapters.Modifiers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.icons.ListIcons;
import app.model.Settings;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.Modifier;

public final class LabelTextLambda implements Function2 {
    public final int variant;
    /**
     * Used as the visible label, as the sort-mode key to compare with Settings, or as the name
     * placed inside the sentence, depending on variant.
     */
    public final String text;

    public LabelTextLambda(String str, int i) {
        this.variant = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Same gate in every branch: the low two bits of the changed mask equal to 2,
                // together with a skipping composer, skip the whole group.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // For example, text "work" is shown as "/work", using ColorPalette's blue at
                    // 12 sp and medium weight.
                    Material3.Text("/" + this.text, null, ColorPalette.getBlue(), TextUnitKt.getSp(12), FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 200064, 3072, 122834);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // The color is looked up from AppTheme for this composer, not taken from the
                    // fixed palette as in variant 0.
                    long colorF = AppTheme.colors(composer2).getText();
                    long fontSize = TextUnitKt.getSp(17);
                    Modifier modifier = Modifiers.padding(Modifier.Companion, 0.0f, 6, 1);
                    // The padding modifier built above and 17 sp are the only non-default style
                    // arguments here.
                    Material3.Text(this.text, modifier, colorF, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 3120, 0, 131056);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Variants 2 through 6 are identical bodies, each showing text with every
                    // style argument left at its default.
                    Material3.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    Material3.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Material3.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    Material3.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    Material3.Text(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else if (Settings.INSTANCE.getString("sortMode", "smart").equals(this.text)) {
                    Material3.Icon(ListIcons.sortIcon(), null, null, AppTheme.colors(composer8).getAccent(), composer8, 48, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    // text is placed between two fixed Portuguese phrases, saying that the task
                    // stays with text and only leaves the current user's list.
                    Material3.Text("A tarefa continua com " + this.text + ". Ela s\u00f3 some da sua lista.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
