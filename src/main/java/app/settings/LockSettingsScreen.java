/*
 * Draws the lock settings as a composable body. It shows a row to create or change the four-digit
 * PIN, a toggle for locking the app, and a biometric toggle that appears only when
 * biometricAvailable is true. A row for the lock delay comes last, with five choices. Whenever the
 * body runs instead of skipping, it reads toggle states and the delay from Settings. Each row's
 * handler is kept in a remembered slot of the composer, so the same object survives
 * recompositions. Each startReplaceGroup is paired with an endReplaceGroup, and the keys and call
 * order must stay as they are for remembered slots to line up.
 */
package app.settings;

import app.model.Settings;
import app.startup.ActionDispatcher;
import app.model.UserProfile;
import app.screens.UiComponents;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.icons.ListIcons;
import functions.DispatchFunction;
import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.Composer;
import symbols.IconProvider;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SecurityKt;
import androidx.compose.material.icons.filled.TimerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class LockSettingsScreen implements Function2 {
    public final UserProfile pin;
    public final boolean biometricAvailable;

    public LockSettingsScreen(UserProfile pin, boolean biometricAvailable) {
        this.pin = pin;
        this.biometricAvailable = biometricAvailable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Skip recomposition when nothing changed.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            ImageVector shieldIcon = IconProvider.lockIcon();
            UserProfile pin = this.pin;
            // A null profile is treated like one without a PIN, so the create label is shown.
            String pinLabel = pin != null && pin.getHasPin()
                    ? "Alterar senha de 4 dígitos"
                    : "Criar senha de 4 dígitos";

            // The handler is created only when its slot still holds the Empty sentinel, so later
            // compositions reuse the same ActionDispatcher.
            composer.startReplaceGroup(1849434622);
            Object pinClickLambda = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (pinClickLambda == empty) {
                pinClickLambda = new ActionDispatcher(29);
                composer.updateRememberedValue(pinClickLambda);
            }
            Function0 pinClick = (Function0) pinClickLambda;
            composer.endReplaceGroup();

            UiComponents.listItem(shieldIcon, pinLabel, null, null, null, false, null,
                    pinClick, composer, 0x6000000, 0xFC);
            UiComponents.divider(0.0f, composer, 0, 1);

            ImageVector lockIcon = SecurityKt.getSecurity(Icons.Filled.INSTANCE);

            // Defaults to true when lockEnabled has never been written.
            boolean autoLock = Settings.INSTANCE.getBoolean("lockEnabled", true);

            composer.startReplaceGroup(1849434622);
            Object autoLockLambda = composer.rememberedValue();
            if (autoLockLambda == empty) {
                autoLockLambda = new DispatchFunction(29);
                composer.updateRememberedValue(autoLockLambda);
            }
            Function1 autoLockHandler = (Function1) autoLockLambda;
            composer.endReplaceGroup();

            UiComponents.settingRow(lockIcon, "Bloquear o app", "Pede senha ao voltar para o app",
                    autoLock, autoLockHandler, composer, 0x61B0, 0);

            // The conditional biometric row sits in its own group. Its remembered handler is then
            // kept apart from the slots of the rows after it, whether or not the row is shown.
            composer.startReplaceGroup(-17632778);
            if (this.biometricAvailable) {
                UiComponents.divider(0.0f, composer, 0, 1);
                ImageVector biometricIcon = ListIcons.biometricIcon();
                boolean biometricEnabled = Settings.INSTANCE.getBoolean("faceIDEnabled", true);

                composer.startReplaceGroup(1849434622);
                Object biometricLambda = composer.rememberedValue();
                if (biometricLambda == empty) {
                    biometricLambda = new MappedSelector(0);
                    composer.updateRememberedValue(biometricLambda);
                }
                Function1 biometricHandler = (Function1) biometricLambda;
                composer.endReplaceGroup();

                UiComponents.settingRow(biometricIcon, "Desbloquear com biometria", null,
                        biometricEnabled, biometricHandler, composer, 0x61B0, 0);
            }
            composer.endReplaceGroup();

            UiComponents.divider(0.0f, composer, 0, 1);

            // Lock delays in seconds, each paired with its full and short label.
            List<Pair> lockTimeouts = ArraysKt.asList(new Pair[] {
                    new Pair(0, new Pair("Imediatamente", "Imediatamente")),
                    new Pair(60, new Pair("Após 1 minuto", "1 min")),
                    new Pair(300, new Pair("Após 5 minutos", "5 min")),
                    new Pair(900, new Pair("Após 15 minutos", "15 min")),
                    new Pair(3600, new Pair("Após 1 hora", "1 h"))});

            // The stored lockAfterSeconds (default 60) is matched against each entry. A value not
            // in the list, such as 120, falls back to index 1, the 60-second entry labeled Após 1
            // minuto.
            Pair activeTimeout = null;
            for (Pair timeout : lockTimeouts) {
                if (((Number) timeout.getFirst()).intValue() == Settings.INSTANCE.getInt("lockAfterSeconds", 60)) {
                    activeTimeout = timeout;
                    break;
                }
            }
            if (activeTimeout == null) {
                activeTimeout = (Pair) lockTimeouts.get(1);
            }

            ImageVector timerIcon = TimerKt.getTimer(Icons.Filled.INSTANCE);

            // The short label is shown as the current value, for example 5 min for 300 seconds.
            // The full label goes separately to optionRow below.
            String currentLabel = (String) ((Pair) activeTimeout.getSecond()).getSecond();

            composer.startReplaceGroup(-17613098);

            // Uses the list size as the capacity hint, falling back to 10 only for an input that
            // is not a Collection.
            ArrayList timeoutOptions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lockTimeouts, 10));
            for (Pair timeout : lockTimeouts) {
                int seconds = ((Number) timeout.getFirst()).intValue();
                Object label = ((Pair) timeout.getSecond()).getFirst();

                composer.startReplaceGroup(5004770);
                // Keyed on seconds: if the delay at this position changes, a new writer replaces
                // the remembered one, so an option never keeps a writer for an old delay.
                boolean changedKey = composer.changed(seconds);
                Object prefWriterLambda = composer.rememberedValue();
                if (changedKey || prefWriterLambda == empty) {
                    // Mode 6 makes the writer store seconds under lockAfterSeconds when it is
                    // invoked.
                    prefWriterLambda = new PrefWriterLambda(seconds, 6);
                    composer.updateRememberedValue(prefWriterLambda);
                }
                Function0 writer = (Function0) prefWriterLambda;
                composer.endReplaceGroup();

                // Each option pairs its full label with the writer that persists its delay.
                timeoutOptions.add(new Pair(label, writer));
            }
            composer.endReplaceGroup();

            SettingsScreens.optionRow(timerIcon, "Bloquear", currentLabel,
                    timeoutOptions, (String) ((Pair) activeTimeout.getSecond()).getFirst(), null, composer, 0x30, 0x20);
        } else {
            // When skipping, the output of the last run stays in place and nothing is read from
            // Settings.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
