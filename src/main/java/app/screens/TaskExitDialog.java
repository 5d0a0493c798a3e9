package app.screens;

import app.list.IconDefaults;
import app.list.IconPainter;
import app.list.ImageVectorBuilder;
import app.keys.BoardIcons;
import core.UnitValue;
import glyphs.ListIcons;
import w3.BinaryFunction;
import material.IconKt;
import material.TextKt;
import paint.Color;
import paint.SolidColor;
import runtime.Composer;
import symbols.IconCache;
import util.HashUtils;
import vector.PathBuilder;

/**
 * The flag picks between the delete wording (true) and the leave wording (false). Variant 2 reuses
 * the same flag as the shown or hidden state of completed tasks.
 */
public final class TaskExitDialog implements BinaryFunction {
    public final int variant;
    public final boolean isShared;

    /**
     * Unlike the neighbouring handlers, the variant comes first here and the flag second.
     */
    public TaskExitDialog(int i, boolean z) {
        this.variant = i;
        this.isShared = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        boolean z = this.isShared;
        switch (this.variant) {
            // Variants 0 and 3 render the same destructive-colored label.
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    TextKt.Text(z ? "Excluir" : "Sair desta tarefa", null, ColorPalette.destructive, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    IconPainter icon;
                    // Variant 1 builds its logout vector locally and caches it in BoardIcons.
                    // Variant 4 takes its logout icon from IconCache instead, so the two can hold
                    // different instances.
                    if (z) {
                        icon = ListIcons.deleteIcon();
                    } else {
                        // Filled logout icon, built once and cached
                        icon = BoardIcons.filledLogout;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Logout", false);
                            int fillType = IconDefaults.defaultFillType;
                            SolidColor fill = new SolidColor(Color.Black);
                            PathBuilder path = HashUtils.startPath(17.0F, 7.0F, -1.41F, 1.41F);
                            // This is the arrow. The shaft runs from x 8 to 18.17 between y 11 and
                            // 13. The head goes from (15.59,15.58) to (17,17) and then 5 right and
                            // 5 up to the tip at (22,12).
                            path.lineTo(18.17F, 11.0F);
                            path.horizontalLineTo(8.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(10.17F);
                            path.lineToRelative(-2.58F, 2.58F);
                            path.lineTo(17.0F, 17.0F);
                            path.lineToRelative(5.0F, -5.0F);
                            path.close();
                            // This is the door bracket. It runs from x 2 to 12 and from y 3 to 21
                            // and is open on the right between y 5 and 19, where the arrow passes.
                            path.moveTo(4.0F, 5.0F);
                            path.horizontalLineToRelative(8.0F);
                            path.verticalLineTo(3.0F);
                            path.horizontalLineTo(4.0F);
                            path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                            path.verticalLineToRelative(14.0F);
                            path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                            path.horizontalLineToRelative(8.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineTo(4.0F);
                            path.verticalLineTo(5.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                            icon = builder.build();
                            BoardIcons.filledLogout = icon;
                        }
                    }
                    IconKt.Icon(icon, null, null, ColorPalette.destructive, composer2, 3120, 4);
                }
                return unitValue;
            }
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    TextKt.Text(z ? "Ocultar conclu\u00eddas" : "Mostrar conclu\u00eddas", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unitValue;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    TextKt.Text(z ? "Excluir" : "Sair desta tarefa", null, ColorPalette.destructive, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 384, 0, 131066);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unitValue;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    IconKt.Icon(z ? ListIcons.deleteIcon() : IconCache.logout(), null, null, ColorPalette.destructive, composer5, 3120, 4);
                }
                return unitValue;
            default:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.getSkipping()) {
                    // The default variant is the dialog title, phrased as a question in both
                    // modes.
                    TextKt.Text(z ? "Excluir esta tarefa?" : "Sair desta tarefa?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unitValue;
        }
    }
}
