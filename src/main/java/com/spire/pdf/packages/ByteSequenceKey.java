package com.spire.pdf.packages;

/**
 * Byte sequence usable as a hash key.
 */
public final class ByteSequenceKey {
	// === Members ===================
	/**
	 * -  The bytes.
	 */
	private final byte[] bytes;
	
	/**
	 * -  The offset.
	 */
	private final int offset;
	
	/**
	 * -  The length.
	 */
	private final int length;
	
	/**
	 * -  The hash.
	 */
	private final int hash;

	// === Constructor ======================
	/**
	 * Instantiates a new byte sequence key.
	 *
	 * @param bytes the bytes
	 */
	public ByteSequenceKey(byte[] bytes) {
		this(bytes, 0, bytes.length);
	}

	/**
	 * Instantiates a new byte sequence key.
	 *
	 * @param bytes the bytes
	 * @param offset the offset
	 * @param length the length
	 */
	public ByteSequenceKey(byte[] bytes, int offset, int length) {
		this.bytes = bytes;
		this.offset = offset;
		this.length = length;

		// Init hash
		int h = length;
		for (int i = 0; i < length; ++i) {
			h = i ^ ((h + (h << 8)) ^ (bytes[offset + i] & 0xFF));
		}
		hash = h;
	}

	// === Public methods ===================
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(Object other) {
		ByteSequenceKey objA = (ByteSequenceKey) other;

		if (objA.hash != hash || objA.length != length) return false;

		for (int i = 0; i < length; ++i) {
			if (objA.bytes[objA.offset + i] != this.bytes[offset + i]) return false;
		}

		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public final int hashCode() {
		return hash;
	}
}
