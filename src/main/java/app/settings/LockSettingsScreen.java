package app.settings;

import actions.ClickActions;
import app.model.Settings;
import app.model.UserProfile;
import app.screens.UiComponents;
import collections.ArrayUtils;
import collections.CollectionUtils2;
import core.LabelAction;
import core.UnitValue;
import drawables.StarIcons;
import w3.Action;
import w3.Action1;
import w3.BinaryFunction;
import glyphs.ListIcons;
import graphics.Color;
import graphics.SolidBrush;
import handlers.ToggleActions;
import icons.IconCache;
import java.util.ArrayList;
import java.util.List;
import path.PathBuilder;
import runtime.Composer;
import runtime.ComposerCompanion;
import symbols.IconProvider;
import util.HashUtils;
import vector.CloseNode;
import vector.HorizontalNode;
import vector.IconBuilder;
import vector.IconDefaults;
import app.list.IconPainter;
import vector.MoveToNode;
import vector.VerticalNode;

/**
 * Draws the lock section: the PIN row, the app-lock toggle, a biometric toggle only when
 * biometricAvailable is true, and the lock-delay picker.
 */
public final class LockSettingsScreen implements BinaryFunction {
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
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            IconPainter shieldIcon = IconProvider.lockIcon();
            UserProfile pin = this.pin;
            // A null profile counts as having no PIN, so the row offers to create one.
            String pinLabel = pin != null && pin.hasPin
                    ? "Alterar senha de 4 dígitos"
                    : "Criar senha de 4 dígitos";

            // The handler is created only when its slot still holds the Empty sentinel, so later
            // compositions reuse the same ClickActions.
            composer.startGroup(1849434622);
            Object pinClickLambda = composer.rememberedValue();
            Object empty = ComposerCompanion.Empty;
            if (pinClickLambda == empty) {
                pinClickLambda = new ClickActions(29);
                composer.updateRememberedValue(pinClickLambda);
            }
            Action pinClick = (Action) pinClickLambda;
            composer.endGroup(false);

            UiComponents.listItem(shieldIcon, pinLabel, null, null, null, false, null,
                    pinClick, composer, 0x6000000, 0xFC);
            UiComponents.divider(0.0f, composer, 0, 1);

            // The icon is built once and stored in a static field, and every later composition
            // reuses it.
            IconPainter lockIcon = IconCache.security;
            if (lockIcon == null) {
                IconBuilder lockBuilder = new IconBuilder("Filled.Security", false);
                int defaultFillType = IconDefaults.fillType;
                SolidBrush lockBrush = new SolidBrush(Color.defaultColor);

                PathBuilder path = new PathBuilder();
                path.moveTo(12.0f, 1.0f);
                path.lineTo(3.0f, 5.0f);
                path.verticalLineToRelative(6.0f);
                path.curveToRelative(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                path.curveToRelative(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                path.lineTo(21.0f, 5.0f);
                path.lineToRelative(-9.0f, -4.0f);
                path.close();

                path.moveTo(12.0f, 11.99f);
                path.horizontalLineToRelative(7.0f);
                path.curveToRelative(-0.53f, 4.12f, -3.28f, 7.79f, -7.0f, 8.94f);
                path.lineTo(12.0f, 12.0f);
                path.lineTo(5.0f, 12.0f);
                path.lineTo(5.0f, 6.3f);
                path.lineToRelative(7.0f, -3.11f);
                path.verticalLineToRelative(8.9f);
                path.close();

                IconBuilder.addPath(lockBuilder, path.nodes, 0, lockBrush);
                lockIcon = lockBuilder.build();
                IconCache.security = lockIcon;
            }

            // Defaults to true, so a key that was never written shows the lock as on.
            boolean autoLock = Settings.getBoolean("lockEnabled", true);

            composer.startGroup(1849434622);
            Object autoLockLambda = composer.rememberedValue();
            // Reuses the Empty sentinel fetched above. The comparison is by identity.
            if (autoLockLambda == empty) {
                autoLockLambda = new ToggleActions(29);
                composer.updateRememberedValue(autoLockLambda);
            }
            Action1 autoLockHandler = (Action1) autoLockLambda;
            composer.endGroup(false);

            UiComponents.settingRow(lockIcon, "Bloquear o app", "Pede senha ao voltar para o app",
                    autoLock, autoLockHandler, composer, 0x61B0, 0);

            // This group is always opened and closed, whether or not the biometric block runs,
            // which keeps the slots after it in the same place.
            composer.startGroup(-17632778);
            if (this.biometricAvailable) {
                UiComponents.divider(0.0f, composer, 0, 1);
                IconPainter biometricIcon = ListIcons.biometricIcon();
                // Also defaults to true when the key has never been written.
                boolean biometricEnabled = Settings.getBoolean("faceIDEnabled", true);

                composer.startGroup(1849434622);
                Object biometricLambda = composer.rememberedValue();
                if (biometricLambda == empty) {
                    biometricLambda = new SettingsToggleLambda(0);
                    composer.updateRememberedValue(biometricLambda);
                }
                Action1 biometricHandler = (Action1) biometricLambda;
                composer.endGroup(false);

                UiComponents.settingRow(biometricIcon, "Desbloquear com biometria", null,
                        biometricEnabled, biometricHandler, composer, 0x61B0, 0);
            }
            composer.endGroup(false);

            UiComponents.divider(0.0f, composer, 0, 1);

            // Lock delays in seconds, each paired with its full and short label.
            List<LabelAction> lockTimeouts = ArrayUtils.asList(new LabelAction[] {
                    new LabelAction(0, new LabelAction("Imediatamente", "Imediatamente")),
                    new LabelAction(60, new LabelAction("Após 1 minuto", "1 min")),
                    new LabelAction(300, new LabelAction("Após 5 minutos", "5 min")),
                    new LabelAction(900, new LabelAction("Após 15 minutos", "15 min")),
                    new LabelAction(3600, new LabelAction("Após 1 hora", "1 h"))});

            // Settings are read on every iteration. A stored delay not in the list, such as 120,
            // leaves activeTimeout null.
            LabelAction activeTimeout = null;
            for (LabelAction timeout : lockTimeouts) {
                if (((Number) timeout.first).intValue() == Settings.getInt("lockAfterSeconds", 60)) {
                    activeTimeout = timeout;
                    break;
                }
            }
            // Unmatched values fall back to index 1, the 60-second entry. That is also getInt's
            // default, so a missing key and an unknown value show the same label.
            if (activeTimeout == null) {
                activeTimeout = (LabelAction) lockTimeouts.get(1);
            }

            // Uses the same lazy static cache as the security icon.
            IconPainter timerIcon = StarIcons.timer;
            if (timerIcon == null) {
                IconBuilder timerBuilder = new IconBuilder("Filled.Timer", false);
                int fillType = IconDefaults.fillType;
                long black = Color.defaultColor;
                SolidBrush topBrush = new SolidBrush(black);

                ArrayList timerNodes = new ArrayList<>(32);
                timerNodes.add(new MoveToNode(9.0f, 1.0f));
                timerNodes.add(new HorizontalNode(6.0f));
                timerNodes.add(new VerticalNode(2.0f));
                timerNodes.add(new HorizontalNode(-6.0f));
                timerNodes.add(CloseNode.INSTANCE);
                IconBuilder.addPath(timerBuilder, timerNodes, 0, topBrush);

                SolidBrush dialBrush = new SolidBrush(black);
                PathBuilder dial = HashUtils.startPath(19.03f, 7.39f, 1.42f, -1.42f);
                dial.curveToRelative(-0.43f, -0.51f, -0.9f, -0.99f, -1.41f, -1.41f);
                dial.lineToRelative(-1.42f, 1.42f);
                dial.curveTo(16.07f, 4.74f, 14.12f, 4.0f, 12.0f, 4.0f);
                dial.curveToRelative(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                dial.curveToRelative(0.0f, 4.97f, 4.02f, 9.0f, 9.0f, 9.0f);
                dial.reflectiveCurveToRelative(9.0f, -4.03f, 9.0f, -9.0f);
                dial.curveTo(21.0f, 10.88f, 20.26f, 8.93f, 19.03f, 7.39f);
                dial.close();

                dial.moveTo(13.0f, 14.0f);
                dial.horizontalLineToRelative(-2.0f);
                dial.verticalLineTo(8.0f);
                dial.horizontalLineToRelative(2.0f);
                dial.verticalLineTo(14.0f);
                dial.close();

                IconBuilder.addPath(timerBuilder, dial.nodes, 0, dialBrush);
                timerIcon = timerBuilder.build();
                StarIcons.timer = timerIcon;
            }

            // The short label, for example "1 min" for 60 seconds, is shown as the row's current
            // value.
            String currentLabel = (String) ((LabelAction) activeTimeout.second).second;

            composer.startGroup(-17613098);

            // The capacity comes from the list size, which is five here.
            ArrayList timeoutOptions = new ArrayList<>(CollectionUtils2.collectionSize(lockTimeouts));
            for (LabelAction timeout : lockTimeouts) {
                int seconds = ((Number) timeout.first).intValue();
                Object label = ((LabelAction) timeout.second).first;

                // Each option gets its own group. A change in seconds at that position rebuilds
                // the writer; otherwise the remembered one is reused.
                composer.startGroup(5004770);
                boolean changedKey = composer.changed(seconds);
                Object prefWriterLambda = composer.rememberedValue();
                if (changedKey || prefWriterLambda == empty) {
                    // Mode 6 stores the seconds under "lockAfterSeconds", the key read above.
                    prefWriterLambda = new PrefWriterLambda(seconds, 6);
                    composer.updateRememberedValue(prefWriterLambda);
                }
                Action writer = (Action) prefWriterLambda;
                composer.endGroup(false);

                // Options carry only the full label and its writer.
                timeoutOptions.add(new LabelAction(label, writer));
            }
            composer.endGroup(false);

            // The hint slot receives the full label of the active entry, while the current value
            // shows the short one.
            SettingsScreens.optionRow(timerIcon, "Bloquear", currentLabel,
                    timeoutOptions, (String) ((LabelAction) activeTimeout.second).first, null, composer, 0x30, 0x20);
        } else {
            // On a skipped pass, neither Settings nor the profile is read.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
