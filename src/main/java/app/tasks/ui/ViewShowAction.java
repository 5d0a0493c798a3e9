/*
 * Click handler for a dictation button. It forwards the voice controller, the anchor view, the
 * context, an activity result launcher and a state to QuickAddSheet.toggleDictation. Both kinds
 * make the same call, so kind only tells instances apart. The launcher arrives as
 * permissionRequester, and the locals in invoke only rename the fields before the call.
 */
package app.tasks.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewShowAction implements Function0 {
  public final VoiceInputController owner;
  public final View anchorView;
  public final Context context;
  public final ActivityResultLauncher dialogHolder;
  public final MutableState state;
  public final int kind;
  public ViewShowAction(VoiceInputController voiceInputController, View view, Context context, ActivityResultLauncher permissionRequester, MutableState mutableState,int i) {
    this.kind = i;
    this.owner = voiceInputController;
    this.anchorView = view;
    this.context = context;
    this.dialogHolder = permissionRequester;
    this.state = mutableState;
  }

  @Override
  public final Object invoke() {
    VoiceInputController dialog = this.owner;
    View anchor = this.anchorView;
    Context dateFormatter = this.context;
    ActivityResultLauncher popupWindow = this.dialogHolder;
    MutableState dismissCallback = this.state;
    switch (kind) {
      case 0:
        QuickAddSheet.toggleDictation(dialog,anchor,dateFormatter,popupWindow,dismissCallback);
        return Unit.INSTANCE;
      default:
        QuickAddSheet.toggleDictation(dialog,anchor,dateFormatter,popupWindow,dismissCallback);
        return Unit.INSTANCE;
    }
  }
}
