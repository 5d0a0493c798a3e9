package home

import app.screens.DetailResult

/**
 * The browse path's inbox page (ActionDispatcher 24, the "Entrada" row of Navegar's folders); it lists tasks, as a
 * folder's page does.
 */
class EmptyItem : DetailResult()
