package com.spire.pdf.packages;

import java.util.Comparator;

public final class OrderComparator implements Comparator<Element2> {
    private OrderComparator() {
    }

    @Override
    public int compare(Element2 element, Element2 element2) {
        return Element2.getOrder(element) - Element2.getOrder(element2);
    }
}
