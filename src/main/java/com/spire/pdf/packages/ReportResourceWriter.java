package com.spire.pdf.packages;

/**
 * The renderer of a report's resources that ObjectProvider hands out beside its other element
 * renderers, over the report's drawing context.
 */
public class ReportResourceWriter extends ElementRenderer2 {

    public ReportResourceWriter(DrawingContext ctx) {
        super(ctx);
    }
}
