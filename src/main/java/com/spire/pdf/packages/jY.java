package com.spire.pdf.packages;

/**
 * The key factory of ECMQV keys (the X9.63 MQV single-pass scheme), under the class name the EC
 * provider setup (AlgorithmRegistry5) registers it by.
 */
public class jY extends EcKeyFactory {
    public jY() {
        super("ECMQV", CryptoProvider.configLock);
    }
}
