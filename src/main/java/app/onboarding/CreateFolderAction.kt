/*
 * Button action for the folder form, whose behaviour depends on kind. Kinds 0 and 1 hand an
 * EmailLookupAction to runPinRequest. Kind 2 trims the name, maps the chosen layout, and either
 * adds a new Project or saves an edited copy of an existing one. The untyped onDone and session
 * fields change meaning by kind: for kinds 0 and 1 they hold the coroutine scope and a state, and
 * for kind 2 they hold the completion callback and the project being edited. invoke casts them
 * back to match.
 */
package app.onboarding

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.runtime.MutableState
import app.model.Announcer
import app.model.IconType
import app.model.Project
import app.model.Settings
import app.model.TaskStore
import app.screens.HomeNavigator
import kotlinx.coroutines.CoroutineScope

// Tipos 0 e 1 executam [EmailLookupAction]; o tipo 2 cria ou atualiza a pasta.
class CreateFolderAction private constructor(
    val kind: Int,
    val nameState: MutableState<String>,
    val typeState: MutableState<String>,
    val iconState: MutableState<String>,
    val colorState: MutableState<String>,
    val collapsedState: MutableState<Boolean>,
    val sortState: MutableState<String>,
    val onDone: Any?,
    val session: Any?,
    val view: View,
) : () -> Unit {
    /**
     * Used for kinds 0 and 1: the private constructor's argument order puts scope into onDone and
     * pinState into session.
     */
    constructor(
        nameState: MutableState<String>,
        typeState: MutableState<String>,
        iconState: MutableState<String>,
        colorState: MutableState<String>,
        collapsedState: MutableState<Boolean>,
        sortState: MutableState<String>,
        scope: CoroutineScope,
        pinState: MutableState<Any?>,
        view: View,
        kind: Int,
    ) : this(kind, nameState, typeState, iconState, colorState, collapsedState, sortState, scope, pinState, view)

    /**
     * Always builds kind 2. session is null when a new folder is created and holds the existing
     * Project when one is edited.
     */
    constructor(
        session: Project?,
        view: View,
        onDone: () -> Unit,
        nameState: MutableState<String>,
        typeState: MutableState<String>,
        iconState: MutableState<String>,
        colorState: MutableState<String>,
        collapsedState: MutableState<Boolean>,
        sortState: MutableState<String>,
    ) : this(2, nameState, typeState, iconState, colorState, collapsedState, sortState, onDone, session, view)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                val x = EmailLookupAction(
                    nameState,
                    typeState,
                    iconState,
                    colorState,
                    collapsedState,
                    sortState,
                    null,
                    0,
                )
                // Kind 0 passes colorState as the third argument, cast to a nullable String state.
                runPinRequest(onDone as CoroutineScope, session as MutableState<Any?>, colorState as MutableState<String?>, view, x)
            }
            1 -> {
                val x = EmailLookupAction(
                    nameState,
                    typeState,
                    iconState,
                    colorState,
                    collapsedState,
                    sortState,
                    null,
                    1,
                )
                // Kind 1 differs from kind 0 only in the last EmailLookupAction argument and in
                // passing collapsedState as the third argument.
                runPinRequest(onDone as CoroutineScope, session as MutableState<Any?>, collapsedState as MutableState<String?>, view, x)
            }
            else -> {
                // A blank or whitespace-only name does nothing: no save, no haptic and no onDone
                // call.
                val s = nameState.value.trim()
                if (s.isNotEmpty()) {
                    // Layout mapping: "list" gives ("list", true); "calendar" and "board" keep the
                    // edited project's layoutChosen, or false for a new folder; any other value
                    // falls back to ("list", false).
                    val project = session as Project?
                    val (folderType, isCalendar) = when (typeState.value) {
                        "calendar" -> "calendar" to (project?.layoutChosen ?: false)
                        "list" -> "list" to true
                        "board" -> "board" to (project?.layoutChosen ?: false)
                        else -> "list" to false
                    }
                    if (project == null) {
                        // A new folder's order is the current time in seconds as a Double; for
                        // example, 2500 ms gives 2.5.
                        TaskStore.addProject(
                            Project(
                                name = s,
                                emoji = iconState.value,
                                color = colorState.value,
                                parentId = sortState.value,
                                favorite = collapsedState.value,
                                layout = folderType,
                                order = System.currentTimeMillis() / 1000.0,
                                layoutChosen = isCalendar,
                            ),
                        )?.let {
                            // The announcement and the navigation to the folder happen only when
                            // addProject returns a non-null project, and only for new folders;
                            // edits are saved without either.
                            Announcer.announce(
                                "Pasta “$s” criada",
                                IconType.FOLDER,
                                null,
                                null,
                            )
                            HomeNavigator.openFolder(it.id)
                        }
                    } else {
                        // Edits go through copy, so the project's untouched fields carry over
                        // while the form values replace the rest.
                        TaskStore.addProject(
                            project.copy(
                                name = s,
                                emoji = iconState.value,
                                color = colorState.value,
                                parentId = sortState.value,
                                favorite = collapsedState.value,
                                layout = folderType,
                                layoutChosen = isCalendar,
                            ),
                        )
                    }
                    if (Settings.haptics) {
                        // CONFIRM needs API 30 (R); older devices use LONG_PRESS.
                        view.performHapticFeedback(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                HapticFeedbackConstants.CONFIRM
                            } else {
                                HapticFeedbackConstants.LONG_PRESS
                            },
                        )
                    }
                    (onDone as () -> Unit)()
                }
            }
        }
    }
}
