package app.onboarding;

/**
 * Onboarding step enum for the 6-step setup flow
 */
public enum OnboardingStep {
    /**
     * Each label is ordinal() plus one, so WELCOME at ordinal 0 is 1/6.
     */
    WELCOME,    // 1/6
    USE,        // 2/6
    ORG,        // 3/6
    BIO,        // 4/6
    REMIND,     // 5/6
    DONE        // 6/6
}
