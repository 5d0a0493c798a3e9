/*
 * Value object for text layout settings: a TextPaint, a text direction heuristic, a break strategy
 * and a hyphenation frequency. It can be built from those four values or copied out of an existing
 * PrecomputedText.Params. equals and hashCode compare the paint by selected attributes rather than
 * by identity, so two separate TextPaint objects with matching settings count as equal.
 */
package app.text;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    /**
     * Keeps a reference to the given paint rather than a copy, so later changes to that TextPaint
     * change what equals, hashCode and toString report.
     */
    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDir, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(paint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDir).build();
        }
        this.paint = paint;
        this.textDirection = textDir;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads the four values from a PrecomputedText.Params, a class added in API 28, so callers
     * must guard this constructor on older releases.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams params = (TextLayoutParams) o;
        // Floats are compared with ==, so a NaN size, scale, skew or spacing makes two params
        // unequal unless they are the same object. Feature settings use the null-safe
        // TextUtils.equals, typeface is null-checked, and textDirection is compared by reference.
        return this.breakStrategy == params.breakStrategy
                && this.hyphenationFrequency == params.hyphenationFrequency
                && this.paint.getTextSize() == params.paint.getTextSize()
                && this.paint.getTextScaleX() == params.paint.getTextScaleX()
                && this.paint.getTextSkewX() == params.paint.getTextSkewX()
                && this.paint.getLetterSpacing() == params.paint.getLetterSpacing()
                && TextUtils.equals(this.paint.getFontFeatureSettings(), params.paint.getFontFeatureSettings())
                && this.paint.getFlags() == params.paint.getFlags()
                && this.paint.isElegantTextHeight() == params.paint.isElegantTextHeight()
                && this.paint.getTextLocales().equals(params.paint.getTextLocales())
                && (this.paint.getTypeface() == null ? params.paint.getTypeface() == null : this.paint.getTypeface().equals(params.paint.getTypeface()))
                && this.textDirection == params.textDirection;
    }

    @Override
    public int hashCode() {
        // Hashes a subset of what equals checks, leaving out font feature settings, so params that
        // are equal still hash alike; any field added here must also be checked in equals.
        return Objects.hash(
                this.paint.getTextSize(),
                this.paint.getTextScaleX(),
                this.paint.getTextSkewX(),
                this.paint.getLetterSpacing(),
                this.paint.getFlags(),
                this.paint.getTextLocales(),
                this.paint.getTypeface(),
                this.paint.isElegantTextHeight(),
                this.textDirection,
                this.breakStrategy,
                this.hyphenationFrequency
        );
    }

    @Override
    public String toString() {
        // Prints font variation settings, which equals does not compare, and leaves out font
        // feature settings and paint flags, which it does compare.
        StringBuilder sb = new StringBuilder("{");
        sb.append("textSize=").append(this.paint.getTextSize());
        sb.append(", textScaleX=").append(this.paint.getTextScaleX());
        sb.append(", textSkewX=").append(this.paint.getTextSkewX());
        sb.append(", letterSpacing=").append(this.paint.getLetterSpacing());
        sb.append(", elegantTextHeight=").append(this.paint.isElegantTextHeight());
        sb.append(", textLocale=").append(this.paint.getTextLocales());
        sb.append(", typeface=").append(this.paint.getTypeface());
        sb.append(", variationSettings=").append(this.paint.getFontVariationSettings());
        sb.append(", textDir=").append(this.textDirection);
        sb.append(", breakStrategy=").append(this.breakStrategy);
        sb.append(", hyphenationFrequency=").append(this.hyphenationFrequency);
        sb.append("}");
        return sb.toString();
    }
}
