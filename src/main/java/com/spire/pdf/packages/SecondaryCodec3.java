package com.spire.pdf.packages;

/**
 * The untypedAtomic datatype of the XPath data model: atomic values with no more specific type.
 */
public class SecondaryCodec3 extends SecondaryCodec2 {
    /** The type's code among the XML type codes. */
    @Override
    public int getOptions() {
        return 11;
    }
}
