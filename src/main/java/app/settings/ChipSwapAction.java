/*
 * Reorders projects by swapping the positions of two neighbours in a list, or forwards the index
 * to a callback, depending on kind. Kind 0 pairs the project at index with the one before it, and
 * kind 1 pairs it with the one after it.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.Project;

import java.util.ArrayList;

/**
 * The type of source depends on kind. Kinds 0 and 1 need an ArrayList of Project and any other
 * kind a Function1.
 */
public final class ChipSwapAction implements Function0 {

    public final int kind;
    public final int index;
    public final Object source;

    public ChipSwapAction(int index, int i2, Object obj) {
        this.kind = i2;
        this.source = obj;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Needs an index of at least 1, because index 0 makes get(-1) throw.
                TaskScreensKt.swapPositions((Project) ((ArrayList) this.source).get(this.index), (Project) ((ArrayList) this.source).get(this.index - 1));
                return obj;
            case 1:
                // index + 1 must be below the list size, so the last project has no neighbour to
                // swap with.
                TaskScreensKt.swapPositions((Project) ((ArrayList) this.source).get(this.index), (Project) ((ArrayList) this.source).get(this.index + 1));
                return obj;
            default:
                ((Function1) this.source).invoke(Integer.valueOf(this.index));
                return obj;
        }
    }
}
