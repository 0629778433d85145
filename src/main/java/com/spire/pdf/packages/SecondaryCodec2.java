package com.spire.pdf.packages;

/**
 * The anyAtomicType datatype of the XPath data model (the XQuery 1.0 and XPath 2.0 datatypes namespace): the base of the atomic types, read as any simple type.
 */
public class SecondaryCodec2 extends DefaultTextOptions {
    /** The type's code among the XML type codes. */
    @Override
    public int getOptions() {
        return 10;
    }
}
