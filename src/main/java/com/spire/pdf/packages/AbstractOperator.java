/*
 * Base for writable operators that carry a name, an opcode and an integer value; the value reads
 * as UNSET_VALUE (-1) until setValue assigns one, and subclasses supply the serialization.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractOperator implements Writable {
    public static final int UNSET_VALUE = -1;

    private int value = UNSET_VALUE;

    public void setValue(int value) {
        this.value = value;
    }

    public abstract String getName();
    public abstract int getOpcode();

    public abstract void writeTo(EndianOutputStream os) throws IOException, PackageException;

    public int getValue() {
        return value;
    }
}
