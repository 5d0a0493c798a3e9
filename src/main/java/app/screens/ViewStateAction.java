package app.screens;

import core.UnitValue;
import w3.Action;
import state.StateHolder;

/**
 * A no-argument action that removes the stored field from HomeNavigator.
 */
public final class ViewStateAction implements Action {

    public final int index;
    public final EditorField state;

    public ViewStateAction(EditorField editorField, int i) {
        this.index = i;
        this.state = editorField;
    }

    @Override
    public final Object invoke() {
        Object composer = UnitValue.INSTANCE;
        EditorField editorField = this.state;
        // Index 0 and every other index make the same removeItem call; the result is always
        // UnitValue.INSTANCE.
        switch (this.index) {
            case 0:
                StateHolder stateHolder = HomeNavigator.daysFilter;
                HomeNavigator.removeItem(editorField);
                break;
            default:
                StateHolder stateHolder2 = HomeNavigator.daysFilter;
                HomeNavigator.removeItem(editorField);
                break;
        }
        return composer;
    }
}
