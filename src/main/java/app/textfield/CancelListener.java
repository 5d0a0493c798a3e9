package app.textfield;

import coroutines.Deferred;

import selection.TextInputSession;

import text.TextRange;

import textstate.Navigator;

import android.os.CancellationSignal;

/**
 * Kind selects the target type: 0 means a TextInputSession, and any other kind means a Deferred.
 */
public final class CancelListener implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                // A null session or navigator makes kind 0 do nothing. The navigator is read again
                // before clearPending.
                TextInputSession textInputSession = (TextInputSession) this.target;
                if (textInputSession != null) {
                    Navigator navigator = textInputSession.navigator;
                    if (navigator != null) {
                        navigator.clearSession(TextRange.NONE);
                    }
                    Navigator navigator2 = textInputSession.navigator;
                    if (navigator2 != null) {
                        navigator2.clearPending(TextRange.NONE);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((Deferred) this.target).completeWith(null);
                return;
        }
    }
}
