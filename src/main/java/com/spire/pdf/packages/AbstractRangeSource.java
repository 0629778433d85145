package com.spire.pdf.packages;

/**
 * Holder of a buffer with an optional base range and an offset.
 *
 */
public abstract class AbstractRangeSource extends ByteSequenceHolder
{
	private final AnnotationSettings baseRange;

	private int offset = 0;

	/**
	 * Constructs the holder without a base range.
	 * 
	 * @param buffer source buffer
	 */
	public AbstractRangeSource(AnnotationSettings buffer)
	{
		this(buffer, null);
	}

	/**
	 * Constructs the holder over a part of the given buffer.
	 *
	 * @param buffer {@link AnnotationSettings} source buffer
	 * @param offset offset of the target area in the byte sequence
	 * @param index  index of the target area in the byte sequence
	 */
	public AbstractRangeSource(AnnotationSettings buffer, int offset, int index)
	{
		this(buffer.slice(offset, index));
	}

	/**
	 * Constructs the holder.
	 *
	 * @param buffer    {@link com.spire.pdf.packages.AnnotationSettings} source buffer
	 * @param baseRange base area within byte sequence
	 */
	public AbstractRangeSource(AnnotationSettings buffer, AnnotationSettings baseRange)
	{
		super(buffer);
		this.baseRange = baseRange;
	}

	/**
	 * Sets the offset.
	 *
	 * @param offset new offset
     *
     * @see #getOffset()
	 */
	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	public AnnotationSettings getBaseRange()
	{
		return baseRange;
	}

	/**
	 * Returns the current offset of this object.
	 *
	 * @return the offset
     *
     * @see #setOffset(int)
	 */
	public int getOffset()
	{
		return offset;
	}
}
