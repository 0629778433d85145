/*
 * A BaseStream that, on open, records its offset in the descriptor and caches a copy of the owner
 * container's stream positioned at that offset. getCachedNode makes sure loading has happened
 * before returning the copy.
 */
package com.spire.pdf.packages;

public class TimestampedEntry extends BaseStream {
	public static final String PLACEHOLDER_A = "";
	public static final String PLACEHOLDER_B = "";
	
	private DataSource cachedNode;
	
	public TimestampedEntry(FontStream owner, long id, long min, long max) {
		super(owner, id, min, max);
	}

	@Override
	public void onOpen(ByteReader descriptor) {
		super.onOpen(descriptor);

		try {
			// The mask writes the low 32 bits as an unsigned value, so an offset of -1 is written
			// as 4294967295. An exception is only printed, so caching still goes ahead.
			descriptor.writeLong(getOffset() & 0xFFFFFFFFL);
		} catch (Exception e) {
			e.printStackTrace();
		}


		cachedNode = (DataSource) getOwner().getContainer().getStream().createCopy();
		cachedNode.setOffset(getOffset());
	}

	@Override
	public void onClose(ByteReader descriptor) {
		super.onClose(descriptor);
	}

	public DataSource getCachedNode() {
		ensureLoaded();
		return cachedNode;
	}
}
