/*
 * Mutable rectangle stored as four independent integer edges. The setters store values as given,
 * with no ordering kept between left and right or top and bottom. The copy constructor and
 * copyList produce new boxes, so changing a copy leaves the originals untouched.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * Rectangle
 * with integer coordinates
 */
public class IntBox
{
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * All four edges start at zero.
     */
    public IntBox()
    {
    }

    public IntBox(int leftSide, int topSide, int rightSide, int bottomSide)
    {
        left = leftSide;
        top = topSide;
        right = rightSide;
        bottom = bottomSide;
    }

    public IntBox(IntBox origin)
    {
        // Reads the four edges directly; a null origin throws NullPointerException.
        this(origin.left, origin.top, origin.right, origin.bottom);
    }

    public static List<IntBox> copyList(List<IntBox> origin)
    {
        // Presized to the source length; each element is copied, so a null element fails in the
        // copy constructor.
        List<IntBox> result = new ArrayList<>(origin.size());
        for (IntBox bounds : origin)
        {
            result.add(new IntBox(bounds));
        }
        return result;
    }

    public void setRight(int value)
    {
        right = value;
    }

    public int getTop()
    {
        return top;
    }

    public int getBottom()
    {
        return bottom;
    }

    public void setLeft(int value)
    {
        left = value;
    }

    public void setBottom(int value)
    {
        bottom = value;
    }

    public int getLeft()
    {
        return left;
    }

    public void setTop(int value)
    {
        top = value;
    }

    @Override
    public String toString()
    {
        // Formats the edges in the order left, top, right, bottom.
        return String.format(StringDecoderE2.decodeText(""),left,top,right,bottom);
    }

    public int getRight()
    {
        return right;
    }
}
