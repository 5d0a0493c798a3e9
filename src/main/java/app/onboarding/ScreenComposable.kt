/*
 * Draws the body of several Compose screens from one Function2 class. invoke takes the Composer
 * and the changed bits, picks a branch by variant, and casts first, second and third to that
 * branch's inputs. Branches 0 and 1 lay out option cards in a spaced column, 2 and 5 a text
 * button, 3 an optional check icon, 4 a list of help and contact rows, and 6 and 7 toggleable tag
 * and person rows; any other value draws a month header over a calendar. Click lambdas are built
 * once, kept in the composer's remembered slots and rebuilt only when a keyed input changes.
 * Layout nodes are emitted by hand with startReusableNode, and each must be closed by endNode in
 * the reverse order it was opened.
 */
@file:OptIn(InternalComposeApi::class)

package app.onboarding

import android.content.Context
import android.view.View
import app.alarm.ClickDispatcher
import app.calendar.StepAction
import app.model.ContactInfo
import app.model.DateLabels
import app.model.Person
import app.model.Project
import app.pin.TaskScreens
import app.screens.ColorPalette
import app.screens.LabelTextLambda
import app.screens.Labels
import app.screens.People
import app.screens.UiComponents
import app.screens.UnitActionWrapper
import app.tasks.ui.ContextAction
import app.settings.PreferenceResetAction
import app.settings.SwitchLambdas
import app.tasks.ui.ItemMapper
import app.tasks.ui.ValueSetterLambda
import adapters.Foundation
import adapters.Material3
import adapters.Runtime
import adapters.UiNodes
import adapters.UiUnits
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.VolunteerActivism
import app.startup.ActionDispatcher
import adapters.PlaceholderIcons
import app.screens.AppTheme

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
     * Dispatches on variant and always returns Unit. composerArg must be a Composer and changed a
     * Number, or the casts in the chosen branch throw ClassCastException. A variant outside 0 to
     * 7, such as -1 or 99, falls to the month-header branch.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        // This is the empty companion Modifier; each branch chains its padding, size, weight and
        // click modifiers onto it.
        val modifier = Modifier
        // Composer.Empty is the marker rememberedValue() returns for a slot that was never
        // written. Each branch compares against it with === to decide whether a lambda must be
        // built.
        val empty = Composer.Empty
        when (variant) {
            // first must be a List of String labels, second a View, and third a MutableIntState
            // holding the selected index. A list element that is not a String throws at its cast.
            0 -> {
                // Onboarding: how the user organizes tasks, one option card per entry.
                val composer = composerArg as Composer
                // When the low two bits of changed equal 2 and skipping is true, the whole body is
                // replaced by skipToGroupEnd() and nothing below runs.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    // On a skip, nothing in this branch runs, so the nodes from the last pass stay
                    // as they were.
                    composer.skipToGroupEnd()
                } else {
                    // The title block is emitted first, then a 20 dp spacer, then the card column,
                    // so the column is a sibling below the title and not its parent.
                    titleSection("Como você organiza suas tarefas hoje?",
                        "Escolha a opção que você mais usa.", composer, 54, 0)
                    Foundation.Spacer(composer, modifier.height(20.dp))
                    // Cards are spaced 12 dp apart and aligned to the start edge. The policy is
                    // built before the node opens so it can be set on it right after.
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    // The key hash, the locals and the materialized modifier are read before
                    // startReusableNode, so they describe the position where the column is about
                    // to be emitted.
                    val compositeKey = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = UiNodes.materializeModifier(composer, modifier)
                    val constructor = UiNodes.Constructor
                    // Emits the layout node: measure policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // On the first composition inserting is true and a node is created from the
                    // constructor. On later passes useNode() takes the node already in that slot.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, columnPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = UiNodes.SetCompositeKeyHash
                    // The key hash is written when inserting is set or when rememberedValue() returns something other
                    // than compositeKey, so an unchanged key is not written again.
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        UiNodes.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    UiNodes.set(composer, materialized, UiNodes.SetModifier)
                    // Opened before the loop and closed by the endReplaceGroup() after it. Each item also
                    // opens and closes its own startReplaceGroup around the key checks.
                    composer.startReplaceGroup(-3144387)
                    (first as List<*>).forEachIndexed { index, item ->
                        val label = item as String
                        // third is cast again for every item. With intValue set to -1, or to any
                        // index past the end, no card is selected. An empty list draws no cards
                        // but still emits the empty column node.
                        val selection = third as MutableIntState
                        // Selection is by position. Reordering first shifts which card shows as
                        // selected while intValue stays the same.
                        val selected = selection.intValue == index
                        // Only the remembered click lambda sits inside this inner group. The group
                        // is closed before CardLambda runs, so the card's own slots fall outside
                        // it.
                        composer.startReplaceGroup(-1746271574)
                        val view = second as View
                        // `or` does not short-circuit, so both the identity check on the View and
                        // the value check on index are called on every pass.
                        val keysChanged = composer.changedInstance(view) or composer.changed(index)
                        var onClick = composer.rememberedValue()
                        // The click lambda is rebuilt and stored with updateRememberedValue only when a key check
                        // reports a change or rememberedValue() returns the empty marker; otherwise the stored
                        // one is reused. A value captured by the lambda but left out of the key
                        // checks keeps its first captured value.
                        if (keysChanged || onClick === empty) {
                            // The lambda captures index, so each card gets its own instance. With
                            // three labels, three lambdas are stored, one in each item's slot.
                            onClick = ClickAction(view, index, selection)
                            composer.updateRememberedValue(onClick)
                        }
                        // The cast assumes the slot holds a no-argument function. Whatever was
                        // stored on an earlier pass comes back here unchanged.
                        val onClickAction = onClick as () -> Unit
                        composer.endReplaceGroup()
                        // CardLambda is built and invoked at once with the composer. The label
                        // text is wrapped in a remembered composable lambda tied to this slot.
                        CardLambda(selected, onClickAction,
                            Runtime.rememberComposableLambda(757545329, LabelTextLambda(label, 1), composer), 384).invoke(composer, 384)
                    }
                    // Closes the group opened before the loop; endNode() then closes the column.
                    // Swapping these two calls would break the nesting of groups inside nodes.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            // first is a list of option lists whose element 0 is compared to the selection. second
            // is a View, and third a MutableState holding a String or null.
            1 -> {
                // Onboarding: how the app will be used, one option card per entry.
                val composer = composerArg as Composer
                // Example: changed = 6 gives 6 and 3 = 2, so the branch is skipped when skipping
                // is true. changed = 5 gives 1, and the body runs.
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    titleSection("Como você vai usar o H6LIST?",
                        "Selecione um para começar.", composer, 54, 0)
                    Foundation.Spacer(composer, modifier.height(20.dp))
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val compositeKey = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = UiNodes.materializeModifier(composer, modifier)
                    val constructor = UiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, columnPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKey) {
                        UiNodes.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKeyHash)
                    }
                    UiNodes.set(composer, materialized, UiNodes.SetModifier)
                    composer.startReplaceGroup(1015746105)
                    // Options are iterated without an index. If two option lists have equal first
                    // elements, both can show as selected at once.
                    for (option in first as List<List<*>>) {
                        // third is viewed as a read-only State here; the click handler gets this
                        // same object.
                        val selection: State<*> = third as MutableState<*>
                        // Comparison uses equals, so a null selection matches an option whose
                        // first element is null. An empty option list throws
                        // IndexOutOfBoundsException here.
                        val selected = (selection.value as String?) == option[0]
                        composer.startReplaceGroup(-1746271574)
                        val view = second as View
                        // Both keys are compared by identity. A new option list with the same
                        // contents counts as changed and rebuilds the lambda.
                        val keysChanged = composer.changedInstance(view) or composer.changedInstance(option)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            onClick = ClickHandler(view, option, selection, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.endReplaceGroup()
                        CardLambda(selected, onClickAction,
                            Runtime.rememberComposableLambda(397146285, OptionContent(0, option), composer), 384).invoke(composer, 384)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            // first is a Project, second a no-argument callback and third a MutableState. Only the
            // project and the callback are keys, so a new MutableState object is not picked up
            // until one of those two changes.
            2 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1746271574)
                    val project = first as Project
                    val projectChanged = composer.changedInstance(project)
                    val onDone = second as () -> Unit
                    // changed(onDone) compares with equals. A callback that is not equal to the
                    // last one rebuilds the click action.
                    val keysChanged = projectChanged or composer.changed(onDone)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === empty) {
                        // The trailing 4 is passed to DeleteFolderAction as is. Branch 5 builds
                        // the same class with 7 and two callbacks.
                        onClick = DeleteFolderAction(project, onDone, third as MutableState<*>, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    // Branches 2 and 5 draw the same TextButton and differ only in the action they
                    // remember.
                    Material3.TextButton(onClickAction, null, false, null, null, null, SwitchLambdas.switchLambdaC,
                        composer, 805306368, 510)
                }
            }
            3 -> {
                // Check mark when the given value matches the current one (or its fallback).
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // second wins when it is non-null, and third is only the fallback. Example:
                    // first "x", second null, third "x" draws the check; first "x", second "y",
                    // third "x" draws nothing.
                    val value = second as String?
                    val current = value ?: (third as String?)
                    // String equality is used, so when first and the resolved value are both null
                    // the icon is drawn as well.
                    if ((first as String?) == current) {
                        // The icon has a null content description and is tinted with the theme
                        // accent color, which is read on each pass.
                        Material3.Icon(PlaceholderIcons.O2_a_2_m(), null, null, AppTheme.colors(composer).accent.value.toLong(), composer, 48, 4)
                    }
                }
            }
            // first is a Context, second the report callback, and third a MutableState holding a
            // ContactInfo or null.
            4 -> {
                // Help and contact entries.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A null state value or a null phone gives an empty digit string. Example: the
                    // phone "(12) 34-56" becomes "123456".
                    val contact = (third as MutableState<*>).value as ContactInfo?
                    val digits = contact?.phone?.filter { it.isDigit() } ?: ""
                    // Opened before the digits check and closed after it, so the same endReplaceGroup()
                    // balances both branches whether or not the WhatsApp row is drawn.
                    composer.startReplaceGroup(-1692816071)
                    // The context is read inside the outer group but used both inside it and after
                    // it, by the phone row and by the mail row.
                    val context = first as Context
                    // Only a phone with at least one digit gets the first row and its divider.
                    // Otherwise the list starts with the mail row.
                    if (digits.length > 0) {
                        val whatsAppIcon = PlaceholderIcons.m2_f_2_m()
                        // Color.value is the packed ULong. The round trip through Long and back
                        // with toULong keeps the same bits.
                        val tint = ColorPalette.Green.value.toLong()
                        val tintColor = Color(tint.toULong())
                        composer.startReplaceGroup(-1633490746)
                        // The context is compared by identity and the digits by equals. A phone
                        // whose formatting changes but whose digits stay the same keeps the stored
                        // lambda.
                        val keysChanged = composer.changedInstance(context) or composer.changed(digits)
                        var onWhatsApp = composer.rememberedValue()
                        if (keysChanged || onWhatsApp === empty) {
                            // The click action captures the filtered digits, not the raw phone
                            // string.
                            onWhatsApp = ClickDispatcher(12, context, digits)
                            composer.updateRememberedValue(onWhatsApp)
                        }
                        val onWhatsAppAction = onWhatsApp as () -> Unit
                        composer.endReplaceGroup()
                        UiComponents.menuRow(whatsAppIcon, "Falar no WhatsApp", null, null, tintColor, false, null,
                            onWhatsAppAction, composer, 24624, 236)
                        UiComponents.divider(0.0f, composer, 0, 1)
                    }
                    composer.endReplaceGroup()
                    val mailIcon = PlaceholderIcons.m2_f_2_p()
                    // The mail and report groups share one key number, as the donation and help
                    // groups share another. They are told apart by their fixed order.
                    composer.startReplaceGroup(5004770)
                    // Only the context is a key here, so ContextAction is rebuilt only when a
                    // different Context object arrives.
                    val contextChanged = composer.changedInstance(context)
                    var onMail = composer.rememberedValue()
                    if (contextChanged || onMail === empty) {
                        onMail = ContextAction(context, 4)
                        composer.updateRememberedValue(onMail)
                    }
                    val onMailAction = onMail as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.menuRow(mailIcon, "Enviar e-mail", null, null, null, false, null, onMailAction,
                        composer, 48, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val bugIcon = PlaceholderIcons.y3_a_2_k()
                    composer.startReplaceGroup(5004770)
                    // second must be a no-argument function. It is wrapped rather than passed
                    // directly, and the wrapper is rebuilt only when changed(onReport) reports a
                    // new value.
                    val onReport = second as () -> Unit
                    val reportChanged = composer.changed(onReport)
                    var onReportClick = composer.rememberedValue()
                    if (reportChanged || onReportClick === empty) {
                        onReportClick = UnitActionWrapper(28, onReport)
                        composer.updateRememberedValue(onReportClick)
                    }
                    val onReportAction = onReportClick as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.menuRow(bugIcon, "Comunicar bug ou sugerir melhoria", null, null, null, false, null,
                        onReportAction, composer, 48, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    // The donation page (AppScreens.donationScreen), a sheet as the report above: ActionDispatcher 12
                    // stacks ConstantTag.second, which SheetContent draws.
                    composer.startReplaceGroup(1849434622)
                    // There are no keys: the dispatcher is built once for this slot and kept while
                    // the slot stays in the composition.
                    var onDonate = composer.rememberedValue()
                    if (onDonate === empty) {
                        onDonate = ActionDispatcher(12)
                        composer.updateRememberedValue(onDonate)
                    }
                    composer.endReplaceGroup()
                    UiComponents.menuRow(Icons.Filled.VolunteerActivism, "Fazer uma doação", null, null, null, false, null,
                        onDonate as () -> Unit, composer, 48, 252)
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val helpIcon = PlaceholderIcons.a_a_2_p()
                    composer.startReplaceGroup(1849434622)
                    var onHelp = composer.rememberedValue()
                    if (onHelp === empty) {
                        // This uses the same keyless pattern: PreferenceResetAction(0) is created
                        // once and reused on every later pass.
                        onHelp = PreferenceResetAction(0)
                        composer.updateRememberedValue(onHelp)
                    }
                    val onHelpAction = onHelp as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.menuRow(helpIcon, "Como digitar datas e lembretes", null, null, null, false, null,
                        onHelpAction, composer, 100663344, 252)
                }
            }
            // first is a Project, and second and third are both no-argument callbacks. All three
            // are keys, so replacing either callback rebuilds the click action.
            5 -> {
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1746271574)
                    val project = first as Project
                    val projectChanged = composer.changedInstance(project)
                    val onFirst = second as () -> Unit
                    val firstChanged = projectChanged or composer.changed(onFirst)
                    val onSecond = third as () -> Unit
                    // Each `or` keeps evaluating, so the project check and both callback checks
                    // all run even after one has reported a change.
                    val keysChanged = firstChanged or composer.changed(onSecond)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === empty) {
                        onClick = DeleteFolderAction(project, onFirst, onSecond, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    val onClickAction = onClick as () -> Unit
                    composer.endReplaceGroup()
                    Material3.TextButton(onClickAction, null, false, null, null, null, SwitchLambdas.switchLambdaC,
                        composer, 805306368, 510)
                }
            }
            // first is a list of tag strings, second a Labels object, and third a MutableState
            // holding the list of selected tags.
            6 -> {
                // Tag picker: one toggleable row per tag.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The hint group is opened and closed whether or not the list is empty, so the
                    // loop below always starts at the same slot position.
                    composer.startReplaceGroup(1073729166)
                    val tags = first as List<*>
                    // Example: an empty list shows only the hint text, and the loop draws no rows.
                    if (tags.isEmpty()) {
                        val hintColor = AppTheme.colors(composer).secondary.value.toLong()
                        val hintSize = UiUnits.sp(15)
                        Material3.Text("Nenhuma etiqueta ainda. Dica: digite /etiqueta ao criar a tarefa.",
                            modifier.padding(16.dp), hintColor, hintSize, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056)
                    }
                    composer.endReplaceGroup()
                    tags.forEachIndexed { index, item ->
                        val tag = item as String
                        composer.startReplaceGroup(1073736253)
                        // A divider goes before every row but the first, so three tags give two
                        // dividers. The group is still opened for index 0, which keeps the slot
                        // layout alike for all rows.
                        if (index > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.endReplaceGroup()
                        val selectedTags = third as MutableState<*>
                        // Selection is by tag value, so two equal tags in first show the same
                        // state.
                        val selected = (selectedTags.value as List<*>).contains(tag)
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(-1224400529)
                        val labels = second as Labels
                        // tag and selected are compared by equals and labels by identity. Because
                        // selected is a key, toggling a tag rebuilds its lambda with the new flag.
                        val keysChanged = composer.changedInstance(labels) or composer.changed(selected) or composer.changed(tag)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            // The lambda captures selected from this pass. Without selected as a
                            // key, the stored lambda would keep the flag from the pass that first
                            // built it.
                            onClick = app.screens.ClickAction(selected, tag, selectedTags, labels, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.endReplaceGroup()
                        // clickable comes before padding in the chain, so the click area covers
                        // the padding as well as the content.
                        val clickableRow = rowModifier.clickable(onClick = onClickAction)
                            .padding(horizontal = 16.dp, vertical = 13.dp)
                        val verticalCenter = Alignment.CenterVertically
                        // Children are laid out from the start edge and centered vertically. This
                        // row is the parent of the tag icon, the text and the check.
                        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalCenter, composer, 48)
                        val rowKey = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = UiNodes.materializeModifier(composer, clickableRow)
                        val constructor = UiNodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, rowPolicy, UiNodes.SetMeasurePolicy)
                        UiNodes.set(composer, rowLocals, UiNodes.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = UiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKey) {
                            UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setCompositeKeyHash)
                        }
                        UiNodes.set(composer, rowMaterialized, UiNodes.SetModifier)
                        val tagIcon = PlaceholderIcons.k1_c_2_r()
                        val tagTint = ColorPalette.Violet.value.toLong()
                        Material3.Icon(tagIcon, null, modifier.size(19.dp), tagTint,
                            composer, 3504, 0)
                        Foundation.Spacer(composer, Modifier.width(14.dp))
                        // The tag is shown with a leading slash, so "casa" reads "/casa".
                        val tagText = "/$tag"
                        val textColor = AppTheme.colors(composer).text.value.toLong()
                        val textSize = UiUnits.sp(17)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // A weight of 1 with fill set to true lets the text take all the width
                        // left after the icon and spacer. This pushes the check icon to the end of
                        // the row.
                        Material3.Text(tagText, Foundation.LayoutWeightElement(1.0f, true), textColor, textSize, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056)
                        // The check icon has its own group, so rows with and without it keep
                        // matching slots.
                        composer.startReplaceGroup(-293166539)
                        if (selected) {
                            val checkIcon = PlaceholderIcons.O2_a_2_m()
                            val checkTint = AppTheme.colors(composer).accent.value.toLong()
                            Material3.Icon(checkIcon, null, modifier.size(21.dp),
                                checkTint, composer, 432, 0)
                        }
                        composer.endReplaceGroup()
                        // Closes the row node opened for this tag; each iteration opens exactly
                        // one row node and closes it.
                        composer.endNode()
                    }
                }
            }
            // first is a list of Person, second a People object, and third a MutableState holding
            // the list of selected ids.
            7 -> {
                // Person picker: one toggleable row per person.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (first as List<*>).forEachIndexed { index, item ->
                        val person = item as Person
                        composer.startReplaceGroup(1467049228)
                        if (index > 0) {
                            // Dividers here pass 66f and follow the tag picker rule: one before
                            // every row except the first.
                            UiComponents.divider(66f, composer, 6, 0)
                        }
                        composer.endReplaceGroup()
                        val selectedIds = third as MutableState<*>
                        // Selection is by person.id, so a Person whose id matches a selected one
                        // shows as selected even if its other fields differ.
                        val selected = (selectedIds.value as List<*>).contains(person.id)
                        val rowModifier = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(-1224400529)
                        // changed(person) compares with equals, so an updated Person that is still
                        // equal keeps the stored lambda.
                        val personChanged = composer.changed(selected) or composer.changed(person)
                        val people = second as People
                        val keysChanged = personChanged or composer.changedInstance(people)
                        var onClick = composer.rememberedValue()
                        if (keysChanged || onClick === empty) {
                            onClick = app.screens.ClickAction(selected, person, people, selectedIds, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        val onClickAction = onClick as () -> Unit
                        composer.endReplaceGroup()
                        val clickableRow = rowModifier.clickable(onClick = onClickAction)
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                        val verticalCenter = Alignment.CenterVertically
                        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalCenter, composer, 48)
                        val rowKey = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = UiNodes.materializeModifier(composer, clickableRow)
                        val constructor = UiNodes.Constructor
                        // Two nodes are emitted per person: this row, and inside it a weighted
                        // column for the texts.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = UiNodes.SetMeasurePolicy
                        UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = UiNodes.SetResolvedCompositionLocals
                        UiNodes.set(composer, rowLocals, setLocals)
                        val setCompositeKeyHash = UiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKey) {
                            UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setCompositeKeyHash)
                        }
                        val setModifier = UiNodes.SetModifier
                        UiNodes.set(composer, rowMaterialized, setModifier)
                        val name = person.name
                        // The avatar is the row's first child and gets the name, person.color and
                        // a size of 38f.
                        UiComponents.avatar(name, person.color, 38f, null, null, composer, 384, 24)
                        Foundation.Spacer(composer, Modifier.width(12.dp))
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        val weight = Foundation.LayoutWeightElement(1.0f, true)
                        val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                        val columnKey = composer.compoundKeyHash
                        val columnLocals = composer.currentCompositionLocalMap
                        // The column's only modifier is the weight element, so it fills the width
                        // between the avatar and the state icon.
                        val columnMaterialized = UiNodes.materializeModifier(composer, weight)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, columnPolicy, setMeasurePolicy)
                        UiNodes.set(composer, columnLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != columnKey) {
                            UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setCompositeKeyHash)
                        }
                        UiNodes.set(composer, columnMaterialized, setModifier)
                        // The name is always drawn, in semibold at 16 sp; the contact line below
                        // it is optional.
                        Material3.Text(name, null, AppTheme.colors(composer).text.value.toLong(), UiUnits.sp(16), FontWeight.SemiBold, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                        // A null, empty or blank contact becomes null, so a contact of "  " draws
                        // no second line.
                        var detail = person.contact
                        if (detail == null || detail.isBlank()) {
                            detail = null
                        }
                        // The contact line has its own group, so the slot layout is the same
                        // whether or not the line is shown.
                        composer.startReplaceGroup(711011500)
                        if (detail != null) {
                            Material3.Text(detail, null, AppTheme.colors(composer).secondary.value.toLong(), UiUnits.sp(13), null,
                                null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058)
                        }
                        composer.endReplaceGroup()
                        // Closes the text column; the row stays open for the state icon.
                        composer.endNode()
                        // Selected and unselected rows get different icons and tints. The icon
                        // comes after the column, at the end of the row.
                        val stateIcon = if (selected) PlaceholderIcons.y3_a_2_l() else PlaceholderIcons.m2_f_2_w()
                        val stateTint: Long
                        // Each branch passes its own number to startReplaceGroup. The single endReplaceGroup() after the if
                        // closes whichever one was opened.
                        if (selected) {
                            composer.startReplaceGroup(771454672)
                            stateTint = AppTheme.colors(composer).accent.value.toLong()
                        } else {
                            composer.startReplaceGroup(771455155)
                            stateTint = AppTheme.colors(composer).secondary.value.toLong()
                        }
                        composer.endReplaceGroup()
                        Material3.Icon(stateIcon, null, modifier.size(24.dp), stateTint,
                            composer, 432, 0)
                        // Closes the row node for this person, which balances the
                        // startReusableNode at the top of the iteration.
                        composer.endNode()
                    }
                }
            }
            else -> {
                // Month header with previous/next buttons above the calendar grid.
                val composer = composerArg as Composer
                if (((changed as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first is the selected day as a Long or null, second a callback taking a
                    // Long, and third a MutableLongState holding the shown month. The outer column
                    // is padded 12 dp on every side and holds the header row, a spacer and the
                    // calendar.
                    val padded = modifier.padding(12.dp)
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = UiNodes.materializeModifier(composer, padded)
                    val constructor = UiNodes.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodes.SetMeasurePolicy
                    UiNodes.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = UiNodes.SetResolvedCompositionLocals
                    UiNodes.set(composer, columnLocals, setLocals)
                    val setCompositeKeyHash = UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        UiNodes.setCompositeKeyHash(columnKey, composer, columnKey, setCompositeKeyHash)
                    }
                    val setModifier = UiNodes.SetModifier
                    UiNodes.set(composer, columnMaterialized, setModifier)
                    val verticalCenter = Alignment.CenterVertically
                    val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, verticalCenter, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    // The header row uses the bare modifier. Its children are the title, the
                    // previous box and the next box, in that order.
                    val rowMaterialized = UiNodes.materializeModifier(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                    UiNodes.set(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        UiNodes.setCompositeKeyHash(rowKey, composer, rowKey, setCompositeKeyHash)
                    }
                    UiNodes.set(composer, rowMaterialized, setModifier)
                    val month = third as MutableLongState
                    // The title is read from longValue on every pass, so a change to the month
                    // state updates the header.
                    val title = DateLabels.formatMonthDay(month.longValue)
                    val titleColor = AppTheme.colors(composer).text.value.toLong()
                    val titleSize = UiUnits.sp(18)
                    val titleWeight = FontWeight.Bold
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    val weight = Foundation.LayoutWeightElement(1.0f, true)
                    val spacing = 6f
                    // The title takes the remaining width through its weight and gets 6 dp of
                    // start padding. The same 6 is reused for the spacer under the row.
                    Material3.Text(title, weight.padding(start = spacing.dp),
                        titleColor, titleSize, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        199680, 0, 131024)
                    val buttonSize = 36f
                    // Each button is a 36 dp box clipped to a circle before clickable, so the
                    // click indication is drawn inside the circle.
                    val previousSized = modifier.size(buttonSize.dp)
                    val circle = CircleShape
                    val previousClipped = previousSized.clip(circle)
                    composer.startReplaceGroup(5004770)
                    var onPrevious = composer.rememberedValue()
                    // Neither step action is keyed. Each is built once with the month holder from
                    // the first pass and reused after that, even if third later refers to another
                    // holder. StepAction gets 1 for previous and 2 for next.
                    if (onPrevious === empty) {
                        onPrevious = StepAction(month, 1)
                        composer.updateRememberedValue(onPrevious)
                    }
                    val onPreviousAction = onPrevious as () -> Unit
                    composer.endReplaceGroup()
                    val previousClickable = previousClipped.clickable(
                        onClick = onPreviousAction)
                    val center = Alignment.Center
                    // A box policy is requested separately for each of the two button boxes, both
                    // centered with false.
                    val previousBoxPolicy = Foundation.maybeCachedBoxMeasurePolicy(center, false)
                    val previousKey = composer.compoundKeyHash
                    val previousLocals = composer.currentCompositionLocalMap
                    val previousMaterialized = UiNodes.materializeModifier(composer, previousClickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, previousBoxPolicy, setMeasurePolicy)
                    UiNodes.set(composer, previousLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != previousKey) {
                        UiNodes.setCompositeKeyHash(previousKey, composer, previousKey, setCompositeKeyHash)
                    }
                    UiNodes.set(composer, previousMaterialized, setModifier)
                    // Builds and caches the left arrow icon on first use.
                    val arrowLeft = Icons.AutoMirrored.Filled.KeyboardArrowLeft
                    // The left arrow is built once and stored in the icon's cache field. Later passes
                    // and other instances reuse that stored value instead of building it again.
                    Material3.Icon(arrowLeft, "Mês anterior", null, AppTheme.colors(composer).accent.value.toLong(), composer, 48, 4)
                    composer.endNode()
                    // The next button repeats the previous button's size, circle clip and
                    // clickable chain, with its own remembered action.
                    val nextClipped = modifier.size(buttonSize.dp).clip(circle)
                    composer.startReplaceGroup(5004770)
                    var onNext = composer.rememberedValue()
                    if (onNext === empty) {
                        onNext = StepAction(month, 2)
                        composer.updateRememberedValue(onNext)
                    }
                    val onNextAction = onNext as () -> Unit
                    composer.endReplaceGroup()
                    val nextClickable = nextClipped.clickable(onClick = onNextAction)
                    val nextBoxPolicy = Foundation.maybeCachedBoxMeasurePolicy(center, false)
                    val nextKey = composer.compoundKeyHash
                    val nextLocals = composer.currentCompositionLocalMap
                    val nextMaterialized = UiNodes.materializeModifier(composer, nextClickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    UiNodes.set(composer, nextBoxPolicy, setMeasurePolicy)
                    UiNodes.set(composer, nextLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != nextKey) {
                        UiNodes.setCompositeKeyHash(nextKey, composer, nextKey, setCompositeKeyHash)
                    }
                    UiNodes.set(composer, nextMaterialized, setModifier)
                    Material3.Icon(PlaceholderIcons.a_a_2_x(), "Próximo mês", null, AppTheme.colors(composer).accent.value.toLong(), composer, 48, 4)
                    composer.endNode()
                    // Nesting here: the first endNode() closes the previous button box, the second
                    // the next button box, and this one the header row. The column opened above
                    // stays open for the spacer and calendar and is closed last.
                    composer.endNode()
                    // The spacer between the header and the calendar uses the same 6 dp as the
                    // title padding.
                    Foundation.Spacer(composer, modifier.height(spacing.dp))
                    // The calendar gets the month value read from longValue on this pass.
                    // onMonthChangeAction writes changes back through ValueSetterLambda into the
                    // same month holder.
                    val visibleMonth = month.longValue
                    composer.startReplaceGroup(1849434622)
                    // The mapper is keyless: it is created once and passed to MonthCalendar as a
                    // (Long) -> Unit.
                    var mapper = composer.rememberedValue()
                    if (mapper === empty) {
                        mapper = ItemMapper(0)
                        composer.updateRememberedValue(mapper)
                    }
                    val mapperAction = mapper as (Long) -> Unit
                    // The returned value is handled like rememberedValue(). When it is the empty
                    // marker, a ValueSetterLambda on the month holder is built and stored.
                    var onMonthChange = Runtime.endAndStartReplaceGroup(5004770, composer, false)
                    if (onMonthChange === empty) {
                        onMonthChange = ValueSetterLambda(month, 1)
                        composer.updateRememberedValue(onMonthChange)
                    }
                    val onMonthChangeAction = onMonthChange as (Long) -> Unit
                    composer.endReplaceGroup()
                    val onSelect = second as (Long) -> Unit
                    // first is passed as the selected day and may be null. second is the selection
                    // callback, and the remembered mapper and month-change lambdas follow.
                    TaskScreens.MonthCalendar(visibleMonth, first as Long?, onSelect, mapperAction, onMonthChangeAction, composer, 27648)
                    // Closes the outer padded column, the last node still open in this branch.
                    composer.endNode()
                }
            }
        }
        // Every branch, including a skipped one, reaches this return and yields Unit.
        return Unit
    }
}
