package app.onboarding;

/**
 * Composable lambda instance for the setup done preview.
 */
public abstract class IconConstants {

    /**
     * Created once when the class loads and shared by every use.
     */
    public static final d0.d_2 iconContent = new d0.d_2(2060475986, setupDoneContent.SETUP_DONE_PREVIEW, false);
}
