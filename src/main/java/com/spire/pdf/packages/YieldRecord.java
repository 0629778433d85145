package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETMETARGN (31), which has no body: the current clip becomes
 * the meta region; it changes nothing that is drawn.
 */
public final class YieldRecord extends SimpleRecord {

    @Override
    public int getTypeCode() {
        return 31;
    }
}
