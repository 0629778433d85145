/*
 * Binds the EcKeyFactory base to the name ECGOST3410 and to CryptoProvider.configLock.
 */
package com.spire.pdf.packages;

public class EcGost3410Spec extends EcKeyFactory {
    public EcGost3410Spec() {
        super("ECGOST3410", CryptoProvider.configLock);
    }
}
