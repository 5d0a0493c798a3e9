package app.screens

import app.model.DateUtils
import app.model.TaskStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// ⋈region:   HomeNavigator
// Navigation state: the selected home tab and date range, the browse path and the
// ordered list of items stacked over the home screen.
object HomeNavigator {
    // Selected home tab and date range.
    @JvmField
    val daysFilter = MutableStateFlow(BrowseTab.DAYS)
    @JvmField
    val todayFilter = MutableStateFlow(DateRange.TODAY)

    /**
     * The browse path. setFilter, showBrowseFolder and resetItems replace or clear it.
     */
    @JvmField
    val memList = MutableStateFlow<List<HandlerHolder>>(emptyList())
    @JvmField
    val items = MutableStateFlow<List<EditorField>>(emptyList())

    @JvmField
    val searchQuery = MutableStateFlow<String?>(null)

    @JvmStatic
    fun setFilter(tab: BrowseTab) {
        // Tapping BROWSE while already on BROWSE clears the path. Switching tabs keeps it.
        if (daysFilter.value == tab && tab == BrowseTab.BROWSE) memList.value = emptyList()
        daysFilter.value = tab
    }

    @JvmStatic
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

    @JvmStatic
    fun setItems(list: ArrayList<EditorField>) {
        // A StateFlow only emits when the new list is not equal to the current one, so setting an
        // equal list does not notify collectors.
        items.value = list
    }

    /**
     * Compares by identity, so every reference to this exact object is removed and equal copies
     * stay.
     */
    @JvmStatic
    fun removeItem(s: EditorField) = setItems(ArrayList(items.value.filter { it !== s }))

    @JvmStatic
    fun resetItems() {
        items.value = emptyList()
        // A reset also switches to the browse tab with the DEFAULT entry as its path.
        showBrowseFolder(IconOption.DEFAULT)
    }

    /** Pushes the `main` route: the settings sheet on its main page. */
    @JvmStatic
    fun goToMain() = addItem(Settings("main"))

    /** Opens a task page if the task exists. */
    @JvmStatic
    fun openItem(id: String) {
        if (TaskStore.findTask(id) != null) addItem(TaskDetail(id))
    }

    /** Switches to the browse tab with [e] as the only entry of its path. */
    @JvmStatic
    fun showBrowseFolder(e: HandlerHolder) {
        daysFilter.value = BrowseTab.BROWSE
        memList.value = listOf(e)
    }

    /** Opens a folder's page if the folder exists. */
    @JvmStatic
    fun openFolder(id: String) {
        if (TaskStore.findProject(id) != null) showBrowseFolder(ProjectPage(id))
    }

    /**
     * The add button: opens quick add with what the page on screen implies, today's date on the
     * today tab and the folder of an open folder page. The search text is not carried over.
     */
    @JvmStatic
    fun startAdd(tab: BrowseTab, range: DateRange, query: String?, path: List<HandlerHolder>) {
        val top = path.lastOrNull()
        addItem(
            when {
                tab == BrowseTab.DAYS && range == DateRange.TODAY ->
                    QuickAdd(due = DateUtils.startOfDay(System.currentTimeMillis()))
                tab == BrowseTab.BROWSE && top is ProjectPage -> QuickAdd(projectId = top.projectId)
                else -> QuickAdd()
            }
        )
    }

    @JvmStatic
    fun reverseList() {
        memList.value = memList.value.dropLast(1)
    }

    @JvmStatic
    fun addItem(i: EditorField) {
        // Only QuickAdd is refused while read-only. Other entries are appended even if an equal
        // one is already on the stack.
        if (i is QuickAdd && TaskStore.readOnly) return
        items.value = items.value + i
    }

    @JvmStatic
    fun addToList(e: HandlerHolder) {
        memList.value = memList.value + e
    }

    @JvmStatic
    fun setSearchQuery(s: String?) {
        searchQuery.value = s
    }

    @JvmStatic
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
    @JvmField
    val itemList = memList.asStateFlow()
    @JvmField
    val itemsFlow = items.asStateFlow()
    // A day (midnight millis) for the calendar to select; it clears it once taken.
    @JvmField
    val selectedId = MutableStateFlow<Long?>(null)
    @JvmField
    val selectedIdFlow = selectedId.asStateFlow()
    @JvmField
    val daysFlow = daysFilter.asStateFlow()
    @JvmField
    val todayFlow = todayFilter.asStateFlow()
    @JvmField
    val searchQueryFlow = searchQuery.asStateFlow()
}
// endregion ⋈HomeNavigator
