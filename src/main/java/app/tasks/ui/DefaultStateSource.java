/*
 * Declares three shared SubtaskAction instances that add no members, so they differ only by object
 * identity.
 */
package app.tasks.ui;

public final class DefaultStateSource extends SubtaskAction {

    public static final DefaultStateSource primary = new DefaultStateSource();
    public static final DefaultStateSource secondary = new DefaultStateSource();
    public static final DefaultStateSource tertiary = new DefaultStateSource();
}
