/*
 * Callback that takes a document Uri, writes either a JSON backup or a CSV spreadsheet to it
 * depending on mode, and announces success or failure.
 */
package app.settings

import android.content.Context
import android.net.Uri
import app.model.Announcer
import app.model.IconType

internal class ExportWriter(
    private val context: Context,
    /** 0 = backup, otherwise spreadsheet */
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // A null argument returns without writing or announcing anything.
        val uri = arg as Uri? ?: return
        try {
            context.contentResolver.openOutputStream(uri)?.use {
                val content = when (mode) {
                    0 -> buildJsonExport()
                    else -> buildCsvExport()
                }
                it.write(content.toByteArray())
            } ?: error("No output stream")
            Announcer.announce(
                when (mode) {
                    0 -> "Backup exportado"
                    else -> "Planilha exportada"
                },
                IconType.CHECK,
                actionLabel = null,
                action = null,
            )
        } catch (e: Exception) {
            Announcer.announce("Não foi possível exportar.", IconType.ERROR, actionLabel = null, action = null)
        }
    }
}
