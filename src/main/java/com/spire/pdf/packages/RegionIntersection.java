package com.spire.pdf.packages;

/**
 * Composite region that matches any object that matches both the left and right child regions
 */
public class RegionIntersection extends BinaryRegion {

    public RegionIntersection(Selector2 left_, Selector2 right_) {
        super(left_, right_);
    }

    @Override
    public boolean matchesImpl(RenderContext2 render_context) {
        return (getLeft().matches(render_context) & 
        		getRight().matches(render_context));
    }

    @Override
    public String getSelectorText() {
        return getLeft().toString() + getRight().toString();
    }

}
