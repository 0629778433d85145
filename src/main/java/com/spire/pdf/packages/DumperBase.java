package com.spire.pdf.packages;

import java.io.IOException;

/**
 * A kind of tagged data block of a colour profile, known by its name and four-byte signature,
 * that can print what a block of its kind holds.
 */
public abstract class DumperBase {

    public final String name;
    public final int signature;

    protected DumperBase(String name, int signature) {
        this.name = name;
        this.signature = signature;
    }

    /** Prints, after the given prefix, what the block's bytes hold. */
    public abstract void dump(String prefix, byte[] data) throws CodecException, IOException;
}
