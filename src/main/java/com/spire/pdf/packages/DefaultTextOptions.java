/*
 * Describes a string value type through a shared singleton. Both decoding and value creation
 * normalize the raw text, and splitting normalizes white space before cutting on spaces. Most
 * other members return fixed answers: false for the partial, recursive and simple flags,
 * precedence 2, options 10, decoded length 12 and offset 0. hasFlag tests a TextFlags mask against
 * getDefaultFlags.
 */
package com.spire.pdf.packages;

public class DefaultTextOptions extends ContentCodecBase {
    public static char[] SEPARATOR_CHARS = new char[]{' '};
    public static int SEGMENT_SIZE_SMALL = 40;
    public static int SEGMENT_SIZE_LARGE = 4088;
    public static int SEGMENT_SIZE_MEDIUM = 1016;
    public static int MASK_LOW_6 = 0x3F;
    /**
     * Created during class initialization after the constants above; getInstance returns this same
     * object on every call.
     */
    public static DefaultTextOptions INSTANCE = new DefaultTextOptions();

    /** How white space in a value is handled: 0 keeps it, 1 replaces it with spaces, 2 collapses it. */
    protected int defaultFlags;

    /**
     * A RawHolder is replaced by its raw content; anything else, null included, comes back
     * unchanged.
     */
    public static Object unwrapValue(Object value) {
        if (value instanceof RawHolder) {
            Object raw = ((RawHolder) value).getRaw();
            return raw;
        }
        return value;
    }

    public static DefaultTextOptions getInstance() {
        return INSTANCE;
    }

    public boolean isPartial() {
        return false;
    }

    @Override
    public RuntimeType2 getFilterType() {
        // The filter type depends on the global ConversionMode.STRING_MODE switch, which is read
        // on each call.
        return ConversionMode.STRING_MODE ? TypeUtil.typeOf(String.class) : TypeUtil.typeOf(Object.class);
    }

    public boolean isRecursive() {
        return false;
    }

    public int getPrecedence(Object ctx1, Object ctx2) {
        return 2;
    }

    public String[] splitByChars(String src, ParseContext2 ctx) {
        // White space is normalized with mode 2 before the split, so the split sees the normalized
        // text rather than the input as given.
        src = normalizeWhitespace(src, 2);

        return StringUtils2.splitOnChars(src, SEPARATOR_CHARS);
    }

    @Override
    public Object decode(String raw, ParseContext2 ctx, Context2 mode) {
        return normalize(raw);
    }

    /**
     * Counts UTF-16 chars, so a character outside the Basic Multilingual Plane counts as two.
     */
    public int getLength(String s) {
        return s.length();
    }

    public boolean isSimple() {

        return false;
    }

    /** The fourth of the value-space flags beside isPartial, isRecursive and isSimple; none for any simple type. */
    public boolean isSimpleFlag() {
        return false;
    }

    public int getOffset() {

        return 0;
    }

    @Override
    public int getOptions() {
        return 10;
    }

    @Override
    public int getDecodedLength() {
        return 12;
    }

    public boolean hasFlag(TextFlags f) {
        // True when any bit of the mask is also set in getDefaultFlags, so overriding that method
        // changes this test; for example, flags 0b0110 and mask 0b0100 give true, and mask 0b1000
        // gives false.
        int bits = this.getDefaultFlags();
        int mask = f.getBits();
        return (bits & mask) != 0;
    }

    @Override
    public CloneableBase createValue(String normalized, ParseContext2 ctx, Context2 mode) {
        // The text is normalized again here before it is wrapped, so the stored value never holds
        // the input as given.
        return new StringValue(normalize(normalized));
    }

    public int getDefaultFlags() {

        return TextFlags.DEFAULT_FLAGS;
    }
}
