package app.screens

/** The page of one folder (project) in the browse path. */
data class ProjectPage(val projectId: String) : DetailResult()
