/*
 * Value object for text layout settings: a TextPaint, a text direction heuristic, a break strategy
 * and a hyphenation frequency. It can be built from those four values or copied from a platform
 * PrecomputedText.Params. equals and hashCode compare the paint by selected attributes, not by
 * identity, so two params with separate but matching paints are equal and hash alike. toString
 * prints the same attributes plus the font variation settings.
 */
package text;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * TextPrecomputedLayoutParams
 */
public final class TextLayoutParams {

    /**
     * Text Paint.
     */
    public final TextPaint textPaint;

    /**
     * Text Direction Heuristic.
     */
    public final TextDirectionHeuristic textDirection;

    /**
     * Break Strategy.
     */
    public final int breakStrategy;

    /**
     * Hyphenation Frequency.
     */
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint,
                            TextDirectionHeuristic textDirection,
                            int breakStrategy,
                            int hyphenationFrequency) {
        // The fields below are set from the arguments on every API level, whether or not this
        // block runs.
        if (Build.VERSION.SDK_INT >= 29) {
            new PrecomputedText.Params.Builder(textPaint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection)
                            .build();
        }

        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Reads all four values from the platform object. PrecomputedText.Params exists only from API
     * 28, so callers of this constructor must run on that level or later.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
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
        final TextLayoutParams other = (TextLayoutParams) o;
        // The float attributes are compared with ==, so they must match exactly; sizes 14.0f and
        // 14.000001f count as different. Font feature settings use TextUtils.equals, where two
        // nulls are equal. A null typeface equals only null, and the direction heuristic is
        // compared by reference.
        return breakStrategy == other.breakStrategy
                && hyphenationFrequency == other.hyphenationFrequency
                && textPaint.getTextSize() == other.textPaint.getTextSize()
                && textPaint.getTextScaleX() == other.textPaint.getTextScaleX()
                && textPaint.getTextSkewX() == other.textPaint.getTextSkewX()
                && textPaint.getLetterSpacing() == other.textPaint.getLetterSpacing()
                && TextUtils.equals(
                textPaint.getFontFeatureSettings(), other.textPaint.getFontFeatureSettings())
                && textPaint.getFlags() == other.textPaint.getFlags()
                && textPaint.isElegantTextHeight() == other.textPaint.isElegantTextHeight()
                && textPaint.getTextLocales().equals(other.textPaint.getTextLocales())
                && (textPaint.getTypeface() == null
                ? other.textPaint.getTypeface() == null
                : textPaint.getTypeface().equals(other.textPaint.getTypeface()))
                && textDirection == other.textDirection;
    }

    @Override
    public int hashCode() {
        // Hashes every attribute equals compares except font feature settings. Leaving one out
        // still gives equal objects equal hashes; params that differ only in those settings just
        // share a hash. Float values are boxed for Objects.hash.
        return Objects.hash(
                textPaint.getTextSize(),
                textPaint.getTextScaleX(),
                textPaint.getTextSkewX(),
                textPaint.getLetterSpacing(),
                textPaint.getFlags(),
                textPaint.getTextLocales(),
                textPaint.getTypeface(),
                textPaint.isElegantTextHeight(),
                textDirection,
                breakStrategy,
                hyphenationFrequency
        );
    }

    @Override
    public String toString() {
        // Also prints font variation settings, which equals does not compare, so two equal params
        // can print differently.
        return "{"
                + "textSize=" + textPaint.getTextSize()
                + ", textScaleX=" + textPaint.getTextScaleX()
                + ", textSkewX=" + textPaint.getTextSkewX()
                + ", letterSpacing=" + textPaint.getLetterSpacing()
                + ", elegantTextHeight=" + textPaint.isElegantTextHeight()
                + ", textLocale=" + textPaint.getTextLocales()
                + ", typeface=" + textPaint.getTypeface()
                + ", variationSettings=" + textPaint.getFontVariationSettings()
                + ", textDir=" + textDirection
                + ", breakStrategy=" + breakStrategy
                + ", hyphenationFrequency=" + hyphenationFrequency
                + "}";
    }
}
