/*
 * Orders ChildNode2 items by the Y of their content bounds, then by X. Coordinates that
 * ElementRules.nearlyEqual accepts count as equal.
 */
package com.spire.pdf.packages;

import com.spire.pdf.htmlconverter.qt.Margins;

import java.util.Comparator;

public class PositionComparator
        implements Comparator

{
    private PositionComparator()
    {
    }

    /**
     * The marker argument is ignored; this only runs the private constructor.
     */
    public PositionComparator(AccessMarker marker)
    {
        this();
    }

    @Override
    public int compare(
            Object o1,
            Object o2)
    {
        int result = -1;
        ChildNode2 c1 = TypeUtil.asType(o1, ChildNode2.class);
        ChildNode2 c2 = TypeUtil.asType(o2, ChildNode2.class);
        // If either conversion yields null, IllegalArgumentException is thrown rather than
        // returning an order.
        if (c1 == null || c2 == null)
            throw new IllegalArgumentException(Margins.decode(""));
        // An ExcludedItem on either side compares as equal, so such items impose no ordering.
        if (c1.getContent() instanceof ExcludedItem || c2.getContent() instanceof ExcludedItem)
            return 0;

        // Y decides first. For example, Y 10 against Y 20 gives -1. Only nearly equal Y values
        // fall through to the X comparison.
        if (!ElementRules.nearlyEqual(c1.getContent().getBounds().getY(), c2.getContent().getBounds().getY()))
        {
            if (c1.getContent().getBounds().getY() - c2.getContent().getBounds().getY() < 0)
                result = -1;
            else
                result = 1;
        }

        else
        {

            // Nearly equal X values give 0, so items at nearly the same position are equal.
            if (ElementRules.nearlyEqual(c1.getContent().getBounds().getX(), c2.getContent().getBounds().getX()))
                result = 0;
            else if (c1.getContent().getBounds().getX() - c2.getContent().getBounds().getX() < 0)
                result = -1;
            else
                result = 1;
        }
        return result;
    }

}
