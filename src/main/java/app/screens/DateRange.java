/*
 * Two date-range choices: TODAY is ordinal 0 and UPCOMING is ordinal 1.
 */
package app.screens;

public enum DateRange {
    TODAY,
    UPCOMING
}
