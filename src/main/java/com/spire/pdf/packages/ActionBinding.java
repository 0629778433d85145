/*
 * Records one closed-curve draw for later: execute() passes the stored pen and the point array,
 * held as given, to drawClosedCurve on the delegate that LockedPdfGraphics.getDelegate returns for
 * parent.
 */
package com.spire.pdf.packages;

public class ActionBinding implements Action {
    public final Point4[] points;
    public final StrokePen text;
    public final LockedPdfGraphics parent;

    public ActionBinding(LockedPdfGraphics parent, StrokePen text, Point4[] points) {
        this.parent = parent;
        this.text = text;
        this.points = points;
    }

    @Override // com.spire.pdf.packages.Action
    public void execute() {
        LockedPdfGraphics.getDelegate(this.parent).drawClosedCurve(this.text, this.points);
    }
}
