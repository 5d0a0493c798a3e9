/*
 * Adapts four different composables to the two-argument composable lambda shape, holding their
 * arguments in generic fields and casting them back in invoke. The variant picks the target: 0 a
 * tip banner with the default Modifier, 1 a permission row, 2 a labeled field, and any other value
 * a reminder time field. The constructor used must fill content and details with the types the
 * chosen branch casts to, since a value of another type makes the cast throw ClassCastException.
 * Each branch ignores the changed-flags argument and passes a fixed value through
 * updateChangedFlags.
 */
package app.screens;

import app.calendar.CalendarComponents;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.settings.HelpScreens;
import app.tasks.ui.ScheduleScreensKt;
import kotlin.Unit;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SectionRenderer implements Function2 {
    public final int variant;
    public final Object content;
    public final Object details;
    public final String label;
    public final String title;

    /**
     * Always variant 0: the ImageVector goes into content and the subtitle string into details,
     * matching the casts in case 0. The trailing int is ignored.
     */
    public SectionRenderer(String label, ImageVector content, String title, String subtitle, int i) {
        this.variant = 0;
        this.label = label;
        this.content = content;
        this.title = title;
        this.details = subtitle;
    }

    /**
     * Always variant 3. The second String goes into title, the Function1 into details and the Function0
     * into content, which matches the casts in the default branch.
     */
    public SectionRenderer(String header, String icon, Function1 title, Function0 subtitle, int i) {
        this.variant = 3;
        this.label = header;
        this.title = icon;
        this.details = title;
        this.content = subtitle;
    }

    /**
     * Meant for variants 1 and 2, where details must be an Function0 or an ArrayList respectively.
     */
    public SectionRenderer(ImageVector content, String label, String title, Object obj, int i, int classId) {
        this.variant = classId;
        this.content = content;
        this.label = label;
        this.title = title;
        this.details = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                UiComponents.tipBanner(this.label, (ImageVector) this.content, this.title, (String) this.details, Modifier.Companion, composer, RecomposeScopeImplKt.updateChangedFlags(3463));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                HelpScreens.INSTANCE.PermissionRow((ImageVector) this.content, this.label, this.title, (Function0) this.details, composer2, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // The value is cast to ArrayList, so details from the six-argument constructor
                // must be an ArrayList and not just any List.
                CalendarComponents.LabeledField((ImageVector) this.content, this.label, this.title, (ArrayList) this.details, composer3, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ScheduleScreensKt.ReminderTimeField(this.label, this.title, (Function1) this.details, (Function0) this.content, composer4, RecomposeScopeImplKt.updateChangedFlags(433));
                return Unit.INSTANCE;
        }
    }
}
