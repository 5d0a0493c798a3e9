package app.screens

/**
 * An entry of the browse path (HomeNavigator.memList). The last entry is the page shown in the
 * browse tab; an empty path shows the home screen.
 */
abstract class HandlerHolder

/**
 * A browse entry that lists tasks of its own (a folder), so the add button stays on screen while
 * it is on top.
 */
abstract class DetailResult : HandlerHolder()
