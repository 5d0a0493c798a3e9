/*
 * RecognitionListener that feeds Android speech recognition events into a VoiceInputController. It
 * maps loudness to a level from 0 to 1, pushes partial and final text to the controller, and
 * restarts or stops on results and errors. Beginning of speech and every accepted partial result
 * reschedule the controller's timeout.
 */
package app.tasks.ui;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

import app.model.Announcer;
import app.model.IconType;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class SpeechListener implements RecognitionListener {

  public final VoiceInputController owner;

  public SpeechListener(VoiceInputController owner) {
    this.owner = owner;
  }

  @Override
  public final void onReadyForSpeech(Bundle params) { }

  @Override
  public final void onEvent(int eventType, Bundle params) { }

  @Override
  public final void onBufferReceived(byte[] buffer) { }

  @Override
  public final void onEndOfSpeech() { }

  @Override
  public final void onRmsChanged(float rmsdB) {
    // Maps rmsdB linearly, so -2 becomes 0 and 10 becomes 1. For example, 4 dB gives 0.5, and
    // values outside that range are clamped.
    float normalized = RangesKt.coerceIn((rmsdB + 2f) / 12f, 0f, 1f);
    owner.level.setFloatValue(normalized);
  }

  @Override
  public final void onBeginningOfSpeech() {
    owner.scheduleTimeout();
  }

  @Override
  public final void onPartialResults(Bundle bundle) {
    ArrayList hyps = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
    // Missing, empty or blank partial hypotheses are dropped without touching the text or the
    // timeout.
    if (hyps == null) return;
    String text = (String) CollectionsKt.firstOrNull(hyps);
    if (text == null) return;
    if (StringsKt.isBlank(text)) return;
    VoiceInputController controller = owner;
    controller.partialText = text;
    controller.deliver();
    controller.scheduleTimeout();
  }

  @Override
  public final void onResults(Bundle bundle) {
    ArrayList hyps = bundle != null ? bundle.getStringArrayList("results_recognition") : null;
    String text = hyps != null ? (String) CollectionsKt.firstOrNull(hyps) : null;
    VoiceInputController controller = owner;
    // The first hypothesis may be null and is still appended and delivered. A follow-up
    // DeferredTaskRunner is posted after 100 ms only while the controller is still listening.
    controller.appendResult(text);
    controller.deliver();
    if (controller.isListening()) {
      controller.handler.postDelayed(new DeferredTaskRunner(controller, 1), 100L);
    }
  }

  @Override
  public final void onError(int error) {
    VoiceInputController controller = owner;
    if (!controller.isListening()) return;
    // Code 9 is SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS, which announces a settings hint
    // and stops. Codes 6, 7 and 8 are speech timeout, no match and recognizer busy; these append a
    // null result and retry through a runner after 150 ms. Any other code stops.
    if (error == 9) {
      MutableSharedFlow messageQueue = Announcer.INSTANCE.getQueue();
      Announcer.INSTANCE.announce("Permita microfone e reconhecimento de fala nos Ajustes.", IconType.MIC, null, null);
      controller.stop();
      return;
    }
    if (error == 6 || error == 7 || error == 8) {
      controller.appendResult(null);
      controller.deliver();
      controller.handler.postDelayed(new DeferredTaskRunner(controller, 2), 150L);
    } else {
      controller.stop();
    }
  }
}
