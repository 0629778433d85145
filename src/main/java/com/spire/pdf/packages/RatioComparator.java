/*
 * A Comparator over ChildNode2 entries: excluded items tie with everything, empty rectangles are
 * rejected, and ratios within ElementRules.approxEqual count as equal.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders items by the width-to-height ratio of their rectangles, larger ratio first.
 */
public class RatioComparator
    implements Comparator
{    
    @Override
    public int compare(Object obj0, Object obj1)
    {
        ChildNode2 r0 = TypeUtil.castTo(obj0, ChildNode2.class);
        ChildNode2 r1 = TypeUtil.castTo(obj1, ChildNode2.class);
    
        int i = 1;
    
        // Either argument failing the cast to ChildNode2 is rejected rather than ordered.
        if((r0 == null) || (r1 == null))
        {
            throw new IllegalArgumentException(MessageResolver.decode(""));
        }
        
        // An ExcludedItem on either side makes the pair compare equal without any rectangle being
        // checked.
        if((r0.getValue() instanceof ExcludedItem) || (r1.getValue() instanceof ExcludedItem))
        {
            i = 0;
        }
        else
        {
            // Both rectangles are checked for emptiness before their ratios are taken.
            if(r0.getValue().getRectangle().isEmpty() || r1.getValue().getRectangle().isEmpty())
            {
                throw new IllegalArgumentException(ImageRenderer2.decryptString(""));
            }
    
            float d0 = r0.getValue().getRectangle().getWidth() / r0.getValue().getRectangle().getHeight();
            float d1 = r1.getValue().getRectangle().getWidth() / r1.getValue().getRectangle().getHeight();
    
            if(ElementRules.approxEqual(d0, d1))
            {
                i = 0;
            }
            else
            {
                // A smaller first ratio returns 1: ratios 0.5 and 2.0 give 1, placing the 2.0 item
                // first.
                if(d0 < d1)
                {
                    i = 1;
                }
                else
                {
                    i = -1;
                }
            }
        }
    
        return i;
    }

    private RatioComparator()
    {
    }

    public RatioComparator(RatioComparatorOwner owner)
    {
        this();
    }
}
