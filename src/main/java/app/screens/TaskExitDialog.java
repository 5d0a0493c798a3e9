/*
 * Renders the labels, icons and question of a dialog that either deletes a task or leaves it,
 * choosing between the two by the isShared flag. Variant 2 uses the same flag to choose between
 * hiding and showing completed tasks. The variant picks one of six bodies: 0 and 3 draw the same
 * red action label, 1 and 4 the red action icon, 2 the completed-tasks label, and any other value
 * the confirmation question. Each body skips itself when the changed flags' low two bits are 2 and
 * the composer may skip.
 */
package app.screens;

import adapters.Material3;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import app.icons.ListIcons;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.icons.Icons;
import androidx.compose.runtime.Composer;
import app.cache.IconCache;

public final class TaskExitDialog implements Function2 {
    public final int variant;
    public final boolean isShared;

    public TaskExitDialog(int i, boolean z) {
        this.variant = i;
        this.isShared = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unitValue = Unit.INSTANCE;
        boolean z = this.isShared;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // When isShared is true the label is Excluir (delete), otherwise Sair desta
                    // tarefa (leave this task), both drawn in the ColorPalette red.
                    Material3.Text(z ? "Excluir" : "Sair desta tarefa", null, ColorPalette.getRed(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ImageVector icon;
                    // True shows the ListIcons delete icon, which matches the Excluir label of
                    // variants 0 and 3.
                    if (z) {
                        icon = ListIcons.deleteIcon();
                    } else {
                        // Filled logout icon (Icons.Filled.Logout, built once and cached)
                        icon = androidx.compose.material.icons.filled.LogoutKt.getLogout(Icons.Filled.INSTANCE);
                    }
                    Material3.Icon(icon, null, null, ColorPalette.getRed(), composer2, 3120, 4);
                }
                return unitValue;
            }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    // True shows Ocultar concluídas (hide completed) and false shows Mostrar
                    // concluídas (show completed).
                    Material3.Text(z ? "Ocultar conclu\u00eddas" : "Mostrar conclu\u00eddas", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    Material3.Text(z ? "Excluir" : "Sair desta tarefa", null, ColorPalette.getRed(), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 384, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    // Same choice as variant 1, but here the logout icon comes from IconCache
                    // rather than the material icons extension.
                    Material3.Icon(z ? ListIcons.deleteIcon() : IconCache.logout(), null, null, ColorPalette.getRed(), composer5, 3120, 4);
                }
                return unitValue;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // The question mirrors the action label: Excluir esta tarefa? when true and
                    // Sair desta tarefa? when false, with the color left at 0L.
                    Material3.Text(z ? "Excluir esta tarefa?" : "Sair desta tarefa?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
