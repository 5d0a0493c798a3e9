package app.tasks.ui;

import android.content.Context;
import android.view.View;

import runtime.MutableState;
import activity.PermissionRequester;
import lang.UnitValue;
import w3.Action;

/**
 * Click action that toggles dictation. Both kinds make the same call with the same arguments, so
 * kind only tells instances apart.
 */
public final class ViewShowAction implements Action {
  public final VoiceInputController owner;
  public final View anchorView;
  public final Context context;
  public final PermissionRequester dialogHolder;
  public final MutableState state;
  public final int kind;
  public ViewShowAction(VoiceInputController voiceInputController, View view, Context context, PermissionRequester permissionRequester, MutableState mutableState,int i) {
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
    PermissionRequester popupWindow = this.dialogHolder;
    MutableState dismissCallback = this.state;
    switch (kind) {
      case 0:
        QuickAddSheet.toggleDictation(dialog,anchor,dateFormatter,popupWindow,dismissCallback);
        return UnitValue.INSTANCE;
      default:
        QuickAddSheet.toggleDictation(dialog,anchor,dateFormatter,popupWindow,dismissCallback);
        return UnitValue.INSTANCE;
    }
  }
}
