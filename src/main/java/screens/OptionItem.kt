package screens

/**
 * One entry of a keyed choice list: picking it stores [key] in the list's selection state
 * (ClickDispatcher kind 8). Only the key is known from the callers.
 */
data class OptionItem(val key: String)
