package adapters;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * activity-compose's @Composable rememberLauncherForActivityResult(contract, onResult), called with an explicit
 * composer (which Kotlin can't pass to a @Composable library function). Arguments go on as given.
 */
public final class ActivityCompose {
    private ActivityCompose() {}

    public static <I, O> ManagedActivityResultLauncher<I, O> rememberLauncherForActivityResult(
            ActivityResultContract<I, O> contract, Function1<? super O, Unit> onResult, Composer composer, int changed) {
        return ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, onResult, composer, changed);
    }
}
