/*
 * Enumerates nineteen icon identifiers as plain constants with no fields or behaviour.
 */
package app.model;

public enum IconType {
    CHECK,
    REPEAT,
    TROPHY,
    TRASH,
    SNOOZE,
    PLUS,
    CALENDAR,
    LIST,
    FOLDER,
    PEOPLE,
    PERSON,
    LOCK,
    ALARM,
    INFO,
    HEART,
    MIC,
    AT,
    ERROR,
    SYNC
}
