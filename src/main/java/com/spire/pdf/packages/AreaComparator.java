/*
 * Orders layout nodes by the area of their item's geometry, largest first. A node whose item is an
 * ExcludedItem compares equal to anything, and areas that ElementRules.approxEqual treats as equal
 * also tie.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class AreaComparator implements Comparator
{
    private AreaComparator()
    {
    }

    public AreaComparator(PlacementSwitchMap placementSwitchMap)
    {
        this();
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        int result;
        ChildNode2 a = TypeUtil.cast(lhs, ChildNode2.class);
        ChildNode2 b = TypeUtil.cast(rhs, ChildNode2.class);

        if(a==null||b==null){
            throw new IllegalArgumentException(KeyStrings.decodeString(""));
        }else if(a.getItem()instanceof ExcludedItem||b.getItem()instanceof ExcludedItem){
            result=0;
        }else {
            float a1 = a.getItem().getGeometry().getWidth() * a.getItem().getGeometry().getHeight();
            float a2 = b.getItem().getGeometry().getWidth() * b.getItem().getGeometry().getHeight();

            // The reversed sign gives descending order: areas 6 (2x3) and 16 (4x4) yield 1, so the
            // 16 node sorts first.
            result = ElementRules.approxEqual(a1,a2)?0:(a1<a2?1:-1);
        }
        return result;
    }
}
