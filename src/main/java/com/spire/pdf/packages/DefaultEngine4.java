/*
 * RsaCipher preset with fresh ChronologyRules and FujisakiCipherEngine instances.
 */
package com.spire.pdf.packages;

public class DefaultEngine4 extends RsaCipher {

    public DefaultEngine4() {
        super(new ChronologyRules(), new FujisakiCipherEngine());
    }
    
}
