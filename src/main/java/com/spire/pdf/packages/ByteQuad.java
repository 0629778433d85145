/*
 * Holds four integers in a fixed array, filled either from explicit arguments or from four
 * unsigned bytes read in stream order.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class ByteQuad {
public int[] values = new int[4];

/**
 * Slots are not filled in parameter order: slot 0 gets the third argument, slot 1 the second, slot
 * 2 the first and slot 3 the fourth.
 */
public ByteQuad(final int value3, final int value2, final int value1, final int value0) {
        this.values[0] = value1;
        this.values[1] = value2;
        this.values[2] = value3;
        this.values[3] = value0;
        }

public ByteQuad(final DataInput input) throws IOException {
        this.values[0] = input.readUnsignedByte();
        this.values[1] = input.readUnsignedByte();
        this.values[2] = input.readUnsignedByte();
        this.values[3] = input.readUnsignedByte();
        }
}
