package com.spire.pdf.packages;

public class OffsetCodec extends BaseWordReader {

	public OffsetCodec(ReaderContext context, Image image) {
		super(context, image);
	}

	@Override
	public void convertRow(RowIterator token, int[] buffer) {
		int index = 0;
		int x = 0;
		int value;
		while (index < buffer.length) {
			int offset = x * this.context.info.channels;
			value = token.ints[offset];

			// the first sample fills the low three bytes, the second sample goes into the top byte
			int value1 = value | (token.ints[offset + 1] << 24 | value << 16 | value << 8);
			value = x;
			x++;
			buffer[value] = value1;
			index++;
		}
	}
}
