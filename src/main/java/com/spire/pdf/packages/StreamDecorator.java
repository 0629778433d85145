/*
 * Wraps an InputSource and passes each overridden read, write, seek, size and lifecycle call to it
 * unchanged, returning its result. It keeps no state of its own, so position, length and open
 * state all live in the wrapped source, and closing this one closes that source too.
 */
package com.spire.pdf.packages;

// Forwards every call to the wrapped source.
public class StreamDecorator extends InputSource {
   /**
    * Set once in the constructor and never checked for null; a null source fails with
    * NullPointerException on the first forwarded call.
    */
   public final InputSource delegate;

   public StreamDecorator(InputSource source) {
      this.delegate = source;
   }

   @Override
   public void close() {
      this.delegate.close();
   }

   @Override
   public boolean canWrite() {
      return this.delegate.canWrite();
   }

   @Override
   public long getSize() {
      return this.delegate.getSize();
   }

   @Override
   public long readFrom(long offset, int origin) {
      return this.delegate.readFrom(offset, origin);
   }

   @Override
   public int read(byte[] buffer, int offset, int count) {
      return this.delegate.read(buffer, offset, count);
   }

   @Override
   public boolean isOpen() {
      return this.delegate.isOpen();
   }

   @Override
   public int readByte() {
      return this.delegate.readByte();
   }

   @Override
   public void flush() {
      this.delegate.flush();
   }

   @Override
   public void setOffset(long offset) {
      this.delegate.setOffset(offset);
   }

   @Override
   public boolean canRead() {
      return this.delegate.canRead();
   }

   @Override
   public void setPosition(long position) {
      this.delegate.setPosition(position);
   }

   @Override
   public void write(byte[] buffer, int offset, int count) {
      this.delegate.write(buffer, offset, count);
   }

   @Override
   public void writeByte(byte value) {
      this.delegate.writeByte(value);
   }

   @Override
   public long getLength() {
      return this.delegate.getLength();
   }
}
