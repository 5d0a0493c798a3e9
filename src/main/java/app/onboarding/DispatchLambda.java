/*
 * Routes a stored no-argument action to one of sixteen screen composables chosen by kind, so that
 * one class can stand in for many content lambdas. Kinds 0 to 7 reach OnboardingScreens, 8 to 12
 * reach AppScreens, 13 reaches the settings account screen, 14 reaches a help section, and every
 * other kind reaches the task input help. The composer comes from the first invoke argument, and
 * the second argument is unboxed and then discarded.
 */
package app.onboarding;

import app.settings.AppScreens;
import app.settings.SettingsScreens;
import app.settings.HelpScreens;
import app.ui.TaskScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Function0 action;

    /**
     * changed is read but not kept, and the recompose mask comes from the fixed constants in
     * invoke instead.
     */
    public DispatchLambda(int changed, int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Composer composer = (Composer) first;
        ((Number) second).intValue();
        // A value outside 0 to 14, such as -1 or 20, takes the default branch and renders
        // SmartInputHelp instead of throwing.
        switch (kind) {
            case 0:
                OnboardingScreens.RemindersStep(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                OnboardingScreens.FinalStep(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                OnboardingScreens.HabitsStep(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                OnboardingScreens.PrivacySetupStep(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                OnboardingScreens.UseCaseStep(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                OnboardingScreens.WelcomeStep(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                // WelcomeScreen and AuthFlowScreen get updateChangedFlags(7), while every other
                // target gets updateChangedFlags(1).
                OnboardingScreens.WelcomeScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 7:
                OnboardingScreens.AuthFlowScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 8:
                AppScreens.feedbackScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 9:
                AppScreens.productivityScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 10:
                AppScreens.passwordForm(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 11:
                AppScreens.notificationsScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 12:
                AppScreens.donationScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 13:
                SettingsScreens.accountScreen(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 14:
                // AccountSection is reached through the HelpScreens.INSTANCE object, not through a
                // static call as in the other branches.
                HelpScreens.INSTANCE.AccountSection(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TaskScreens.SmartInputHelp(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
