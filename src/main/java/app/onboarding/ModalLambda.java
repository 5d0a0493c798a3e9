/*
 * Delays one of two composable calls until a composer arrives as invoke's first argument:
 * OnboardingButton for kind 0, and CalendarComponents.TabChip otherwise. Each constructor fixes
 * kind, so the cast that invoke applies to content matches the type that constructor stored.
 */
package app.onboarding;

import app.calendar.CalendarComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Two shapes share fields: kind 0 holds a ComposableLambda in content for OnboardingButton, and kind 1 holds
 * an icon for TabChip.
 */
public final class ModalLambda implements Function2 {
    public final int kind;
    public final String title;
    public final boolean dismissible;
    public final Object content;
    public final int size;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * In this shape, size is the changed mask and flags is the default mask for OnboardingButton.
     * invoke sends size | 1 and passes flags unchanged, so a size of 6 arrives as 7.
     */
    public ModalLambda(String title, boolean dismissible, Function0 onDismiss, ComposableLambda content, int size, int flags) {
        this.kind = 0;
        this.title = title;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.content = content;
        this.size = size;
        this.flags = flags;
    }

    /**
     * In this shape, size goes to TabChip as a plain argument and flags is the changed mask, which
     * invoke ORs with 1, so 2 becomes 3.
     */
    public ModalLambda(int size, int flags, String title, ImageVector icon, Function0 onDismiss, boolean dismissible) {
        this.kind = 1;
        this.title = title;
        this.content = icon;
        this.dismissible = dismissible;
        this.size = size;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        boolean isDismissible;
        // Only the two constructors set kind, so it is 0 or 1, and any nonzero value takes the
        // TabChip branch.
        switch (this.kind) {
            case 0:
                Composer buttonComposer = (Composer) first;
                ((Number) second).intValue();
                isDismissible = this.dismissible;
                int buttonSize = this.size;
                String buttonTitle = this.title;
                OnboardingScreens.OnboardingButton(buttonTitle, isDismissible, this.onDismiss, (kotlin.jvm.functions.Function2) this.content, buttonComposer, RecomposeScopeImplKt.updateChangedFlags(buttonSize | 1), this.flags);
                return Unit.INSTANCE;
            default:
                Composer itemComposer = (Composer) first;
                ((Number) second).intValue();
                isDismissible = this.dismissible;
                int itemFlags = this.flags;
                String itemTitle = this.title;
                // The argument order differs from the button branch: dismissible follows the icon,
                // and size comes before onDismiss.
                CalendarComponents.TabChip(itemTitle, (ImageVector) this.content, isDismissible, this.size, this.onDismiss, itemComposer, RecomposeScopeImplKt.updateChangedFlags(itemFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
