/*
 * Holds reusable 64-element int and float arrays; the owner argument is not stored.
 */
package com.spire.pdf.packages;

public class ScratchBuffers {
    public int[] intBuffer = new int[64];

    public float[] floatBuffer = new float[64];

    private ScratchBuffers() {
    }

    public ScratchBuffers(BufferOwner owner) {
        this();
    }
}
