/*
 * Four tab choices; ordinals follow declaration order, INBOX 0 through BROWSE 3.
 */
package app.screens;

public enum BrowseTab {
    INBOX,
    FOLDERS,
    DAYS,
    BROWSE
}
