/*
 * Hands CipherAdapter a BlockCipherCore over a CipherKeySpec, plus fixed settings.
 */
package com.spire.pdf.packages;

public class CipherConfigA extends CipherAdapter {
        public CipherConfigA() {
                super(new BlockCipherCore(new CipherKeySpec()), 2,  1, (int) 128, (int) 64);
        }
}
