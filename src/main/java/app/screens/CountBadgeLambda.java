package app.screens;

import app.core.UnitValue;
import w3.BinaryFunction;
import app.graphics.Color;
import app.graphics.SolidColor;
import app.list.IconPainter;
import app.list.ImageDefaults;
import app.list.ImageVectorBuilder;
import app.model.TaskItem;
import app.path.PathBuilder;
import app.pin.TaskUi;
import app.runtime.Composer;
import app.taskicons.TaskIcons;
import app.util.HashUtils;
import app.vectors.SubdirectoryIcons;

/**
 * In variant 0, payload is a String label shown beside a subdirectory arrow. Other variants expect
 * a TaskItem and show its comment count.
 */
public final class CountBadgeLambda implements BinaryFunction {
    public final int variant;
    public final Object payload;
    public final long tint;

    public CountBadgeLambda(Object obj, long j, int i) {
        this.variant = i;
        this.payload = obj;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon is built once and cached
                    IconPainter arrowIcon = SubdirectoryIcons.subdirectoryArrowRight;
                    // The first call builds the vector, and later calls read the cached static
                    // field.
                    if (arrowIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.SubdirectoryArrowRight", false);
                        int fillType = ImageDefaults.defaultFillType;
                        SolidColor fill = new SolidColor(Color.ICON_FILL);
                        PathBuilder path = HashUtils.startPath(19.0f, 15.0f, -6.0f, 6.0f);
                        path.lineToRelative(-1.42f, -1.42f);
                        path.lineTo(15.17f, 16.0f);
                        // These are absolute points after this step. The shaft runs up x=4 to y=4,
                        // right to x=6, and down to y=14. It then goes right to x=15.17 and
                        // up-left to (11.58, 10.42). The path closes back at (19, 15).
                        path.horizontalLineTo(4.0f);
                        path.verticalLineTo(4.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(10.0f);
                        path.horizontalLineToRelative(9.17f);
                        path.lineToRelative(-3.59f, -3.58f);
                        path.lineTo(13.0f, 9.0f);
                        path.lineToRelative(6.0f, 6.0f);
                        path.close();
                        // Only a solid fill is given, so the arrow has no stroke.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        arrowIcon = builder.build();
                        SubdirectoryIcons.subdirectoryArrowRight = arrowIcon;
                    }
                    long j = this.tint;
                    TaskUi.IconLabel(arrowIcon, (String) this.payload, j, 0, composer, 0, 8);
                }
                return unitValue;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The count is the size of the comments list, written as a decimal string. The
                    // list must be non-null.
                    TaskUi.IconLabel(TaskIcons.commentIcon(), String.valueOf(((TaskItem) this.payload).comments.size()), this.tint, 0, composer3, 0, 8);
                }
                return unitValue;
        }
    }
}
