/*
 * Defers a polygon fill: execute passes the stored brush and points to fillPolygon on the owner's
 * delegate. The points array is held by reference.
 */
package com.spire.pdf.packages;

public class PendingRender3 implements Action
 {
	 public final LockedPdfGraphics owner;
	 public final Brush2 mode;
	 public final Point4[] items;
	 public PendingRender3(LockedPdfGraphics owner, Brush2 mode, Point4[] items)
     {
         this.owner = owner;
         this.mode = mode;
         this.items =items;
     }
	 @Override
	 public void execute()
     {
         LockedPdfGraphics.getDelegate(owner).fillPolygon(mode, items);
     }
 }
