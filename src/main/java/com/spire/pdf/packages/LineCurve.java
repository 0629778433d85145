/*
 * Straight-line curve from (x0,y0) to (x1,y1) with a direction sign held by CurveBase, used by
 * code that works through curves in y. It answers x at a given y, parametric x and y for t in
 * [0,1], pieces cut between two y values, order against another curve over a y range, and whether
 * it meets or passes left of a box. The clamping in evaluate and getTForY treats y0 as the low end
 * and y1 as the high end.
 */
package com.spire.pdf.packages;

public final class LineCurve extends CurveBase {
    private double x0;
    private double y0;
    private double x1;
    private double y1;
    /**
     * x0 and x1 in ascending order, fixed in the constructor so the range tests in compareTo and
     * intersects need no sorting.
     */
    private double minX;
    private double maxX;

    public LineCurve(double x0, double y0, double x1, double y1, int direction) {
        super(direction);
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
        if (x0 < x1) {
            this.minX = x0;
            this.maxX = x1;
        } else {
            this.minX = x1;
            this.maxX = x0;
        }

    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public double evaluate(double q) {
        // A vertical line, or q at or below y0, gives x0; q at or above y1 gives x1; otherwise x
        // is interpolated, e.g. (0,0)-(10,20) at q=5 gives 0+5*10/20 = 2.5.
        if (this.x0 != this.x1 && !(q <= this.y0)) {
            if (q >= this.y1) {
                return this.x1;
            } else {
                double res = this.x0 + (q - this.y0) * (this.x1 - this.x0) / (this.y1 - this.y0);
                return res;
            }
        } else {
            return this.x0;
        }
    }

    @Override
    public double getXEnd() {
        return this.x1;
    }

    @Override
    public double selectX(double lx, double rx) {
        return rx;
    }

    @Override
    public double getXFirst() {
        return this.direction == -1 ? this.x0 : this.x1;
    }

    @Override
    public double getYEnd() {
        return this.y1;
    }

    @Override
    public double getXAt(double t) {
        double res = this.x0 + (this.x1 - this.x0) * t;
        return res;
    }

    @Override
    public double getXLast() {
        return this.direction == 1 ? this.x0 : this.x1;
    }

    @Override
    public double getMaxX() {
        return this.maxX;
    }

    /**
     * Returns the position at t for deriv 0, the constant slope for deriv 1, and 0 for any higher
     * derivative since the segment is linear; getXPolyCoeff does the same in x.
     */
    @Override
    public double getYPolyCoeff(double t, int deriv) {
        double coeff;
        switch (deriv) {
            case 0:
                coeff = this.y0 + (this.y1 - this.y0) * t;
                break;
            case 1:
                coeff = this.y1 - this.y0;
                break;
            default:
                coeff = 0.0D;
        }

        return coeff;
    }

    @Override
    public CurveBase reverse() {
        // Same endpoints with the direction negated; the points themselves are not swapped.
        return new LineCurve(this.x0, this.y0, this.x1, this.y1, -this.direction);
    }

    @Override
    public double getXStart() {
        return this.x0;
    }

    @Override
    public double getYAt(double t) {
        double res = this.y0 + (this.y1 - this.y0) * t;
        return res;
    }

    @Override
    public CurveBase subCurve(double ystart, double yend, int dir) {
        // The full y span returns this segment with the new direction; a vertical line keeps its
        // x; otherwise both x values are interpolated, e.g. (0,0)-(10,20) cut to y 5..15 gives
        // (2.5,5)-(7.5,15).
        if (ystart == this.y0 && yend == this.y1) {
            return this.withDirection(dir);
        } else if (this.x0 == this.x1) {
            return new LineCurve(this.x0, ystart, this.x1, yend, dir);
        } else {
            double dxy = this.x0 - this.x1;
            double dyy = this.y0 - this.y1;
            double xstart = this.x0 + (ystart - this.y0) * dxy / dyy;
            double xend = this.x0 + dxy * (yend - this.y0) / dyy;
            return new LineCurve(xstart, ystart, xend, yend, dir);
        }
    }

    @Override
    public double getYStart() {
        return this.y0;
    }

    @Override
    public double getYFirst() {
        return this.direction == 1 ? this.y0 : this.y1;
    }

    @Override
    public double getTForY(double y) {
        // Clamps to 0 at or below y0 and to 1 at or above y1, e.g. y=5 on a segment from y 0 to 20
        // gives 0.25.
        return y <= this.y0 ? 0.0D : (y >= this.y1 ? 1.0D : (y - this.y0) / (this.y1 - this.y0));
    }

    @Override
    public void enlarge(ClipBounds bbox) {
        bbox.addPoint(this.x0, this.y0);
        bbox.addPoint(this.x1, this.y1);
    }

    /**
     * Orders this line against another line over yrange and may lower yrange[1] to where that
     * order stops holding; other curve kinds go to the base comparison.
     */
    @Override
    public int compareTo(CurveBase other, double[] yrange) {
        if (!(other instanceof LineCurve)) {
            return super.compareTo(other, yrange);
        } else {
            LineCurve that = (LineCurve)other;
            // An empty range, or one left empty once its end is clamped to both segments' upper y,
            // is rejected with InternalError.
            if (yrange[1] <= yrange[0]) {
                throw new InternalError(SerializationInfo.decodeString(""));
            } else {
                yrange[1] = Math.min(Math.min(yrange[1], this.y1), that.y1);
                if (yrange[1] <= yrange[0]) {
                    throw new InternalError(DhKeyConverter.decodeString("") + yrange[0] + SerializationInfo.decodeString("") + yrange[1]);
                } else {
                    // Disjoint x ranges decide at once; since minX<=maxX<=that.minX<=that.maxX
                    // here, minX==that.maxX means both lines are vertical at one x and compare
                    // equal.
                    if (this.maxX <= that.minX) {
                        if (this.minX == that.maxX) {
                            return 0;
                        }

                        return -1;
                    } else if (this.minX >= that.maxX) {
                        return 1;
                    } else {
                        double dx1 = this.x1 - this.x0;
                        double dy1 = this.y1 - this.y0;
                        double dx2 = that.x1 - that.x0;
                        double dy2 = that.y1 - that.y0;
                        double denom = dx2 * dy1 - dx1 * dy2;
                        double y0;
                        if (denom != 0.0D) {
                            // b is the y where the two infinite lines meet, found by equating
                            // x0+dx1(y-y0)/dy1 with the same form for that; zero denom means
                            // parallel lines. A crossing at or below yrange[0] means the order is
                            // read at the lower of the two top ends; otherwise the range is cut
                            // back to b and the order is read at the higher of the two starts.
                            double b = ((this.x0 - that.x0) * dy1 * dy2 - dx1 * this.y0 * dy2 + dy1 * (dx2 * that.y0)) / denom;
                            if (b <= yrange[0]) {
                                y0 = Math.min(this.y1, that.y1);
                            } else {
                                if (b < yrange[1]) {
                                    yrange[1] = b;
                                }

                                y0 = Math.max(this.y0, that.y0);
                            }
                        } else {
                            y0 = Math.max(this.y0, that.y0);
                        }

                        double x1 = this.evaluate(y0);
                        double x2 = that.evaluate(y0);
                        // Both x values come from evaluate, so a height outside one segment's span
                        // reads that segment's clamped end x.
                        return orderAt(x1, x2);
                    }
                }
            }
        }
    }

    @Override
    public double getXPolyCoeff(double t, int deriv) {
        double coeff;
        switch (deriv) {
            case 0:
                coeff = this.x0 + (this.x1 - this.x0) * t;
                break;
            case 1:
                coeff = this.x1 - this.x0;
                break;
            default:
                coeff = 0.0D;
        }

        return coeff;
    }

    @Override
    public int getEndpoints(double[] eqn) {
        // Writes the direction-dependent end point into eqn[0] and eqn[1] and reports one point.
        if (this.direction == 1) {
            eqn[0] = this.x1;
            eqn[1] = this.y1;
        } else {
            eqn[0] = this.x0;
            eqn[1] = this.y0;
        }

        return 1;
    }

    @Override
    public double getMinX() {
        return this.minX;
    }

    @Override
    public boolean intersects(BoundedRegion bounds) {
        double bx1 = bounds.getMinX();
        double by1 = bounds.getMinY();
        double bx2 = bounds.getMaxX();
        double by2 = bounds.getMaxY();
        // A segment wholly at or right of the box, or wholly below or above its y band, cannot
        // meet it; otherwise it is clipped to the band and x is found at each clipped end.
        if (this.minX >= bx2) {
            return false;
        } else {
            double xlk;
            double ylk;
            if (this.y0 < by1) {
                if (this.y1 <= by1) {
                    return false;
                }

                ylk = by1;
                xlk = this.evaluate(by1);
            } else {
                if (this.y0 >= by2) {
                    return false;
                }

                ylk = this.y0;
                xlk = this.x0;
            }

            double xrk;
            double yrk;
            if (this.y1 > by2) {
                yrk = by2;
                xrk = this.evaluate(by2);
            } else {
                yrk = this.y1;
                xrk = this.x1;
            }

            // If the clipped part is not wholly at or right of bx2 and either end lies right of
            // bx1, it passes through the box; if both ends are at or left of bx1, it passes left
            // of the box, records a crossing over its clipped y span with this direction, and
            // still returns false.
            if (!(xlk >= bx2 && xrk >= bx2)) {
                if (xlk > bx1 || xrk > bx1) {
                    return true;
                }

                bounds.addCrossing(ylk, yrk, this.direction);
            }

            return false;
        }
    }

    @Override
    public double getYLast() {
        return this.direction == -1 ? this.y0 : this.y1;
    }
}
