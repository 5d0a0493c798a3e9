package app.onboarding

import R.R0_2
import R.s1_2
import V.S0_2
import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import app.actions.LaunchAction
import app.calendar.ComposableLambdas
import app.calendar.MonthShiftAction
import app.model.ContactInfo
import app.model.DateLabels
import app.model.Person
import app.model.Project
import app.screens.ColorPalette
import app.screens.LabelTextLambda
import app.screens.Labels
import app.screens.People
import app.screens.SelectionToggleAction
import app.screens.ThemeKt
import app.screens.UiComponents
import app.screens.UnitActionWrapper
import app.settings.ContextAction
import app.settings.PreferenceResetAction
import app.settings.SwitchLambdas
import app.tasks.ui.ValueMapper
import app.tasks.ui.ValueSetterLambda

/**
 * Composable content lambdas for several screens; [variant] selects which one is drawn
 * and [first], [second] and [third] carry its captured values.
 */
class ScreenComposable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val variant: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Draws the screen picked by variant: 0 to 7 as marked in each branch, and any other value,
     * negative ones included, the month header and calendar. Each branch casts first, second and
     * third to its own fixed types, so a mismatched combination throws ClassCastException when
     * invoked. Always returns Unit.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val modifier = h0.o_2.a
        // Used only as an identity marker (===) in the checks below, to tell an empty slot apart
        // from any stored lambda.
        val empty = V.k_2.a
        when (variant) {
            0 -> {
                // Onboarding: how the user organizes tasks, one option card per entry.
                val composer = composerArg as V.o_2
                // When the low two bits of changed equal 2 and B() is true, the whole body is
                // replaced by R() and nothing below runs.
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    titleSection("Como você organiza suas tarefas hoje?",
                        "Escolha a opção que você mais usa.", composer, 54, 0)
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 20f))
                    val columnPolicy = A.v_2.a(A.j_2.g(12f), h0.c_2.r, composer, 6)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = h0.a_2.c(composer, modifier)
                    val constructor = F0.h_2.b
                    // Emits the layout node: measure policy, locals, key hash and modifier.
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, columnPolicy, F0.h_2.e)
                    V.b_2.w(composer, locals, F0.h_2.d)
                    val setCompositeKeyHash = F0.h_2.f
                    // The key hash is written when O is set or when L() returns something other
                    // than compositeKey, so an unchanged key is not written again.
                    if (composer.O || composer.L() != compositeKey) {
                        s.c_2.l(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    V.b_2.w(composer, materialized, F0.h_2.c)
                    // Opened before the loop and closed by the p(false) after it. Each item also
                    // opens and closes its own X around the key checks.
                    composer.X(-3144387)
                    (first as List<*>).forEachIndexed { index, item ->
                        val label = item as String
                        val selection = third as V.c0_2
                        // Selection is by position. Reordering first shifts which card shows as
                        // selected while g() stays the same.
                        val selected = selection.g() == index
                        composer.X(-1746271574)
                        val view = second as View
                        // Uses `or` rather than `||` so both checks run on every pass; with `||`
                        // the second check would be skipped whenever the first one reports a
                        // change.
                        val keysChanged = composer.i(view) or composer.e(index)
                        var onClick = composer.L()
                        // The click lambda is rebuilt and stored with h0 only when a key check
                        // reports a change or L() returns the empty marker; otherwise the stored
                        // one is reused. A value captured by the lambda but left out of the key
                        // checks keeps its first captured value.
                        if (keysChanged || onClick === empty) {
                            onClick = OptionClickAction(view, index, selection)
                            composer.h0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.p(false)
                        optionCard(selected, onClickAction,
                            d0.j_2.d(757545329, LabelTextLambda(label, 1), composer), composer, 384)
                    }
                    composer.p(false)
                    // Closes the option column opened above. All cards from the loop are its
                    // children.
                    composer.p(true)
                }
            }
            1 -> {
                // Onboarding: how the app will be used, one option card per entry.
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    titleSection("Como você vai usar o H6LIST?",
                        "Selecione um para começar.", composer, 54, 0)
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, 20f))
                    val columnPolicy = A.v_2.a(A.j_2.g(12f), h0.c_2.r, composer, 6)
                    val compositeKey = composer.P
                    val locals = composer.m()
                    val materialized = h0.a_2.c(composer, modifier)
                    val constructor = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, columnPolicy, F0.h_2.e)
                    V.b_2.w(composer, locals, F0.h_2.d)
                    val setCompositeKeyHash = F0.h_2.f
                    if (composer.O || composer.L() != compositeKey) {
                        s.c_2.l(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    V.b_2.w(composer, materialized, F0.h_2.c)
                    composer.X(1015746105)
                    for (option in first as List<List<*>>) {
                        val selection: S0_2 = third as V.X_2
                        // Only option[0] is compared with the selection. A null selection matches
                        // no option unless some option[0] is itself null.
                        val selected = (selection.value as String?) == option[0]
                        composer.X(-1746271574)
                        val view = second as View
                        val keysChanged = composer.i(view) or composer.i(option)
                        var onClick = composer.L()
                        if (keysChanged || onClick === empty) {
                            onClick = ClickHandler(view, option, selection, 0)
                            composer.h0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.p(false)
                        optionCard(selected, onClickAction,
                            d0.j_2.d(397146285, OptionContent(0, option), composer), composer, 384)
                    }
                    composer.p(false)
                    composer.p(true)
                }
            }
            2 -> {
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    composer.X(-1746271574)
                    val project = first as Project
                    val projectChanged = composer.i(project)
                    val onDone = second as () -> Unit
                    val keysChanged = projectChanged or composer.g(onDone)
                    var onClick = composer.L()
                    if (keysChanged || onClick === empty) {
                        onClick = ClickHandler(project, onDone, third as V.X_2, 4)
                        composer.h0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.p(false)
                    R0_2.e(onClickAction, null, false, null, null, null, SwitchLambdas.buttonContent,
                        composer, 805306368, 510)
                }
            }
            3 -> {
                // Check mark when the given value matches the current one (or its fallback).
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val value = second as String?
                    val current = value ?: (third as String?)
                    if ((first as String?) == current) {
                        R.J_2.a(O2.a_2.m(), null, null, ThemeKt.colors(composer).accentColor, composer, 48, 4)
                    }
                }
            }
            4 -> {
                // Help and contact entries.
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val contact = (third as V.X_2).value as ContactInfo?
                    val digits = contact?.phone?.filter { it.isDigit() } ?: ""
                    // Opened before the digits check and closed after it, so the same p(false)
                    // balances both branches whether or not the WhatsApp row is drawn.
                    composer.X(-1692816071)
                    val context = first as Context
                    if (digits.length > 0) {
                        val whatsAppIcon = m2.f_2.m()
                        val tint = ColorPalette.contactTint
                        val tintColor = o0.t_2(tint)
                        composer.X(-1633490746)
                        val keysChanged = composer.i(context) or composer.g(digits)
                        var onWhatsApp = composer.L()
                        if (keysChanged || onWhatsApp === empty) {
                            onWhatsApp = LaunchAction(12, context, digits)
                            composer.h0(onWhatsApp)
                        }
                        val onWhatsAppAction = onWhatsApp as () -> Unit
                        composer.p(false)
                        UiComponents.menuRow(whatsAppIcon, "Falar no WhatsApp", null, null, tintColor, false, null,
                            onWhatsAppAction, composer, 24624, 236)
                        // This divider is inside the digits check, so no stray divider appears
                        // above the e-mail row when WhatsApp is hidden.
                        UiComponents.divider(0.0f, composer, 0, 1)
                    }
                    composer.p(false)
                    val mailIcon = m2.f_2.p()
                    composer.X(5004770)
                    val contextChanged = composer.i(context)
                    var onMail = composer.L()
                    if (contextChanged || onMail === empty) {
                        onMail = ContextAction(context, 4)
                        composer.h0(onMail)
                    }
                    val onMailAction = onMail as () -> Unit
                    composer.p(false)
                    UiComponents.menuRow(mailIcon, "Enviar e-mail", null, null, null, false, null, onMailAction,
                        composer, 48, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val bugIcon = y3.a_2.k()
                    composer.X(5004770)
                    val onReport = second as () -> Unit
                    val reportChanged = composer.g(onReport)
                    var onReportClick = composer.L()
                    if (reportChanged || onReportClick === empty) {
                        onReportClick = UnitActionWrapper(28, onReport)
                        composer.h0(onReportClick)
                    }
                    val onReportAction = onReportClick as () -> Unit
                    composer.p(false)
                    UiComponents.menuRow(bugIcon, "Comunicar bug ou sugerir melhoria", null, null, null, false, null,
                        onReportAction, composer, 48, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val helpIcon = a.a_2.p()
                    composer.X(1849434622)
                    var onHelp = composer.L()
                    // PreferenceResetAction(0) captures nothing, so it is built once and never
                    // rebuilt.
                    if (onHelp === empty) {
                        onHelp = PreferenceResetAction(0)
                        composer.h0(onHelp)
                    }
                    val onHelpAction = onHelp as () -> Unit
                    composer.p(false)
                    UiComponents.menuRow(helpIcon, "Como digitar datas e lembretes", null, null, null, false, null,
                        onHelpAction, composer, 100663344, 252)
                }
            }
            5 -> {
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    composer.X(-1746271574)
                    val project = first as Project
                    val projectChanged = composer.i(project)
                    val onFirst = second as () -> Unit
                    val firstChanged = projectChanged or composer.g(onFirst)
                    val onSecond = third as () -> Unit
                    val keysChanged = firstChanged or composer.g(onSecond)
                    var onClick = composer.L()
                    if (keysChanged || onClick === empty) {
                        onClick = ClickHandler(project, onFirst, onSecond, 7)
                        composer.h0(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.p(false)
                    R0_2.e(onClickAction, null, false, null, null, null, ComposableLambdas.buttonContent,
                        composer, 805306368, 510)
                }
            }
            6 -> {
                // Tag picker: one toggleable row per tag.
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    // Closed right after the empty check, so it balances whether the hint is drawn
                    // or not.
                    composer.X(1073729166)
                    val tags = first as List<*>
                    // On an empty list the hint is drawn and the loop below draws nothing.
                    if (tags.isEmpty()) {
                        val hintColor = ThemeKt.colors(composer).secondaryTextColor
                        val hintSize = c1.w_2.B(15)
                        s1_2.b("Nenhuma etiqueta ainda. Dica: digite /etiqueta ao criar a tarefa.",
                            androidx.compose.foundation.layout.c_2.f(modifier, 16f), hintColor, hintSize, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056)
                    }
                    composer.p(false)
                    tags.forEachIndexed { index, item ->
                        val tag = item as String
                        composer.X(1073736253)
                        // A divider goes before every row except the first, so n tags give n - 1
                        // dividers.
                        if (index > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.p(false)
                        val selectedTags = third as V.X_2
                        // Matching is by the tag string itself, so two equal tags both show as
                        // selected.
                        val selected = (selectedTags.value as List<*>).contains(tag)
                        val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        composer.X(-1224400529)
                        val labels = second as Labels
                        // selected is captured by SelectionToggleAction, so it has to be one of
                        // the keys; without it the stored lambda would keep toggling from the
                        // state it was built with.
                        val keysChanged = composer.i(labels) or composer.h(selected) or composer.g(tag)
                        var onClick = composer.L()
                        if (keysChanged || onClick === empty) {
                            onClick = SelectionToggleAction(selected, tag, selectedTags, labels, 2)
                            composer.h0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.p(false)
                        val clickableRow = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.f(rowModifier, false, null, onClickAction, 7), 16f, 13f)
                        val verticalCenter = h0.c_2.p
                        val rowPolicy = A.X_2.a(A.j_2.a, verticalCenter, composer, 48)
                        val rowKey = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = h0.a_2.c(composer, clickableRow)
                        val constructor = F0.h_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, rowPolicy, F0.h_2.e)
                        V.b_2.w(composer, rowLocals, F0.h_2.d)
                        val setCompositeKeyHash = F0.h_2.f
                        if (composer.O || composer.L() != rowKey) {
                            s.c_2.l(rowKey, composer, rowKey, setCompositeKeyHash)
                        }
                        V.b_2.w(composer, rowMaterialized, F0.h_2.c)
                        val tagIcon = k1.c_2.r()
                        val tagTint = ColorPalette.tagTint
                        R.J_2.a(tagIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 19f), tagTint,
                            composer, 3504, 0)
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(14f))
                        // Shown with a leading slash, for example "work" becomes "/work", the same
                        // form the empty-list hint tells the user to type.
                        val tagText = "/$tag"
                        val textColor = ThemeKt.colors(composer).textColor
                        val textSize = c1.w_2.B(17)
                        // With the literal 1.0f this check never fails. It only rejects a weight
                        // of zero or less if the literal is replaced by a variable.
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        s1_2.b(tagText, LayoutWeightElement(1.0f, true), textColor, textSize, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
                        composer.X(-293166539)
                        if (selected) {
                            val checkIcon = O2.a_2.m()
                            val checkTint = ThemeKt.colors(composer).accentColor
                            R.J_2.a(checkIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 21f),
                                checkTint, composer, 432, 0)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                }
            }
            7 -> {
                // Person picker: one toggleable row per person.
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    (first as List<*>).forEachIndexed { index, item ->
                        val person = item as Person
                        composer.X(1467049228)
                        if (index > 0) {
                            // 66 equals the row's 16 padding plus the 38 avatar plus the 12 gap,
                            // so the divider lines up with the name column. Change these four
                            // numbers together.
                            UiComponents.divider(66f, composer, 6, 0)
                        }
                        composer.p(false)
                        val selectedIds = third as V.X_2
                        // Matching is by person.id, not by the whole Person, so an edited person
                        // keeps its selection as long as the id is unchanged.
                        val selected = (selectedIds.value as List<*>).contains(person.id)
                        val rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f)
                        composer.X(-1224400529)
                        // As with tags, selected is keyed because the toggle captures it, and
                        // person is checked along with people so a changed entry gets a new
                        // lambda.
                        val personChanged = composer.h(selected) or composer.g(person)
                        val people = second as People
                        val keysChanged = personChanged or composer.i(people)
                        var onClick = composer.L()
                        if (keysChanged || onClick === empty) {
                            onClick = SelectionToggleAction(selected, person, people, selectedIds, 3)
                            composer.h0(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.p(false)
                        val clickableRow = androidx.compose.foundation.layout.c_2.g(
                            androidx.compose.foundation.a_2.f(rowModifier, false, null, onClickAction, 7), 16f, 10f)
                        val verticalCenter = h0.c_2.p
                        val rowPolicy = A.X_2.a(A.j_2.a, verticalCenter, composer, 48)
                        val rowKey = composer.P
                        val rowLocals = composer.m()
                        val rowMaterialized = h0.a_2.c(composer, clickableRow)
                        val constructor = F0.h_2.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.k0()
                        }
                        val setMeasurePolicy = F0.h_2.e
                        V.b_2.w(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = F0.h_2.d
                        V.b_2.w(composer, rowLocals, setLocals)
                        val setCompositeKeyHash = F0.h_2.f
                        if (composer.O || composer.L() != rowKey) {
                            s.c_2.l(rowKey, composer, rowKey, setCompositeKeyHash)
                        }
                        val setModifier = F0.h_2.c
                        V.b_2.w(composer, rowMaterialized, setModifier)
                        val name = person.name
                        UiComponents.avatar(name, person.avatar, 38f, null, null, composer, 384, 24)
                        A.c_2.b(composer, androidx.compose.foundation.layout.d_2.p(12f))
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weight = LayoutWeightElement(1.0f, true)
                        val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.r, composer, 0)
                        val columnKey = composer.P
                        val columnLocals = composer.m()
                        val columnMaterialized = h0.a_2.c(composer, weight)
                        composer.a0()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.k0()
                        }
                        V.b_2.w(composer, columnPolicy, setMeasurePolicy)
                        V.b_2.w(composer, columnLocals, setLocals)
                        if (composer.O || composer.L() != columnKey) {
                            s.c_2.l(columnKey, composer, columnKey, setCompositeKeyHash)
                        }
                        V.b_2.w(composer, columnMaterialized, setModifier)
                        s1_2.b(name, null, ThemeKt.colors(composer).textColor, c1.w_2.B(16), U0.k_2.k, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                        var detail = person.detail
                        // A blank detail such as "  " is treated like null, so no second text line
                        // is drawn.
                        if (detail == null || detail.isBlank()) {
                            detail = null
                        }
                        composer.X(711011500)
                        if (detail != null) {
                            s1_2.b(detail, null, ThemeKt.colors(composer).secondaryTextColor, c1.w_2.B(13), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                        }
                        composer.p(false)
                        // Closes the name/detail column. The state icon below must stay outside
                        // it, in the row.
                        composer.p(true)
                        val stateIcon = if (selected) y3.a_2.l() else m2.f_2.w()
                        val stateTint: Long
                        // Each branch passes its own number to X. The single p(false) after the if
                        // closes whichever one was opened.
                        if (selected) {
                            composer.X(771454672)
                            stateTint = ThemeKt.colors(composer).accentColor
                        } else {
                            composer.X(771455155)
                            stateTint = ThemeKt.colors(composer).secondaryTextColor
                        }
                        composer.p(false)
                        R.J_2.a(stateIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 24f), stateTint,
                            composer, 432, 0)
                        // Closes the row. The inner name column opened after the avatar was
                        // already closed, so avatar, text column and state icon are siblings.
                        composer.p(true)
                    }
                }
            }
            else -> {
                // Month header with previous/next buttons above the calendar grid.
                val composer = composerArg as V.o_2
                if (((changed as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.R()
                } else {
                    val padded = androidx.compose.foundation.layout.c_2.f(modifier, 12f)
                    val columnPolicy = A.v_2.a(A.j_2.c, h0.c_2.r, composer, 0)
                    val columnKey = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = h0.a_2.c(composer, padded)
                    val constructor = F0.h_2.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = F0.h_2.e
                    V.b_2.w(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = F0.h_2.d
                    V.b_2.w(composer, columnLocals, setLocals)
                    val setCompositeKeyHash = F0.h_2.f
                    if (composer.O || composer.L() != columnKey) {
                        s.c_2.l(columnKey, composer, columnKey, setCompositeKeyHash)
                    }
                    val setModifier = F0.h_2.c
                    V.b_2.w(composer, columnMaterialized, setModifier)
                    val verticalCenter = h0.c_2.p
                    val rowPolicy = A.X_2.a(A.j_2.a, verticalCenter, composer, 48)
                    val rowKey = composer.P
                    val rowLocals = composer.m()
                    val rowMaterialized = h0.a_2.c(composer, modifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, rowPolicy, setMeasurePolicy)
                    V.b_2.w(composer, rowLocals, setLocals)
                    if (composer.O || composer.L() != rowKey) {
                        s.c_2.l(rowKey, composer, rowKey, setCompositeKeyHash)
                    }
                    V.b_2.w(composer, rowMaterialized, setModifier)
                    val month = third as V.d0_2
                    val title = DateLabels.monthTitle(month.g())
                    val titleColor = ThemeKt.colors(composer).textColor
                    val titleSize = c1.w_2.B(18)
                    val titleWeight = U0.k_2.l
                    if (!(1.0f > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = LayoutWeightElement(1.0f, true)
                    // The same 6 is used for the title's start padding and for the spacer under
                    // the header row. Changing it moves both.
                    val spacing = 6f
                    s1_2.b(title, androidx.compose.foundation.layout.c_2.j(weight, spacing, 0.0f, 0.0f, 0.0f, 14),
                        titleColor, titleSize, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        199680, 0, 131024)
                    // Both month buttons use this size and the circle clip, so they stay the same
                    // size.
                    val buttonSize = 36f
                    val previousSized = androidx.compose.foundation.layout.d_2.l(modifier, buttonSize)
                    val circle = H.e_2.a
                    val previousClipped = c1.b_2.l(previousSized, circle)
                    composer.X(5004770)
                    var onPrevious = composer.L()
                    // Keyed on nothing but the empty marker, so the lambda built on first use
                    // keeps the month it captured for as long as this slot lives.
                    if (onPrevious === empty) {
                        // 1 goes with the previous-month button and 2 with the next one. Swapping
                        // them swaps what the two buttons do.
                        onPrevious = MonthShiftAction(month, 1)
                        composer.h0(onPrevious)
                    }
                    val onPreviousAction = onPrevious as () -> Unit
                    composer.p(false)
                    val previousClickable = androidx.compose.foundation.a_2.f(previousClipped, false, null,
                        onPreviousAction, 7)
                    val center = h0.c_2.j
                    val previousBoxPolicy = A.o_2.d(center, false)
                    val previousKey = composer.P
                    val previousLocals = composer.m()
                    val previousMaterialized = h0.a_2.c(composer, previousClickable)
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, previousBoxPolicy, setMeasurePolicy)
                    V.b_2.w(composer, previousLocals, setLocals)
                    if (composer.O || composer.L() != previousKey) {
                        s.c_2.l(previousKey, composer, previousKey, setCompositeKeyHash)
                    }
                    V.b_2.w(composer, previousMaterialized, setModifier)
                    // Builds and caches the left arrow icon on first use.
                    var arrowLeft = O2.a_2.c
                    // The left arrow is built once and stored in O2.a_2.c. Later passes and other
                    // instances reuse that stored value instead of building it again.
                    if (arrowLeft == null) {
                        val builder = u0.d_2("AutoMirrored.Filled.KeyboardArrowLeft", true)
                        val fill = o0.M_2(o0.t_2.b)
                        val path = ArrayList<Any>(32)
                        path.add(u0.l_2(15.41f, 16.59f))
                        path.add(u0.k_2(10.83f, 12.0f))
                        path.add(u0.q_2(4.58f, -4.59f))
                        path.add(u0.k_2(14.0f, 6.0f))
                        path.add(u0.q_2(-6.0f, 6.0f))
                        path.add(u0.q_2(6.0f, 6.0f))
                        path.add(u0.q_2(1.41f, -1.41f))
                        path.add(u0.h_2.b)
                        u0.d_2.a(builder, path, 0, fill)
                        arrowLeft = builder.b()
                        O2.a_2.c = arrowLeft
                    }
                    R.J_2.a(arrowLeft, "Mês anterior", null, ThemeKt.colors(composer).accentColor, composer, 48, 4)
                    // Closes the previous-month box opened above. The next button gets its own
                    // box, so the two are siblings in the row.
                    composer.p(true)
                    val nextClipped = c1.b_2.l(androidx.compose.foundation.layout.d_2.l(modifier, buttonSize), circle)
                    composer.X(5004770)
                    var onNext = composer.L()
                    if (onNext === empty) {
                        onNext = MonthShiftAction(month, 2)
                        composer.h0(onNext)
                    }
                    val onNextAction = onNext as () -> Unit
                    composer.p(false)
                    val nextClickable = androidx.compose.foundation.a_2.f(nextClipped, false, null, onNextAction, 7)
                    val nextBoxPolicy = A.o_2.d(center, false)
                    val nextKey = composer.P
                    val nextLocals = composer.m()
                    val nextMaterialized = h0.a_2.c(composer, nextClickable)
                    composer.a0()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.k0()
                    }
                    V.b_2.w(composer, nextBoxPolicy, setMeasurePolicy)
                    V.b_2.w(composer, nextLocals, setLocals)
                    if (composer.O || composer.L() != nextKey) {
                        s.c_2.l(nextKey, composer, nextKey, setCompositeKeyHash)
                    }
                    V.b_2.w(composer, nextMaterialized, setModifier)
                    R.J_2.a(a.a_2.x(), "Próximo mês", null, ThemeKt.colors(composer).accentColor, composer, 48, 4)
                    composer.p(true)
                    // Nesting here: the first p(true) closes the previous button box, the second
                    // the next button box, and this one the header row. The column opened above
                    // stays open for the spacer and calendar and is closed last.
                    composer.p(true)
                    A.c_2.b(composer, androidx.compose.foundation.layout.d_2.g(modifier, spacing))
                    // The calendar gets the month value read from g() on this pass.
                    // onMonthChangeAction writes changes back through ValueSetterLambda into the
                    // same month holder.
                    val visibleMonth = month.g()
                    composer.X(1849434622)
                    var mapper = composer.L()
                    if (mapper === empty) {
                        mapper = ValueMapper(0)
                        composer.h0(mapper)
                    }
                    val mapperAction = mapper as (Long) -> Unit
                    var onMonthChange = s.c_2.i(5004770, composer, false)
                    if (onMonthChange === empty) {
                        onMonthChange = ValueSetterLambda(month, 1)
                        composer.h0(onMonthChange)
                    }
                    val onMonthChangeAction = onMonthChange as (Long) -> Unit
                    composer.p(false)
                    val onSelect = second as (Long) -> Unit
                    // first is the selected date and may be null. onSelect is taken from second
                    // unwrapped, so a new second is used on every pass without going through a key
                    // check.
                    c1.q_2.i(visibleMonth, first as Long?, onSelect, mapperAction, onMonthChangeAction, composer, 27648)
                    composer.p(true)
                }
            }
        }
        return Unit
    }
}
