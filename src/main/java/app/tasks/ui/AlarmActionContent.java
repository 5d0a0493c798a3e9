/*
 * Renders one of three fixed pieces of composable content, picked by the index that each shared
 * instance carries: a copy icon, an inbox icon tinted with the theme accent, or the text "Abrir
 * tela de alarme". AlarmMenuLambdas wraps all three instances with composableLambdaInstance, so
 * Compose calls invoke with a Composer and an integer of change flags.
 */
package app.tasks.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import adapters.Material3;
import app.cache.IconCache;
import app.screens.AppTheme;
import app.icons.StarIcons;

public final class AlarmActionContent implements Function2 {
    public static final AlarmActionContent duplicateIconAction = new AlarmActionContent(0);
    public static final AlarmActionContent inboxIconAction = new AlarmActionContent(1);
    public static final AlarmActionContent alarmOpenAction = new AlarmActionContent(2);
    /**
     * Set in the constructor and read on every invoke. Any value other than 0 or 1 takes the
     * default branch and shows the alarm text.
     */
    public final int index;

    public AlarmActionContent(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case skips its content when nothing changed and the composer allows skipping.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Example: flags 2 or 6 both mask to 2 and may skip, while flags 0, 1 or 3 mask to
                // themselves and draw the icon.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Makes the same icon call as TaskSheetContent case 21, so editing one of them
                    // leaves the other unchanged.
                    Material3.Icon(IconCache.copyIcon(), null, null, 0L, composer, 48, 12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The accent colour is read through the same composer, so the tint follows the
                    // current theme each time this branch runs.
                    Material3.Icon(StarIcons.inbox(), null, null, AppTheme.colors(composer).getAccent(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Material3.Text("Abrir tela de alarme", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
