package com.spire.pdf.packages;

public class CipherStream2 extends InputSource {


  // ~ Instance fields ----------------------------------------------------------------------------

  private boolean                       endOfStream;
  private int                           bufferPos;
  public Name                  decoder;
  public InputSource                    inner;

  private byte[]                        buffer;
  public Name                  encoder;

  // ~ Constructors -------------------------------------------------------------------------------

  // /////////////////////////////////////////////////////////////////////////
  // ------------------------------------------------------------------
  // C'tor
  // ////////////////////////////////////////////////////////////////////////
  public CipherStream2(InputSource input, Name anEncoder,
      Name anEncoder2) {
    super();
    inner = input;

    if (anEncoder != null) {
      this.decoder = anEncoder;
      this.buffer = null;
    }

    if (anEncoder2 != null) {
      this.encoder = anEncoder2;
    }
  }

  // ~ Methods ------------------------------------------------------------------------------------

  /**
   * Reads and decodes the next block; returns null when the decoder produced no output.
   */
  private byte[] fillBuffer() {
    int inputBufSize = decoder.getBufferSize();
    byte[] inputBuf = new byte[inputBufSize == 0 ? 256 : inputBufSize];
    int sizeRead = 0;
    do {
      int avail = inner.read(inputBuf, sizeRead, inputBuf.length - sizeRead);
      if (avail < 1) {
        endOfStream = true;
        break;
      }
      sizeRead += avail;
    } while (sizeRead < inputBuf.length);
    Diagnostics2.assertTrue(endOfStream || sizeRead == inputBuf.length);
    byte[] decoded;
    try {
      if (endOfStream)
        decoded = decoder.finishDecode(inputBuf, 0, sizeRead);
      else
        decoded = decoder.process(inputBuf, 0, inputBuf.length);
    } catch (PdfException8 ex) {
      throw new CryptoException(ex.getMessage());
    }
    return decoded != null && decoded.length == 0 ? null : decoded;
  }

  /**
   * Refills the buffer once it is exhausted; returns false at the end of the stream.
   */
  private boolean fillIfEmpty() {
    if (!endOfStream) {
      bufferPos = 0;
      do {
        buffer = fillBuffer();
      } while (!endOfStream && buffer == null);
    }
    else
      return false;
    return buffer != null;
  }

  /**
   * Returns <B>True </B> if the stream can read from the source.
   * 
   * @return <B>True </B> if the stream can read from the source.
   */
  @Override
  public boolean canRead() {
    return inner.canRead() && decoder != null;
  }

  /**
   * Returns <B>True </B> if the stream can write to the source.
   * 
   * @return <B>True </B> if the stream can write to the source.
   */
  @Override
  public boolean canWrite() {
    return inner.canWrite() && encoder != null;
  }

  /**
   * Close the source.
   */
  @Override
  public void close() {
    if (encoder != null) {
      byte[] temp = encoder.finish();
      // flush the bytes out
      inner.write(temp, 0, temp.length);
      inner.flush();
    }
    inner.close();
  }

  /**
   * Returns the decoder.
   * 
   * @return the decoder.
   */
  public Name getDecoder() {
    return decoder;
  }

  /**
   * Returns the encoder.
   * 
   * @return the encoder.
   */
  public Name getEncoder() {
    return encoder;
  }

  /**
   * Not supported.
   */
  @Override
  public final long getLength() {
    throw new UnsupportedFeatureException();
  }

  /**
   * Not supported.
   */
  @Override
  public final long getSize() {
    throw new UnsupportedFeatureException();
  }

  /**
   * Returns boolean value, which indicates that the source is open.
   * 
   * @return boolean value, which indicates that the source is open.
   */
  @Override
  public boolean isOpen() {
    return false;
  }

  /**
   * Read one byte from the source.
   * 
   * @return The byte read.
   */
  @Override
  public int readByte() {
    if (decoder == null)
      return inner.readByte();
    else {
      if ((buffer == null || bufferPos >= buffer.length) && !fillIfEmpty())
        return -1;
      return TypeUtil.toInt32(Byte.valueOf(buffer[bufferPos++]), 6);
    }
  }

  /**
   * Read a block of bytes from the source.
   * 
   * @return Number of bytes read.
   */
  @Override
  public int read(byte[] buf, int pos, int count) {
    if (decoder == null)
      return inner.read(buf, pos, count);
    else {
      int done = 0;
      while (done < count) {
        if ((buffer == null || bufferPos >= buffer.length) && !fillIfEmpty())
          break;
        int num = PdfMath.minInt(count - done, buffer.length - bufferPos);
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(buffer),
            (int) (bufferPos), ArrayBase2.asVector(buf), (int) (pos + done),
            (int) (num));
        bufferPos += num;
        done += num;
      }
      return done;
    }
  }

  /**
   * Not supported.
   */
  @Override
  public final long readFrom(long position, int type) {
    throw new UnsupportedFeatureException();
  }

  /**
   * Flush all data onto the source.
   */
  @Override
  public void flush() {
    inner.flush();
  }

  /**
   * Not supported.
   */
  @Override
  public final void setPosition(long position) {
    throw new UnsupportedFeatureException();
  }

  /**
   * Not supported.
   */
  @Override
  public final void setOffset(long offset) {
    throw new UnsupportedFeatureException();
  }

  /**
   * Write a buffer to the source.
   */
  @Override
  public void write(byte[] buffer, int offset, int length) {

    Diagnostics2.assertTrue(buffer != null);
    Diagnostics2.assertTrue(offset >= 0 && offset <= buffer.length);
    Diagnostics2.assertTrue(length >= 0);
    Diagnostics2.assertTrue(offset + length >= 0
        && offset + length <= buffer.length);

    if (encoder == null)
      inner.write(buffer, offset, length);
    else {
      byte[] wrote = encoder.process(buffer, offset, length);
      if (wrote != null)
        inner.write(wrote, 0, wrote.length);
    }
  }

  /**
   * Write one byte to the source.
   */
  @Override
  public void writeByte(byte b) {
    if (encoder == null)
      inner.writeByte(b);
    else {
      byte[] wrote = encoder.processByte(b);
      if (wrote != null)
        inner.write(wrote, 0, wrote.length);
    }
  }
}
