/*
 * Builds one of three Compose UI fragments, chosen by an integer kind fixed at construction. Kind
 * 0 draws a clickable activity row with a tinted icon, texts and an unread dot. Kind 1 and every
 * other kind draw a CalendarView wired to state holders. Every branch reads the Composer and the
 * change mask from its arguments and remembers its callbacks in replace groups. Every branch also
 * emits layout nodes by hand, and each start must be matched by an end in the same order.
 */
package app.settings

import app.settings.ActivityItemAction
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import app.model.ActivityItem
import app.model.ListItemAction
import app.model.ValueUpdateAction
import app.model.DateLabels
import app.screens.AppTheme
import app.screens.ValueResetAction
import app.calendar.CalendarView

/**
 * The meaning of payload, color and source depends on kind. In kind 0 they are an ActivityItem, a
 * packed icon tint and an ImageVector. In kind 1 they are a MutableState<Long>, a Long and a List.
 * In any other kind they are a nullable Long, a fallback Long and a MutableState<Long?>. A
 * mismatched argument fails at the cast when invoked.
 */
class FriendRequestLambda(
    private val payload: Any?,
    private val color: Long,
    private val source: Any?,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(
        windowInsets: Any?,
        composer: Any?,
        changed: Any?
    ): Any? {
        // Kind 0 renders one activity item as a row: a tinted icon circle, a weighted text column,
        // and a dot shown only while the item is unread.
        if (kind == 0) {
            val item = composer as Composer
            changed as Int

            // The body runs unless skipping is allowed: changed = 16 gives 16 and 17 = 16, so it
            // skips when the composer is skipping. changed = 17 gives 17, which is not 16, so it
            // always recomposes.
            if ((changed and 17) != 16 || !item.skipping) {
                val base = Modifier
                val filled = base.fillMaxWidth(1.0f)
                // The theme color's packed value is carried as a Long and converted back with
                // toULong, so Color rebuilds the same color.
                val cardBackground = AppTheme.colors(item).surface.value.toLong()
                val rectangle = RectangleShape
                val cardModifier = filled.background(Color(cardBackground.toULong()), rectangle)

                // The click action is remembered in its own replace group. A new
                // ActivityItemAction is built only when the item differs from the last composition
                // or nothing was stored yet.
                item.startReplaceGroup(5004770)
                val specValue = payload as ActivityItem
                val locals = item.changed(specValue)

                var specObject = item.rememberedValue()

                if (locals || specObject === Composer.Empty) {
                    specObject = ActivityItemAction(specValue, 5)
                    item.updateRememberedValue(specObject)
                }

                val cardspec = specObject as () -> Unit

                item.endReplaceGroup()

                // The whole padded card is clickable, so a tap anywhere in the row runs the
                // remembered action.
                val clickModifier = cardModifier.clickable(onClick = cardspec)
                val gap = 12f
                val padded = clickModifier.padding(horizontal = 16.dp, vertical = gap.dp)

                // Row node, expanded the way the inline Row layout emits it
                val rowPolicy = adapters.Foundation.rowMeasurePolicy(Arrangement.Start, Alignment.Top, item, 48)
                val rowHash = item.compoundKeyHash
                val rowLocals = item.currentCompositionLocalMap
                val rowModifier = adapters.UiNodes.materializeModifier(item, padded)
                val constructor = adapters.UiNodes.Constructor
                // Opens the Row node. If the composer is inserting it creates a fresh node;
                // otherwise it reuses the existing one. This node stays open until the final
                // endNode, so every child below is placed inside it.
                item.startReusableNode()
                if (item.inserting) {
                    item.createNode(constructor)
                } else {
                    item.useNode()
                }
                val setMeasurePolicy = adapters.UiNodes.SetMeasurePolicy
                adapters.UiNodes.set(item, rowPolicy, setMeasurePolicy)
                val setLocals = adapters.UiNodes.SetResolvedCompositionLocals
                adapters.UiNodes.set(item, rowLocals, setLocals)
                val setKeyHash = adapters.UiNodes.SetCompositeKeyHash
                // The key hash is written on insertion, or when the stored value no longer equals
                // the current compound key hash. Otherwise the write is skipped.
                if (item.inserting || item.rememberedValue() != rowHash) {
                    adapters.UiNodes.setCompositeKeyHash(rowHash, item, rowHash, setKeyHash)
                }
                val setModifier = adapters.UiNodes.SetModifier
                adapters.UiNodes.set(item, rowModifier, setModifier)

                // Icon inside a tinted circle
                val circleSize = base.size(30.dp)
                val circle = CircleShape
                val clipped = circleSize.clip(circle)
                val tint = Color(color.toULong())
                // The 30 dp circle is filled with the icon tint at 14 percent alpha, while the
                // icon itself uses the full tint, so the two read as one color at different
                // strengths.
                val circleModifier = clipped.background(tint.copy(alpha = 0.14f), rectangle)
                val boxPolicy = adapters.Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                val boxHash = item.compoundKeyHash
                val boxLocals = item.currentCompositionLocalMap
                val boxModifier = adapters.UiNodes.materializeModifier(item, circleModifier)
                item.startReusableNode()
                if (item.inserting) {
                    item.createNode(constructor)
                } else {
                    item.useNode()
                }
                adapters.UiNodes.set(item, boxPolicy, setMeasurePolicy)
                adapters.UiNodes.set(item, boxLocals, setLocals)
                if (item.inserting || item.rememberedValue() != boxHash) {
                    adapters.UiNodes.setCompositeKeyHash(boxHash, item, boxHash, setKeyHash)
                }
                adapters.UiNodes.set(item, boxModifier, setModifier)
                val iconModifier = base.size(17.dp)
                // The icon is 17 dp, centered in the 30 dp circle by the Box policy's Center
                // alignment.
                adapters.Material3.Icon(source as ImageVector, null, iconModifier, tint.value.toLong(), item, 432, 0)
                // Closes the circle Box node opened above; the Row is still open.
                item.endNode()

                // The same gap of 12 used for vertical padding sets the space between the circle
                // and the texts.
                adapters.Foundation.Spacer(item, Modifier.width(gap.dp))

                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // Weight 1 with fill true makes the text column take all row width left after the
                // circle, the spacer and the unread dot.
                val element = adapters.Foundation.LayoutWeightElement(1.0f, true)

                // Column node holding the texts
                val columnPolicy = adapters.Foundation.columnMeasurePolicy(Arrangement.Top, Alignment.Start, item, 0)
                val columnHash = item.compoundKeyHash
                val columnLocals = item.currentCompositionLocalMap
                val columnModifier = adapters.UiNodes.materializeModifier(item, element)
                // Opens the Column node for title, optional body and date; it is closed after the
                // date text.
                item.startReusableNode()
                if (item.inserting) {
                    item.createNode(constructor)
                } else {
                    item.useNode()
                }
                adapters.UiNodes.set(item, columnPolicy, setMeasurePolicy)
                adapters.UiNodes.set(item, columnLocals, setLocals)
                if (item.inserting || item.rememberedValue() != columnHash) {
                    adapters.UiNodes.setCompositeKeyHash(columnHash, item, columnHash, setKeyHash)
                }
                adapters.UiNodes.set(item, columnModifier, setModifier)

                val titleColor = AppTheme.colors(item).text.value.toLong()
                val titleSize = adapters.UiUnits.sp(15)
                val read = specValue.read
                // Unread items get a SemiBold title and read items a Normal one; the same read
                // flag later decides the unread dot.
                val fontWeight = if (read) FontWeight.Normal else FontWeight.SemiBold
                adapters.Material3.Text(
                    specValue.title, null,
                    titleColor,
                    titleSize,
                    fontWeight,
                    null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, item, 3072, 0, 131026
                )
                // The body text is conditional, so it sits in its own replace group. This keeps
                // the slot layout of the following date text stable whether or not a body is
                // emitted.
                item.startReplaceGroup(2002649354)

                if (!specValue.body.isBlank()) {
                    val bodyColor = AppTheme.colors(item).secondary.value.toLong()
                    val bodySize = adapters.UiUnits.sp(14)
                    adapters.Material3.Text(
                        specValue.body, null,
                        bodyColor,
                        bodySize,
                        null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, item, 3072, 0, 131058
                    )
                }

                item.endReplaceGroup()
                // The date is formatted with its time included (true flag), in the secondary color
                // at 12 sp.
                adapters.Material3.Text(
                    DateLabels.formatDateWithTime(specValue.date, true), null,
                    AppTheme.colors(item).secondary.value.toLong(),
                    adapters.UiUnits.sp(12),
                    null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, item, 3072, 0, 131058
                )
                // Closes the Column node; later children go back into the Row.
                item.endNode()
                // The unread dot is wrapped in a replace group for the same reason as the body: it
                // is emitted only when read is false.
                item.startReplaceGroup(-1057013784)

                // Unread marker
                if (!read) {
                    adapters.Foundation.Box(
                        base.padding(top = 6.dp).size(8.dp).clip(circle)
                            .background(AppTheme.colors(item).accent, rectangle),
                        item, 0
                    )
                }

                item.endReplaceGroup()
                // Closes the Row node opened at the start of this branch.
                item.endNode()
            } else {
                // When skipping is allowed and nothing changed, the whole group is left as
                // composed before.
                item.skipToGroupEnd()
            }
            return Unit
        }

        // Kind 1 shows a CalendarView whose selected value lives in the payload state. The
        // calendar gets a setter, a reset action and a per-value predicate built from source.
        if (kind == 1) {

            val section = composer as Composer
            changed as Int

            if ((changed and 17) != 16 || !section.skipping) {

                // Reading overlay.value here subscribes this composition to the state, so a write
                // through onChange recomposes the calendar with the new value.
                val overlay = payload as MutableState<Long>
                val accent = overlay.value

                section.startReplaceGroup(5004770)

                val flag1 = section.changed(overlay)

                var updateLambda = section.rememberedValue()

                // The setter lambda is rebuilt only when a different state object is passed; the
                // same state keeps the stored lambda.
                if (flag1 || updateLambda === Composer.Empty) {

                    updateLambda = object : Function1<Long, Unit> {
                        override fun invoke(p0: Long) {
                            overlay.value = p0
                        }
                    }

                    section.updateRememberedValue(updateLambda)
                }

                val onChange = updateLambda as (Long) -> Unit

                section.endReplaceGroup()

                section.startReplaceGroup(-1633490746)

                // The reset action captures both color and the state, so it is rebuilt when either
                // changes. Both changed calls run because or does not short-circuit.
                val flag2 = section.changed(overlay) or (section.changed(color))

                var appLockLambda = section.rememberedValue()

                if (flag2 || appLockLambda === Composer.Empty) {

                    appLockLambda = ValueResetAction(color, overlay)

                    section.updateRememberedValue(appLockLambda)
                }

                val appLockFunction = appLockLambda as () -> Unit

                section.endReplaceGroup()

                section.startReplaceGroup(5004770)

                val list = source as List<*>

                // changedInstance compares the list by identity, so an equal but newly allocated
                // list still rebuilds the ListItemAction.
                val stateList = section.changedInstance(list)

                var stateListLambda = section.rememberedValue()

                if (stateList || stateListLambda === Composer.Empty) {

                    stateListLambda = ListItemAction(5, list)

                    section.updateRememberedValue(stateListLambda)
                }

                val stateListCallback = stateListLambda as (Long) -> Boolean

                section.endReplaceGroup()

                // The calendar receives the value read above, plus the three remembered callbacks
                // in the order value, change, reset, predicate.
                CalendarView(accent, onChange, appLockFunction, stateListCallback, section, 0)

            } else {
                section.skipToGroupEnd()
            }

            return Unit
        }
        // Any other kind shows a CalendarView whose value comes from payload, falling back to
        // color. The chosen value is written into the source state.
        val item = composer as Composer
        changed as Int
        if ((changed and 17) != 16 || !item.skipping) {
            // A null payload falls back to color: payload null with color 5 gives u = 5, while
            // payload 9 gives u = 9 whatever color is.
            val r = payload as Long?
            val u: Long = r ?: color

            item.startReplaceGroup(-1633490746)

            val specLambda = item.changed(color)

            var specObject = item.rememberedValue()

            val stateHolder = source as MutableState<Long?>

            // ValueUpdateAction is keyed on color only; a different stateHolder with the same
            // color keeps the previously stored action.
            if (specLambda || specObject === Composer.Empty) {
                specObject = ValueUpdateAction(color, stateHolder)
                item.updateRememberedValue(specObject)
            }

            val shapeLambda = specObject as (Long) -> Unit

            item.endReplaceGroup()
            item.startReplaceGroup(5004770)

            var actionObject = item.rememberedValue()

            // This StateAction has no key, so it is created on first composition and reused for
            // the life of the group.
            if (actionObject === Composer.Empty) {
                actionObject = StateAction(stateHolder, 24)
                item.updateRememberedValue(actionObject)
            }

            val action = actionObject as () -> Unit

            item.endReplaceGroup()
            item.startReplaceGroup(1849434622)

            var listenerObject = item.rememberedValue()

            // NoStateAction is likewise built once and reused; it captures no state.
            if (listenerObject === Composer.Empty) {
                listenerObject = NoStateAction(22)
                item.updateRememberedValue(listenerObject)
            }

            val listener = listenerObject as (Long) -> Boolean

            item.endReplaceGroup()

            // Unlike kind 1, the calendar here receives the fallback-resolved value u, not a live
            // state read.
            CalendarView(u, shapeLambda, action, listener, item, 3456)
        } else {
            item.skipToGroupEnd()
        }
        return Unit
    }
}
