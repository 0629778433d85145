package com.spire.pdf.packages;

/**
 * Writes the data array that the mapper returns for a block's channel
 * to the sink.
 * 
 */
public class BoundWriter implements PixelSink2 {

	public final BlockWriter encoder;
	public final BlockCallback sink;
	public final ColorModel mapper;
	public final Object key;

	public BoundWriter(BlockWriter encoder, BlockCallback sink, ColorModel mapper, Object key) {
		this.encoder = encoder;
		this.sink = sink;
		this.mapper = mapper;
		this.key = key;
	}

	@Override
	public void emit(int x, int y, int width, int height, BlockInfo rc) {

		int bufferIx = encoder.indexOf(rc);
		int chunkNum = encoder.channelOf(bufferIx);
		Object segment = mapper.getDataArray(chunkNum, key);
		sink.write(width, height, segment);
	}
}
