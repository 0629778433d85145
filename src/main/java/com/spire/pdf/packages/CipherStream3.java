/*
 * Wraps a ByteSink2 so bytes pass through a ByteTransformer: in mode 0, write encodes and forwards
 * to the inner sink; in mode 1, read pulls from it and decodes. Size and positioning calls throw.
 */
package com.spire.pdf.packages;

public class CipherStream3 extends ByteSink2 {
	private ByteTransformer cipher;
	private ByteSink2 inner;
	private int mode;
	public CipherStream3(ByteSink2 p_inner, ByteTransformer p_cipher, int p_mode) {
		this.cipher = p_cipher;
		this.inner = p_inner;
		this.mode = p_mode;
	}
	@Override
	public boolean canWrite() {
		return mode == 0;
	}

	@Override
	public long getSize() {
		throw new UnsupportedOperationException();
	}

	@Override
	public long readFrom(long logicalStart, int logicalLen)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int read(byte[] buffer, int offset, int count) {
		if(mode == 0)
			throw new UnsupportedOperationException();
		// Reads at most count bytes from inner, decodes the length actually read, and copies that
		// many into buffer at offset; the inner count is returned.
		byte[] data = new byte[count];
		int length = this.inner.read(data, 0, count);
		data = this.cipher.decodeBytes(data, length);
		int i = 0;
		while(i < length)
		{
			buffer[offset + i] = data[i];
			i++;
		}
		return length;
	}

	@Override
	public boolean isOpen()
	{
		return false;
	}

	@Override
	public void flush() {}
	@Override
	public void setOffset(long logicalStart) {
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean canRead(){
		return mode == 1;
	}
	@Override
	public void setPosition(long logicalLen) {
		throw new UnsupportedOperationException();
	}
	@Override
	public void write(byte[] buffer, int length, int count) {
		if(this.mode == 1)
			throw new UnsupportedOperationException();
		// The second argument is the start offset into buffer: 0 passes buffer itself, otherwise
		// count bytes are copied out first. A count of zero writes nothing.
		if(count != 0)
		{
			byte[] byData;
			if(length == 0)
			{
				byData = buffer;
			}
			else
			{
				byData = new byte[count];
				int i = 0;
				while(i < count)
				{
					byData[i] = buffer[length + i];
					i++;
				}
			}
			byData = this.cipher.encodeBytes(byData, count);
			// Forwards the full encoded array, whatever its length.
			this.inner.write(byData, 0, byData.length);
		}
	}
	@Override
	public long getLength() {
		throw new UnsupportedOperationException();
	}
	
}
