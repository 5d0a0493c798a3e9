/*
 * Provides ten shared two-argument composable slots for a sort and settings menu and for the task
 * tabs. The companion holds one instance per variant, and invoke dispatches on that variant. Most
 * slots draw a fixed label or icon. Variant 1 reads the stored "sortMode" setting and turns
 * sortOptions into menu entries with the current one checked. It passes them, with the current
 * label, to ViewOptionItem. Variants 8 and 9 render TaskTabs for today and for upcoming.
 */
package app.calendar

import adapters.Material3
import androidx.compose.runtime.Composer
import app.icons.StarIcons
import app.model.Settings
import app.icons.ListIcons
import app.menu.MenuIcons
import app.screens.DateRange
import app.settings.PreferenceAction
import app.screens.AppTheme

/**
 * Any variant outside 0 to 8 falls to the else branch, so SortMenuContent2(42) behaves like
 * upcomingTabs.
 */
class SortMenuContent2(val variant: Int) : Function2<Any?, Any?, Unit> {

    /**
     * Instances carry no state besides variant, so one shared instance per variant can serve every
     * caller.
     */
    companion object {
        @JvmField
        val sortByLabel = SortMenuContent2(0)
        @JvmField
        val sortSubmenu = SortMenuContent2(1)
        @JvmField
        val settingsIcon = SortMenuContent2(2)
        @JvmField
        val settingsLabel = SortMenuContent2(3)
        @JvmField
        val sortIcon = SortMenuContent2(4)
        @JvmField
        val checkIcon = SortMenuContent2(5)
        @JvmField
        val checkIconAlt = SortMenuContent2(6)
        @JvmField
        val menuIcon = SortMenuContent2(7)
        @JvmField
        val todayTabs = SortMenuContent2(8)
        @JvmField
        val upcomingTabs = SortMenuContent2(9)
    }

    /**
     * The composer arrives as the first argument and the change mask as the second, both untyped.
     * Each branch casts them, so a wrong type throws ClassCastException.
     */
    override fun invoke(composer: Any?, int: Any?) {
        when (variant) {
            0 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                // Only bits 0x2 and 0x1 are tested. A value of 2 can reach the skip path when
                // composer.skipping holds, while 0 or 3 always render. The mask differs from the
                // three-argument slots, which use 0x11 and 16.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text(
                        "Ordenar por", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6,
                        0, 131070
                    )
                }
            }
            1 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the per-option actions are remembered, so the setting is read again
                    // from Settings on every recomposition of this slot.
                    val icon = ListIcons.sortIcon()
                    // Label of the stored sort mode, "Inteligente" when it is not among the options
                    val selected = sortOptions.firstOrNull {
                        it.first == Settings.getString("sortMode", "smart")
                    }
                    // Example: if the stored mode equals some option's first element, that
                    // option's second element is the label. If no option matches, the label is
                    // "Inteligente" and no entry below is checked.
                    val currentSort = selected?.second ?: "Inteligente"

                    composer.startReplaceGroup(1044242328)
                    // map keeps the order of sortOptions. Each iteration opens a group with the
                    // same key, in sequence, so each position keeps its own remembered action.
                    val itemList1 = sortOptions.map { (sort, label) ->
                        val checked = Settings.getString("sortMode", "smart") == sort
                        composer.startReplaceGroup(5004770)
                        val sortChanged = composer.changed(sort)
                        var action = composer.rememberedValue()
                        // The action is rebuilt only when composer.g reports that sort changed, or
                        // when nothing is stored yet. Otherwise the stored PreferenceAction is
                        // reused.
                        if (sortChanged || action === Composer.Empty) {
                            action = PreferenceAction(sort, 5)
                            composer.updateRememberedValue(action)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = action as Function0<Unit>
                        composer.endReplaceGroup()
                        MenuDef(label, null, checked = checked, onClick = onClick)
                    }
                    composer.endReplaceGroup()

                    // ViewOptionItem receives the sort icon, the "Classificação" title, the
                    // current label and the built entries, in that order.
                    ViewOptionItem(icon, "Classificação", currentSort, itemList1, composer, 48)
                }
            }
            2 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Icon(StarIcons.settings(), null, null, 0L, composer, 48, 12)
                }
            }
            3 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Text(
                        "Configurações", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        6, 0, 131070
                    )
                }
            }
            4 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Icon(ListIcons.sortIcon(), null, null, 0L, composer, 48, 12)
                }
            }
            5 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 5 and 6 make the same call: the check icon tinted with the theme's
                    // accent colour, read at composition time.
                    Material3.Icon(ListIcons.checkIcon(), null, null, AppTheme.colors(composer).accent.value.toLong(), composer, 48, 4)
                }
            }
            6 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Icon(ListIcons.checkIcon(), null, null, AppTheme.colors(composer).accent.value.toLong(), composer, 48, 4)
                }
            }
            7 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Material3.Icon(MenuIcons.menuIcon(), null, null, 0L, composer, 48, 12)
                }
            }
            8 -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Variants 8 and 9 differ only in the DateRange constant they pass, TODAY or
                    // UPCOMING.
                    TaskTabs(DateRange.TODAY, composer, 6)
                }
            }
            else -> {
                val composer = composer as Composer
                val changed = (int as Number).toInt()
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    TaskTabs(DateRange.UPCOMING, composer, 6)
                }
            }
        }
    }
}
