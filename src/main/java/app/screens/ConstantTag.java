/*
 * Six shared EditorField instances, each held in a static field and carrying no state of its own;
 * UnitActionWrapper hands third to HomeNavigator.addItem.
 */
package app.screens;

public final class ConstantTag extends EditorField {
    public static final ConstantTag first = new ConstantTag();
    public static final ConstantTag second = new ConstantTag();
    public static final ConstantTag third = new ConstantTag();
    public static final ConstantTag fourth = new ConstantTag();
    public static final ConstantTag fifth = new ConstantTag();
    public static final ConstantTag sixth = new ConstantTag();
}
