/*
 * Lists four session stages from signed out to ready, and the ordinals follow that order.
 */
package app.model;

public enum SessionState {
    SIGNED_OUT,
    NEEDS_PROFILE,
    ONBOARDING,
    READY
}
