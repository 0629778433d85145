package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETICMMODE (98): whether image colour management is off
 * (1), on (2) or queried (3); the colours are drawn as given either way.
 */
public final class XRecord extends IntFieldSerializer {

    public XRecord() {
    }

    @Override
    public int available() {
        return 98;
    }
}
