/*
 * Toggles tags parsed from a token's text in a selected set. It tokenizes the text, passes the
 * current set and the tokens to QuickAddSheet.toggleAll, and writes the returned set back into the
 * same state. Both kinds run the same code.
 */
package app.tasks.ui;

import java.util.Set;

import androidx.compose.runtime.MutableState;
import app.model.ParsedToken;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TagSetUpdateAction implements Function0 {
  public final ParsedToken tagSource;
  public final MutableState selectedSet;
  public final int kind;

  public TagSetUpdateAction(ParsedToken parsedToken, MutableState mutableState,int i) {
    this.kind = i;
    this.tagSource = parsedToken;
    this.selectedSet = mutableState;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        MutableState mutableState0 = this.selectedSet;
        // The state must hold a Set, because its current value is cast before toggling.
        mutableState0.setValue(
                QuickAddSheet.toggleAll((Set) mutableState0.getValue(),
                        QuickAddSheet.tokenize(tagSource.getText())));
        return Unit.INSTANCE;
      }
      default: {
        MutableState mutableState0 = this.selectedSet;
        mutableState0.setValue(QuickAddSheet.toggleAll((Set)mutableState0.getValue(), QuickAddSheet.tokenize(tagSource.getText())));
        return Unit.INSTANCE;
      }
    }
  }
}
