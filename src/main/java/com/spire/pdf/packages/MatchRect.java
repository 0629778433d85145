/*
 * Represents a matched rectangular region spanned by four positioned items, with enabled and
 * selected flags, an owning composite element and a tree of child regions. Its rectangle is
 * derived from the items' anchors whenever the endpoints are set, through the constructor or
 * setEndpoints. addChild links each child back to this region as its parent, so the tree can be
 * walked in both directions.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class MatchRect
{
    private PositionedItem source;
    private PositionedItem target;
    private PositionedItem origin;
    private PositionedItem destination;
    private boolean reversed;
    /**
     * Assigned only in the constructor and setEndpoints, so it is rebuilt only when the endpoints
     * are replaced.
     */
    private RectF2 descriptor;

    private boolean selected;
    /**
     * New regions start enabled and unselected.
     */
    private boolean enabled = true;

    private CompositeElement owner;

    private MatchRect parent = null;

    private ArrayList children = new ArrayList();

    /**
     * The argument order is source, origin, target, destination, which differs from the field
     * order; the rectangle is built from source's left anchor x, origin's top anchor y, target's
     * right anchor x and destination's bottom anchor y, for example 10, 20, 110 and 70 give
     * fromEdges(10, 20, 110, 70), and a null item throws NullPointerException.
     */
    public MatchRect(PositionedItem source, PositionedItem origin, PositionedItem target, PositionedItem destination, boolean reversed)
    {
        this.source = source;
        this.target = target;
        this.origin = origin;
        this.destination = destination;
        this.reversed = reversed;
        this.descriptor = RectF2.fromEdges(source.getLeftAnchor().getX(), origin.getTopAnchor().getY(), target.getRightAnchor().getX(), destination.getBottomAnchor().getY());
    }

    public PositionedItem getSource()
    {
        return this.source;
    }

    public PositionedItem getTarget()
    {
        return this.target;
    }

    public PositionedItem getOrigin()
    {
        return this.origin;
    }

    public PositionedItem getDestination()
    {
        return this.destination;
    }

    public RectF2 getDescriptor()
    {
        return this.descriptor;
    }


    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public boolean isSelected()
    {
        return this.selected;
    }

    public void setOwner(CompositeElement owner)
    {
        this.owner = owner;
    }

    public CompositeElement getOwner()
    {
        // The owner must be set with setOwner first; an unset owner throws NullPointerException
        // instead of returning null.
        if (this.owner == null)
            throw new NullPointerException("");

        return this.owner;
    }

    public void addChild(MatchRect child)
    {
        msArrayList.add(this.children, child);
        child.parent = this;
    }

    public int getChildCount()
    {
        return this.children.size();
    }

    public boolean isReversed()
    {
        return this.reversed;
    }

    public MatchRect getChild(int childIndex)
    {
        return (MatchRect)this.children.get(childIndex);
    }

    /**
     * Takes the same argument order as the constructor and rebuilds the rectangle the same way.
     */
    public void setEndpoints(PositionedItem source, PositionedItem origin, PositionedItem target, PositionedItem destination)
    {
        this.source = source;
        this.target = target;
        this.origin = origin;
        this.destination = destination;
        this.descriptor = RectF2.fromEdges(source.getLeftAnchor().getX(), origin.getTopAnchor().getY(), target.getRightAnchor().getX(), destination.getBottomAnchor().getY());
    }
}
