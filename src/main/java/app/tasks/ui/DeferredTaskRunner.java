/*
 * Defers a call on a VoiceInputController as a Runnable. Index 0 stops the controller, while every
 * other index restarts the recognizer, but only if the controller still reports that it is
 * listening.
 */
package app.tasks.ui;

public final class DeferredTaskRunner implements Runnable {
    public final int index;
    public final VoiceInputController owner;

    public DeferredTaskRunner(VoiceInputController voiceInputController, int index) {
        this.index = index;
        this.owner = voiceInputController;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.owner.stop();
                break;
            case 1:
                VoiceInputController voiceInputController = this.owner;
                // isListening is checked when run executes, not when the runner is built, so the
                // restart depends on the controller's state at that later moment.
                if (voiceInputController.isListening()) {
                    voiceInputController.startRecognizer();
                }
                break;
            default:
                VoiceInputController voiceInputController2 = this.owner;
                if (voiceInputController2.isListening()) {
                    voiceInputController2.startRecognizer();
                }
                break;
        }
    }
}
