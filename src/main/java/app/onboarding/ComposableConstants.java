/*
 * Builds three ComposableLambda instances once, when the class loads. Each wraps a lambda from
 * ButtonLabelContent or SetupDoneContent under a fixed integer key with tracking turned off, so
 * every screen that uses them shares the same instance.
 */
package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Composable lambda instances shared by the onboarding screens.
 */
public abstract class ComposableConstants{

    public static final ComposableLambda headerContent = ComposableLambdaKt.composableLambdaInstance(1440899331, false, ButtonLabelContent.logoutLabel);

    public static final ComposableLambda bodyContent = ComposableLambdaKt.composableLambdaInstance(133756933, false, ButtonLabelContent.cancelLabel);

    public static final ComposableLambda footerContent = ComposableLambdaKt.composableLambdaInstance(1033103755, false, SetupDoneContent.setupDoneScreen);

}
