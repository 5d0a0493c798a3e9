/*
 * Adds or removes a person's id in a shared set of selected ids, assigning a new set so observers
 * of the state see the change.
 */
package app.settings

import androidx.compose.runtime.MutableState
import app.model.Person

class ToggleSetItemLambda(val remove: Boolean, val person: Person, val selectedIds: MutableState<Set<Int>>) :
    () -> Unit {
    override fun invoke() {
        val id = person.id
        selectedIds.value = if (remove) selectedIds.value - id else selectedIds.value + id
    }
}
