package com.spire.pdf.packages;

/**
 * The yearMonthDuration datatype of the XPath data model: a duration of years and months, read as a duration.
 */
public class SecondaryCodec5 extends CallbackHandleValueType {
    /** The type's code among the XML type codes. */
    @Override
    public int getOptions() {
        return 53;
    }
}
