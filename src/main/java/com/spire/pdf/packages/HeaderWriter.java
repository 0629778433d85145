/*
 * Buffers text written to an InputSource, encodes it with a CodePageEncoding and writes the bytes,
 * preceded once by the encoding's preamble. Each write copies chars into charBuffer. When that
 * buffer fills, flushCharBuffer first drains pending bytes and then encodes the chars into
 * byteBuffer, and flushByteBuffer writes them to the stream. flush pushes both buffers out and
 * flushes the stream; with autoFlush on, each write overload here ends in a flush. close flushes,
 * closes the stream and drops the buffers, after which writes and flushes throw in ensureOpen.
 */
package com.spire.pdf.packages;

@Marker
public class HeaderWriter extends BaseWriter2 {
   /**
    * Shared writer over InputSource.EMPTY, built in the static block with buffer size 1, which
    * init raises to 256 chars.
    */
   public static HeaderWriter DEFAULT_WRITER;
   private static final int DEFAULT_BUFFER_SIZE = 0x1000;
   private static final boolean DEFAULT_AUTO_FLUSH = false;
   private static final int DEFAULT_CHAR_BUFFER_SIZE = 0x400;
   private static final int MIN_CHAR_BUFFER_SIZE = 0x100;
   private boolean autoFlush;
   private CodePageEncoding encoder;
   private boolean closed;
   /**
    * Chars written but not yet encoded; the first charCount slots hold them in order.
    */
   private char[] charBuffer;
   private int byteCount;
   private int charCount;
   /**
    * Encoded bytes not yet written; the first byteCount are valid and must reach the stream before
    * newer chars are encoded.
    */
   private byte[] byteBuffer;
   /**
    * True once the preamble is out, or set at init when the stream already holds data, so the
    * preamble is never written twice.
    */
   private boolean headerWritten;
   private InputSource stream;

   public HeaderWriter(InputSource stream) {
      this(stream, CodePageEncoding.utf8NoBom(), 0x400);
   }

   public HeaderWriter(InputSource stream, CodePageEncoding encoding) {
      this(stream, encoding, 0x400);
   }

   /**
    * Arguments are checked in the order stream, encoding, size, writability, so the first bad one
    * decides the exception. init runs only after the stream is stored, because init reads the
    * stream's length.
    */
   public HeaderWriter(InputSource stream, CodePageEncoding encoding, int bufferSize) {
      if (stream == null) {
         throw new NullValueException("stream");
      } else if (encoding == null) {
         throw new NullValueException("encoding");
      } else if (bufferSize <= 0) {
         throw new CalendarException(ErrorMessagesB.decodeString(""));
      } else if (!stream.canWrite()) {
         throw new ArgumentException(Montgomery.xorDecode(""));
      } else {
         this.stream = stream;
         this.init(encoding, bufferSize);
      }
   }

   public HeaderWriter(String path) {
      this(path, false, CodePageEncoding.utf8NoBom(), 4096);
   }

   public HeaderWriter(String path, boolean append) {
      this(path, append, CodePageEncoding.utf8NoBom(), 4096);
   }

   public HeaderWriter(String path, boolean append, CodePageEncoding encoding) {
      this(path, append, encoding, 4096);
   }

   public HeaderWriter(String path, boolean append, CodePageEncoding encoding, int bufferSize) {
      if (path == null) {
         throw new NullValueException("path");
      } else if (encoding == null) {
         throw new NullValueException("encoding");
      } else if (bufferSize <= 0) {
         throw new CalendarException(ErrorMessagesB.decodeString(""));
      } else {
         // append picks the open mode. Appending moves the position to the end so new text follows
         // the old; otherwise writing starts at offset zero.
         int mode = append ? 6 : 2;
         this.stream = new FileStream(path, mode, 2, 1);
         if (append) {
            this.stream.setPosition(this.stream.getSize());
         } else {
            this.stream.setOffset(0L);
         }

         this.init(encoding, bufferSize);
      }
   }

   private void ensureOpen() {
      if (this.closed) {
         throw new ObjectDisposedException(ErrorMessagesB.decodeString(""));
      }
   }

   public boolean isAutoFlush() {
      return this.autoFlush;
   }

   public InputSource getStream() {
      return this.stream;
   }

   /**
    * Turning auto-flush on flushes at once, so text buffered earlier does not wait for the next
    * write.
    */
   public void setAutoFlush(boolean value) {
      this.autoFlush = value;
      if (this.autoFlush) {
         this.flush();
      }

   }

   public void init(CodePageEncoding enc, int size) {
      this.encoder = enc;
      this.byteCount = 0;
      this.charCount = 0;
      // Sizes below 256 are raised: size 1 gives a 256-char buffer, and the byte buffer gets room
      // for the worst-case encoding of that many chars.
      int bufferLength = Math.max(size, 0x100);
      this.charBuffer = new char[bufferLength];
      bufferLength = enc.maxBytesForChars(bufferLength);
      this.byteBuffer = new byte[bufferLength];
      // A stream that already has content must not get the preamble again
      if (this.stream.isOpen() && this.stream.getLength() > 0L) {
         this.headerWritten = true;
      }

   }

   /** Sets the text that ends each line. */
   public void setNewLine(String value) {
      this.newLineText = value;
   }

   /** Writes the values put into the format, with no line end of its own. */
   public void writeStatusLine(String format, Object... values) {
      this.write(StringUtils2.format(format, values));
   }

   /** Writes the value put into the format as one line. */
   public void writeKeyValue(String format, Object value) {
      this.writeLine(StringUtils2.format(format, value));
   }

   /** Writes the values put into the format as one line. */
   public void writeKeyValues(String format, Object... values) {
      this.writeLine(StringUtils2.format(format, values));
   }

   /** Writes the date and time as text. */
   public void writeTimestamp(com.spire.ms.System.DateTime value) {
      this.write(value.toString());
   }

   @Override
   public void flush() {
      this.ensureOpen();
      this.flushCharBuffer();
      // The stream itself is flushed only when bytes were written.
      if (this.byteCount > 0) {
         this.flushByteBuffer();
         this.stream.flush();
      }

   }

   @Override
   public void closeStream(boolean disposing) {
      RuntimeException exception = null;
      // Only a disposing call on an open writer flushes and closes. A flush failure is kept and
      // thrown after the close; a close failure is thrown only when the flush succeeded.
      if (!this.closed && disposing && this.stream != null) {
         try {
            this.flush();
         } catch (RuntimeException e) {
            exception = e;
         }

         // The writer is marked closed before the stream is closed, so even if close throws, later
         // writes fail in ensureOpen instead of reaching the stream.
         this.closed = true;

         try {
            this.stream.close();
         } catch (RuntimeException e) {
            if (exception == null) {
               exception = e;
            }
         }
      }

      // Buffers and stream are released on every call, whatever the flags.
      this.stream = null;
      this.byteBuffer = null;
      this.encoder = null;
      this.charBuffer = null;
      if (exception != null) {
         throw exception;
      }
   }

   @Override
   public CodePageEncoding getEncoder() {
      return this.encoder;
   }

   private void flushByteBuffer() {
      // The encoding preamble goes out once, before the first encoded bytes
      if (!this.headerWritten && this.byteCount > 0) {
         byte[] preamble = this.encoder.createPreamble();
         if (preamble.length > 0) {
            this.stream.write(preamble, 0, preamble.length);
         }

         this.headerWritten = true;
      }

      this.stream.write(this.byteBuffer, 0, this.byteCount);
      this.byteCount = 0;
   }

   private void flushCharBuffer() {
      // Pending bytes go out first, so encoding starts at offset zero, where byteBuffer has room
      // for a full charBuffer.
      if (this.byteCount > 0) {
         this.flushByteBuffer();
      }

      if (this.charCount > 0) {
         // a surrogate pair that the full buffer splits is encoded whole: its high half waits for the next chunk
         int held = this.charCount == this.charBuffer.length && Character.isHighSurrogate(this.charBuffer[this.charCount - 1]) ? 1 : 0;
         int used = this.encoder.encodeInto(this.charBuffer, 0, this.charCount - held, this.byteBuffer, this.byteCount);
         this.byteCount += used;
         // Slot 0 gets the last char either way; when held is 0, charCount becomes 0 and that copy
         // is ignored. Example: a full 256-char buffer ending in a high surrogate encodes 255
         // chars and keeps the surrogate as char 0, with charCount 1.
         this.charBuffer[0] = this.charBuffer[this.charCount - 1];
         this.charCount = held;
      }

   }

   @Override
   public void write(char value) {
      this.ensureOpen();
      // A full buffer is encoded first, leaving at most one held char, so there is room for the
      // new one.
      if (this.charCount >= this.charBuffer.length) {
         this.flushCharBuffer();
      }

      this.charBuffer[this.charCount++] = value;
      if (this.autoFlush) {
         this.flush();
      }

   }

   @Override
   public void write(char[] buffer) {
      this.ensureOpen();
      // A null array writes nothing but still triggers auto-flush.
      if (buffer != null) {
         this.writeCharChars(buffer, 0, buffer.length);
      }

      if (this.autoFlush) {
         this.flush();
      }

   }

   @Override
   public void write(char[] buffer, int index, int count) {
      if (buffer == null) {
         throw new NullValueException(Montgomery.xorDecode(""));
      } else if (index < 0) {
         throw new CalendarException("index", ErrorMessagesB.decodeString(""));
      } else if (count < 0) {
         throw new CalendarException(Montgomery.xorDecode(""), ErrorMessagesB.decodeString(""));
      } else if (index > buffer.length - count) {
         throw new ArgumentException(Montgomery.xorDecode(""));
      } else {
         // The open check comes after the argument checks, so bad arguments are reported even on a
         // closed writer.
         this.ensureOpen();
         this.writeCharChars(buffer, index, count);
         if (this.autoFlush) {
            this.flush();
         }

      }
   }

   @Override
   public void write(String value) {
      this.ensureOpen();
      if (value != null) {
         this.writeStringChars(value);
      }

      if (this.autoFlush) {
         this.flush();
      }

   }

   private void writeStringChars(String value) {
      int remaining = value.length();
      int sourceIndex = 0;

      while (remaining > 0) {
         // Each pass fills the free tail of charBuffer, and a full buffer is encoded first.
         // Example: with 250 of 256 slots used and 10 chars to write, the method copies 6,
         // flushes, then copies the other 4.
         int chunkSize = this.charBuffer.length - this.charCount;
         if (chunkSize == 0) {
            this.flushCharBuffer();
            chunkSize = this.charBuffer.length - this.charCount;
         }

         if (chunkSize > remaining) {
            chunkSize = remaining;
         }

         char[] buffer = this.charBuffer;

         for (int j = 0; j < chunkSize; ++j) {
            buffer[this.charCount + j] = value.charAt(sourceIndex + j);
         }

         remaining -= chunkSize;
         sourceIndex = sourceIndex + chunkSize;
         this.charCount += chunkSize;
      }

   }

   private void writeCharChars(char[] buffer, int offset, int count) {
      while (count > 0) {
         int chunkSize = this.charBuffer.length - this.charCount;
         if (chunkSize == 0) {
            this.flushCharBuffer();
            chunkSize = this.charBuffer.length - this.charCount;
         }

         if (chunkSize > count) {
            chunkSize = count;
         }

         // The copy works on bytes, two per char
         ArrayUtils6.copyArrayRange(ArrayBase2.asVector(buffer), offset * 2, ArrayBase2.asVector(this.charBuffer), this.charCount * 2, chunkSize * 2);
         count -= chunkSize;
         offset += chunkSize;
         this.charCount += chunkSize;
      }

   }

   @Override
   public void close() {
      this.closeStream(true);
   }

   static {
      DEFAULT_WRITER = new HeaderWriter(InputSource.EMPTY, CodePageEncoding.utf8NoBom(), 1);
   }
}
