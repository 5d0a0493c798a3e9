package app.screens

/**
 * A page stacked over the home screen (HomeNavigator.items): each one is shown in its own bottom
 * sheet, and SheetContent picks the sheet by its kind (QuickAdd, TaskDetail, Schedule, Settings,
 * …). Abstract rather than sealed because Java classes (ViewOptions, ConstantTag, …) extend it too.
 */
abstract class EditorField
