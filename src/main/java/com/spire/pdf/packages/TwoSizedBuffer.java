/*
 * Record subtype whose base constructor always receives the fixed value 2.
 */
package com.spire.pdf.packages;

public class TwoSizedBuffer extends BaseRecord {
    public TwoSizedBuffer()
    {
        super(2);
    }
}
