package com.spire.pdf.packages;

public class DefaultBuffer4 extends com.spire.pdf.packages.KeyGeneratorImpl {
    
    /**
     * Initializes the DefaultBuffer4 object.
     */
    public DefaultBuffer4() {
        // Passes the decoded string, 256 and a new KeyAdjuster to the base constructor.
        super(CompositeGlyphRemapper.unscramble(""), 256, new KeyAdjuster());
    }
}
