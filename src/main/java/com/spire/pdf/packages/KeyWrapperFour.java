package com.spire.pdf.packages;

/**
 * The SEED key wrap (RFC 4010): the RFC 3394 key wrap of {@link KeyWrapperOne} run with the SEED
 * block cipher (RFC 4269).
 */
public class KeyWrapperFour extends KeyWrapperOne {
    public KeyWrapperFour() {
        super(new BlockEngine());
    }
}
