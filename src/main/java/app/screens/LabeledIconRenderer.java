package app.screens;

import app.list.IconPainter;
import core.UnitValue;
import w3.BinaryFunction;
import modifier.Modifier;
import runtime.ComposeRuntime;
import runtime.Composer;

/**
 * Same tipBanner call as variant 0 of SectionRenderer, but with a caller-supplied modifier in
 * place of ModifierCompanion.INSTANCE.
 */
public final class LabeledIconRenderer implements BinaryFunction {
    public final String title;
    public final IconPainter icon;
    public final String subtitle;
    public final String customSubtitle;
    public final Modifier style;

    /**
     * The icon arrives as the parameter named label, and the trailing index is never stored.
     */
    public LabeledIconRenderer(String title, IconPainter label, String subtitle, String customSubtitle, Modifier style, int index) {
        this.title = title;
        this.icon = label;
        this.subtitle = subtitle;
        this.customSubtitle = customSubtitle;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComponents.tipBanner(this.title, this.icon, this.subtitle, this.customSubtitle, this.style, (Composer) obj, ComposeRuntime.changedFlags(3463));
        return UnitValue.INSTANCE;
    }
}
