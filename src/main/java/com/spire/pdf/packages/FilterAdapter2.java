/*
 * Adapts a FilterTarget to OperationBase2: apply forwards its argument to the target's
 * isCompatible check.
 */
package com.spire.pdf.packages;

public class FilterAdapter2 extends OperationBase2 {

    public final FilterTarget filter;

    public FilterAdapter2(FilterTarget filter) {

        this.filter = filter;
    }

    @Override
    public boolean apply(Object similarity) {
        return filter.isCompatible(similarity);
    }
}
