package com.spire.pdf.packages;

public class DefaultStreamFilter2 extends CodecFilter {
    /**
     * Initializes a new instance of the {@link DefaultStreamFilter2} class.
     */
    public DefaultStreamFilter2() {
        super(new BaseProvider());
    }
}
