/*
 * Builds Base on a CipherStreamAdapter over a GcmBlockCipher2 wrapping a new AesEngine.
 */
package com.spire.pdf.packages;

public class DefaultPipeline6 extends Base {
    public DefaultPipeline6() {
        super(new CipherStreamAdapter(new GcmBlockCipher2(new AesEngine())));
    }
}
