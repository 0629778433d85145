/*
 * StreamBase built on a CipherStreamAdapter around GcmBlockCipher2 over a new BlockEngine.
 */
package com.spire.pdf.packages;

public class DecoratedReader extends StreamBase {
    public DecoratedReader() {
        super(new CipherStreamAdapter(new GcmBlockCipher2(new BlockEngine())));
    }
}
