package com.spire.pdf.packages;

/**
 * A {@code DataBuffer} that stores data in one array of type
 * {@code byte} per bank.
 */
public final class ChunkedByteBuffer2 extends RasterBuffer {
  /** Arrays that hold the data, one per bank. */
  public byte[][] chunks;

  /**
   * Constructs a byte-oriented {@code DataBuffer} with the specified single
   * bank and length.
   * @param size The size of the {@code DataBuffer} banks.
   */
  public ChunkedByteBuffer2(int size) {
    super(0, size);
    this.chunks = new byte[1][];
    this.chunks[0] = new byte[size];
  }

  /**
   * Constructs a byte-oriented {@code DataBuffer} with the specified number
   * of banks and banks length.
   * @param size The size of the {@code DataBuffer} banks.
   * @param numBanks The number of banks for the {@code DataBuffer}.
   */
  public ChunkedByteBuffer2(int size, int numBanks) {
    super(0, size, numBanks);
    this.chunks = new byte[numBanks][];
    for (int i = 0; i < numBanks; i++) {
      this.chunks[i] = new byte[size];
    }
  }

  /**
   * Constructs a byte-oriented {@code DataBuffer} with the specified length
   * using the provided byte array as a single bank.
   * @param dataArray The byte array for the {@code DataBuffer} banks.
   * @param size An int specifying the size of the {@code DataBuffer} banks.
   */
  public ChunkedByteBuffer2(byte dataArray[], int size) {
    super(0, size);
    chunks = new byte[1][];
    chunks[0] = dataArray;
  }

  /**
   * Constructs a byte-oriented {@code DataBuffer} with the specified
   * length and the specified offset using the specified
   * array as a single bank.
   * @param dataArray The byte array for the {@code DataBuffer} banks.
   * @param size An int specifying the size of the {@code DataBuffer} banks.
   * @param offset An int specifying the offset to the first element of
   * the bank that will be used.
   */
  public ChunkedByteBuffer2(byte dataArray[], int size, int offset) {
    super(0, size, 1, offset);
    this.chunks = new byte[1][];
    this.chunks[0] = dataArray;
  }

  /**
   * Constructs a byte-oriented {@code DataBufferByte} with the
   * specified array of byte arrays and size.  If
   * {@code dataArray} is {@code null}, an Exception will
   * be thrown.
   * @param dataArray The byte array for the {@code DataBuffer} banks.
   * @param size An int specifying the size of the {@code DataBuffer} banks.
   */
  public ChunkedByteBuffer2(byte dataArray[][], int size) {
    super(0, size, dataArray.length);
    this.chunks = dataArray.clone();
  }


  /**
   * Constructs a byte-oriented {@code DataBuffer} with the
   * specified array of byte arrays, size, and offsets.  If
   * {@code dataArray} is {@code null}, an Exception will
   * be thrown.
   * @param dataArray The byte array for the {@code DataBuffer} banks.
   * @param size An int specifying the size of the {@code DataBuffer} banks.
   * @param offsets The offsets to the first element of each bank.
   */
  public ChunkedByteBuffer2(
      byte dataArray[][], int size, int offsets[]) {
    super(0, size, dataArray.length, offsets);
    this.chunks = dataArray.clone();
  }

  /**
   * Sets the requested byte data element in the specified bank.
   * @param b The bank whose data will be set.
   * @param i The data array element to be set.
   * @param value The value to store.
   */
  @Override
  public void setSample(int b, int i, int value) {
    this.chunks[b][this.samples[b] + i] = (byte) value; // clipping
    this.resumeNotify();
  }

  /**
   * Returns the data arrays for all banks.
   *
   * @return The data arrays for all banks.
   */
  public byte[][] getChunks() {
    this.beginEdit();
    return this.chunks.clone();
  }

  /**
   * Returns the data array of the specified bank.
   * @param b The bank whose data array is returned.
   * @return The data array for the specified bank.
   */
  public byte[] getChunk(int b) {
    this.beginEdit();
    return this.chunks[b];
  }

  /**
   * Returns the requested byte data element from the first bank.
   * @param i The byte data element to be returned.
   * @return The requested data array element as an unsigned value.
   */
  @Override
  public int getSampleAt(int i) {
    return this.chunks[0][this.defaultValue + i] & 0xFF;
  }

  /**
   * Returns the requested byte data element from the specified bank.
   * @param b The bank whose data will be returned.
   * @param i The byte data element to be returned.
   * @return The requested data array element as an unsigned value.
   */
  @Override
  public int getSample(int b, int i) {
    return this.chunks[b][this.samples[b] + i] & 0xFF;
  }

  /** The first bank's bytes; the same as {@link #getFirstChunk()}. */
  public byte[] getBuffer() {
    return getFirstChunk();
  }

  public byte[] getFirstChunk() {
    this.beginEdit();
    return this.chunks[0];
  }

  /**
   * Sets the requested byte data element in the first bank.
   * @param i The byte data element to be set.
   * @param value The data array element to be set.
   */
  @Override
  public void setSampleAt(int i, int value) {
    this.chunks[0][this.defaultValue + i] = (byte) value; // clipping
    this.resumeNotify();
  }
}
