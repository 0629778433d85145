package com.spire.pdf.packages;

/**
 * The dayTimeDuration datatype of the XPath data model: a duration of days, hours, minutes and seconds, read as a duration.
 */
public class SecondaryCodec4 extends CallbackHandleValueType {
    /** The type's code among the XML type codes. */
    @Override
    public int getOptions() {
        return 54;
    }
}
