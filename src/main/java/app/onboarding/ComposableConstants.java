package app.onboarding;

/**
 * Composable lambda instances shared by the onboarding screens.
 */
public abstract class ComposableConstants{

    /**
     * Each constant is built once at class initialization and shared by all callers.
     */
    public static final d0.d_2 headerContent = new d0.d_2(1440899331, buttonLabelContent.LOGOUT_BUTTON, false);

    public static final d0.d_2 bodyContent = new d0.d_2(133756933, buttonLabelContent.CANCEL_BUTTON, false);

    public static final d0.d_2 footerContent = new d0.d_2(1033103755, setupDoneContent.SETUP_DONE_SCREEN, false);

}
