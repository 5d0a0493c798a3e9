/*
 * Provides five fixed singleton instances of a ToastEvent subtype. They can be told apart only by
 * identity, since the class adds no fields or equals.
 */
package app.model;

public final class PlanType extends ToastEvent {
    public static final PlanType FIRST = new PlanType();
    public static final PlanType SECOND = new PlanType();
    public static final PlanType THIRD = new PlanType();
    public static final PlanType FOURTH = new PlanType();
    public static final PlanType FIFTH = new PlanType();
}
