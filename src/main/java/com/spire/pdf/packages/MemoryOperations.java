package com.spire.pdf.packages;

/** Copies between byte buffers. */
public final class MemoryOperations {

    private MemoryOperations() {
    }

    /**
     * Copies count bytes from the source at its offset to the target at its offset; both
     * buffers must hold at least minBufferSize bytes.
     */
    public static void copy(byte[] source, long sourceOffset, int count, byte[] target, long targetOffset, int minBufferSize) {
        if (source.length < minBufferSize || target.length < minBufferSize) {
            throw new IllegalArgumentException();
        }
        System.arraycopy(source, (int) sourceOffset, target, (int) targetOffset, count);
    }
}
