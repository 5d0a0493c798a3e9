package app.screens

/** The browse pages that need no argument. */
object ScreenKinds {
    data object JoinedRooms : HandlerHolder()
    data object LabelDetail : HandlerHolder()
    data object LabelList : HandlerHolder()
    data object LabelEditor : HandlerHolder()
    data object Folders : HandlerHolder()
    data object Trash : HandlerHolder()
}
