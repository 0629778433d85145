package com.spire.pdf.packages;

/**
 * The enhanced metafile record EMR_SETMITERLIMIT (58): the limit of the length of miter joins.
 * Playing it changes no drawing, as the player's pens keep no miter limit.
 */
public final class SetMiterLimitRecord extends IntFieldSerializer {

    @Override
    public int available() {
        return 58;
    }
}
