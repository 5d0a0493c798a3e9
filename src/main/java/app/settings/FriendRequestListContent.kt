/*
 * Renders a list of friend requests as Compose rows and wires buttons that start work in a
 * coroutine scope. Kind 0 shows incoming requests with decline and accept buttons. Any other kind
 * shows outgoing requests with a cancel button. Each row is an avatar, a spacer and a weighted
 * column of name and status, built as hand-opened Row and Column nodes that must be closed in
 * order. The button callbacks are LaunchActionLambda instances that share the requests, busy,
 * error and loading states, remembered per row.
 */
package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import adapters.PlaceholderIcons
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.pin.AppHelpers
import kotlinx.coroutines.CoroutineScope
import app.screens.AppTheme
import app.screens.UiComponents

/**
 * Both kinds read requests.value during composition, so replacing the list in that state
 * recomposes the whole list.
 */
class FriendRequestListContent(
    private val requests: MutableState<List<RequestEntry>>,
    private val scope: CoroutineScope,
    private val busy: MutableState<Any>,
    private val error: MutableState<Any>,
    private val loading: MutableState<Any>,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Kind 0 lists incoming requests; every other kind value falls through to the outgoing
        // list below.
        if (kind == 0) {
            val composer = p1 as Composer
            val changed = p2 as Int
            // Skip test on the low two bits: changed = 2 gives 2 and 3 = 2, so it skips when the
            // composer is skipping. changed = 3 gives 3, so it always composes.
            if ((changed and 3) != 2 || !composer.skipping) {
                // withIndex pairs each request with its position; the index is used only to decide
                // whether a divider goes before the row.
                for (items in requests.value.withIndex()) {
                    composer.startReplaceGroup(-268614443)

                    // A divider is drawn before every row except the first, so three requests give
                    // two dividers. It sits in a replace group because it is emitted
                    // conditionally.
                    if (items.index > 0) {
                        UiComponents.divider(
                            indent = 70f,
                            composer = composer,
                            changed = 6,
                            default = 0
                        )
                    }
                    composer.endReplaceGroup()

                    // Row node for one incoming request
                    val rowPadded = Modifier.fillMaxWidth(1.0f).padding(14.dp)
                    // Opens the Row node for one request; it stays open until the endNode after
                    // the accept button.
                    val rowPolicy = adapters.Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = adapters.UiNodes.materializeModifier(composer, rowPadded)
                    val constructor = adapters.UiNodes.Constructor
                    // The node is created when the composer is inserting and reused otherwise. The
                    // calls that follow set its measure policy, locals, key hash and modifier
                    // before any child is emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = adapters.UiNodes.SetMeasurePolicy
                    adapters.UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = adapters.UiNodes.SetResolvedCompositionLocals
                    adapters.UiNodes.set(composer, rowLocals, setLocals)
                    val setKeyHash = adapters.UiNodes.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        adapters.UiNodes.setCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = adapters.UiNodes.SetModifier
                    adapters.UiNodes.set(composer, rowModifier, setModifier)

                    // The avatar is drawn from the person's name and color at size 42 with no
                    // click handler.
                    val person = items.value.person
                    UiComponents.avatar(
                        name = person.name,
                        color = person.color,
                        size = 42f,
                        modifier = null,
                        onClick = null,
                        composer = composer,
                        changed = 384,
                        default = 24
                    )
                    adapters.Foundation.Spacer(composer, Modifier.width(12.dp))
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill true lets the name column take the width left between the
                    // avatar and the buttons.
                    val element = adapters.Foundation.LayoutWeightElement(1.0f, true)

                    // Column node with name and status
                    val columnPolicy = adapters.Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = adapters.UiNodes.materializeModifier(composer, element)
                    // Opens the Column node for the name and status texts; it is closed right
                    // after the status text.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    adapters.UiNodes.set(composer, columnPolicy, setMeasurePolicy)
                    adapters.UiNodes.set(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        adapters.UiNodes.setCompositeKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    adapters.UiNodes.set(composer, columnModifier, setModifier)
                    // The name is drawn in 16 sp SemiBold using the theme's text color.
                    adapters.Material3.Text(
                        items.value.person.name, null, AppTheme.colors(composer).text.value.toLong(), adapters.UiUnits.sp(16), FontWeight.SemiBold,
                        null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 199680, 0, 131026
                    )
                    adapters.Material3.Text(
                        "Quer ser seu amigo", null, AppTheme.colors(composer).secondary.value.toLong(), adapters.UiUnits.sp(13), null,
                        null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 3078, 0, 131058
                    )
                    // Closes the Column, so the buttons below become children of the Row.
                    composer.endNode()

                    val declineColor = AppTheme.colors(composer).secondary
                    composer.startReplaceGroup(-1224400529)
                    // The decline callback is rebuilt when the scope instance or the request entry
                    // changes. Both checks run because or does not short-circuit.
                    val declineChanged = composer.changedInstance(scope) or composer.changed(items.value)
                    var declineObject = composer.rememberedValue()
                    if (declineChanged || declineObject === Composer.Empty) {
                        // The final argument 0 selects the decline variant of LaunchActionLambda;
                        // it receives the same shared states as the accept callback.
                        declineObject = LaunchActionLambda(items.value, scope, busy, requests, error, loading, 0)
                        composer.updateRememberedValue(declineObject)
                    }
                    val decline = declineObject as () -> Unit
                    composer.endReplaceGroup()
                    // The decline button uses the secondary color and no icon.
                    AppHelpers.ActionButton("Recusar", null, declineColor, false, decline, composer, 3126, 0)
                    adapters.Foundation.Spacer(composer, Modifier.width(6.dp))
                    // The accept button alone gets an icon and the accent color, which sets it
                    // apart from the decline button.
                    val acceptIcon = PlaceholderIcons.O2_a_2_m()
                    val acceptColor = AppTheme.colors(composer).accent
                    composer.startReplaceGroup(-1224400529)
                    val acceptChanged = composer.changedInstance(scope) or composer.changed(items.value)
                    var acceptObject = composer.rememberedValue()
                    if (acceptChanged || acceptObject === Composer.Empty) {
                        // The same remembered pattern, with final argument 1 selecting the accept
                        // variant.
                        acceptObject = LaunchActionLambda(items.value, scope, busy, requests, error, loading, 1)
                        composer.updateRememberedValue(acceptObject)
                    }
                    val accept = acceptObject as () -> Unit
                    composer.endReplaceGroup()
                    AppHelpers.ActionButton("Aceitar", acceptIcon, acceptColor, false, accept, composer, 6, 8)
                    // Closes the Row for this request before the next iteration opens a new one.
                    composer.endNode()
                }
            } else {
                composer.skipToGroupEnd()
            }
            return Unit
        }
        // Outgoing requests: the same row layout, with a waiting status and a single cancel
        // button.
        val group = p1 as Composer
        val changed = p2 as Int
        if ((changed and 3) != 2 || !group.skipping) {
            // The same skip test and loop as kind 0, but each iteration uses a different
            // replace-group key.
            for (items in requests.value.withIndex()) {
                group.startReplaceGroup(-135252610)

                // A divider goes before every row after the first, inside a replace group because
                // it is conditional.
                if (items.index > 0) {
                    UiComponents.divider(
                        indent = 70f,
                        composer = group,
                        changed = 6,
                        default = 0
                    )
                }

                group.endReplaceGroup()

                // Row node for one outgoing request
                val rowPadded = Modifier.fillMaxWidth(1.0f).padding(14.dp)
                val rowPolicy = adapters.Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, group, 48)
                val rowHash = group.compoundKeyHash
                val rowLocals = group.currentCompositionLocalMap
                val rowModifier = adapters.UiNodes.materializeModifier(group, rowPadded)
                val constructor = adapters.UiNodes.Constructor
                group.startReusableNode()
                if (group.inserting) {
                    group.createNode(constructor)
                } else {
                    group.useNode()
                }
                val setMeasurePolicy = adapters.UiNodes.SetMeasurePolicy
                adapters.UiNodes.set(group, rowPolicy, setMeasurePolicy)
                val setLocals = adapters.UiNodes.SetResolvedCompositionLocals
                adapters.UiNodes.set(group, rowLocals, setLocals)
                val setKeyHash = adapters.UiNodes.SetCompositeKeyHash
                if (group.inserting || group.rememberedValue() != rowHash) {
                    adapters.UiNodes.setCompositeKeyHash(rowHash, group, rowHash, setKeyHash)
                }
                val setModifier = adapters.UiNodes.SetModifier
                adapters.UiNodes.set(group, rowModifier, setModifier)

                val person = items.value.person
                UiComponents.avatar(
                    name = person.name,
                    color = person.color,
                    size = 42f,
                    modifier = null,
                    onClick = null, composer = group, changed = 384, default = 24
                )
                adapters.Foundation.Spacer(group, Modifier.width(12.dp))
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                val element = adapters.Foundation.LayoutWeightElement(1.0f, true)

                // Column node with name and status
                val columnPolicy = adapters.Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, group, 0)
                val columnHash = group.compoundKeyHash
                val columnLocals = group.currentCompositionLocalMap
                val columnModifier = adapters.UiNodes.materializeModifier(group, element)
                group.startReusableNode()
                if (group.inserting) {
                    group.createNode(constructor)
                } else {
                    group.useNode()
                }
                adapters.UiNodes.set(group, columnPolicy, setMeasurePolicy)
                adapters.UiNodes.set(group, columnLocals, setLocals)
                if (group.inserting || group.rememberedValue() != columnHash) {
                    adapters.UiNodes.setCompositeKeyHash(columnHash, group, columnHash, setKeyHash)
                }
                adapters.UiNodes.set(group, columnModifier, setModifier)
                adapters.Material3.Text(
                    items.value.person.name, null, AppTheme.colors(group).text.value.toLong(), adapters.UiUnits.sp(16), FontWeight.SemiBold,
                    null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, group, 199680, 0, 131026
                )
                adapters.Material3.Text(
                    "Aguardando resposta", null, AppTheme.colors(group).secondary.value.toLong(), adapters.UiUnits.sp(13), null,
                    null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, group, 3078, 0, 131058
                )
                group.endNode()

                val cancelColor = AppTheme.colors(group).secondary
                group.startReplaceGroup(-1224400529)
                // The cancel callback is keyed on the scope instance and the request entry, so a
                // changed entry gets a fresh callback.
                val cancelChanged = group.changedInstance(scope) or group.changed(items.value)
                var cancelObject = group.rememberedValue()
                if (cancelChanged || cancelObject === Composer.Empty) {
                    // This callback is built with a different argument list from the decline and
                    // accept ones, with no trailing kind value.
                    cancelObject = LaunchActionLambda(scope, items.value, busy, error, requests, loading)
                    group.updateRememberedValue(cancelObject)
                }
                val cancel = cancelObject as () -> Unit
                group.endReplaceGroup()
                // Only one button follows the column here, so the Row ends right after it.
                AppHelpers.ActionButton("Cancelar", null, cancelColor, false, cancel, group, 3126, 0)
                // Closes this request's Row node.
                group.endNode()
            }
        } else {
            // When skipping is allowed and nothing changed, the previously composed rows are kept.
            group.skipToGroupEnd()
        }
        return Unit
    }
}
