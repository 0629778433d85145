/*
 * A view over a RootLevelBucket built at this node's data offset; element access, header, root
 * cursor and iteration are all answered by that bucket.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class PdfRecordCollection extends AbstractKeyedNode implements Iterable<TreeItem> {

	private final RootLevelBucket delegate;
	
	public static RootLevelBucket getDelegate(PdfRecordCollection collection) {
		return collection.delegate;
	}
	
	public TreeItem getElement(int idx) {
		return delegate.get(idx);
	} 
	
	public IntValueOpList getHeader() {
		return delegate.header;
	}
	
	public SummaryInfo getRoot() {
		return delegate.rootCursor;
	}
	
	@Override
	public Iterator<TreeItem> iterator() {
		return delegate.iterator();
	}
	
	public PdfRecordCollection(AnnotationSettings pool, int offset, boolean isIndirect) {
		
		super(pool, offset, isIndirect);

		// Only index 1 is accepted; any other value fails before the bucket is created.
		if (index != 1)
			throw new IllegalStateException(BitmapWriter2.unscramble("") + index + BlockCipherEngine.decodeString(""));
		
		delegate = new RootLevelBucket(pool, getDataOffset(), isIndirect);
	}
}
