/*
 * Stores one font description: names, file, encoding, style, weight, flags, glyph and width
 * tables, ascent and descent metrics, size, colour and id. Two static methods turn the entries
 * held in ImageLoader's maps into arrays. One builds new entries and copies selected fields by
 * reference; the other clones each entry. The copy methods for metrics write into the object an
 * entry already holds instead of replacing it.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Iterator;

public final class FontEntry implements Cloneable {
    private String fontFile;
    private String encoding;
    private int flags;
    private String style;
    private String familyName;
    private String baseName;
    private int weight;
    private byte[][] glyphData;
    private byte[][] widths;
    /**
     * Both metrics fields start as empty objects, and the copy methods fill them in place, so a
     * ByteSource2 returned by a getter reflects later copies.
     */
    private ByteSource2 ascentMetrics = new ByteSource2();
    private ByteSource2 descentMetrics = new ByteSource2();
    private float size;
    private PdfColor color;
    private int id;

    /**
     * Builds an array from the decoder map's entries in HashMap iteration order. Glyph and width
     * arrays and both metrics objects are shared with the source entries, not duplicated. Size,
     * color and id are not copied and keep their defaults, so an entry with size 12 comes back
     * with size 0.0.
     */
    public static FontEntry[] copyAllEntries() {
        HashMap cache = ImageLoader.getDecoderMap();
        FontEntry[] result = new FontEntry[cache.size()];
        Iterator iter = cache.values().iterator();

        // The counter advances with the iterator, so the array fills densely from index 0. The map
        // must not change structurally during the walk, or the HashMap iterator throws
        // ConcurrentModificationException.
        for (int i = 0; iter.hasNext(); ++i) {
            FontEntry src = (FontEntry) iter.next();
            result[i] = new FontEntry();
            result[i].ascentMetrics = src.ascentMetrics;
            result[i].descentMetrics = src.descentMetrics;
            result[i].fontFile = src.fontFile;
            result[i].encoding = src.encoding;
            result[i].weight = src.weight;
            result[i].familyName = src.familyName;
            result[i].style = src.style;
            result[i].baseName = src.baseName;
            result[i].glyphData = src.glyphData;
            result[i].widths = src.widths;
            result[i].flags = src.flags;
        }

        return result;
    }

    /**
     * Unlike copyAllEntries, this reads the codec map and clones each entry. Clone copies every
     * field, including size, color and id, but arrays and metrics objects remain shared with the
     * originals.
     */
    public static FontEntry[] cloneAllEntries() {
        HashMap cache = ImageLoader.getCodecMap();
        FontEntry[] result = new FontEntry[cache.size()];
        Iterator iter = cache.values().iterator();

        for (int i = 0; iter.hasNext(); ++i) {
            FontEntry src = (FontEntry) iter.next();

            try {
                result[i] = (FontEntry) src.clone();
            } catch (CloneNotSupportedException ex) {
                throw new RuntimeException(ex);
            }
        }

        return result;
    }

    /**
     * Uses the same backward, alternating XOR walk as ByteBufferHolder.decryptString but with
     * different constants. The last character and every second one before it use one value; the
     * rest use the other.
     */
    public static String decryptString(Object enc) {
        String s = (String) enc;
        char[] decrypted = new char[s.length()];

        for (int i = s.length() - 1; i >= 0; --i) {
            decrypted[i] = (char) (s.charAt(i) ^ 35);
            --i;
            if (i < 0) {
                break;
            }

            decrypted[i] = (char) (s.charAt(i) ^ 122);
        }

        return new String(decrypted);
    }

    /**
     * Returns the stored array itself, so changes through it are seen by this entry and by any
     * entry that shares it.
     */
    public byte[][] getGlyphData() {
        return this.glyphData;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getStyle() {
        return this.style;
    }

    public String getFontFile() {
        return this.fontFile;
    }

    public String getBaseName() {
        return this.baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public String getEncoding() {
        return this.encoding;
    }

    public byte[][] getWidths() {
        return this.widths;
    }

    /**
     * Reads the same field that getStyleFlags returns.
     */
    public int getWeight() {
        return this.weight;
    }

    /** The style bits of the font, which a resource writer keeps as its weight. */
    public int getStyleFlags() {
        return this.weight;
    }

    public float getSize() {
        return this.size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public PdfColor getColor() {
        return this.color;
    }

    public void setColor(PdfColor color) {
        this.color = color;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public void setGlyphData(byte[][] glyphData) {
        this.glyphData = glyphData;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public ByteSource2 getDescentMetrics() {
        return this.descentMetrics;
    }

    public int getFlags() {
        return this.flags;
    }

    /**
     * The field keeps its existing object; src hands its contents to that object through CloneTo
     * and is not stored itself.
     */
    public void copyAscentMetrics(ByteSource2 src) {
        src.CloneTo(this.ascentMetrics);
    }

    public void setWidths(byte[][] widths) {
        this.widths = widths;
    }

    public void copyDescentMetrics(ByteSource2 src) {
        src.CloneTo(this.descentMetrics);
    }

    public ByteSource2 getAscentMetrics() {
        return this.ascentMetrics;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
