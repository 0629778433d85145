package com.spire.pdf.packages;

/**
 * Pushed-back bytes occupy buffer from position to the end. position equal to buffer.length means
 * none are pending.
 */
public class ReverseByteStream extends InputReader {
	public ReverseByteStream(InputSource src)
	   {
	      super(src);
	      // With a one-byte buffer and position starting at 1 the stream begins empty, and one
	      // pushByte fills it.
	      buffer = new byte[1];
	   }

	/**
	 * Creates empty reversed stream with specific buffer size.
	 * @param src the source stream of bytes
	 * @param bufferSize the size of the buffer needed for reversing 
	 */
	public ReverseByteStream(InputSource src, Integer bufferSize)
	{
		super(src);
		buffer = new byte[(int)bufferSize];
		position = bufferSize;
	}

	/**
	 * Writes the reversed range
	 * @param buffer The array of bytes.
	 * @param offset The zero-based index of the first byte of the range.
	 * @param count The distance from offset to the last byte of the range.
	 */
	public void writeReversedRange(byte[] buffer, int offset, int count)
	{
		this.writeReversedRange2(buffer, offset, count);
	}

	/**
	 * Writes the reversed range
	 * @param buffer The array of bytes.
	 */
	public void writeReversed(byte[] buffer)
	{
		this.writeReversedRange2(buffer, 0, buffer.length - 1);
	}

	/**
	 * Push a byte to be read before any more data is read from the source
	 */
	public void pushByte(int value)
	   {
	      // Once position drops below 0, further pushed bytes are discarded.
	      position--;
	      if (position >= 0)
	      {
	         buffer[position] = (byte) value;
	      }
	   }

	/**
	 * Reads byte array from the stream
	 */
	@Override
	public int read(byte[] buffer, int offset, int count)
	   {
	      int readCount = 0;

	      int last   = offset + count;
	      byte[] temp = BitUtil.copyOf(buffer);

	      // copy pushed-back bytes first
	      while((position >= 0) && (position < this.buffer.length) && (offset < last))
	      {
	         temp[offset++] = this.buffer[position++];
	         readCount++;
	      }

	      // now read rest from underlying stream
	      if(offset < last)
	         readCount += super.read(temp, offset, last - offset);

			int i = 0;
			for (byte b : temp) {
				buffer[i++] = (byte) (b & 0xFF);
			}
	      
			return readCount;
	   }
	    
	/**
	 * Reads single byte from the stream
	 */
	@Override
	public int readByte()
	   {
	      // position below 0 after an overflow also falls through to the source.
	      return (position >= 0) && (position < this.buffer.length)
	         ? buffer[position++] & 0xFF : super.readByte(); // default to super
	   }    

	public long computeOffset(long delta)
	   {
	      return getSource().readFrom(delta, 1) - getSource().getLength();
	   }

	public boolean isSeekable()
	{
		return false;
	}

	private void writeReversedRange2(byte[] buffer, int offset, int count)
	{
		// count is the distance to the last index, so count + 1 bytes are pushed, last first, and
		// read back in original order. For example, offset 2 with count 3 pushes indices 5, 4, 3,
		// 2.
		for (int i = offset + count; i >= offset; i--)
		{
			this.pushByte(buffer[i] & 0xFF);
		}
	}

	private int position = 1;
	private byte[] buffer;
}
