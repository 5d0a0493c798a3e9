package app.settings

import app.model.Person

/**
 * One pending friend request from friends_list (incoming or outgoing): the server's request id and
 * the other person.
 */
data class RequestEntry(val requestId: Int, val person: Person)
