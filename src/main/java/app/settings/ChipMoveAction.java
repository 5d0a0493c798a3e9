/*
 * Moves one quick-add chip by a single place and saves the new order under "quickAddChips". The
 * kind picks the direction: 0 swaps the entry with the one before it, and any other value swaps it
 * with the one after it.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.model.Settings;

import java.util.ArrayList;
import java.util.List;

public final class ChipMoveAction implements Function0 {

    /**
     * 0 moves the chip toward the front of the list, and any other value moves it toward the back.
     */
    public final int kind;
    public final List chips;
    public final int index;

    public ChipMoveAction(List list, int index, int i2) {
        this.kind = i2;
        this.chips = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Works on a copy, so the list passed in is left as it was. For ["a","b","c"]
                    // with index 2, the saved list is ["a","c","b"]. Index must be at least 1
                    // here, or get(index - 1) throws.
                    ArrayList arrayListCopyList = new ArrayList(this.chips);
                    String str = (String) arrayListCopyList.get(this.index);
                    int i2 = this.index;
                    arrayListCopyList.set(i2, arrayListCopyList.get(i2 - 1));
                    arrayListCopyList.set(this.index - 1, str);
                    Settings.INSTANCE.putStringList("quickAddChips", arrayListCopyList);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // index + 1 must be below the list size, so moving the last chip down throws
                    // IndexOutOfBoundsException.
                    ArrayList arrayListCopyList2 = new ArrayList(this.chips);
                    String str2 = (String) arrayListCopyList2.get(this.index);
                    int i3 = this.index;
                    arrayListCopyList2.set(i3, arrayListCopyList2.get(i3 + 1));
                    arrayListCopyList2.set(this.index + 1, str2);
                    Settings.INSTANCE.putStringList("quickAddChips", arrayListCopyList2);
                    return Unit.INSTANCE;
                }
        }
    }
}
