package com.spire.pdf.packages;

/**
 * The CBC MAC over DES with the default length, half the block: 32 bits (ISO/IEC 9797-1,
 * algorithm 1, zero padding).
 */
public class DefaultMac extends CbcMac {

    public DefaultMac() {
        super(new DesBlockCipher());
    }
}
