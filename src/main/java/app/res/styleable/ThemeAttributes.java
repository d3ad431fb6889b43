/*
 * Groups fixed arrays of attribute resource ids that are read as styleable sets. An attribute's
 * position in its array is the index used to read its value back from the styled-attribute result.
 * Every array lists its ids in ascending order. Several sets overlap, so an index means something
 * only for the array it came from.
 */
package app.res.styleable;

// Styleable attribute id arrays.
public abstract class ThemeAttributes {
    /**
     * All six ids here also appear in gradientAttrs, but at other positions: the entry at index 3
     * here sits at index 5 there.
     */
    public static final int[] layoutAttrs = new int[] {
        16843247,
        16843248,
        16843249,
        2130969048,
        2130969899,
        2130969900
    };
    public static final int[] sliderAttrs = new int[] {
        16843250,
        16843251,
        16843252,
        16843253,
        16843254,
        16843255,
        2130969041,
        2130969042,
        2130969043,
        2130969047,
        2130969602,
        2130969668
    };
    /**
     * A single id, so its only index is 0. The same id is the last entry of preferenceAttrs, at
     * index 4.
     */
    public static final int[] tintAttrs = new int[] {
        2130970099
    };
    public static final int[] preferenceAttrs = new int[] {
        16842930,
        16843256,
        2130969113,
        2130969114,
        2130970099
    };
    /**
     * Same as the first four entries of preferenceAttrs, without the final id that preferenceAttrs
     * shares with tintAttrs.
     */
    public static final int[] preferenceBaseAttrs = new int[] {
        16842930,
        16843256,
        2130969113,
        2130969114
    };
    public static final int[] viewAttrs = new int[] {
        16842754,
        16842765,
        16842766,
        16842994,
        16843233,
        16843238,
        16843240,
        16843241,
        16843242,
        16843243,
        16843244,
        16843245,
        16843246,
        16843491,
        16844124,
        16844129,
        2130968669,
        2130968671,
        2130969033,
        2130969037,
        2130969098,
        2130969100,
        2130969213,
        2130969257,
        2130969262,
        2130969292,
        2130969324,
        2130969336,
        2130969618,
        2130969647,
        2130969760,
        2130969799,
        2130969832,
        2130969898,
        2130970039,
        2130970120
    };
    public static final int[] progressAttrs = new int[] {
        16843239,
        2130969286,
        2130969619
    };
    public static final int[] textAttrs = new int[] {
        16843039,
        16843040,
        2130969513,
        2130969518
    };
    public static final int[] cardAttrs = new int[] {
        16842994,
        16843062,
        2130968625,
        2130969531,
        2130969757,
        2130969808,
        2130970094
    };
    public static final int[] gradientAttrs = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969048,
        2130969899,
        2130969900,
        2130969908,
        2130969909
    };
    /**
     * Holds the same ten ids in the same order as gradientAttrs but is a separate array object, so
     * an index into one names the same attribute in the other.
     */
    public static final int[] gradientAttrsAlt = new int[] {
        16843247,
        16843248,
        16843249,
        16843627,
        16843628,
        2130969048,
        2130969899,
        2130969900,
        2130969908,
        2130969909
    };
}
