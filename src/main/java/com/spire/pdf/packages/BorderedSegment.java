/*
 * Builds a four-corner outline around a line segment and emits it to a GraphicsPathSink.
 * initLayout picks the endpoint pair, computeCorners turns that pair into corners A to D using
 * half of fontMatrix as the offset, and buildPath walks those corners into operandStack.
 * initLayout must run before buildPath, because the corner fields stay null until computeCorners
 * assigns them.
 */
package com.spire.pdf.packages;

public class BorderedSegment extends QuadShape {
    /**
     * A and C come from the point just before p2 and B and D from the point just past it. A and B
     * lie on one side of the segment, and C and D lie on the other.
     */
    public Point4 cornerA;
    public Point4 cornerB;
    public Point4 cornerC;
    public Point4 cornerD;
    private boolean reversed;

    public BorderedSegment(boolean reversed, float fontMatrix, GraphicsPathSink operandStack, Point4 startPoint, Point4 $endPoint, Point4 $normalPoint1, Point4 $normalPoint2) {
        super(fontMatrix, operandStack, startPoint, $endPoint, $normalPoint1, $normalPoint2);
        this.reversed = reversed;
    }

    @Override
    public void applyBounds() {
    }

    @Override
    public void buildPath() {
        // Both branches trace the same closed outline: A, B, D, C here, and the exact reverse C,
        // D, B, A when reversed, so only the winding direction differs.
        if (this.reversed) {
            this.operandStack.moveToRelative(this.cornerC.getX(), this.cornerC.getY());
            this.operandStack.addPoint(this.cornerD.getX(), this.cornerD.getY());
            this.operandStack.addPoint(this.cornerB.getX(), this.cornerB.getY());
            this.operandStack.addPoint(this.cornerA.getX(), this.cornerA.getY());
        } else {
            this.operandStack.moveToRelative(this.cornerA.getX(), this.cornerA.getY());
            this.operandStack.addPoint(this.cornerB.getX(), this.cornerB.getY());
            this.operandStack.addPoint(this.cornerD.getX(), this.cornerD.getY());
            this.operandStack.addPoint(this.cornerC.getX(), this.cornerC.getY());
        }
    }

    public void computeCorners(Point4 p1, Point4 p2) {
        float halfWidth = this.fontMatrix / 2.0F;
        float dy = Math.abs(p1.getY() - p2.getY());
        float dx = Math.abs(p1.getX() - p2.getX());
        // Example: p1 (0,0), p2 (3,4), fontMatrix 10 give halfWidth 5, segmentLength 5, yWidth 4
        // and xWidth 3. If p1 equals p2, both ratios are 0/0, so NaN reaches every corner.
        float segmentLength = (float) Math.sqrt(dx * dx + dy * dy);
        float yWidth = halfWidth * (dy / segmentLength);
        float xWidth = halfWidth * (dx / segmentLength);
        float x2 = p2.getX();
        float y2 = p2.getY();
        // The p1 pair steps back from p2 toward p1 by halfWidth, and the p2 pair steps the same
        // distance past p2. In the example these are (0,0) and (6,8), so the outline is centred on
        // p2.
        float p1x;
        if (p1.getX() < p2.getX()) {
            p1x = x2 - xWidth;
        }
        else {
            p1x = x2 + xWidth;
        }
        float p1y;
        if (p1.getY() < p2.getY()) {
            p1y = y2 - yWidth;
        }
        else {
            p1y = y2 + yWidth;
        }
        float p2x;
        if (p1.getX() < p2.getX()) {
            p2x = x2 + xWidth;
        }
        else {
            p2x = x2 - xWidth;
        }
        float p2y;
        if (p1.getY() < p2.getY()) {
            p2y = y2 + yWidth;
        }
        else {
            p2y = y2 - yWidth;
        }
        Point4 direction = new Point4(x2 - p1x, y2 - p1y);
        Point4 normalDirection;
        // (1, -x/y) has a zero dot product with (x, y), so it is perpendicular to the direction. A
        // horizontal direction takes the vertical (0, 1) instead. For direction (3,4) the normal
        // is (1, -0.75).
        if (direction.getY() == 0.0F) {
            normalDirection = new Point4(-direction.getY() / direction.getX(), 1.0F);
        } else {
            normalDirection = new Point4(1.0F, -direction.getX() / direction.getY());
        }

        // Only magnitudes are kept, and the branches below reattach the signs so that each offset
        // points across the segment. For direction (3,4) the offset is (-|nx|, +|ny|), which is
        // again perpendicular to it. A zero component falls into the else branches.
        Point4 scaledNormalDirection = scaleVector(normalDirection, halfWidth);
        float absNX = Math.abs(scaledNormalDirection.getX());
        float absNY = Math.abs(scaledNormalDirection.getY());
        if (direction.getX() > 0.0F) {
            if (direction.getY() > 0.0F) {
                this.cornerA = new Point4(p1x - absNX, p1y + absNY);
                this.cornerB = new Point4(p2x - absNX, p2y + absNY);
                this.cornerC = new Point4(p1x + absNX, p1y - absNY);
                this.cornerD = new Point4(p2x + absNX, p2y - absNY);
            } else {
                this.cornerA = new Point4(p1x + absNX, p1y + absNY);
                this.cornerB = new Point4(p2x + absNX, p2y + absNY);
                this.cornerC = new Point4(p1x - absNX, p1y - absNY);
                this.cornerD = new Point4(p2x - absNX, p2y - absNY);
            }
        } else if (direction.getY() > 0.0F) {
            this.cornerA = new Point4(p1x - absNX, p1y - absNY);
            this.cornerB = new Point4(p2x - absNX, p2y - absNY);
            this.cornerC = new Point4(p1x + absNX, p1y + absNY);
            this.cornerD = new Point4(p2x + absNX, p2y + absNY);
        } else {
            this.cornerA = new Point4(p1x + absNX, p1y - absNY);
            this.cornerB = new Point4(p2x + absNX, p2y - absNY);
            this.cornerC = new Point4(p1x - absNX, p1y + absNY);
            this.cornerD = new Point4(p2x - absNX, p2y + absNY);
        }

    }

    @Override
    public void initLayout() {
        // The reversed form lays out from innerStart and innerEnd and skips joinCorners. The
        // normal form uses startPoint and endPoint, then passes the across-segment pairs (A,C) and
        // (B,D) to joinCorners.
        if (this.reversed) {
            this.computeCorners(this.innerStart, this.innerEnd);
        } else {
            this.computeCorners(this.startPoint, this.endPoint);
            this.joinCorners(this.cornerA, this.cornerC);
            this.joinCorners(this.cornerB, this.cornerD);
        }

    }
}
