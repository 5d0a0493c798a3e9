/*
 * Reacts to a CancellationSignal in one of two ways chosen by kind. Kind 0 treats the target as a
 * text selection manager and clears both the session and the pending state of its field, each with
 * TextRange.NONE. Any other kind treats the target as a coroutine Job and cancels it.
 */
package app.textfield;

import kotlinx.coroutines.Job;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import text.TextRange;

import androidx.compose.foundation.text.LegacyTextFieldState;

import android.os.CancellationSignal;

public final class CancelListener implements CancellationSignal.OnCancelListener {
    /**
     * Selects the branch in onCancel; it must match the runtime type of target.
     */
    public final int kind;
    /**
     * Holds a TextFieldSelectionManager for kind 0 and a Job otherwise.
     */
    public final Object target;

    public CancelListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                TextFieldSelectionManager textInputSession = (TextFieldSelectionManager) this.target;
                // A null target or a missing field state makes kind 0 do nothing.
                if (textInputSession != null) {
                    LegacyTextFieldState navigator = textInputSession.getState$foundation_release();
                    if (navigator != null) {
                        navigator.clearSession(TextRange.NONE);
                    }
                    // The state is read a second time and checked again before clearPending.
                    LegacyTextFieldState navigator2 = textInputSession.getState$foundation_release();
                    if (navigator2 != null) {
                        navigator2.clearPending(TextRange.NONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((Job) this.target).cancel(null);
                return;
        }
    }
}
