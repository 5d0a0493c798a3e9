/*
 * Six static instances of a HandlerHolder subclass that adds no fields or methods, created once
 * when the class is initialized and shared by every reference to these names.
 */
package app.screens;

public final class LambdaSingletons extends HandlerHolder {
    public static final LambdaSingletons HeaderContent = new LambdaSingletons();
    public static final LambdaSingletons FooterContent = new LambdaSingletons();
    public static final LambdaSingletons BodyContent = new LambdaSingletons();
    public static final LambdaSingletons EmptyContent = new LambdaSingletons();
    public static final LambdaSingletons ColumnContent = new LambdaSingletons();
    public static final LambdaSingletons RowContent = new LambdaSingletons();
}
