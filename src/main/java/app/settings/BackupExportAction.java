package app.settings;

public final class BackupExportAction implements w3.a_2 {
    public final d.h_2 $exporter;
    public final int $t;

    public BackupExportAction(d.h_2 exporter, int type) {
        this.$t = type;
        this.$exporter = exporter;
    }

    @Override
    public final Object invoke() {
        // Type 0 exports to the JSON backup file name; any other type uses the CSV name.
        switch (this.$t) {
            case 0:
                this.$exporter.H("h6list-backup.json");
                break;
            default:
                this.$exporter.H("h6list-tarefas.csv");
                break;
        }
        return j3.n_2.a;
    }
}
