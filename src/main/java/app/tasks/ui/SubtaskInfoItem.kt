/*
 * Draws the information block for a subtask inside a lazy list: a full-width column of small
 * secondary-coloured text lines, closed by a spacer. The column's layout node is built by hand
 * through the composer and the UiNodes setters, so the startReusableNode call near the top must
 * stay matched by the endNode at the end. The created line is always shown. The completed and
 * snoozed lines appear only when their conditions hold, and each sits in its own replace group so
 * its slots stay apart from the rest. The two constructor values besides the task only decide
 * whether a creator name is appended.
 */
@file:OptIn(InternalComposeApi::class)

package app.tasks.ui

import androidx.compose.runtime.InternalComposeApi
import adapters.Foundation
import adapters.Material3
import adapters.UiUnits
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import adapters.UiNodes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.model.DateLabels
import app.model.TaskStore
import app.model.TaskItem
import app.screens.AppTheme

internal class SubtaskInfoItem(
    private val informationStatus: Boolean,
    private val firmwareContract: String?,
    private val childTask: TaskItem,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * When the change flags report no new input and the composer allows skipping, the earlier
     * output is kept and nothing is rebuilt.
     */
    override fun invoke(prefix: LazyItemScope, composer: Composer, fnContext: Int) {
        if ((fnContext and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val modifierRoot = Modifier
        val contentPadding = 16.0f
        val offset = 20.0f
        // Content is inset 20 dp horizontally and 16 dp vertically; the 20 dp offset is reused
        // later as the height of the closing spacer.
        val contentModifier = modifierRoot.fillMaxWidth(1.0f).padding(horizontal = offset.dp, vertical = contentPadding.dp)

        // The column places its children 3 dp apart and aligns them to the start.
        val columnMeasurePolicy = Foundation.columnMeasurePolicy(
            Arrangement.spacedBy(3.0f.dp),
            Alignment.Start,
            composer,
            6
        )
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = UiNodes.materializeModifier(composer, contentModifier)
        val factory = UiNodes.Constructor
        // A new layout node is created on first insertion; on later compositions the existing node
        // is reused in place.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        UiNodes.set(composer, columnMeasurePolicy, UiNodes.SetMeasurePolicy)
        UiNodes.set(composer, locals, UiNodes.SetResolvedCompositionLocals)
        val setKeyHash = UiNodes.SetCompositeKeyHash
        // The compound key hash is written on insertion or when it differs from the value stored
        // in the slot, so an unchanged hash is not written again.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            UiNodes.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        UiNodes.set(composer, materialized, UiNodes.SetModifier)

        // The creator suffix is added only when informationStatus is false and firmwareContract is
        // set; for example false with "X" gives " por X", while true gives no suffix whatever
        // firmwareContract holds.
        val fieldSpace = if (!informationStatus && firmwareContract != null) {
            " por $firmwareContract"
        } else {
            ""
        }
        // The creation timestamp is formatted by DateLabels and joined with the optional creator
        // suffix into a single line.
        val createdPrefix = DateLabels.formatDateWithTime(childTask.createdAt, true)
        Material3.Text(
            "Criada $createdPrefix$fieldSpace",
            null,
            AppTheme.colors(composer).secondary.value.toLong(),
            UiUnits.sp(12),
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
            composer,
            3072,
            0,
            131058
        )
        // This replace group wraps the optional completed line, so the line can appear or vanish
        // between compositions without shifting the slots that follow it.
        composer.startReplaceGroup(-98616695)
        val completedAt = childTask.completedAt
        // Both the completed flag and a completion time are required, so a completed task with no
        // completedAt shows no completed line.
        if (childTask.completed && completedAt != null) {
            // The completing profile is only named when it is another, valid profile
            val completedByName = childTask.completedBy?.toInt()
                ?.takeUnless { profileId -> profileId == TaskStore.currentUserId || profileId <= 0 }
                ?.let { profileId -> TaskStore.findPerson(profileId)?.name }
            // The completion time is formatted the same way as the creation time.
            val completedDate = DateLabels.formatDateWithTime(completedAt, true)
            // The suffix stays empty whenever no name came back, including when findPerson has no
            // match for the id.
            val by = completedByName?.let { userName -> " por $userName" }.orEmpty()

            Material3.Text(
                "Concluída $completedDate$by",
                null,
                AppTheme.colors(composer).secondary.value.toLong(),
                UiUnits.sp(12),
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
                composer,
                3072,
                0,
                131058
            )
        }
        composer.endReplaceGroup()
        // The snoozed line gets its own replace group for the same reason as the completed line.
        composer.startReplaceGroup(-98603802)
        val postponedUntil = childTask.snoozedUntil
        // The line shows only while snoozedUntil lies after the current clock time; this is
        // checked on each composition, so a time already past hides the line.
        if (postponedUntil != null && postponedUntil > System.currentTimeMillis()) {
            Material3.Text(
                "Adiada até ${DateLabels.formatDateWithTime(postponedUntil, true)}",
                null,
                AppTheme.colors(composer).secondary.value.toLong(),
                UiUnits.sp(12),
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
                composer,
                3072,
                0,
                131058
            )
        }
        composer.endReplaceGroup()
        // A 20 dp spacer at the bottom of the column adds room below the last text line.
        Foundation.Spacer(composer, modifierRoot.height(offset.dp))
        // This closes the column node opened by startReusableNode above.
        composer.endNode()
    }
}
