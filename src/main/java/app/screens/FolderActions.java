/*
 * Renders parts of a folder (Project) row and its delete confirmation dialog, picking one of ten
 * bodies by the variant number set at construction. Each body is a two-argument composable lambda
 * that takes a Composer and a changed-flags Number, and skips itself when the flags' low two bits
 * are 2 and the composer may skip. Variants 0, 2, 6 and 8 show the display name. Variants 1, 7 and
 * any other value show the folder icon. Variants 3, 4 and 5 build the Portuguese delete prompts
 * from the project's name and shared flag.
 */
package app.screens;

import adapters.Material3;
import app.model.Project;
import kotlin.Unit;
import app.icons.StarIcons;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.cache.IconCache;

public final class FolderActions implements Function2 {
    /**
     * Chooses the branch in invoke: values 0 to 8 pick their own case, and every other value,
     * negatives included, falls to the icon branch.
     */
    public final int variant;
    public final Project pro;

    public FolderActions(Project pr, int type) {
        this.variant = type;
        this.pro = pr;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Project pr = this.pro;
        Unit unitValue = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Uses getDisplayName, whereas the delete prompts below use getName, so the
                    // row label and the dialog text come from different getters.
                    Material3.Text(pr.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // Shared projects get the cached shared-folder icon and others the star-set
                    // folder icon. In both cases the tint comes from themeColorFor applied to the
                    // project's color.
                    Material3.Icon(pr.getShared() ? IconCache.sharedFolder() : StarIcons.folder(), null, null, ThemeKt.themeColorFor(pr.getColor()), composer2, 48, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unitValue;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    Material3.Text(pr.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    // Wraps the name in curly quotes and asks whether to delete the folder and all
                    // its tasks; for a project named Casa the text reads Excluir “Casa” e todas as
                    // suas tarefas?. The color stays at 0L, unlike variant 4, which passes the
                    // theme's text color.
                    Material3.Text("Excluir \u201c" + pr.getName() + "\u201d e todas as suas tarefas?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    // Shorter prompt that leaves out the tasks, colored with the theme text color.
                    Material3.Text("Excluir \u201c" + pr.getName() + "\u201d?", null, AppTheme.colors(composer5).getText(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131066);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unitValue;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // The warning depends on sharing. For a shared folder it says the user's tasks
                    // are deleted and the tasks friends created there go back to their Entrada.
                    // Otherwise it says the folder and all its tasks are deleted on every device.
                    // Either text is drawn in the theme's secondary color.
                    Material3.Text(pr.getShared() ? "A pasta e as suas tarefas nela ser\u00e3o exclu\u00eddas. As tarefas que os amigos criaram aqui voltam para a Entrada deles." : "A pasta e todas as tarefas dela ser\u00e3o exclu\u00eddas em todos os aparelhos.", null, AppTheme.colors(composer6).getSecondary(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131066);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.getSkipping()) {
                    Material3.Text(pr.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unitValue;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.getSkipping()) {
                    Material3.Icon(pr.getShared() ? IconCache.sharedFolder() : StarIcons.folder(), null, null, ThemeKt.themeColorFor(pr.getColor()), composer8, 48, 4);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unitValue;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.getSkipping()) {
                    Material3.Text(pr.getDisplayName(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unitValue;
            default:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.getSkipping()) {
                    Material3.Icon(pr.getShared() ? IconCache.sharedFolder() : StarIcons.folder(), null, null, ThemeKt.themeColorFor(pr.getColor()), composer10, 48, 4);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
