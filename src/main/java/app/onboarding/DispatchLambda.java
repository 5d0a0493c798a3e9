package app.onboarding;

import app.settings.AppScreens;
import app.settings.SettingsScreens;
import app.settings.HelpScreens;
import app.ui.TaskScreens;

/**
 * Renders one of several screens, each of which takes only the action and the composer.
 */
public final class DispatchLambda implements w3.e_2 {
    public final int kind;
    public final w3.a_2 action;

    /**
     * changed is not stored, and each branch passes its own fixed value instead.
     */
    public DispatchLambda(int changed, int kind, w3.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        V.o_2 composer = (V.o_2) first;
        ((Number) second).intValue();
        // kind picks the screen, and negatives or values of 15 and above all reach SmartInputHelp.
        switch (kind) {
            case 0:
                OnboardingScreens.RemindersStep(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 1:
                OnboardingScreens.FinalStep(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 2:
                OnboardingScreens.HabitsStep(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 3:
                OnboardingScreens.PrivacySetupStep(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 4:
                OnboardingScreens.UseCaseStep(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 5:
                OnboardingScreens.WelcomeStep(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 6:
                // Kinds 6 and 7 pass 7 where every other kind passes 1.
                OnboardingScreensKt.WelcomeScreen(this.action, composer, V.b_2.z(7));
                return j3.n_2.a;
            case 7:
                OnboardingScreensKt.AuthFlowScreen(this.action, composer, V.b_2.z(7));
                return j3.n_2.a;
            case 8:
                AppScreens.feedbackScreen(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 9:
                AppScreens.productivityScreen(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 10:
                AppScreens.passwordForm(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 11:
                AppScreens.notificationsScreen(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 12:
                AppScreens.donationScreen(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 13:
                SettingsScreens.accountScreen(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            case 14:
                HelpScreens.FooterActions(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
            default:
                TaskScreens.SmartInputHelp(this.action, composer, V.b_2.z(1));
                return j3.n_2.a;
        }
    }
}
