package data

/**
 * A label entry with an [id]; asking to remove it writes "remove:<id>" to the pending-action state
 * (ClickDispatcher kind 9). Only the id is known from the callers.
 */
data class Label(val id: String)
