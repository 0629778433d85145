/*
 * Iterates grid cells by index, starting from before the first one; hasNext advances, next reads,
 * reset rewinds and remove is unsupported.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.grid.PdfGridCellCollection;

public final class GridCellEnumerator implements IEnumerator
{
    public final PdfGridCellCollection collection;
    
    private PdfGridCellCollection cells;
    private int position;

    public GridCellEnumerator(PdfGridCellCollection collection)
    {
    	this.collection=collection;
    }
	
    /**
     * Only this constructor sets cells and the start position of -1; the one-argument form stores
     * collection alone.
     */
    public GridCellEnumerator(PdfGridCellCollection collection, PdfGridCellCollection cells)
    {
    	this.collection=collection;
		if (cells == null)
			throw new NullPointerException(StringPool.decodeString(""));
		this.cells = cells;
		position = -1;
	}
	private void checkPosition()
	{
		if (position < 0 || position >= cells.getCount())
			throw new IndexOutOfBoundsException();
	}

	@Override
	public boolean hasNext()
	{
		// Each call moves the cursor, so call it exactly once before each next. With two cells,
		// successive calls give positions 0, 1 and 2 and return true, true, false.
		return (++position < cells.getCount ());
	}

	@Override
	public Object next() {
		// Throws IndexOutOfBoundsException when hasNext was not called first or has already
		// returned false.
		checkPosition();
		return cells.get(position);
	}
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void reset() {
		position = -1;
		
	}

	
}
