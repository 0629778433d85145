/*
 * Passes the string from CipherSelector.decryptString and the size 64 to BufferBase.
 */
package com.spire.pdf.packages;

public class ReadBuffer extends BufferBase {

    public ReadBuffer() {
        super(CipherSelector.decryptString(""), 64);
    }
}
