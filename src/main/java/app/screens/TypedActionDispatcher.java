/*
 * Wraps a single ComposableLambda content slot and hands it to one of three host composables.
 * ThemeKt.AppTheme gets it for kind 0, AppHelpers.LayoutFrame for kind 1 and
 * ScheduleScreensKt.SectionCard for any other kind. kind comes straight from the constructor, and
 * the composer given to invoke is the one forwarded.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.pin.AppHelpers;
import app.tasks.ui.ScheduleScreensKt;

public final class TypedActionDispatcher implements Function2 {
    @Override
    public Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        ((Integer)changed).intValue();
        switch (this.kind) {
            default:
                // Every branch passes the fixed value 7 to updateChangedFlags rather than a stored field.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(7);
                ScheduleScreensKt.SectionCard(this.target, (Composer)composer, $changed);
                return Unit.INSTANCE;

            case 0:
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(7);
                // AppTheme receives the content cast to Function2, a shape that a ComposableLambda
                // also provides.
                ThemeKt.AppTheme((kotlin.jvm.functions.Function2) this.target, (Composer)composer, $changed2);
                return Unit.INSTANCE;

            case 1:
                int $changed3 = RecomposeScopeImplKt.updateChangedFlags(7);
                AppHelpers.LayoutFrame(this.target, (Composer)composer, $changed3);
                return Unit.INSTANCE;
        }
    }
    public final int kind;
    public final ComposableLambda target;

    public TypedActionDispatcher(ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.target = content;
    }
}
