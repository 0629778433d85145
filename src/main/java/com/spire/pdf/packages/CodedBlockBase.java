/*
 * Bit-packing block with four byte tags that are cleared together when a given value matches the
 * pending value set at construction.
 */
package com.spire.pdf.packages;

public abstract class CodedBlockBase extends BitPacker {

    public byte tag1;

    public byte tag2;

    public byte tag3;

    public byte tag4;

    public CodedBlockBase(int val, int val1, int val2) {
        super(val, val1, 1, val2);
        this.pending = val;
    }


    /**
     * Zeroes all four tags only when val equals pending; otherwise nothing changes.
     */
    public void resetTags(int val) {
        if (this.pending - val == 0) {
            this.tag1 = 0;
            this.tag2 = 0;
            this.tag4 = 0;
            this.tag3 = 0;
        }
    }
}
