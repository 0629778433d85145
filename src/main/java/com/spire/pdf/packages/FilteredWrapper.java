/*
 * Wraps a color space so that input components pass through an optional function before the base
 * converts them to RGB; without a function it behaves like the base.
 */
package com.spire.pdf.packages;

public class FilteredWrapper extends PdfColorSpace {
    private PdfColorSpace base;
    private PdfFunction filter;

    public FilteredWrapper(PdfColorSpace base, PdfFunction filter) {
        this.base = base;
        this.filter = filter;
    }

    @Override
    public ColorSpaceType getKind() {
        return base.getKind();
    }

    @Override
    public int getComponentCount() {
        // With a function present, the expected input count is the function's domain count.
        return filter != null ? filter.domainCount() : base.getComponentCount();
    }

    @Override
    public float[] toRgb(float[] input) {
        float[] transformed = filter != null ? filter.evaluate(input) : input;
        return base.toRgb(transformed);
    }

    public PdfFunction getFilter() {
        return filter;
    }
}
