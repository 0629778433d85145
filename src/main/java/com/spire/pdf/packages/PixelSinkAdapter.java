/*
 * Adapts a KeyParams value source into a BaseTables byte sink, one pixel at a time.
 */
package com.spire.pdf.packages;

public class PixelSinkAdapter implements PixelSink2
{
	public final BaseTables sink;
	public final ColorModel indexer;
	public final KeyParams mapper;
	public final Object context;

	public PixelSinkAdapter(final BaseTables sink, final ColorModel indexer, final KeyParams mapper, final Object context) {
		super();
		this.sink = sink;
		this.indexer = indexer;
		this.mapper = mapper;
		this.context = context;
	}

	@Override
	public void writePixel(final int outputRow, final int outputLane, final int column,
			final int outputBand, final BlockInfo value) {

		// Only column and outputBand pick the value; the row and lane are ignored. The value is
		// packed to ARGB, quantized by the sink and written along with the block info.
		int key = indexer.packArgbFromObject(mapper.getValueAt(column, outputBand, context));
		sink.writeByte(sink.quantizeRgb(key), value);
	}

}
