/*
 * Orders segment geometries by ascending start Y and breaks exact ties by ascending minPoint X.
 * Arguments that do not cast to SegmentGeometry raise IllegalArgumentException.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class PriorityOffsetComparator implements Comparator
{
    private PriorityOffsetComparator()
    {
    }

    public PriorityOffsetComparator(ComparatorSeed comparatorSeed)
    {
        this();
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        SegmentGeometry a = TypeUtil.cast(lhs, SegmentGeometry.class);
        SegmentGeometry b = TypeUtil.cast(rhs, SegmentGeometry.class);

        if (a == null || b == null){
            throw new IllegalArgumentException(AbstractResolver.decodeString(""));
        }else {
            int result1;
            // Uses exact float equality: starts at y 10 and 10 with minPoint x 5 and 3 give 1, so
            // the second sorts first; y 10.0 and 10.001 never reach the X test.
            if(a.getStart().getY()==b.getStart().getY()){
                if(a.minPoint().getX()<b.minPoint().getX())
                    result1 = -1;
                else if(a.minPoint().getX()>b.minPoint().getX())
                    result1 = 1;
                else result1 = 0;
            }else if(a.getStart().getY()<b.getStart().getY())
                result1 = -1;
            else result1 = 1;
            return result1;
        }
    }
}
