package app.settings

import app.screens.HandlerHolder

/** The page of one smart filter (SmartFilterScreen) in the browse path. */
data class SmartFilterPage(val key: String, val title: String) : HandlerHolder()
