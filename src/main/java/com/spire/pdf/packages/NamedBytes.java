/*
 * Pairs a name with its own copy of a byte array; a null buffer stays null.
 */
package com.spire.pdf.packages;

public class NamedBytes {
    public String name = "";
    public byte[] data = null;

    public NamedBytes(String name, byte[] buffer) {
        this.name = name;
        this.data = buffer != null ? buffer.clone() : null;
    }
}
