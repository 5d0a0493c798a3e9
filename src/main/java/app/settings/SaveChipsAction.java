package app.settings;

import android.content.SharedPreferences;

import base.UnitValue;
import w3.Action;
import list.ListUtils;
import app.model.Settings;

import java.util.List;

/**
 * Rewrites the stored "quickAddChips" list. Kind 0 removes chip and any other kind appends it, and
 * the whole resulting list is saved.
 */
public final class SaveChipsAction implements Action {

    public final int kind;
    public final String chip;
    public final List chips;

    public SaveChipsAction(List list, String str, int i2) {
        this.kind = i2;
        this.chips = list;
        this.chip = str;
    }

    @Override
    public final Object invoke() {
        Object obj = UnitValue.INSTANCE;
        String str = this.chip;
        List list = this.chips;
        switch (this.kind) {
            case 0:
                SharedPreferences prefs$delegate = Settings.prefs;
                Settings.putStringList("quickAddChips", ListUtils.removeChip(list, str));
                return obj;
            default:
                SharedPreferences prefs$delegate2 = Settings.prefs;
                Settings.putStringList("quickAddChips", ListUtils.appendChip(list, str));
                return obj;
        }
    }
}
