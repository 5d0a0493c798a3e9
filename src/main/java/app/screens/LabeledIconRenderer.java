/*
 * Passes its five stored values straight to UiComponents.tipBanner when invoked as a composable
 * lambda. It ignores the changed-flags argument and sends a fixed value through updateChangedFlags
 * instead.
 */
package app.screens;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Same tipBanner call as variant 0 of SectionRenderer, but with a caller-supplied modifier in
 * place of Modifier.Companion.
 */
public final class LabeledIconRenderer implements Function2 {
    public final String title;
    public final ImageVector icon;
    public final String subtitle;
    public final String customSubtitle;
    public final Modifier style;

    public LabeledIconRenderer(String title, ImageVector label, String subtitle, String customSubtitle, Modifier style, int index) {
        this.title = title;
        this.icon = label;
        this.subtitle = subtitle;
        this.customSubtitle = customSubtitle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // There is no skip check here, so tipBanner is called on every invocation.
        UiComponents.tipBanner(this.title, this.icon, this.subtitle, this.customSubtitle, this.style, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3463));
        return Unit.INSTANCE;
    }
}
