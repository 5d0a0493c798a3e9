package app.onboarding;

/**
 * Authentication step for PIN screen
 */
public enum AuthStep {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    EMAIL,      // Enter email
    LOGIN_PIN,  // Enter PIN to login
    NAME,       // Enter name
    WHATSAPP,   // Enter WhatsApp phone number
    CREATE_PIN, // Create new PIN
    CONFIRM_PIN,// Confirm new PIN
    FORGOT_CODE // Verify code for PIN reset
}
