/*
 * Models a horizontal span with left and right edges, a visibility flag and two sources of text
 * elements: a sorted entry list and a child map of lines. getAllItems prefers the entries and
 * falls back to collecting glyphs from the children's line metrics only when there are no entries.
 * measureExtent builds on getAllItems, and hasUnsetFirstEntry inspects the entries directly. Width
 * and center are computed from the two edges on each call, so they follow setLeft, setRight and
 * adjustRight at once.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

import java.util.Iterator;

public class HorizontalSpan
{
    private double left;
    private double right;
    public boolean visible = true;
    private ChildMap children = new ChildMap();
    private SortedSampleList entries = new SortedSampleList();

    /**
     * Only the left edge is set and right stays 0.0 until setRight or adjustRight is called, so
     * with left 10 getWidth returns -10 until then.
     */
    public HorizontalSpan(double left2)
    {
        this.left = left2;
    }

    /**
     * Method getChildren.
     * 
     * @return ChildMap
     */
    public ChildMap getChildren()
    {
        return children;
    }

    /**
     * Method getWidth.
     * 
     * @return double
     */
    public double getWidth()
    {
        return this.getRight() - this.getLeft();
    }

    /**
     * Method setChildren.
     * 
     * @param childrenMap
     *            - ChildMap
     */
    public void setChildren(ChildMap childrenMap)
    {
        this.children = childrenMap;
    }

    /**
     * Method getAllItems.
     * 
     * @return List
     */
    public List getAllItems()
    {
        List items = new List();

        // Children are walked only when entries is empty; if both are empty, the result is an
        // empty list.
        if (entries.size() == 0 && children.size() > 0)
        {
            Iterator it = children.iterator();
            while (it.hasNext())
                for (StringAccumulator line : (Iterable<StringAccumulator>)(LastItemList)((KeyValuePair)it.next()).getValue())
                {
                    // Each child map value is a list of lines, and every metric group of each line
                    // is expanded. contains() drops glyphs already added, so a glyph shared by
                    // several lines appears once, at the cost of a linear scan per glyph.
                    for (int j = 0; j < line.getMetrics().size(); j++)
                        for (TextElementBase glif : (Iterable<TextElementBase>)line.getMetrics().getByIndex(j))
                            if (!items.contains(glif))
                                items.add(glif);
                }
        }
        else if (entries.size() > 0)
        {
            // Entries are copied in the list's iteration order without any duplicate check.
            Iterator it = entries.iterator();
            while (it.hasNext())
                items.add(((KeyValuePair)it.next()).getValue());
        }

        return items;
    }

    public double getCenter()
    {
        // Midpoint of the edges, so left 10 and right 30 give 10 + 20 / 2 = 20.
        return this.getLeft() + (this.getRight() - this.getLeft()) / 2.0;
    }

    /**
     * Method getEntries.
     * 
     * @return SortedSampleList
     */
    public SortedSampleList getEntries()
    {
        return entries;
    }

    /**
     * Method hasUnsetFirstEntry.
     * 
     * @return boolean
     */
    public boolean hasUnsetFirstEntry()
    {
        // Looks only at the first entry in iteration order. It returns true when that entry is a
        // NewlineElement whose isHard() is false, and false for null or empty entries or any other
        // first element.
        if (entries != null && entries.size() > 0)
        {
            Iterator it = entries.iterator();
            if (it.hasNext())
            {
                KeyValuePair entry = (KeyValuePair)it.next();
                if (entry.getValue() instanceof NewlineElement && ((NewlineElement)entry.getValue()).isHard() == false)
                {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Method setLeft.
     * 
     * @param left
     *            - double
     */
    public void setLeft(double left)
    {
        this.left = left;
    }

    /**
     * Method getLeft.
     * 
     * @return double
     */
    public double getLeft()
    {
        return left;
    }

    /**
     * Method getRight.
     * 
     * @return double
     */
    public double getRight()
    {
        return right;
    }

    /**
     * Method setEntries.
     * 
     * @param entries
     *            - SortedSampleList
     */
    public void setEntries(SortedSampleList entries)
    {
        this.entries = entries;
    }

    /**
     * Method setRight.
     * 
     * @param right
     *            - double
     */
    public void setRight(double right)
    {
        this.right = right;
    }

    /** Moves the right edge, as {@link #setRight(double)}. */
    public void adjustRight(double right)
    {
        this.setRight(right);
    }

    /** The largest extent (text size) of the elements on the line; 0 for an empty line. */
    public double measureExtent()
    {
        double extent = 0.0;
        // Every item is cast to TextElementBase, so an item of another type raises
        // ClassCastException.
        for (Object item : this.getAllItems())
        {
            extent = Math.max(extent, ((TextElementBase) item).measureExtent());
        }
        return extent;
    }
}
