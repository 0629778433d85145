package com.spire.pdf.packages;

/**
 * Composite region that matches any object that matches both the start and end child regions
 */
public class RegionIntersection extends BinaryRegion {

    public RegionIntersection(Selector2 left_, Selector2 right_) {
        super(left_, right_);
    }

    @Override
    public boolean matchesImpl(RenderContext2 render_context) {
        return (getStart().matches(render_context) & 
        		getEnd().matches(render_context));
    }

    @Override
    public String toText() {
        return getStart().toString() + getEnd().toString();
    }

}
