package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda instance for the setup done preview.
 */
public abstract class IconConstants {

    /**
     * Created once when the class loads and shared by every use.
     */
    public static final ComposableLambda iconContent = ComposableLambdaKt.composableLambdaInstance(2060475986, false, SetupDoneContent.resetPasswordText);
}
