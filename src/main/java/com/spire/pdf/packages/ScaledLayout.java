package com.spire.pdf.packages;

public class ScaledLayout extends QuadShape {
    public ScaledLayout(float scale, GraphicsPathSink toTransform, Point4 display_size, Point4 target_size, Point4 grid_size, Point4 grid_spacing) {
        super(scale, toTransform, display_size, target_size, grid_size, grid_spacing);
    }

    @Override
    public void applyBounds() {
        if(startMarker.getPoint() != null) {
            operandStack.addPoint(
                startMarker.getPoint().getX(),
                startMarker.getPoint().getY()
            );
        }

        if(endMarker.getPoint() != null) {
            operandStack.moveTo(
                endMarker.getPoint().getX(),
                endMarker.getPoint().getY()
            );
        }
    }

    @Override
    public void buildPath() {
        operandStack.moveToRelative(
            firstPoint.getX(),
            firstPoint.getY()
        );

        operandStack.addPoint(
            secondPoint.getX(),
            secondPoint.getY()
        );

        operandStack.addPoint(
            transientValues.getX(),
            transientValues.getY()
        );
    }

    @Override
    public void initLayout() {
        initScale(scale, nestingDepth);

        initPoints(firstPoint, transientValues);
        startMarker = createPoint(layout.getStartBox().getBounds());
        endMarker = createPoint(layout.getEndBox().getBounds());

        linkPoints(operandStack.getStrokePen().getStartBox(), startMarker.getBounds());
        linkPoints(operandStack.getStrokePen().getEndBox(), endMarker.getBounds());
    }
}
