/*
 * Captures the arguments of one drawImage call so it can run later: execute forwards the stored
 * image, both rectangles and the count to the object LockedPdfGraphics.getDelegate returns for the
 * stored context.
 */
package com.spire.pdf.packages;

public class DeferredAction12 implements Action
{
	public final LockedPdfGraphics context;
	public final Image2 table;
	public final PdfRectangle2 startKey;
	public final PdfRectangle2 endKey;
	public final int count;
	
	public DeferredAction12(LockedPdfGraphics context, 
			Image2 table, 
			PdfRectangle2 startKey, 
			PdfRectangle2 endKey, 
			int count)
	{
		this.context = context;
		this.table = table;
		this.startKey = startKey;
		this.endKey = endKey;
		this.count = count;
	}
	
	@Override
	public void execute()
	{
		LockedPdfGraphics.getDelegate(context).drawImage(table, startKey, endKey, count);
	}
}
