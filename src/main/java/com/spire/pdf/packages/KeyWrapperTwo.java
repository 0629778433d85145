package com.spire.pdf.packages;

/**
 * The Camellia key wrap (RFC 3657): the RFC 3394 key wrap of {@link KeyWrapperOne} run with the
 * Camellia block cipher ({@link CipherFactoryTwo}).
 */
public class KeyWrapperTwo extends KeyWrapperOne {
    public KeyWrapperTwo() {
        super(new CipherFactoryTwo());
    }
}
