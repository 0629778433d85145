package com.spire.pdf.packages;

/**
 * Locks the pixels of an image region into bytes of a pixel format, giving the locked data.
 */
public interface BitmapLocker {
    /**
     * The locked data; with {@code decodeOnly} set, the bytes are left unfilled (the region is
     * locked to be written, not read).
     */
    BlockOptions buildResult(boolean decodeOnly);
}
