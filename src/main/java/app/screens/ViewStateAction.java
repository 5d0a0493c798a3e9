/*
 * Function0 that hands its stored EditorField to HomeNavigator.removeItem when invoked, then
 * returns Unit.INSTANCE.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateAction implements Function0 {

    public final int index;
    public final EditorField state;

    /**
     * Both arguments are stored as given, with no null check; a null EditorField reaches
     * removeItem unchanged.
     */
    public ViewStateAction(EditorField editorField, int i) {
        this.index = i;
        this.state = editorField;
    }

    @Override
    public final Object invoke() {
        Object composer = Unit.INSTANCE;
        EditorField editorField = this.state;
        // Index 0 and every other index make the same removeItem call; the result is always
        // Unit.INSTANCE.
        switch (this.index) {
            case 0:
                HomeNavigator.removeItem(editorField);
                break;
            default:
                HomeNavigator.removeItem(editorField);
                break;
        }
        return composer;
    }
}
