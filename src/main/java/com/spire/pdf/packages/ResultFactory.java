/*
 * A factory whose createResult returns a new Sha256Digest3 on each call.
 */
package com.spire.pdf.packages;

public class ResultFactory implements BlockCipherFactory {
    @Override
    public BlockCipher2 createResult() {
        return new Sha256Digest3();
    }
}
