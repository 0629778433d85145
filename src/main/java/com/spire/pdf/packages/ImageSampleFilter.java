/*
 * A FontMapperBase whose lookupSample maps each sample index through PrimaryKeyFactory.fromShortA;
 * the constructor passes all of its arguments to the base class.
 */
package com.spire.pdf.packages;

public class ImageSampleFilter extends FontMapperBase
{
    public ImageSampleFilter(final PdfBitmap4 source, final BlockLayout dimensions, final BlockOptions base) {
        super(source, dimensions, base);
    }
    
    @Override
    public int lookupSample(final int idx) {
        return PrimaryKeyFactory.fromShortA(idx);
    }
}
