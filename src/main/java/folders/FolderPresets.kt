package folders

/**
 * The emoji offered as a folder's icon (Project.emoji) in the folder editor's icon menu
 * (FolderListContent kind 2, which shows each entry as it is and stores the one picked): the emoji
 * the app itself gives folders, in its first folders, the use cases of onboarding and the routine
 * templates.
 */
val folderPresets: List<String> = listOf(
    "👋", "🏡", "🏠", "💼", "📚", "✨", "☀️", "💰", "🎯", "🚀", "⛪️",
)
