package com.spire.pdf.packages;

/**
 * Where a glyph was read from: the font stream that holds it, its key there
 * (the glyph id) and the raw bytes of its outline. NONE marks a glyph built
 * without one.
 */
public class GlyphRecord {
    public static final GlyphRecord NONE = new GlyphRecord(null, null, null);

    private final Object source;
    private final Object key;
    private final byte[] data;

    public GlyphRecord(Object source, Object key, byte[] data) {
        this.source = source;
        this.key = key;
        this.data = data;
    }

    /** Names the font stream the glyph came from, one name for each stream. */
    public String getName() {
        return this.source == null ? "" : this.source.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this.source));
    }

    public Object getKey() {
        return this.key;
    }

    public byte[] getData() {
        return this.data;
    }
}
