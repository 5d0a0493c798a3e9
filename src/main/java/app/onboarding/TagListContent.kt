package app.onboarding

import R.s1_2
import V.i0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.components.CategoryDropdown
import app.calendar.MenuItemDef
import app.model.Settings
import app.screens.AppTheme
import app.screens.ColorPalette
import app.screens.ListComponents
import app.settings.ActionChips
import app.settings.ChipMoveAction
import app.settings.ChipRemoveAction
import app.settings.IntPreferenceAction
import app.settings.PreferenceAction
import app.settings.StaticAction
import app.settings.SwipeSettingsDialog

/**
 * Composable content of one settings section, chosen by [section]: a header card, the tag list
 * with counts, the swipe actions, the reorderable action chips, the appearance picker and the
 * priority and label filters.
 */
@Suppress("UNCHECKED_CAST")
class TagListContent(
    val section: Int,
    val tags: List<*>,
) : (Any?, Any?) -> Any? {
    /**
     * p1 must be a V.o_2 and p2 a Number, or the casts below throw ClassCastException before
     * anything is drawn. The result is always Unit, whatever the section.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val modifier = h0.o_2.a
        val empty = V.k_2.a
        val composer2 = p1 as V.o_2
        val changed = p2 as Number
        // Any section other than 0 to 4, including negative values, falls to the last branch and
        // draws the priority and label filters.
        when (section) {
            0 -> {
                // Only the low two bits of changed are tested. For example, 6 (binary 110) leaves
                // 2, so the body is skipped only when B() is also true. 1 or 3 always run the
                // body. When the body is skipped, R() is called instead.
                if (changed.toInt() and 0x3 != 0x2 || !composer2.B()) {
                    // Row: icon badge followed by a title/subtitle column
                    val rowAlignment = h0.c_2.p
                    val rowPolicy = A.X_2.a(A.j_2.a, rowAlignment, composer2, 48)
                    val rowHash = composer2.P
                    val rowLocals: i0_2 = composer2.m()
                    val rowModifier = h0.a_2.c(composer2, modifier)
                    val factory = F0.h_2.b
                    composer2.a0()
                    if (composer2.O) {
                        composer2.l(factory)
                    } else {
                        composer2.k0()
                    }
                    val setPolicy = F0.h_2.e
                    V.b_2.w(composer2, rowPolicy, setPolicy)
                    val setLocals = F0.h_2.d
                    V.b_2.w(composer2, rowLocals, setLocals)
                    val setHash = F0.h_2.f
                    if (composer2.O || composer2.L() != rowHash) {
                        s.c_2.l(rowHash, composer2, rowHash, setHash)
                    }
                    val setModifier = F0.h_2.c
                    V.b_2.w(composer2, rowModifier, setModifier)
                    // The badge is a 60 by 60 box with 16 corners, filled with the theme surface
                    // colour, and holds the text from tags[1] at size 34.
                    val badgeModifier = androidx.compose.foundation.a_2.b(
                        c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifier, 60f), H.e_2.a(16f)),
                        AppTheme.colors(composer2).surface,
                        o0.p_2.a,
                    )
                    val boxPolicy = A.o_2.d(h0.c_2.j, false)
                    val boxHash = composer2.P
                    val boxLocals: i0_2 = composer2.m()
                    val boxModifier = h0.a_2.c(composer2, badgeModifier)
                    composer2.a0()
                    if (composer2.O) {
                        composer2.l(factory)
                    } else {
                        composer2.k0()
                    }
                    V.b_2.w(composer2, boxPolicy, setPolicy)
                    V.b_2.w(composer2, boxLocals, setLocals)
                    if (composer2.O || composer2.L() != boxHash) {
                        s.c_2.l(boxHash, composer2, boxHash, setHash)
                    }
                    V.b_2.w(composer2, boxModifier, setModifier)
                    // This section casts tags[1], tags[2] and tags[3] to String and never reads
                    // tags[0], so tags needs at least four entries. The first three must be
                    // Strings.
                    s1_2.b(
                        tags[1] as String,
                        null,
                        0L,
                        c1.w_2.B(34),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        3072,
                        0,
                        131062,
                    )
                    composer2.p(true)
                    // This 14 gap separates the badge from the title column that follows.
                    A.c_2.b(composer2, androidx.compose.foundation.layout.d_2.p(14f))
                    val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.r, composer2, 0)
                    val columnHash = composer2.P
                    val columnLocals: i0_2 = composer2.m()
                    val columnModifier = h0.a_2.c(composer2, modifier)
                    composer2.a0()
                    if (composer2.O) {
                        composer2.l(factory)
                    } else {
                        composer2.k0()
                    }
                    V.b_2.w(composer2, columnPolicy, setPolicy)
                    V.b_2.w(composer2, columnLocals, setLocals)
                    if (composer2.O || composer2.L() != columnHash) {
                        s.c_2.l(columnHash, composer2, columnHash, setHash)
                    }
                    V.b_2.w(composer2, columnModifier, setModifier)
                    // tags[2] is the title, drawn at 17 in the primary text colour. tags[3] below
                    // it is the subtitle, drawn at 14 in the secondary colour.
                    s1_2.b(
                        tags[2] as String,
                        null,
                        AppTheme.colors(composer2).textPrimary,
                        c1.w_2.B(17),
                        U0.k_2.k,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        199680,
                        0,
                        131026,
                    )
                    s1_2.b(
                        tags[3] as String,
                        null,
                        AppTheme.colors(composer2).textSecondary,
                        c1.w_2.B(14),
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer2,
                        3072,
                        0,
                        131058,
                    )
                    composer2.p(true)
                    composer2.p(true)
                } else {
                    composer2.R()
                }
            }
            1 -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.B()) {
                    composer2.X(1561330488)
                    // On an empty list only this message is drawn. The forEachIndexed below then
                    // runs zero times.
                    if (tags.isEmpty()) {
                        val emptyColor = AppTheme.colors(composer2).textSecondary
                        val emptySize = c1.w_2.B(15)
                        s1_2.b(
                            "Nenhuma etiqueta ainda.",
                            androidx.compose.foundation.layout.c_2.f(modifier, 18f),
                            emptyColor,
                            emptySize,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            composer2,
                            3126,
                            0,
                            131056,
                        )
                    }
                    composer2.p(false)
                    // Each entry must be a Pair of a String name and a Number count. The count is
                    // shown as text, so Pair("work", 3) gives a row "work" with "3".
                    tags.forEachIndexed { index, item ->
                        val tag = item as Pair<*, *>
                        val name = tag.first as String
                        val count = (tag.second as Number).toInt()
                        composer2.X(1561337230)
                        // A divider goes before every row except the first, so none appears above
                        // the list.
                        if (index > 0) ListComponents.divider(0.0f, composer2, 0, 1)
                        composer2.p(false)
                        val tagIcon = k1.c_2.r()
                        val countText = count.toString()
                        val accent = ColorPalette.accent
                        val tint = o0.t_2(accent)
                        composer2.X(5004770)
                        // The click handler read back through L() is reused. It is rebuilt and
                        // stored only when the name changed or the stored value is still the empty
                        // marker.
                        val nameChanged = composer2.g(name)
                        var onClick = composer2.L()
                        if (nameChanged || onClick === empty) {
                            onClick = PreferenceAction(name, 0)
                            composer2.h0(onClick)
                        }
                        val action = onClick as () -> Unit
                        composer2.p(false)
                        ListComponents.settingsRow(
                            tagIcon,
                            name,
                            null,
                            countText,
                            tint,
                            false,
                            null,
                            action,
                            composer2,
                            24576,
                            228,
                        )
                    }
                } else {
                    composer2.R()
                }
            }
            2 -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.B()) {
                    val rightSwipe = x0.c_2.y()
                    // The stored swipeRight key is matched against the first element of each pair.
                    // If nothing matches, including on an empty list, the label falls back to
                    // "Concluir".
                    val rightEntry = tags.firstOrNull { item ->
                        (item as Pair<*, *>).first == Settings.getString("swipeRight", "complete")
                    } as Pair<*, *>?
                    val swipeRightLabel = rightEntry?.second as String? ?: "Concluir"
                    composer2.X(-399416297)
                    val rightSwipeOptions = tags.map { item ->
                        val option = item as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        composer2.X(5004770)
                        val keyChanged = composer2.g(key)
                        var onSelect = composer2.L()
                        if (keyChanged || onSelect === empty) {
                            // The second argument is 1 here and 2 in the left-swipe list. The same
                            // keys therefore get separate handlers for each side.
                            onSelect = PreferenceAction(key, 1)
                            composer2.h0(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.p(false)
                        Pair(label, action)
                    }
                    composer2.p(false)
                    SwipeSettingsDialog.render(
                        rightSwipe,
                        "Deslizar para a direita",
                        swipeRightLabel,
                        rightSwipeOptions,
                        null,
                        null,
                        composer2,
                        48,
                        48,
                    )
                    ListComponents.divider(0.0f, composer2, 0, 1)
                    val leftSwipe = x0.c_2.y()
                    // Same lookup for the left side; an unknown stored key falls back to
                    // "Agendar".
                    val leftEntry = tags.firstOrNull { item ->
                        (item as Pair<*, *>).first == Settings.getString("swipeLeft", "schedule")
                    } as Pair<*, *>?
                    val swipeLeftLabel = leftEntry?.second as String? ?: "Agendar"
                    composer2.X(-399408810)
                    val leftSwipeOptions = tags.map { item ->
                        val option = item as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        composer2.X(5004770)
                        val keyChanged = composer2.g(key)
                        var onSelect = composer2.L()
                        if (keyChanged || onSelect === empty) {
                            onSelect = PreferenceAction(key, 2)
                            composer2.h0(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.p(false)
                        Pair(label, action)
                    }
                    composer2.p(false)
                    SwipeSettingsDialog.render(
                        leftSwipe,
                        "Deslizar para a esquerda",
                        swipeLeftLabel,
                        leftSwipeOptions,
                        null,
                        null,
                        composer2,
                        48,
                        48,
                    )
                } else {
                    composer2.R()
                }
            }
            3 -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.B()) {
                    // Here tags is a list of chip id Strings, and its order is the order on
                    // screen.
                    tags.forEachIndexed { index, item ->
                        val id = item as String
                        // An id with no entry in ActionChips.definitions, or whose entry has a
                        // null second element, draws nothing. It still takes an index, so dividers
                        // and arrows follow positions in tags, not visible rows.
                        val chip = ActionChips.definitions.firstOrNull { definition ->
                            (definition as Pair<*, *>).first == id
                        } as Pair<*, *>?
                        if (chip != null) {
                            val note = chip.second as Pair<*, *>?
                            if (note != null) {
                                composer2.X(-178830764)
                                if (index > 0) ListComponents.divider(0.0f, composer2, 0, 1)
                                composer2.p(false)
                                val fullWidth = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                                val padding = 6f
                                val paddedRow = androidx.compose.foundation.layout.c_2.i(fullWidth, 16f, padding, padding, padding)
                                val rowAlignment = h0.c_2.p
                                val rowPolicy = A.X_2.a(A.j_2.a, rowAlignment, composer2, 48)
                                val rowHash = composer2.P
                                val rowLocals: i0_2 = composer2.m()
                                val rowModifier = h0.a_2.c(composer2, paddedRow)
                                val factory = F0.h_2.b
                                composer2.a0()
                                if (composer2.O) {
                                    composer2.l(factory)
                                } else {
                                    composer2.k0()
                                }
                                V.b_2.w(composer2, rowPolicy, F0.h_2.e)
                                V.b_2.w(composer2, rowLocals, F0.h_2.d)
                                val setHash = F0.h_2.f
                                if (composer2.O || composer2.L() != rowHash) {
                                    s.c_2.l(rowHash, composer2, rowHash, setHash)
                                }
                                V.b_2.w(composer2, rowModifier, F0.h_2.c)
                                // The note pair holds the label first and the icon second.
                                val chipIcon = note.second as u0.e_2
                                val iconTint = AppTheme.colors(composer2).iconTint
                                R.J_2.a(
                                    chipIcon,
                                    null,
                                    androidx.compose.foundation.layout.d_2.l(modifier, 21f),
                                    iconTint,
                                    composer2,
                                    432,
                                    0,
                                )
                                A.c_2.b(composer2, androidx.compose.foundation.layout.d_2.p(14f))
                                val chipLabel = note.first as String
                                val labelColor = AppTheme.colors(composer2).textPrimary
                                val labelSize = c1.w_2.B(17)
                                if (!(1.0f > 0.0)) {
                                    B.a_2.a("invalid weight; must be greater than zero")
                                }
                                s1_2.b(
                                    chipLabel,
                                    LayoutWeightElement(1f, true),
                                    labelColor,
                                    labelSize,
                                    null,
                                    null,
                                    0L,
                                    null,
                                    null,
                                    0L,
                                    0,
                                    false,
                                    0,
                                    0,
                                    null,
                                    composer2,
                                    3072,
                                    0,
                                    131056,
                                )
                                composer2.X(1458833185)
                                // The up arrow appears only from index 1 and the down arrow only
                                // before the last index. With three chips, the first gets down
                                // only, the middle gets both and the last gets up only.
                                if (index > 0) {
                                    val upIcon = O2.a_2.k()
                                    val upTint = AppTheme.colors(composer2).textSecondary
                                    composer2.X(-1633490746)
                                    // The move handler captures both tags and index, so it is
                                    // rebuilt when either changes. A handler built for an earlier
                                    // position is therefore never reused.
                                    val inputsChanged = composer2.i(tags) or composer2.e(index)
                                    var onUp = composer2.L()
                                    if (inputsChanged || onUp === empty) {
                                        onUp = ChipMoveAction(tags, index, 0)
                                        composer2.h0(onUp)
                                    }
                                    val upAction = onUp as () -> Unit
                                    composer2.p(false)
                                    c1.q_2.e(upIcon, "Subir", upTint, upAction, composer2, 0x30, 0)
                                }
                                composer2.p(false)
                                composer2.X(1458841361)
                                if (index < tags.size - 1) {
                                    val downIcon = y3.a_2.j()
                                    val downTint = AppTheme.colors(composer2).textSecondary
                                    composer2.X(-1633490746)
                                    val inputsChanged = composer2.i(tags) or composer2.e(index)
                                    var onDown = composer2.L()
                                    if (inputsChanged || onDown === empty) {
                                        onDown = ChipMoveAction(tags, index, 1)
                                        composer2.h0(onDown)
                                    }
                                    val downAction = onDown as () -> Unit
                                    composer2.p(false)
                                    c1.q_2.e(downIcon, "Descer", downTint, downAction, composer2, 0x30, 0)
                                }
                                composer2.p(false)
                                composer2.X(1458849920)
                                // Remove is offered only while more than one chip is present, so
                                // this row can never empty the list.
                                if (tags.size > 1) {
                                    val removeIcon = x0.c_2.v()
                                    val removeTint = ColorPalette.danger
                                    composer2.X(-1633490746)
                                    // Removal is keyed on the id rather than the index, so the
                                    // handler stays tied to the same chip after moves.
                                    val inputsChanged = composer2.i(tags) or composer2.g(id)
                                    var onRemove = composer2.L()
                                    if (inputsChanged || onRemove === empty) {
                                        onRemove = ChipRemoveAction(tags, id, 0)
                                        composer2.h0(onRemove)
                                    }
                                    val removeAction = onRemove as () -> Unit
                                    composer2.p(false)
                                    c1.q_2.e(removeIcon, "Remover", removeTint, removeAction, composer2, 432, 0)
                                }
                                composer2.p(false)
                                composer2.p(true)
                            }
                        }
                    }
                } else {
                    composer2.R()
                }
            }
            4 -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.B()) {
                    val appearanceIcon = x0.c_2.x()
                    // An unknown stored appearance key, or an empty list, falls back to the label
                    // "Escuro".
                    val currentEntry = tags.firstOrNull { item ->
                        (item as Pair<*, *>).first == Settings.getString("appearance", "escuro")
                    } as Pair<*, *>?
                    val currentAppearance = currentEntry?.second as String? ?: "Escuro"
                    composer2.X(1019464278)
                    val appearanceOptions = tags.map { item ->
                        val option = item as Pair<*, *>
                        val key = option.first as String
                        val label = option.second as String
                        composer2.X(5004770)
                        val keyChanged = composer2.g(key)
                        var onSelect = composer2.L()
                        if (keyChanged || onSelect === empty) {
                            onSelect = PreferenceAction(key, 4)
                            composer2.h0(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.p(false)
                        Pair(label, action)
                    }
                    composer2.p(false)
                    SwipeSettingsDialog.render(
                        appearanceIcon,
                        "Aparência",
                        currentAppearance,
                        appearanceOptions,
                        null,
                        null,
                        composer2,
                        48,
                        48,
                    )
                } else {
                    composer2.R()
                }
            }
            else -> {
                if (changed.toInt() and 0x3 != 0x2 || !composer2.B()) {
                    // Priority 0 means no filter, and 1 to 4 are the selectable levels.
                    val priority = Settings.getInt("filterPriority", 0)
                    val priorityIcon = a.a_2.u()
                    val allLabel = "Todas"
                    // Level 3 shows "P3". A stored value outside 0 to 4, such as 7, shows "P7" and
                    // leaves every option unselected.
                    val priorityLabel = if (priority == 0) "Todas" else "P$priority"
                    val allPriorities = priority == 0
                    composer2.X(1849434622)
                    var clearPriority = composer2.L()
                    // This handler depends on no input, so it is built and stored only while the
                    // stored value is the empty marker.
                    if (clearPriority === empty) {
                        clearPriority = StaticAction(18)
                        composer2.h0(clearPriority)
                    }
                    val clearPriorityAction = clearPriority as () -> Unit
                    composer2.p(false)
                    // The menu has five entries: "Todas" first, then "Prioridade 1" to "Prioridade
                    // 4" from levelOptions.
                    val priorityOptions = listOf(MenuItemDef("Todas", null, allPriorities, clearPriorityAction, 6))
                    composer2.X(1991411570)
                    val levelOptions = (1..4).map { level ->
                        val levelLabel = "Prioridade $level"
                        val levelSelected = priority == level
                        composer2.X(5004770)
                        // Each level handler is keyed on its level, so the four entries never
                        // share a stored handler.
                        val levelChanged = composer2.e(level)
                        var onSelect = composer2.L()
                        if (levelChanged || onSelect === empty) {
                            onSelect = IntPreferenceAction(level, 8)
                            composer2.h0(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.p(false)
                        MenuItemDef(levelLabel, null, levelSelected, action, 6)
                    }
                    composer2.p(false)
                    CategoryDropdown.render(
                        priorityIcon,
                        "Prioridade",
                        priorityLabel,
                        priorityOptions + levelOptions,
                        composer2,
                        48,
                    )
                    ListComponents.divider(0.0f, composer2, 0, 1)
                    val selectedTag = Settings.getString("filterLabel", "")
                    // Filled.Sell icon, built once and cached
                    var tagIcon = m2.f_2.o
                    // The built icon is kept in the shared field m2.f_2.o. Only the first call
                    // that finds it null builds it, and every later call and instance reuses it.
                    if (tagIcon == null) {
                        val iconBuilder = u0.d_2("Filled.Sell", false)
                        val fill = o0.M_2(o0.t_2.b)
                        val path = i2.m_2()
                        path.h(21.41f, 11.41f)
                        path.g(-8.83f, -8.83f)
                        path.b(12.21f, 2.21f, 11.7f, 2.0f, 11.17f, 2.0f)
                        path.d(4.0f)
                        path.b(2.9f, 2.0f, 2.0f, 2.9f, 2.0f, 4.0f)
                        path.l(7.17f)
                        path.c(0.0f, 0.53f, 0.21f, 1.04f, 0.59f, 1.41f)
                        path.g(8.83f, 8.83f)
                        path.c(0.78f, 0.78f, 2.05f, 0.78f, 2.83f, 0.0f)
                        path.g(7.17f, -7.17f)
                        path.b(22.2f, 13.46f, 22.2f, 12.2f, 21.41f, 11.41f)
                        path.a()
                        path.h(6.5f, 8.0f)
                        path.b(5.67f, 8.0f, 5.0f, 7.33f, 5.0f, 6.5f)
                        path.i(5.67f, 5.0f, 6.5f, 5.0f)
                        path.i(8.0f, 5.67f, 8.0f, 6.5f)
                        path.i(7.33f, 8.0f, 6.5f, 8.0f)
                        path.a()
                        u0.d_2.a(iconBuilder, path.a, 0, fill)
                        tagIcon = iconBuilder.b()
                        m2.f_2.o = tagIcon
                    }
                    // A stored label "work" is shown as "/work". A zero-length value shows "Todas"
                    // and marks that option selected.
                    val tagLabel = if (selectedTag.length != 0) "/" + selectedTag else allLabel
                    val allTags = selectedTag.length == 0
                    composer2.X(1849434622)
                    var clearTag = composer2.L()
                    if (clearTag === empty) {
                        clearTag = StaticAction(19)
                        composer2.h0(clearTag)
                    }
                    val clearTagAction = clearTag as () -> Unit
                    composer2.p(false)
                    val tagOptions = listOf(MenuItemDef("Todas", null, allTags, clearTagAction, 6))
                    composer2.X(1991422537)
                    // Options come from the first element of each pair. The match against the
                    // stored value uses the tag without the "/" prefix.
                    val labelOptions = tags.map { item ->
                        val tag = (item as Pair<*, *>).first as String
                        val tagText = "/$tag"
                        val selected = selectedTag == tag
                        composer2.X(5004770)
                        val tagChanged = composer2.g(tag)
                        var onSelect = composer2.L()
                        if (tagChanged || onSelect === empty) {
                            onSelect = PreferenceAction(tag, 7)
                            composer2.h0(onSelect)
                        }
                        val action = onSelect as () -> Unit
                        composer2.p(false)
                        MenuItemDef(tagText, null, selected, action, 6)
                    }
                    composer2.p(false)
                    CategoryDropdown.render(tagIcon, "Etiqueta", tagLabel, tagOptions + labelOptions, composer2, 48)
                } else {
                    composer2.R()
                }
            }
        }
        return Unit
    }
}
