/*
 * Plain data pairing a person with a count of shared folders.
 */
package app.settings

import app.model.Person

data class FriendEntry(val person: Person, val sharedFolders: Int)
