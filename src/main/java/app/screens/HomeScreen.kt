@file:JvmName("HomeScreenPage")

package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.settings.FolderLambda
import app.settings.collectSharedState

/**
 * The root of the "Navegar" tab (an empty browse path): the list FolderLambda kind 0 builds, the
 * browse menu's cards around the "Minhas pastas" section (the LockScreenLambdas items: Buscar,
 * Amigos, Filtros e etiquetas, Relatórios and Concluídas; the folders; the feedback row; Navegar
 * por modelos and Configurações).
 */
@Composable
fun HomeScreen() {
    // The folder counts and the friends badge are read from the store.
    collectSharedState()
    // The "Nova pasta" menu starts closed and the folder list open ("Recolher" folds it).
    val menuExpanded = remember { mutableStateOf<Any?>(false) }
    val foldersShown = remember { mutableStateOf<Any?>(true) }
    LazyColumn(
        Modifier.fillMaxSize().background(currentColors().background).statusBarsPadding(),
        contentPadding = UiComponents.listPadding,
    ) {
        FolderLambda(menuExpanded, foldersShown, 0)(this)
    }
}
