/*
 * Sorts line segments into three groups as they are added: vertical lines go to topGroup,
 * horizontal lines to leftGroup and all others to otherGroup. Every addition also grows one
 * bounding rectangle for the whole layer. linkGroups and unlinkGroups run join and split on the
 * vertical and horizontal groups, and apply draws the left, top and other groups in that order.
 * While no line has been added, the bounds stay empty, and intersects then reports a hit for any
 * text.
 */
package com.spire.pdf.packages;

public class ShapeLayer extends AbstractStateHolder {
    public PdfColor settings;
    /**
     * Starts as a clone of the empty rectangle; zero width and height mean that no line has been
     * added yet.
     */
    private PdfRectangle2 bounds = PdfRectangle2.EMPTY.Clone();
    private SegmentList topGroup;
    private SegmentList leftGroup;
    private SegmentList otherGroup;

    public PdfRectangle2 getBounds() {
        return bounds;
    }

    public ShapeLayer() {
        this.settings = PdfColor.namedColor128();
        this.leftGroup = new SegmentList(this);
        this.topGroup = new SegmentList(this);
        this.otherGroup = new SegmentList(this);
    }

    /**
     * Each line goes into exactly one group, and bounds are updated for every line whatever its
     * group.
     */
    public void addShape(PositionedItem line) {

        if (line.isVertical()) {
            getTopGroup().addSegment(line);
        } else if (line.isHorizontal()) {
            getLeftGroup().addSegment(line);
        } else {
            getOtherGroup().addSegment(line);
        }


        updateBounds(line);
    }

    /**
     * Each group is joined against the other, with true for the vertical group and false for the
     * horizontal one; otherGroup is not involved.
     */
    public void linkGroups() {
        topGroup.joinAligned(true, leftGroup);
        leftGroup.joinAligned(false, topGroup);
    }

    public void unlinkGroups() {
        topGroup.splitSegments(true);
        leftGroup.splitSegments(false);
    }

    /**
     * Adding one line at a time through addShape keeps bounds in step with the groups.
     */
    public void addAll(SegmentList lines) {
        for (int x = 0; x < lines.size(); x++) {
            addShape(lines.getSegment(x));
        }

    }

    @Override
    public void apply(PdfCanvas2 engine, Point4 at) {

        leftGroup.apply(engine, at);
        topGroup.apply(engine, at);
        otherGroup.apply(engine, at);

    }

    public void updateBounds(PositionedItem line) {

        PdfRectangle2 lineBounds =null;

        // vertical lines
        if (line.isVertical()) {
            // The vertical and horizontal cases build the rectangle from an origin moved back by
            // the line width and a size grown by it.
            lineBounds = new PdfRectangle2(
                    line.minPoint().getX() - line.getWidth(),
                    line.minYPoint().getY() - line.getWidth(),
                    (line.maxPoint().getX() - line.minPoint().getX()) + line.getWidth(),
                    line.getWidth());

        } else if (line.isHorizontal()) {
            lineBounds = new PdfRectangle2(
                    line.minPoint().getX() - line.getWidth(),
                    line.minYPoint().getY() - line.getWidth(),
                    line.getWidth(),
                    (line.maxYPoint().getY() - line.minYPoint().getY()) + line.getWidth());

        } else {
            // Other lines are padded by the width on every side: a line from (0,0) to (4,3) with
            // width 1 passes -1, -1, 5 and 4.
            lineBounds = PdfRectangle2.fromBounds(line.minPoint().getX() - line.getWidth(),
                    line.minYPoint().getY() - line.getWidth(),
                    line.maxPoint().getX() + line.getWidth(),
                    line.maxYPoint().getY() + line.getWidth());

        }

        // The first line replaces the empty rectangle instead of being united with it, so the
        // empty starting value never affects the bounds.
        bounds = (bounds.getWidth() != 0 || bounds.getHeight() != 0) ? PdfRectangle2.union(bounds, lineBounds) : lineBounds;

    }

    public void addAllFrom(ShapeLayer layer) {

        // We need to ensure bounding box is correctly updated so we use add on all lines
        addAll(layer.getTopGroup());
        addAll(layer.getLeftGroup());
        addAll(layer.getOtherGroup());

    }

    public SegmentList getLeftGroup() {
        return leftGroup;
    }

    public SegmentList getTopGroup() {
        return topGroup;
    }

    public boolean intersects(PositionedItem text) {
        // An empty layer counts as intersecting any text, so nothing is filtered out before a line
        // has been added.
        return (getBounds().getWidth() == 0 && getBounds().getHeight() == 0) ? true : text.intersects(getBounds());
    }


    public SegmentList getOtherGroup() {
        return otherGroup;
    }

}
