package com.spire.pdf.packages;

public abstract class AbstractByteEncoder implements RowSink
{
	public AbstractByteEncoder(ColorSpace2 sink)
	{
		this.sink = sink;
	}

	public abstract byte[] encodeRow(int[] row);

	@Override
	public void writeRow(Rectangle bounds, int[] data, IntPoint4 point1, IntPoint4 point2)
	{
		// the sink receives copies of the points
		point1 = (IntPoint4) point1.Clone();
		point2 = (IntPoint4) point2.Clone();
		byte[] outBytes = encodeRow(data);
		sink.encode(bounds.Clone(), outBytes, point1, point2);
	}

	/** The pipeline stage the encoded row bytes are handed on to. */
	private final ColorSpace2 sink;
}
