package com.spire.pdf.packages;

/**
 * One named entry of a package read by {@link CMapTableLoader}: its name and its bytes, handed
 * out as streams.
 */
public class CMapResource {
    private final String name;
    private final byte[] data;
    private ByteArrayStream stream;

    public CMapResource(String name, byte[] data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public long getLength() {
        return data.length;
    }

    /** The entry's stream, kept until the entry is released. */
    public InputSource getStream() {
        if (stream == null) {
            stream = new ByteArrayStream(data, false);
        }
        return stream;
    }

    /** A new stream over the entry's bytes, for the caller to keep. */
    public InputSource openStream() {
        return new ByteArrayStream(data, false);
    }

    public void release() {
        stream = null;
    }

    public void close() {
        release();
    }

    public void dispose() {
        release();
    }
}
