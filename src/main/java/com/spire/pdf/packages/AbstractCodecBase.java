/*
 * Holds the settings a codec-style object carries (owner renderer, metafile handler, data, tag,
 * level and line width) and a cache that the subclass builds through createCache. getCache builds
 * the cache on first use and keeps returning it until reset clears it. reset also clears the
 * owner, so the next getCache call builds a fresh cache, and getOwner returns null until setOwner
 * is called again. readFloat decodes a number from a byte array, choosing the decoder by length.
 */
package com.spire.pdf.packages;

public abstract class AbstractCodecBase {
    private PdfCanvasRenderer owner;
    private EnhancedMetafile handler;
    private Object data;
    private Object tag;
    private int level;
    private float lineWidth;
    private ContextChecker cache;
    public static int intSize = BufferAccess.sizeOf(Integer.TYPE);
    public static int shortSize = BufferAccess.sizeOf(Short.TYPE);
    public static int floatSize = BufferAccess.sizeOf(Float.TYPE);
    public static final byte FORMAT_TWO = (byte) 2;
    public static final byte FORMAT_FOUR = (byte) 4;

    public AbstractCodecBase() {
    }

    public abstract ContextChecker createCache();

    public abstract int getSize2();

    public AbstractCodecBase(PdfCanvasRenderer owner) {
        if (owner == null) {
            throw new NullPointerException(JpegEncoder.decodeString(""));
        }
        this.owner = owner;
    }

    public static void setVerbose(boolean verbose) {
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public ContextChecker getCache() {
        // The cache is built lazily, so createCache runs at most once between resets.
        if (this.cache == null) {
            this.cache = createCache();
        }

        return this.cache;
    }

    public EnhancedMetafile getHandler() {
        return this.handler;
    }

    public void reset() {
        // Only cache and owner are cleared; handler, data, tag, level and line width keep their
        // values across a reset.
        this.cache = null;
        this.owner = null;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public float getLineWidth() {
        return this.lineWidth;
    }

    public Object getTag() {
        return this.tag;
    }

    public int getLevel() {
        return this.level;
    }

    public void setOwner(PdfCanvasRenderer owner) {
        // A null owner is refused here, even though reset can leave the owner null.
        if (owner == null) {
            throw new NullPointerException(ArgumentMessages.decode(""));
        }
        if (this.owner != owner) {
            this.owner = owner;
        }
    }

    public void setHandler(EnhancedMetafile handler) {
        if (handler == null) {
            throw new NullPointerException(JpegEncoder.decodeString(""));
        }
        if (this.handler != handler) {
            this.handler = handler;
        }
    }

    public Object getData() {
        return data;
    }

    public void setTag(Object value) {
        if (tag != value) {
            tag = value;
        }
    }

    public void setData(Object data) {
        if (this.data != data) {
            this.data = data;
        }
    }

    public float readFloat(byte[] data, int start, int length) {
        if (data == null) {
            throw new NullPointerException("");
        }
        float res = 0.0f;
        // The length picks the decoder: a length equal to shortSize reads an integer and widens it
        // to float, and a length equal to floatSize reads a float. Any other length returns 0.0f.
        // The start offset is not checked here.
        if (length == shortSize) {
            res = BigEndianReader.bytesToIntAt(data, start);
        } else if (length == floatSize) {
            res = BigEndianReader.bytesToFloat(data, start);
        }

        return res;
    }

    public PdfCanvasRenderer getOwner() {
        return owner;
    }
}
