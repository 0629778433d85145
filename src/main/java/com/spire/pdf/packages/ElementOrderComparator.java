/*
 * Orders ChildNode2 elements left to right by the x coordinate of their content's point.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ElementOrderComparator implements Comparator {
    private ElementOrderComparator() {
    }

    public ElementOrderComparator(PlacementSwitchMap switchMap) {
        this();
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        ChildNode2 tn1 = TypeUtil.cast(obj1, ChildNode2.class);
        ChildNode2 tn2 = TypeUtil.cast(obj2, ChildNode2.class);

        // An argument that the cast does not turn into a ChildNode2 is rejected here.
        if (tn1 == null || tn2 == null) {
            throw new IllegalArgumentException(PdfStreamState.unscramble(""));
        }

        // An ExcludedItem on either side compares equal to everything.
        if ((tn1.getContent() instanceof ExcludedItem)
                || (tn2.getContent() instanceof ExcludedItem)) {
            return 0;
        }

        // X values that approxEquals judges equal tie at 0; otherwise the smaller x sorts first,
        // so 10 against 25 gives -1.
        if (ElementRules.approxEquals(tn1.getContent().getPoint().getX(),
                tn2.getContent().getPoint().getX())) {
            return 0;
        }

        return (tn1.getContent().getPoint().getX() < tn2.getContent()
                .getPoint().getX()) ? -1
                : 1;
    }

}
