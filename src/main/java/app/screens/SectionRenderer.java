package app.screens;

import app.calendar.CalendarComponents;
import app.list.IconPainter;
import app.settings.HelpScreens;
import app.tasks.ui.ScheduleScreensKt;
import core.UnitValue;
import java.util.ArrayList;
import w3.Action;
import w3.Action1;
import w3.BinaryFunction;
import modifier.ModifierCompanion;
import runtime.ComposeRuntime;
import runtime.Composer;

/**
 * One renderer for four row kinds. invoke casts the generic fields by variant, so a variant paired
 * with the wrong field types throws ClassCastException.
 */
public final class SectionRenderer implements BinaryFunction {
    public final int variant;
    public final Object content;
    public final Object details;
    public final String label;
    public final String title;

    /**
     * Always variant 0, tipBanner, with details holding the subtitle String. The trailing int is
     * ignored.
     */
    public SectionRenderer(String label, IconPainter content, String title, String subtitle, int i) {
        this.variant = 0;
        this.label = label;
        this.content = content;
        this.title = title;
        this.details = subtitle;
    }

    /**
     * Always variant 3. The second String goes into title, the Action1 into details and the Action
     * into content, which matches the casts in the default branch.
     */
    public SectionRenderer(String header, String icon, Action1 title, Action subtitle, int i) {
        this.variant = 3;
        this.label = header;
        this.title = icon;
        this.details = title;
        this.content = subtitle;
    }

    /**
     * Meant for variants 1 and 2, where details must be an Action or an ArrayList respectively.
     */
    public SectionRenderer(IconPainter content, String label, String title, Object obj, int i, int classId) {
        this.variant = classId;
        this.content = content;
        this.label = label;
        this.title = title;
        this.details = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Neither this content nor LabeledIconRenderer reads obj2 or checks for skipping. Each
        // call renders.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                UiComponents.tipBanner(this.label, (IconPainter) this.content, this.title, (String) this.details, ModifierCompanion.INSTANCE, composer, ComposeRuntime.changedFlags(3463));
                return UnitValue.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                HelpScreens.PermissionRow((IconPainter) this.content, this.label, this.title, (Action) this.details, composer2, ComposeRuntime.changedFlags(433));
                return UnitValue.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                CalendarComponents.LabeledField((IconPainter) this.content, this.label, this.title, (ArrayList) this.details, composer3, ComposeRuntime.changedFlags(49));
                return UnitValue.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ScheduleScreensKt.ReminderTimeField(this.label, this.title, (Action1) this.details, (Action) this.content, composer4, ComposeRuntime.changedFlags(433));
                return UnitValue.INSTANCE;
        }
    }
}
