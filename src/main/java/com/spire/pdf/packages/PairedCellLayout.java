package com.spire.pdf.packages;

public class PairedCellLayout extends PageLayoutBase {
    public PairedCellLayout(float value, GraphicsPathSink pathSink, Point4 point1, Point4 point2, Point4 point3, Point4 point4) {
        super(value, pathSink, point1, point2, point3, point4);
    }

    @Override
    public void updateLinkTargets() {
        if (this.startCell.getLinkTarget() != null) {
            this.path.lineTo(this.startCell.getLinkTarget().getX(), this.startCell.getLinkTarget().getY());
        }
        if (this.endCell.getLinkTarget() != null) {
            this.path.lineToRelative(this.endCell.getLinkTarget().getX(), this.endCell.getLinkTarget().getY());
        }
    }

    @Override
    public void applyStateUpdates() {
        this.path.moveToRelative(this.startPoint.getX(), this.startPoint.getY());
        this.path.addPoint(this.transientValues.getX(), this.transientValues.getY());
        this.path.addPoint(this.endPoint.getX(), this.endPoint.getY());
    }

    @Override
    public void setUpLayers() {
        linkCells(this.firstLayer, this.secondLayer);
        this.startCell = createCell(this.sourceLayer.getStartEdge().getLink());
        this.endCell = createCell(this.sourceLayer.getEndEdge().getLink());
        attachEdge(this.path.getFillPen().getStartEdge(), this.startCell.getLinkPoint());
        attachEdge(this.path.getFillPen().getEndEdge(), this.endCell.getLinkPoint());
    }
}
