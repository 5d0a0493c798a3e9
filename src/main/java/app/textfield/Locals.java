/*
 * Exposes Reminder.NONE as a shared default value for callers.
 */
package app.textfield;

public abstract class Locals {
    public static final Reminder defaultValue = Reminder.NONE;
}
