package com.spire.pdf.packages;

/**
 * The colour palette of an indexed image: the colour of each index. The entries are the
 * palette's own, so a colour set in them is set in the palette.
 */
public class LookupTables {
    /** The 16 standard colours, the first entries of the default palettes (ARGB). */
    private static final int[] STANDARD_COLORS = {
            0xFF000000, 0xFF800000, 0xFF008000, 0xFF808000, 0xFF000080, 0xFF800080, 0xFF008080, 0xFF808080,
            0xFFC0C0C0, 0xFFFF0000, 0xFF00FF00, 0xFFFFFF00, 0xFF0000FF, 0xFFFF00FF, 0xFF00FFFF, 0xFFFFFFFF };

    /**
     * The default palette of 8-bit indexed images (ARGB): the 16 standard colours, 24 unused
     * entries, then the 216 colours whose red, green and blue each take one of 0, 0x33, 0x66,
     * 0x99, 0xCC and 0xFF (blue changing fastest).
     */
    public static final int[] table = createDefaultPalette();

    /** The default palette of 8-bit indexed images, as an indexed colour model takes it. */
    public static final int[] TABLE_256 = table;

    /** The default palette of 4-bit indexed images: the 16 standard colours. */
    public static final int[] TABLE_16 = STANDARD_COLORS.clone();

    /** The colour of each 4-bit index. */
    public static final int[] nibbleMap = TABLE_16;

    /** The 16-bit grey level of each 8-bit grey level (the byte repeated: 0 to 0, 255 to 65535). */
    public static final int[] grayTable = createGrayLevels();

    /** The 16-bit grey levels, as the grey converters read them. */
    public static final int[] grayValues = grayTable;

    private final PdfColor[] entries;

    private static int[] createGrayLevels() {
        int[] levels = new int[256];
        for (int level = 0; level < levels.length; level++) {
            levels[level] = level * 257;
        }
        return levels;
    }

    private static int[] createDefaultPalette() {
        int[] palette = new int[256];
        System.arraycopy(STANDARD_COLORS, 0, palette, 0, STANDARD_COLORS.length);
        int index = 40;
        for (int red = 0; red <= 0xFF; red += 0x33) {
            for (int green = 0; green <= 0xFF; green += 0x33) {
                for (int blue = 0; blue <= 0xFF; blue += 0x33) {
                    palette[index++] = 0xFF000000 | (red << 16) | (green << 8) | blue;
                }
            }
        }
        return palette;
    }

    public LookupTables(PdfColor[] entries) {
        this.entries = entries;
    }

    public PdfColor[] getEntries() {
        return entries;
    }

    /** The entries, as {@link #getEntries()} gives them. */
    public PdfColor[] toArray() {
        return entries;
    }

    /**
     * What the entries are: 1 where some entry is not opaque (the palette has alpha), 2 where
     * every entry is a grey.
     */
    public int getFlags() {
        boolean alpha = false;
        boolean gray = entries.length > 0;
        for (PdfColor color : entries) {
            alpha |= (color.getAlpha() & 0xff) < 255;
            gray &= color.getRed() == color.getGreen() && color.getGreen() == color.getBlue();
        }
        return (alpha ? 1 : 0) | (gray ? 2 : 0);
    }
}
