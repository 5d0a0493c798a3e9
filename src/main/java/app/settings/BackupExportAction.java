/*
 * Zero-argument callback that starts the captured launcher with a fixed file name string and
 * returns Unit.
 */
package app.settings;

public final class BackupExportAction implements kotlin.jvm.functions.Function0 {
    public final androidx.activity.result.ActivityResultLauncher $exporter;
    public final int $t;

    public BackupExportAction(androidx.activity.result.ActivityResultLauncher exporter, int type) {
        this.$t = type;
        this.$exporter = exporter;
    }

    @Override
    public final Object invoke() {
        // Type 0 passes the JSON backup name; every other type falls through to the CSV task
        // export name.
        switch (this.$t) {
            case 0:
                this.$exporter.launch("h6list-backup.json");
                break;
            default:
                this.$exporter.launch("h6list-tarefas.csv");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
