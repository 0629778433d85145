package com.spire.pdf.packages;

/**
 * Integer packed pixel color model.
 */
public class PackedColorModel extends ColorProfile {

    /**
     * Creates packed color mapping.
     */
    private PackedColorModel(AxisValue colorSpace) {
        super(colorSpace);
    }

    /**
     * Creates new packed color mapping.
     */
    public static ColorProfile create(AxisValue colorSpace) {
        return new PackedColorModel(colorSpace);
    }

    /**
     * Produces printable text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(EncodedStrings.decodeString("") + label);
        StrBuilder.appendIfNotNull(
                StrBuilder.appendObjectTo(
                        StrBuilder.appendIfNotNull(sb, StringLabels.decodeString("") + label),
                        nestingDepth[fontMatrix]),
                label);
        return sb.toString();
    }

    /**
     * Retrieves numeric tag.
     */
    @Override
    public int getFormatCode() {
        return 0;
    }
}
