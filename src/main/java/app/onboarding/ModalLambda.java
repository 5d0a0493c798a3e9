package app.onboarding;

import app.calendar.CalendarComponents;

/**
 * Two shapes share fields: kind 0 holds a d0.d_2 in content for OnboardingButton, and kind 1 holds
 * an icon for SectionItem.
 */
public final class ModalLambda implements w3.e_2 {
    public final int kind;
    public final String title;
    public final boolean dismissible;
    public final Object content;
    public final int size;
    public final w3.a_2 onDismiss;
    public final int flags;

    public ModalLambda(String title, boolean dismissible, w3.a_2 onDismiss, d0.d_2 content, int size, int flags) {
        this.kind = 0;
        this.title = title;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.content = content;
        this.size = size;
        this.flags = flags;
    }

    /**
     * The argument order differs from the first constructor, with size and flags first and
     * dismissible last.
     */
    public ModalLambda(int size, int flags, String title, u0.e_2 icon, w3.a_2 onDismiss, boolean dismissible) {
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
        switch (this.kind) {
            case 0:
                V.o_2 buttonComposer = (V.o_2) first;
                ((Number) second).intValue();
                isDismissible = this.dismissible;
                int buttonSize = this.size;
                String buttonTitle = this.title;
                // Kind 0 sets bit 0 on size and passes flags last, so size 2 becomes 3.
                OnboardingScreens.OnboardingButton(buttonTitle, isDismissible, this.onDismiss, (d0.d_2) this.content, buttonComposer, V.b_2.z(buttonSize | 1), this.flags);
                return j3.n_2.a;
            default:
                V.o_2 itemComposer = (V.o_2) first;
                ((Number) second).intValue();
                isDismissible = this.dismissible;
                int itemFlags = this.flags;
                String itemTitle = this.title;
                // Kind 1 passes size as a plain argument and sets bit 0 on flags instead.
                CalendarComponents.SectionItem(itemTitle, (u0.e_2) this.content, isDismissible, this.size, this.onDismiss, itemComposer, V.b_2.z(itemFlags | 1));
                return j3.n_2.a;
        }
    }
}
