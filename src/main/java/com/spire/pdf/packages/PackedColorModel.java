package com.spire.pdf.packages;

/**
 * Integer packed pixel color model.
 */
public class PackedColorModel extends ColorProfile2 {

    /**
     * Creates packed color mapping.
     */
    private PackedColorModel(AxisValue colorSpace) {
        super(colorSpace);
    }

    /**
     * Creates new packed color mapping.
     */
    public static ColorProfile2 create(AxisValue colorSpace) {
        return new PackedColorModel(colorSpace);
    }

    /**
     * Produces printable text.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(EncodedStrings.decodeString("") + separator);
        StrBuilder.appendIfNotNull(
                StrBuilder.appendObjectTo(
                        StrBuilder.appendIfNotNull(sb, StringLabels.decodeString("") + separator),
                        curves[fontMatrix]),
                separator);
        return sb.toString();
    }

    /**
     * Retrieves numeric tag.
     */
    @Override
    public int getType() {
        return 0;
    }
}
