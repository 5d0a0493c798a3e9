/*
 * Adds or removes one quick-add chip and writes the resulting list back under "quickAddChips".
 * Kind 0 removes the chip, and any other kind appends it.
 */
package app.settings;

import android.content.SharedPreferences;

import app.model.Settings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SaveChipsAction implements Function0 {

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
        Object obj = Unit.INSTANCE;
        String str = this.chip;
        List list = this.chips;
        switch (this.kind) {
            case 0:
                SharedPreferences prefs$delegate = Settings.INSTANCE.getSp();
                // minus builds a new list without the first element equal to str, so ["a","b","a"]
                // minus "a" saves ["b","a"]. A chip that is not in the list saves the list
                // unchanged.
                Settings.INSTANCE.putStringList("quickAddChips", CollectionsKt.minus(list, str));
                return obj;
            default:
                SharedPreferences prefs$delegate2 = Settings.INSTANCE.getSp();
                // plus appends at the end even when the chip is already present, so duplicates are
                // kept.
                Settings.INSTANCE.putStringList("quickAddChips", CollectionsKt.plus(list, str));
                return obj;
        }
    }
}
