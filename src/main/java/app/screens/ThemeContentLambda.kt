/*
 * Draws one of thirteen composable bodies on the given Composer: kinds 0 to 11 each have their own
 * body, and any other kind value draws a final fallback body. Each body casts primary and
 * secondary to the types it needs. Each body first runs the shared skip check. It then keeps its
 * click and toggle callbacks across passes by reading composer.rememberedValue() inside a replace
 * group and writing a new object only when its inputs change. Kinds 1, 7 and 8 also emit layout
 * nodes by hand. Every startReusableNode must be closed by a matching endNode, and every
 * startReplaceGroup by a matching endReplaceGroup, in nesting order.
 */
package app.screens

import adapters.Foundation
import adapters.Material3
import adapters.UiNodes
import adapters.UiUnits
import adapters.PlaceholderIcons
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Today
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.materialize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.alarm.screen.ActionHandler
import app.screens.ScreenLambda
import app.model.Project
import app.model.Settings
import app.alarm.ClickDispatcher
import app.onboarding.titleSection
import app.settings.AppIconDef
import app.settings.AppIconSwitch
import app.settings.SaveChipsAction
import app.tasks.ui.ContextAction
import app.settings.FolderItemRow
import app.settings.filters
import app.onboarding.ComposableConstants
import app.settings.MappedSelector
import app.screens.SettingsNavigationAction
import app.screens.StateUpdateAction
import app.settings.ToggleLambdas
import app.model.TaskItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.ComposableLambda

// Composable content lambdas; [kind] selects the body, [primary] and [secondary] are its captured values.
@OptIn(InternalComposeApi::class)
class ThemeContentLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * composerArg must be a Composer and changedArg a Number, or the casts throw ClassCastException.
     * The result is always Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Modifier is the empty chain, so every modifier built from it holds only the elements
        // added in that branch.
        val modifier = Modifier
        // Composer.Empty is what composer.rememberedValue() returns for a slot that has never been
        // written. Each branch compares against it with === to decide whether it must build its
        // callback for the first time.
        val emptyValue = Composer.Empty
        // kind is not range-checked. Any value outside 0 to 11, negatives included, falls into the
        // else branch, which expects primary to be a TaskItem and secondary a Project.
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Bits 0–1 of changedArg decide this. For changedArg 6, 6 and 3 is 2, so when
                // composer.skipping is true the body is not run and composer.skipToGroupEnd() is called instead. For
                // 7, 7 and 3 is 3 and the body always runs. Every branch repeats this check.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 0 draws content inside a MaterialTheme. primary must be a ColorScheme
                    // and secondary the ComposableLambda to draw, or the casts throw
                    // ClassCastException.
                    val content = secondary as ComposableLambda
                    Material3.MaterialTheme(primary as ColorScheme, null, null, content, composer, 0)
                }
            }
            1 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 1 draws the onboarding card, and primary must be a non-null String. An
                    // empty name gives the heading without a name. A name such as "X" is inserted
                    // after the comma with a trailing "!".
                    val userName = primary as String
                    titleSection(
                        if (userName.length > 0) "Bem-vindo(a) ao H6LIST, $userName!" else "Bem-vindo(a) ao H6LIST!",
                        null, composer, 0, 2
                    )
                    // A 24 dp gap separates the heading from the card below it.
                    Foundation.Spacer(composer, modifier.height(24f.dp))
                    val fullWidth = modifier.fillMaxWidth(1.0f)
                    val baseSize = 22f
                    val padded = fullWidth.padding(horizontal = baseSize.dp)
                    // cardInset sets both the corner radius and the inner padding, so the card
                    // content starts 20 dp inside the rounded corners.
                    val cardInset = 20f
                    val clipped = padded.clip(RoundedCornerShape(cardInset.dp))
                    // The surface color is carried as its packed Long from Color.value and rebuilt
                    // with Color(toULong()), which keeps the same bits.
                    val cardColor = AppTheme.colors(composer).surface.value.toLong()
                    val rectangle = RectangleShape
                    // The clip comes before the background, so the fill follows the rounded shape.
                    // The inner padding comes after the background, so the padded border area is
                    // filled as well.
                    val columnModifier = clipped.background(Color(cardColor.toULong()), rectangle).padding(
                        cardInset.dp
                    )
                    // The column puts 16 dp between its children and aligns them at the start
                    // edge.
                    val columnPolicy = Foundation.columnMeasurePolicy(Arrangement.spacedBy(16f.dp), Alignment.Start, composer, 6)
                    // The key hash, locals and materialized modifier are read before the node is
                    // opened. The setters below write them into that node once it exists.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val columnFactory = UiNodes.Constructor
                    composer.startReusableNode()
                    // On the first composition, inserting is true and a new node is created from
                    // the factory. On later passes the existing node at this position is reused
                    // through useNode.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters apply to the node just created or reused, so they must follow
                    // the createNode or useNode call.
                    UiNodes.set(composer, columnPolicy, UiNodes.SetMeasurePolicy)
                    UiNodes.set(composer, columnLocals, UiNodes.SetResolvedCompositionLocals)
                    val setColumnKeyHash = UiNodes.SetCompositeKeyHash
                    // The key hash is written only when composer.inserting is true or the stored value
                    // differs from columnKeyHash. An unchanged hash is not written again.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        UiNodes.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                    }
                    UiNodes.set(composer, columnMaterialized, UiNodes.SetModifier)
                    // The intro line uses the theme's secondary color at 15 sp, semibold.
                    Material3.Text(
                        "O H6LIST pode ajudar voc\u00ea a\u2026", null, AppTheme.colors(composer).secondary.value.toLong(),
                        UiUnits.sp(15), FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        199686, 0, 131026
                    )
                    composer.startReplaceGroup(-489525700)
                    // secondary must be a MutableIntState holding the progress, and it is read
                    // once per label. With a progress of 2, indexes 0 and 1 are done and 2 and 3
                    // are not. A progress of 3 or more marks the first three. The fourth label can
                    // never be done.
                    listOf(
                        "Lembrar de tudo na hora certa",
                        "Organizar o dia em segundos",
                        "Criar rotinas que se repetem sozinhas",
                        "Agora \u00e9 a sua vez! \u2728"
                    ).forEachIndexed { index, label ->
                        // The first three steps are marked as done once the progress passed them.
                        val done = index < 3 && (secondary as MutableIntState).intValue > index
                        val rowAlignment = Alignment.CenterVertically
                        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(modifier)
                        val nodeFactory = UiNodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        val setMeasurePolicy = UiNodes.SetMeasurePolicy
                        UiNodes.set(composer, rowPolicy, setMeasurePolicy)
                        val setLocals = UiNodes.SetResolvedCompositionLocals
                        UiNodes.set(composer, rowLocals, setLocals)
                        val setKeyHash = UiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            UiNodes.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        val setModifier = UiNodes.SetModifier
                        UiNodes.set(composer, rowMaterialized, setModifier)
                        // Each dot is a 22 dp circle, filled orange when done and transparent
                        // otherwise.
                        val dotSize = modifier.size(baseSize.dp)
                        val circle = CircleShape
                        val dotBackground = dotSize.clip(circle).background(
                            if (done) ColorPalette.Orange else Color.Transparent, rectangle
                        )
                        val borderWidth = 2f
                        // The key opened here is closed by the composer.endReplaceGroup() after the color
                        // is chosen, on both the done and the pending path.
                        composer.startReplaceGroup(1126677102)
                        val borderColor: Long
                        if (done) {
                            borderColor = ColorPalette.Orange.value.toLong()
                        } else {
                            borderColor = AppTheme.colors(composer).secondary.value.toLong()
                        }
                        composer.endReplaceGroup()
                        // The 2 dp border is drawn over the clipped fill. A done dot therefore
                        // shows as a solid orange disc, and a pending dot as a ring in the
                        // secondary color.
                        val dotModifier = dotBackground.border(borderWidth.dp, Color(borderColor.toULong()), circle)
                        val boxPolicy = Foundation.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materialize(dotModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, boxPolicy, setMeasurePolicy)
                        UiNodes.set(composer, boxLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            UiNodes.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        UiNodes.set(composer, boxMaterialized, setModifier)
                        // This group is opened whether or not the step is done, so the group
                        // structure inside the box is the same on both paths and only its content
                        // differs.
                        composer.startReplaceGroup(-691110655)
                        if (done) {
                            // The check icon is 14 dp and white, so it fits inside the 22 dp
                            // orange dot.
                            val checkIcon = PlaceholderIcons.O2_a_2_m()
                            val checkTint = Color.White.value.toLong()
                            Material3.Icon(
                                checkIcon, null, modifier.size(14f.dp),
                                checkTint, composer, 3504, 0
                            )
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                        // A 12 dp gap separates the dot from its label.
                        Foundation.Spacer(composer, Modifier.width(12f.dp))
                        val labelColor: Long
                        if (done) {
                            // Each branch opens its own key, and the single composer.endReplaceGroup()
                            // after the if closes whichever one was opened. Adding a branch needs
                            // its own key so the pairing still holds.
                            composer.startReplaceGroup(1126688243)
                            labelColor = AppTheme.colors(composer).secondary.value.toLong()
                        } else {
                            composer.startReplaceGroup(1126688814)
                            labelColor = AppTheme.colors(composer).text.value.toLong()
                        }
                        composer.endReplaceGroup()
                        // Labels are 17 sp. Done labels use the secondary color with a line
                        // through them, and pending labels use the text color with no decoration.
                        Material3.Text(
                            label, null, labelColor, UiUnits.sp(17), null, null, 0L, if (done) TextDecoration.LineThrough else null,
                            null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 130802
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }
            2 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 2 draws one FolderItemRow per Project. primary must be an ArrayList of
                    // Project, and secondary a MutableState holding a Boolean. Each row gets the
                    // whole list, its own index and the current Boolean, and is composed in place
                    // within its loop pass.
                    val projects = primary as ArrayList<*>
                    projects.forEachIndexed { index, item ->
                        val project = item as Project
                        // The group is opened for every project, but the divider is drawn only
                        // from the second one on. Three projects give two dividers, placed between
                        // rows.
                        composer.startReplaceGroup(612967868)
                        if (index > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.endReplaceGroup()
                        // The visibility value is the archived-tab flag of the folders page
                        // (FoldersScreen draws the same rows); it must be a Boolean.
                        val visibleState: State<*> = secondary as MutableState<*>
                        val sectionItems = filters
                        (@Composable {
                            FolderItemRow(project, projects as ArrayList<Project>, index, visibleState.value as Boolean)
                        } as (Composer, Int) -> Unit)(composer, 0)
                    }
                }
            }
            3 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 3 draws two export rows with a divider between them. primary is the
                    // launcher for the first row and secondary the launcher for the second.
                    val jsonIcon = PlaceholderIcons.e2_u_2_p()
                    composer.startReplaceGroup(5004770)
                    val jsonLauncher = primary as ManagedActivityResultLauncher<*, *>
                    val jsonChanged = composer.changedInstance(jsonLauncher)
                    var jsonAction = composer.rememberedValue()
                    // A new StateUpdateAction is created and passed to composer.updateRememberedValue only when the
                    // launcher changed or composer.rememberedValue() returned emptyValue. Otherwise the object
                    // from composer.rememberedValue() is used again. The identity test matters because
                    // emptyValue is a marker object, not null.
                    if (jsonChanged || jsonAction === emptyValue) {
                        // The action is built from this launcher and the number 0. The second row
                        // uses its own launcher and 1, and otherwise takes the same path.
                        jsonAction = app.settings.BackupExportAction(jsonLauncher, 0)
                        composer.updateRememberedValue(jsonAction)
                    }
                    val onExportJson = jsonAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(
                        jsonIcon, "Exportar backup (JSON)", null, null, null, false, null, onExportJson,
                        composer, 48, 252
                    )
                    // A divider separates the two export rows.
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val csvIcon = PlaceholderIcons.e2_u_2_p()
                    composer.startReplaceGroup(5004770)
                    // The second launcher is cast and checked separately. A change to one launcher
                    // rebuilds only that row's action.
                    val csvLauncher = secondary as ManagedActivityResultLauncher<*, *>
                    val csvChanged = composer.changedInstance(csvLauncher)
                    var csvAction = composer.rememberedValue()
                    if (csvChanged || csvAction === emptyValue) {
                        csvAction = app.settings.BackupExportAction(csvLauncher, 1)
                        composer.updateRememberedValue(csvAction)
                    }
                    val onExportCsv = csvAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(
                        csvIcon, "Exportar planilha (CSV)", null, null, null, false, null, onExportCsv,
                        composer, 48, 252
                    )
                }
            }
            4 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 4 draws a TextButton whose content is
                    // ComposableConstants.headerContent. primary is the confirm callback and
                    // secondary the MutableState handed to StateUpdateAction.
                    composer.startReplaceGroup(-1633490746)
                    val onConfirm = primary as () -> Unit
                    // Only onConfirm is checked, and by equality. The MutableState captured on the
                    // first build stays in the action until onConfirm changes.
                    val confirmChanged = composer.changed(onConfirm)
                    var confirmAction = composer.rememberedValue()
                    if (confirmChanged || confirmAction === emptyValue) {
                        confirmAction = StateUpdateAction(onConfirm, secondary as MutableState<Any?>, 3)
                        composer.updateRememberedValue(confirmAction)
                    }
                    val onClick = confirmAction as () -> Unit
                    composer.endReplaceGroup()
                    Material3.TextButton(
                        onClick, null, false, null, null, null, ComposableConstants.headerContent, composer,
                        805306368, 510
                    )
                }
            }
            5 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 5 draws one switch row. primary must be a MutableState and secondary a
                    // ManagedActivityResultLauncher.
                    val calendarIcon = PlaceholderIcons.O2_a_2_o()
                    // The switch value is read from Settings each time this body runs, with false
                    // when the key is absent. It is not a Compose state, so a write to the setting
                    // appears only on the next pass of this body.
                    val showEvents = Settings.getBoolean("showCalendarEvents", false)
                    composer.startReplaceGroup(-1633490746)
                    val eventsState = primary as MutableState<*>
                    val stateChanged = composer.changed(eventsState)
                    val launcher = secondary as ManagedActivityResultLauncher<*, *>
                    // The non-short-circuit or runs both change checks on every pass. A || would
                    // skip the second check whenever the first is true.
                    val anyChanged = stateChanged or composer.changedInstance(launcher)
                    var toggleAction = composer.rememberedValue()
                    if (anyChanged || toggleAction === emptyValue) {
                        // The toggle action captures the launcher and the state, and is rebuilt
                        // when either changes.
                        toggleAction = ActionHandler(7, launcher, eventsState)
                        composer.updateRememberedValue(toggleAction)
                    }
                    val onToggle = toggleAction as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    UiComponents.settingRow(
                        calendarIcon, "Mostrar eventos do calend\u00e1rio", null, showEvents, onToggle,
                        composer, 432, 0
                    )
                }
            }
            6 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon vector is built once and cached (inside Icons.Filled.Today).
                    val todayIcon = Icons.Filled.Today
                    // Kind 6 draws one navigation row. secondary is the navigation callback and
                    // primary a nullable String passed to listItem after the title.
                    composer.startReplaceGroup(5004770)
                    val onNavigate = secondary as (Any?) -> Unit
                    val navigateChanged = composer.changed(onNavigate)
                    var navigateAction = composer.rememberedValue()
                    if (navigateChanged || navigateAction === emptyValue) {
                        // The action wraps onNavigate with the number 19 and is rebuilt only when
                        // onNavigate changes by equality.
                        navigateAction = SettingsNavigationAction(onNavigate, 19)
                        composer.updateRememberedValue(navigateAction)
                    }
                    val onClick = navigateAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(
                        todayIcon, "P\u00e1gina inicial", null, primary as String?, null, false, null, onClick,
                        composer, 48, 244
                    )
                }
            }
            7 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 7 draws the app icon picker. primary must be a List of AppIconDef and
                    // secondary a Context. Each row carries a click action, the icon image, the
                    // icon name and a check mark on the selected entry.
                    val appIcons = primary as List<*>
                    appIcons.forEachIndexed { index, item ->
                        val icon = item as AppIconDef
                        composer.startReplaceGroup(-84222339)
                        if (index > 0) {
                            // A divider is drawn only before the second and later rows. This list
                            // passes 90f and different flags to the divider than the other lists
                            // in this class.
                            UiComponents.divider(90f, composer, 6, 0)
                        }
                        composer.endReplaceGroup()
                        val fullWidth = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(-1746271574)
                        val context = secondary as Context
                        // The or runs all three checks every pass. The action is rebuilt when the
                        // context instance, the list or this icon changes.
                        val clickChanged = composer.changedInstance(context) or composer.changed(appIcons) or composer.changed(icon)
                        var clickAction = composer.rememberedValue()
                        if (clickChanged || clickAction === emptyValue) {
                            clickAction = AppIconSwitch(context, appIcons, icon, 6)
                            composer.updateRememberedValue(clickAction)
                        }
                        val onClick = clickAction as () -> Unit
                        composer.endReplaceGroup()
                        // clickable comes before padding, so the padded area around the content
                        // also accepts taps.
                        val rowModifier = fullWidth.clickable(onClick = onClick).padding(
                            horizontal = 16f.dp, vertical = 10f.dp
                        )
                        val rowAlignment = Alignment.CenterVertically
                        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        val nodeFactory = UiNodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, rowPolicy, UiNodes.SetMeasurePolicy)
                        UiNodes.set(composer, rowLocals, UiNodes.SetResolvedCompositionLocals)
                        val setKeyHash = UiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            UiNodes.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        UiNodes.set(composer, rowMaterialized, UiNodes.SetModifier)
                        // The bitmap is remembered under its own group and keyed only on iconRes.
                        // A change to the context alone does not reload it.
                        val iconRes = icon.iconRes
                        composer.startReplaceGroup(5004770)
                        val resChanged = composer.changed(iconRes)
                        var bitmapValue = composer.rememberedValue()
                        if (resChanged || bitmapValue === emptyValue) {
                            // Any failure while loading the launcher icon falls back to a placeholder.
                            bitmapValue = try {
                                val drawable: Drawable? = context.getDrawable(icon.iconRes)
                                if (drawable != null) {
                                    // toBitmap(180, 180) renders the drawable at 180 by 180 pixels
                                    // whatever its own size. The result is then shown at 60 dp.
                                    val bitmap: Bitmap? = drawable.toBitmap(180, 180)
                                    if (bitmap != null) {
                                        bitmap.asImageBitmap()
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } catch (e: Exception) {
                                null
                            }
                            // A null result is stored too, so a missing drawable or a failed load
                            // is not retried on later passes. The load runs again only when
                            // composer.changed(iconRes) reports a change.
                            composer.updateRememberedValue(bitmapValue)
                        }
                        val image = bitmapValue as ImageBitmap?
                        composer.endReplaceGroup()
                        // Both the image and the placeholder box are 60 dp with 13.5 dp corners,
                        // so the row layout is the same whether or not the icon loaded. Each path
                        // opens its own group key.
                        if (image != null) {
                            composer.startReplaceGroup(-1526084167)
                            Foundation.Image(
                                image,
                                modifier.size(60f.dp).clip(RoundedCornerShape(13.5f.dp)),
                                composer
                            )
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1526081148)
                            Foundation.Box(
                                modifier.size(60f.dp).clip(RoundedCornerShape(13.5f.dp)).background(
                                    AppTheme.colors(composer).surface2, RectangleShape
                                ),
                                composer, 0
                            )
                            composer.endReplaceGroup()
                        }
                        // A 14 dp gap separates the image from the name.
                        Foundation.Spacer(composer, Modifier.width(14f.dp))
                        val labelColor = AppTheme.colors(composer).text.value.toLong()
                        val labelSize = UiUnits.sp(17)
                        val labelWeight = FontWeight.SemiBold
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        // The weight of 1.0 with fill set to true gives the name the row's
                        // leftover width. This pushes the check mark to the row's end.
                        val element = Foundation.LayoutWeightElement(1.0f, true)
                        Material3.Text(
                            icon.iconName, element, labelColor, labelSize, labelWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 199680, 0, 131024
                        )
                        composer.startReplaceGroup(-1526072286)
                        // The stored "appIcon" setting is read on every pass, with "default" when
                        // it is unset. Every entry whose iconId equals it gets the orange mark,
                        // and the group is opened whether or not the mark is drawn.
                        if (Settings.getString("appIcon", "default") == icon.iconId) {
                            Material3.Icon(PlaceholderIcons.y3_a_2_l(), null, null, ColorPalette.Orange.value.toLong(), composer, 3120, 4)
                        }
                        composer.endReplaceGroup()
                        composer.endNode()
                    }
                }
            }
            8 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Each element must be a Pair whose first value is the key string and whose
                    // second is a Pair of label string and ImageVector icon. Any other shape throws
                    // ClassCastException at the casts below.
                    val choices = primary as ArrayList<*>
                    // Kind 8 draws one tappable row per choice. secondary must be a List that
                    // SaveChipsAction receives together with the choice's key.
                    choices.forEachIndexed { index, item ->
                        val entry = item as Pair<*, *>
                        val key = entry.first as String
                        val option = entry.second as Pair<*, *>
                        composer.startReplaceGroup(1260890168)
                        // A divider is drawn only between rows, so n choices give n - 1 dividers.
                        if (index > 0) {
                            UiComponents.divider(0.0f, composer, 0, 1)
                        }
                        composer.endReplaceGroup()
                        val fullWidth = modifier.fillMaxWidth(1.0f)
                        composer.startReplaceGroup(-1633490746)
                        val targets = secondary as List<*>
                        // The list is compared by instance and the key by equality. The or
                        // evaluates both checks every pass.
                        val selectChanged = composer.changedInstance(targets) or composer.changed(key)
                        var selectAction = composer.rememberedValue()
                        if (selectChanged || selectAction === emptyValue) {
                            selectAction = SaveChipsAction(targets, key, 1)
                            composer.updateRememberedValue(selectAction)
                        }
                        val onClick = selectAction as () -> Unit
                        composer.endReplaceGroup()
                        // The row gets 16 dp of padding on every side, inside the clickable area.
                        val rowModifier = fullWidth.clickable(onClick = onClick).padding(
                            16f.dp
                        )
                        val rowAlignment = Alignment.CenterVertically
                        val rowPolicy = Foundation.rowMeasurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                        val rowKeyHash = composer.compoundKeyHash
                        val rowLocals = composer.currentCompositionLocalMap
                        val rowMaterialized = composer.materialize(rowModifier)
                        val nodeFactory = UiNodes.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        UiNodes.set(composer, rowPolicy, UiNodes.SetMeasurePolicy)
                        UiNodes.set(composer, rowLocals, UiNodes.SetResolvedCompositionLocals)
                        val setKeyHash = UiNodes.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                            UiNodes.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        UiNodes.set(composer, rowMaterialized, UiNodes.SetModifier)
                        // The option's icon is drawn at 21 dp in the secondary color, and its
                        // label follows after a 14 dp gap.
                        val optionIcon = option.second as ImageVector
                        val iconTint = AppTheme.colors(composer).secondary.value.toLong()
                        Material3.Icon(
                            optionIcon, null, modifier.size(21f.dp), iconTint,
                            composer, 432, 0
                        )
                        Foundation.Spacer(composer, Modifier.width(14f.dp))
                        val optionLabel = option.first as String
                        val labelColor = AppTheme.colors(composer).text.value.toLong()
                        val labelSize = UiUnits.sp(17)
                        if (!(1.0f > 0.0)) {
                            throw IllegalArgumentException("invalid weight; must be greater than zero")
                        }
                        Material3.Text(
                            optionLabel, Foundation.LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131056
                        )
                        // The trailing Add icon has no click of its own. A tap anywhere on the row
                        // runs the remembered SaveChipsAction.
                        Material3.Icon(Icons.Filled.Add, "Adicionar", null, ColorPalette.Orange.value.toLong(), composer, 3120, 4)
                        composer.endNode()
                    }
                }
            }
            9 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 9 draws two action rows. primary must be a Context used by both, and
                    // secondary the base callback for the second row.
                    val alarmIcon = PlaceholderIcons.d2_D_2_t()
                    composer.startReplaceGroup(5004770)
                    val context = primary as Context
                    val contextChanged = composer.changedInstance(context)
                    var testAction = composer.rememberedValue()
                    if (contextChanged || testAction === emptyValue) {
                        // The first row's action captures only the context and the number 10, so
                        // only a new context instance rebuilds it.
                        testAction = ContextAction(context, 10)
                        composer.updateRememberedValue(testAction)
                    }
                    val onTestAlarm = testAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(
                        alarmIcon, "Alarme de teste em 1 minuto", null, null, null, false, null, onTestAlarm,
                        composer, 1572912, 188
                    )
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val previewIcon = PlaceholderIcons.k1_c_2_p()
                    composer.startReplaceGroup(-1633490746)
                    val onPreviewBase = secondary as () -> Unit
                    // The second action depends on the base callback and the same context. It is
                    // rebuilt when either one changes.
                    val previewChanged = composer.changed(onPreviewBase) or composer.changedInstance(context)
                    var previewAction = composer.rememberedValue()
                    if (previewChanged || previewAction === emptyValue) {
                        previewAction = ClickDispatcher(13, onPreviewBase, context)
                        composer.updateRememberedValue(previewAction)
                    }
                    val onPreview = previewAction as () -> Unit
                    composer.endReplaceGroup()
                    UiComponents.listItem(
                        previewIcon, "Pr\u00e9-visualizar tela cheia", null, null, null, false, null, onPreview,
                        composer, 1572912, 188
                    )
                }
            }
            10 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 10 draws two switch rows. primary must be a Context and secondary a
                    // ManagedActivityResultLauncher.
                    val completedIcon = PlaceholderIcons.y3_a_2_l()
                    // The first switch shows Settings.showCompleted as read on this pass.
                    val showCompleted = Settings.showCompleted
                    composer.startReplaceGroup(1849434622)
                    var completedAction = composer.rememberedValue()
                    // MappedSelector(16) takes nothing from this pass, so there is no change check.
                    // It is created on the first pass only and reused after that.
                    if (completedAction === emptyValue) {
                        // MappedSelector is created once for this slot and kept for the life of
                        // the composition.
                        completedAction = MappedSelector(16)
                        composer.updateRememberedValue(completedAction)
                    }
                    val onToggleCompleted = completedAction as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    UiComponents.settingRow(
                        completedIcon, "Tarefas conclu\u00eddas", null, showCompleted, onToggleCompleted,
                        composer, 24624, 4
                    )
                    UiComponents.divider(0.0f, composer, 0, 1)
                    val eventsIcon = PlaceholderIcons.d2_D_2_v()
                    val showEvents = Settings.getBoolean("showCalendarEvents", false)
                    val context = primary as Context
                    // Calendar events count as enabled only when the setting is on and the permission is granted.
                    var eventsEnabled = true
                    if (showEvents) {
                        // checkSelfPermission returns 0 only when the permission is granted. With
                        // the setting on and the permission denied, the switch shows off, and with
                        // the setting off it shows off whatever the permission state.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") != 0) {
                            eventsEnabled = false
                        }
                    } else {
                        eventsEnabled = false
                    }
                    composer.startReplaceGroup(-1633490746)
                    val contextChanged = composer.changedInstance(context)
                    val launcher = secondary as ManagedActivityResultLauncher<*, *>
                    val anyChanged = contextChanged or composer.changedInstance(launcher)
                    var eventsAction = composer.rememberedValue()
                    // The toggle action captures the context and the launcher, and is rebuilt when
                    // either instance changes.
                    if (anyChanged || eventsAction === emptyValue) {
                        eventsAction = ActionHandler(12, context, launcher)
                        composer.updateRememberedValue(eventsAction)
                    }
                    val onToggleEvents = eventsAction as (Boolean) -> Unit
                    composer.endReplaceGroup()
                    UiComponents.settingRow(
                        eventsIcon, "Eventos do calend\u00e1rio", null, eventsEnabled, onToggleEvents,
                        composer, 48, 4
                    )
                }
            }
            11 -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Kind 11 joins primary and secondary with one space. A null is written as
                    // "null", so "A" and null give "A null".
                    Material3.Text(
                        "${primary as String?} ${secondary as String?}", null, 0L, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }
            else -> {
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fallback draws a check icon in the secondary color only when the task's
                    // projectId equals the Project's id. Otherwise it emits nothing.
                    val task = primary as TaskItem
                    val projectId = (secondary as Project).id
                    if (task.projectId == projectId) {
                        Material3.Icon(PlaceholderIcons.O2_a_2_m(), null, null, AppTheme.colors(composer).secondary.value.toLong(), composer, 48, 4)
                    }
                }
            }
        }
        // Every path, including a skipped body, returns Unit.
        return Unit
    }
}
