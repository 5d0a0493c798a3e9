package app.tasks.ui

import app.pin.textSize
import functions.Lambda3
import helpers.CalendarHelper
import layout.Arrangements
import layout.ColumnPolicy
import layout.SpacerView
import lazylayout.ItemScope
import material.TextBlock
import app.model.DateLabels
import model.Profiles
import app.model.TaskItem
import node.NodeSetters
import runtime.ComposeContext
import runtime.NodeUpdates
import shared.AppTheme
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer

/**
 * Shows creation, completion and postponement lines for a child task in a column spaced 3 apart,
 * followed by a spacer.
 */
internal class SubtaskInfoItem(
    private val informationStatus: Boolean,
    private val firmwareContract: String?,
    private val childTask: TaskItem,
) : Lambda3<ItemScope, ComposeContext, Int, Unit> {
    override fun invoke(prefix: ItemScope, composer: ComposeContext, fnContext: Int) {
        if ((fnContext and 17) == 16 && composer.isSkipping()) {
            composer.skipGroup()
            return
        }

        val modifierRoot = EmptyModifier.instance
        val contentPadding = 16.0f
        val offset = 20.0f
        val contentModifier = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.layout.d_2.e(modifierRoot, 1.0f), offset, contentPadding
        )

        val columnMeasurePolicy = ColumnPolicy.measure(
            Arrangements.spaced(3.0f),
            Alignments.column,
            composer,
            6
        )
        val keyHash = composer.keyHash
        val locals = composer.currentLocals()
        val materialized = ModifierMaterializer.materialize(composer, contentModifier)
        val factory = NodeSetters.factory
        composer.startNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.reuseNode()
        }
        NodeUpdates.set(composer, columnMeasurePolicy, NodeSetters.setMeasurePolicy)
        NodeUpdates.set(composer, locals, NodeSetters.setLocals)
        val setKeyHash = NodeSetters.setKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            CalendarHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
        }
        NodeUpdates.set(composer, materialized, NodeSetters.setModifier)

        // The creator suffix is added only when informationStatus is false and a name is present.
        // Otherwise the line reads just "Criada <date>".
        val fieldSpace = if (!informationStatus && firmwareContract != null) {
            " por $firmwareContract"
        } else {
            ""
        }
        val createdPrefix = DateLabels.format(childTask.createdAt, true)
        TextBlock.render(
            "Criada $createdPrefix$fieldSpace",
            null,
            AppTheme(composer).muted,
            textSize(12),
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
        composer.startGroup(-98616695)
        val completedAt = childTask.completedAt
        // Both the completed flag and a timestamp are required. A completed task with a null
        // completedAt shows no completion line.
        if (childTask.completed && completedAt != null) {
            // The completing profile is only named when it is another, valid profile
            val completedByName = childTask.completedBy?.toInt()
                ?.takeUnless { profileId -> profileId == Profiles.currentId() || profileId <= 0 }
                ?.let { profileId -> Profiles.find(profileId)?.name }
            val completedDate = DateLabels.format(completedAt, true)
            val by = completedByName?.let { userName -> " por $userName" }.orEmpty()

            TextBlock.render(
                "Concluída $completedDate$by",
                null,
                AppTheme(composer).muted,
                textSize(12),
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
        composer.end(false)
        composer.startGroup(-98603802)
        val postponedUntil = childTask.postponedUntil
        // Only future postponements are shown. The check uses the clock at composition time, so a
        // passed date stays visible until the next recomposition.
        if (postponedUntil != null && postponedUntil > System.currentTimeMillis()) {
            TextBlock.render(
                "Adiada até ${DateLabels.format(postponedUntil, true)}",
                null,
                AppTheme(composer).muted,
                textSize(12),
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
        composer.end(false)
        SpacerView.place(composer, androidx.compose.foundation.layout.d_2.g(modifierRoot, offset))
        composer.end(true)
    }
}
