package com.spire.pdf.packages;

/**
 * The fixed key cipher based on {@link KeyGeneratorImpl}.
 */
public class FixedKeyCipher extends KeyGeneratorImpl {

    /**
     * Initializes a new instance of the {@link FixedKeyCipher} class.
     */
    public FixedKeyCipher()
    {
        super(XorStrings.decode(""), 128, new KeyGeneratorBase());
    }
}
