package adapters;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stands for androidx.compose.ui.node.ComposeUiNode.Companion (Constructor and the Set* setters, which Kotlin
 * outside compose-ui can't name), and for the runtime's inline Updater.set as the compiled Layout calls write it
 * out: set(composer, value, setter) = Updater.set(value, setter), setCompositeKeyHash(hash, composer, hash, setter)
 * = the body of Updater.set(Int, setter) (the caller keeps the "inserting || rememberedValue() != hash" test).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class UiNodes {
    private UiNodes() {}

    /**
     * ComposedModifierKt.materializeModifier(composer, modifier): what Layout hands to SetModifier (@PublishedApi
     * internal, so Kotlin outside compose-ui can't call it).
     */
    public static androidx.compose.ui.Modifier materializeModifier(Composer composer, androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static final Function0 Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 SetResolvedCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** Updater.set(value, block). */
    public static void set(Composer composer, Object value, Function2 block) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** Body of Updater.set(compositeKeyHash, SetCompositeKeyHash). */
    public static void setCompositeKeyHash(int hash, Composer composer, int hash2, Function2 block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(hash2), block);
    }
}
