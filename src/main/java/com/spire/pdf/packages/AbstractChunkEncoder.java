package com.spire.pdf.packages;

/**
 * A chunk of an image file (a PNG chunk, a block of a stream) that gives its payload bytes. The
 * static lookup returns the library's hidden strings as they are: they stay hidden.
 */
public abstract class AbstractChunkEncoder {
    /**
     * The data of the chunk, without its header.
     */
    public abstract byte[] getPayload();

    public static String decodeXorString(String text) {
        return text;
    }
}
