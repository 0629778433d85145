/*
 * Builds a Base over a CBC-MAC on a CipherKeySpec.
 */
package com.spire.pdf.packages;

public class StreamCipherWrapper extends Base {
    public StreamCipherWrapper() {
        super(new CbcMac(new CipherKeySpec()));
    }
}
