package app.tasks.ui

/**
 * What the task page is editing in place: the title, the notes or a new subtask
 * (DefaultStateSource.primary, .secondary, .tertiary), or one existing subtask (EditSubtaskAction).
 * Open rather than sealed, because DefaultStateSource is Java.
 */
abstract class SubtaskAction
