/*
 * Input stream that refills a 512-byte buffer from a source and lets a shared InflaterState2
 * transform that data into the caller's array. Which transform runs depends on the constructor:
 * with no level it uses decryptStep, and with a level it uses processEncrypt after initEncrypt.
 * Each read call loops between refilling and transforming until some output has been produced or
 * the input has run out. The position field is passed to every transform step.
 */
package com.spire.pdf.packages;

public class DecodingInputStream extends InputReader {
  public byte[] buffer;
  /**
   * This sets the length of each refill. resetBuffers allocates the buffer at this size, so it
   * must be assigned before resetBuffers is called, as both constructors do.
   */
  public int bufferSize;
  public InflaterState2  state;
  public byte[] singleByte;
  
  public int position;
  public InputSource source;
  
  /**
   * This becomes true once the source reports -1. After that no more refills are attempted.
   */
  public boolean endOfInput;
  
  public boolean encrypting;
  
  public long getBytesAvailable() {
    return this.state.bytesAvailable;
  }
  
  public DecodingInputStream(InputSource input) {
    super(input);
    this.state = new InflaterState2();
    this.bufferSize = 512;
    this.singleByte = new byte[1];
    this.source = null;
    this.endOfInput = false;
    // state.outputBuffer is pointed at the buffer only after resetBuffers, because that call
    // creates the array.
    resetBuffers();
    this.source = input;
    this.state.reset();
    this.encrypting = false;
    this.state.outputBuffer = this.buffer;
    this.state.outputPos = 0;
    this.state.filled = 0;
  }
  
  /**
   * The level goes to initEncrypt, and setting encrypting to true sends every read through
   * processEncrypt.
   */
  public DecodingInputStream(InputSource input, int level) {
    super(input);
    this.state = new InflaterState2();
    this.bufferSize = 512;
    this.singleByte = new byte[1];
    this.source = null;
    this.endOfInput = false;
    resetBuffers();
    this.source = input;
    this.state.initEncrypt(level);
    this.encrypting = true;
    this.state.outputBuffer = this.buffer;
    this.state.outputPos = 0;
    this.state.filled = 0;
  }
  
  public long getTotalRead() {
    return this.state.totalRead;
  }
  
  @Override
  public void close() {
    this.source.close();
  }
  
  public int getPosition() {
    return this.position;
  }
  
  public void setPosition(int position) {
    this.position = position;
  }
  
  @Override
  public int read() {
    // Returns the byte as 0 to 255, so a 0xFF byte is not mistaken for the -1 end marker.
    return (read(this.singleByte, 0, 1) == -1) ? -1 : ((this.singleByte[0] & 0xFF) & 0xFF);
  }
  
  @Override
  public int read(byte[] buf, int off, int len) {
    // A zero-length request returns 0 without touching the source or the state.
    if (len == 0)
      return 0; 
    // state.inputLength starts as the free space in buf and is lowered by the step as it writes.
    // The bytes produced are therefore len minus what remains.
    this.state.input = buf;
    this.state.inputOffset = off;
    this.state.inputLength = len;
    while (true) {
      // The buffer is refilled only when the previous chunk has been fully used and the source is
      // not exhausted. Output then starts again at offset 0.
      if (this.state.filled == 0 && !this.endOfInput) {
        this.state.outputPos = 0;
        try {
          this.state.filled = ByteConversions.readStreamAsBytes(this.source, this.buffer, 0, this.bufferSize).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        } 
        if (this.state.filled == -1) {
          this.state.filled = 0;
          this.endOfInput = true;
        } 
      } 
      int i = this.encrypting ? this.state.processEncrypt(this.position) : this.state.decryptStep(this.position);
      // A -5 from the step after the source has ended means no more output can come, so this is
      // reported as end of stream.
      if (this.endOfInput && i == -5)
        return -1; 
      if (i != 0 && i != 1)
        try {
          throw new DecodeException((this.encrypting ? StreamMessages.decodeString("") : "") + PackedBytes.decryptString("") + this.state.lastError);
        } catch (DecodeException e) {
            e.printStackTrace();
        }
      // Input is over and this call wrote nothing, which also means end of stream.
      if (this.endOfInput && this.state.inputLength == len)
        return -1; 
      // keep going only while nothing was produced and the step succeeded
      if (this.state.inputLength != len || i != 0) {
        // For example, with len 100 and a step that writes 40 bytes, inputLength is 60 and the
        // call returns 40.
        return len - this.state.inputLength;
      }
    } 
  }
  
  public void resetBuffers() {
    this.position = 0;
    this.buffer = new byte[this.bufferSize];
  }
  
  /**
   * Reads at most 512 bytes straight from getSource(), bypassing the transform. It returns how
   * many bytes were actually read. For example, a count of 1000 reads at most 512.
   */
  public long skipBytes(long count) throws Exception {
    byte[] skipBuffer = new byte[(count < 512L) ? (int)count : 512];
    return ByteConversions.readStreamAsBytes(getSource(), skipBuffer, 0, skipBuffer.length).intValue();
  }
}
