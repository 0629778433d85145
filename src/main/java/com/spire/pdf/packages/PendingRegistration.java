/*
 * Deferred action holding a table, an image and a Point4; register replays them by calling
 * drawImage on the delegate from LockedPdfGraphics.getDelegate.
 */
package com.spire.pdf.packages;

public class PendingRegistration implements Action {
    public final LockedPdfGraphics sourceTable;
    public final Image2 sourceRow;
    public final Point4 callback;

    public PendingRegistration(LockedPdfGraphics table, Image2 row, Point4 callback) {
        this.sourceTable = table;
        this.sourceRow = row;
        this.callback = callback;
    }

    @Override
    public void register() {
        LockedPdfGraphics.getDelegate(sourceTable).drawImage(sourceRow, callback);
    }
}
