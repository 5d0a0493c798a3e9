package app.screens

import app.model.TaskStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// ⋈region:   HomeNavigator
// Navigation state: the selected home tab and date range, the browse path and the
// ordered list of items stacked over the home screen.
object HomeNavigator {
    // Selected home tab and date range.
    val daysFilter = MutableStateFlow(BrowseTab.DAYS)
    val todayFilter = MutableStateFlow(DateRange.TODAY)

    /**
     * The browse path. setFilter, showBrowseFolder and resetItems replace or clear it.
     */
    val memList = MutableStateFlow<List<HandlerHolder>>(emptyList())
    val items = MutableStateFlow<List<EditorField>>(emptyList())

    val searchQuery = MutableStateFlow<String?>(null)

    fun setFilter(tab: BrowseTab) {
        // Tapping BROWSE while already on BROWSE clears the path. Switching tabs keeps it.
        if (daysFilter.value == tab && tab == BrowseTab.BROWSE) memList.value = emptyList()
        daysFilter.value = tab
    }

    fun navigateHome(home: String) {
        // Any unrecognised home string falls back to DAYS with TODAY. The first three cases leave
        // todayFilter as it is.
        when (home) {
            "browse" -> daysFilter.value = BrowseTab.BROWSE
            "folders" -> daysFilter.value = BrowseTab.FOLDERS
            "inbox" -> daysFilter.value = BrowseTab.INBOX
            "upcoming" -> {
                daysFilter.value = BrowseTab.DAYS
                todayFilter.value = DateRange.UPCOMING
            }
            else -> {
                daysFilter.value = BrowseTab.DAYS
                todayFilter.value = DateRange.TODAY
            }
        }
    }

    // ============ Nav stack: mutations over the flat list ============

    fun setItems(list: ArrayList<EditorField>) {
        // A StateFlow only emits when the new list is not equal to the current one, so setting an
        // equal list does not notify collectors.
        items.value = list
    }

    /**
     * Compares by identity, so every reference to this exact object is removed and equal copies
     * stay.
     */
    fun removeItem(s: EditorField) = setItems(ArrayList(items.value.filter { it !== s }))

    fun resetItems() {
        items.value = emptyList()
        // A reset also switches to the browse tab with the DEFAULT entry as its path.
        showBrowseFolder(IconOption.DEFAULT)
    }

    /** Pushes the `main` route. */
    fun goToMain() = addItem(NamedRoute("main"))

    /** Opens a task page if the task exists. */
    fun openItem(id: String) {
        if (TaskStore.findTask(id) != null) addItem(TaskDetail(id))
    }

    /** Switches to the browse tab with [e] as the only entry of its path. */
    fun showBrowseFolder(e: HandlerHolder) {
        daysFilter.value = BrowseTab.BROWSE
        memList.value = listOf(e)
    }

    fun reverseList() {
        memList.value = k3.n_2.S(memList.value)
    }

    fun addItem(i: EditorField) {
        // Only QuickAdd is refused while read-only. Other entries are appended even if an equal
        // one is already on the stack.
        if (i is QuickAdd && TaskStore.readOnly) return
        items.value = items.value + i
    }

    fun addToList(e: HandlerHolder) {
        memList.value = memList.value + e
    }

    fun setSearchQuery(s: String?) {
        searchQuery.value = s
    }

    fun search(s: String?) {
        daysFilter.value = BrowseTab.FOLDERS
        searchQuery.value = s
        // Drops the add form and any task page stacked above.
        setItems(ArrayList(items.value.filterNot { it is QuickAdd }))
        // These are two separate assignments, so a collector may see the list without QuickAdd but
        // still holding TaskDetail.
        setItems(ArrayList(items.value.filterNot { it is TaskDetail }))
    }

    // Read-only views of the flows above.
    val itemList = memList.asStateFlow()
    val itemsFlow = items.asStateFlow()
    val selectedId = MutableStateFlow<String?>(null)
    val selectedIdFlow = selectedId.asStateFlow()
    val daysFlow = daysFilter.asStateFlow()
    val todayFlow = todayFilter.asStateFlow()
    val searchQueryFlow = searchQuery.asStateFlow()
}
// endregion ⋈HomeNavigator
