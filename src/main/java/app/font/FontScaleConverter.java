package app.font;

import androidx.compose.ui.unit.fontscaling.FontScaleConverterTable;

import java.util.Arrays;

/**
 * Converts font sizes between sp and dp using paired lookup tables of sp and dp values.
 */
public final class FontScaleConverter implements androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    /**
     * The given sp values used for font scaling.
     */
    public final float[] fromSpValues;
    /**
     * The given dp values used for font scaling.
     */
    public final float[] toDpValues;

    public FontScaleConverter(
            float[] fromSpValues,
            float[] toDpValues) {
        // The two tables are read as pairs by index, so their lengths must match. At least one
        // pair is needed to have anything to interpolate.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }

        // The arrays are stored without copying. Later writes by the caller change conversions,
        // equality and the hash code.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertSpToDp(float sp) {
        // FontScaleConverterTable's lookup is private: its conversions on the same tables do it.
        return new FontScaleConverterTable(fromSpValues, toDpValues).convertSpToDp(sp);
    }

    @Override
    public final float convertDpToSp(float dp) {
        return new FontScaleConverterTable(fromSpValues, toDpValues).convertDpToSp(dp);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof FontScaleConverter)) return false;

        float[] otherFromSpVals = ((FontScaleConverter) other).fromSpValues;
        float[] otherToDpVals = ((FontScaleConverter) other).toDpValues;

        // Equal only when both tables match element by element, in order.
        return !(!Arrays.equals(fromSpValues, otherFromSpVals)
                || !Arrays.equals(toDpValues, otherToDpVals));
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(fromSpValues);
        // Combines both array hashes, so objects that are equal under equals always hash the same.
        result = 31 * result + Arrays.hashCode(toDpValues);
        return result;
    }

    @Override
    public final String toString() {
        return "FontScaleConverter{"
                + "fromSpValues=" + Arrays.toString(fromSpValues)
                + ", toDpValues=" + Arrays.toString(toDpValues) + "}";
    }
}
