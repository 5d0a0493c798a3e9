package app.settings;

import core.UnitValue;
import w3.BinaryFunction;
import java.util.List;
import runtime.ComposeRuntime;
import runtime.Composer;
import app.list.IconPainter;

/**
 * Restart lambda for optionRow. LockSettingsScreen calls optionRow directly with the same argument
 * order: icon, title, current label, options, hint, label.
 */
public final class OptionListLambda implements BinaryFunction {
    public final IconPainter icon;
    public final String title;
    public final String description;
    public final List options;
    public final String hint;
    public final String label;
    public final int changedBits;
    public final int defaultBits;

    public OptionListLambda(IconPainter iconPainter, String str, String str2,
            List list, String str3, String str4, int i,
            int i2) {
        this.icon = iconPainter;
        this.title = str;
        this.description = str2;
        this.options = list;
        this.hint = str3;
        this.label = str4;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The captured changed bits get bit 0 set. The default bits are passed through.
        SettingsScreens.optionRow(this.icon, this.title, this.description,
                this.options, this.hint, this.label, composer,
                ComposeRuntime.updateChangedFlags(this.changedBits | 1),
                this.defaultBits);
        return UnitValue.INSTANCE;
    }
}
