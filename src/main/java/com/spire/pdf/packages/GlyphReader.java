/*
 * Buffered text reader that decodes bytes from an InputSource into characters, with optional byte
 * order mark detection, and reads by char, block, line or whole stream. Bytes arrive in bufferSize
 * chunks in byteBuffer, and fillCharBuffer decodes each chunk into charBuffer, a window indexed by
 * charPos and charCount. Every read consumes from that window and refills it when it runs empty.
 * On the first fill a byte order mark is skipped and may switch the charset and decoder. Line
 * reading carries a pending carriage return across refills so that a CR LF split between chunks
 * counts as one break. After release, source is null and reads throw.
 */
package com.spire.pdf.packages;

@Marker
public class GlyphReader extends ByteReader2 {
   private static final int LARGE_BUFFER_SIZE = 4096;
   private static final int DEFAULT_BUFFER_SIZE = 1024;
   private static final int MIN_BUFFER_SIZE = 128;
   private static final boolean DEBUG = false;
   public static GlyphReader INSTANCE = new NullGlyphReader();
   private ByteCharDecoder decoder;
   /**
    * Bit 1 means detection was requested, and bit 2 means the charset has its own preamble to
    * match. It is reset to 0 after the first chunk that has bytes.
    */
   private int bomFlags;
   /**
    * Set when the last char scanned was a CR, so that a following LF joins the same break, even
    * when the LF comes after a refill.
    */
   private boolean pendingCarriageReturn;
   /**
    * Sized to the most chars the charset can produce from bufferSize bytes, plus one slot.
    */
   private char[] charBuffer;
   private byte[] byteBuffer;
   private boolean endOfStream;
   private CodePageEncoding charset;
   private int charCount;
   /**
    * Index of the next unread char in charBuffer, while charCount marks the end of the decoded
    * chars.
    */
   private int charPos;
   private int bufferSize;
   private InputSource source;
   private StrBuilder lineBuilder;

   private GlyphReader() {
   }

   public GlyphReader(ReservedMarker2 marker) {
      this();
   }

   public GlyphReader(InputSource source) {
      this(source, CodePageEncoding.utf8Bom(), true, 1024);
   }

   public GlyphReader(InputSource source, CodePageEncoding encoding) {
      this(source, encoding, true, 1024);
   }

   public GlyphReader(InputSource source, CodePageEncoding encoding, boolean detectBom) {
      this(source, encoding, detectBom, 1024);
   }

   public GlyphReader(InputSource source, CodePageEncoding encoding, boolean detectBom, int bufferSize) {
      this.initialize(source, encoding, detectBom, bufferSize);
   }

   public GlyphReader(InputSource source, boolean detectBom) {
      this(source, CodePageEncoding.utf8Bom(), detectBom, 1024);
   }

   /**
    * Paths default to a 4096-byte buffer, while streams default to 1024.
    */
   public GlyphReader(String path) {
      this(path, CodePageEncoding.utf8Bom(), true, 4096);
   }

   public GlyphReader(String path, CodePageEncoding encoding) {
      this(path, encoding, true, 4096);
   }

   public GlyphReader(String path, CodePageEncoding encoding, boolean detectBom) {
      this(path, encoding, detectBom, 4096);
   }

   public GlyphReader(String path, CodePageEncoding encoding, boolean detectBom, int bufferSize) {
      if (path == null) {
         throw new NullValueException("");
      } else if (StringUtils2.equalsNullSafe(StringUtils2.EMPTY, path)) {
         throw new ArgumentException(FieldNames.decodeString(""));
      } else if (encoding == null) {
         throw new NullValueException("");
      } else if (bufferSize <= 0) {
         throw new CalendarException(BooleanOption.decodeString(""), FieldNames.decodeString(""));
      } else {
         // The file is opened only after every argument check passes.
         this.initialize(FileUtil.openBinaryRead(path), encoding, detectBom, bufferSize);
      }
   }

   public GlyphReader(String path, boolean detectBom) {
      this(path, CodePageEncoding.utf8Bom(), detectBom, 4096);
   }

   // Returns the end index of the current line, -1 if no line break is buffered,
   // or -2 if a carriage return ended the previous buffer.
   private int findLineBreak() {
      int lineEnd;
      while(this.charPos < this.charCount) {
         char current;
         if ((current = this.charBuffer[this.charPos]) == '\n') {
            ++this.charPos;
            // For CR LF the line ends before the CR. For example, "ab\r\n" at positions 0 to 3
            // leaves charPos 4 and gives end 2. The end is clamped at 0 when the CR ended the
            // previous buffer and the LF opens this one.
            if ((lineEnd = this.pendingCarriageReturn ? this.charPos - 2 : this.charPos - 1) < 0) {
               lineEnd = 0;
            }

            this.pendingCarriageReturn = false;
            return lineEnd;
         }

         // A lone CR is a break by itself, and the line ends at the CR just passed. If that CR
         // ended the previous buffer, -2 tells readLine that the line was already complete.
         if (this.pendingCarriageReturn) {
            this.pendingCarriageReturn = false;
            return this.charPos == 0 ? -2 : this.charPos - 1;
         }

         this.pendingCarriageReturn = current == '\r';
         ++this.charPos;
      }

      return -1;
   }

   /**
    * Resets the window and reads chunks until at least one char decodes. It returns the decoded
    * count, or 0 once the source yields no bytes.
    */
   private int fillCharBuffer() {
      this.charPos = 0;
      this.charCount = 0;

      while(true) {
         int bytesRead;
         if ((bytesRead = this.source.read(this.byteBuffer, 0, this.bufferSize)) <= 0) {
            return 0;
         }

         // A short read is taken as the last chunk, and read(char[]) stops after consuming it.
         this.endOfStream = bytesRead < this.bufferSize;
         int bomLength;
         // Mark handling runs only on the first chunk. If the charset changed, charBuffer is
         // resized for the new charset's expansion, and a new decoder is taken before decoding.
         if (this.bomFlags > 0) {
            CodePageEncoding previousCharset = this.charset;
            bomLength = this.detectBomLength(bytesRead);
            if (previousCharset != this.charset) {
               int oldSize = previousCharset.maxCharsForBytes(this.bufferSize) + 1;
               int newSize;
               if (oldSize != (newSize = this.charset.maxCharsForBytes(this.bufferSize) + 1)) {
                  this.charBuffer = new char[newSize];
               }

               this.decoder = this.charset.asEncoderStream();
            }

            this.bomFlags = 0;
            // Decoding then starts past the mark. A chunk holding only the mark decodes to no
            // chars, so the loop reads again.
            bytesRead -= bomLength;
         } else {
            bomLength = 0;
         }

         this.charCount = this.charCount + this.decoder.decodeInto(this.byteBuffer, bomLength, bytesRead, this.charBuffer, 0);
         if (this.charCount != 0) {
            return this.charCount;
         }
      }
   }

   // Returns the number of byte order mark bytes at the start of the buffer and switches the charset if one is found.
   private int detectBomLength(int length) {
      int preambleLength;
      int matched;
      // Bit 2 compares the charset's own preamble byte by byte, and on a full match skips it
      // without changing the charset.
      if ((this.bomFlags & 2) == 2) {
         byte[] preamble = this.charset.createPreamble();
         preambleLength = preamble.length;
         if (length >= preambleLength) {
            matched = 0;
            int index;

            for(index = 0; matched < preambleLength && this.byteBuffer[index] == preamble[index]; ++matched) {
               ++index;
            }

            if (index == preambleLength) {
               return index;
            }
         }
      }

      // Bit 1 recognises FE FF as UTF-16 big-endian, EF BB BF as UTF-8, and 00 00 FE FF as UTF-32
      // big-endian. It reads FF FE as UTF-16 little-endian, or as UTF-32 little-endian when two
      // zero bytes follow.
      if ((this.bomFlags & 1) == 1) {
         if (length < 2) {
            return 0;
         }

         if ((this.byteBuffer[0] & 255) == 254 && (this.byteBuffer[1] & 255) == 255) {
            this.charset = CodePageEncoding.utf16BE();
            return 2;
         }

         // With fewer than 4 bytes, FF FE is taken as UTF-16 little-endian. With 4 or more, the
         // later check tells it apart from UTF-32.
         if ((this.byteBuffer[0] & 255) == 255 && (this.byteBuffer[1] & 255) == 254 && length < 4) {
            this.charset = CodePageEncoding.utf16LE();
            return 2;
         }

         if (length < 3) {
            return 0;
         }

         if ((this.byteBuffer[0] & 255) == 239 && (this.byteBuffer[1] & 255) == 187 && (this.byteBuffer[2] & 255) == 191) {
            this.charset = CodePageEncoding.utf8Bom();
            return 3;
         }

         if (length < 4) {
            if ((this.byteBuffer[0] & 255) == 255 && (this.byteBuffer[1] & 255) == 254 && this.byteBuffer[2] != 0) {
               this.charset = CodePageEncoding.utf16LE();
               return 2;
            }

            return 0;
         }

         if (this.byteBuffer[0] != 0 || this.byteBuffer[1] != 0 || (this.byteBuffer[2] & 255) != 254 || (this.byteBuffer[3] & 255) != 255) {
            if ((this.byteBuffer[0] & 255) == 255 && (this.byteBuffer[1] & 255) == 254) {
               if (this.byteBuffer[2] == 0 && this.byteBuffer[3] == 0) {
                  this.charset = CodePageEncoding.utf32LE();
                  return 4;
               }

               this.charset = CodePageEncoding.utf16LE();
               return 2;
            }

            return 0;
         }

         this.charset = CodePageEncoding.utf32BE();
         return 4;
      }

      return 0;
   }

   private void ensureOpen() {
      if (this.source == null) {
         throw new DisposedObjectException(BooleanOption.decodeString(""), FieldNames.decodeString(""));
      }
   }

   @Override
   public void closeReader() {
      this.release(true);
   }

   @Override
   public void release(boolean disposing) {
      // The source is closed only when disposing, but buffers, charset, decoder and source are
      // always dropped, so later reads fail in ensureOpen.
      if (disposing && this.source != null) {
         this.source.close();
      }

      this.byteBuffer = null;
      this.charBuffer = null;
      this.charset = null;
      this.decoder = null;
      this.source = null;
      super.release(disposing);
   }

   @Override
   public int peekChar() {
      this.ensureOpen();
      // Returns the next char without advancing, refilling first if the window is empty, and -1 at
      // end of input.
      return this.charPos < this.charCount || this.fillCharBuffer() != 0 ? this.charBuffer[this.charPos] : -1;
   }

   public void initialize(InputSource source, CodePageEncoding encoding, boolean detectBom, int bufferSize) {
      if (source == null) {
         throw new NullValueException("");
      } else if (encoding == null) {
         throw new NullValueException("");
      } else if (!source.canRead()) {
         throw new ArgumentException(BooleanOption.decodeString(""));
      } else if (bufferSize <= 0) {
         throw new CalendarException(FieldNames.decodeString(""), BooleanOption.decodeString(""));
      } else {
         // Sizes below 128 are raised to 128; for example, a requested 16 becomes 128.
         if (bufferSize < 128) {
            bufferSize = 128;
         }

         int charBufferSize = encoding.maxCharsForBytes(bufferSize) + 1;
         if (this.byteBuffer == null) {
            this.byteBuffer = new byte[bufferSize];
         } else {
            ArrayUtils4.clearByteRange(this.byteBuffer, 0, bufferSize);
         }

         if (this.charBuffer == null) {
            this.charBuffer = new char[charBufferSize];
         } else {
            ArrayUtils4.clearCharRange(this.charBuffer, 0, charBufferSize);
         }

         this.source = source;
         this.bufferSize = bufferSize;
         this.charset = encoding;
         this.decoder = encoding.asEncoderStream();
         // Detection adds 1 and a non-empty preamble adds 2, so both together give 3.
         this.bomFlags = detectBom ? 1 : 0;
         this.bomFlags += encoding.createPreamble().length == 0 ? 0 : 2;
         this.charCount = 0;
         this.charPos = 0;
      }
   }

   public boolean atEnd() {
      return this.peekChar() < 0;
   }

   /**
    * Drops buffered chars and starts a new decoder but leaves the source where it is, so reading
    * resumes from the source's current position. Byte order mark detection is not armed again.
    */
   public void reset() {
      this.ensureOpen();
      this.charCount = 0;
      this.charPos = 0;
      this.endOfStream = false;
      this.decoder = this.charset.asEncoderStream();
   }

   public CodePageEncoding getCharset() {
      // Throws after release, which clears the charset.
      if (this.charset == null) {
         throw new RuntimeException();
      } else {
         return this.charset;
      }
   }

   /**
    * Returns the next line without its CR, LF or CR LF, or null at end of input. A line wholly
    * inside the window is copied directly. Otherwise pieces are gathered in lineBuilder across
    * refills until a break or end of input.
    */
   @Override
   public String readLine() {
      String line = null;
      this.ensureOpen();
      if (this.charPos < this.charCount || this.fillCharBuffer() != 0) {
         int start = this.charPos;
         int end = this.findLineBreak();
         // end is -1 when no break is buffered and -2 when the break was a CR ending the previous
         // buffer; both fail this test.
         if (end < this.charCount && end >= start) {
            line = StringUtils2.charsToStringRange(this.charBuffer, start, end - start);
         } else {
            if (end != -2) {
               if (this.lineBuilder == null) {
                  this.lineBuilder = new StrBuilder();
               } else {
                  this.lineBuilder.setLength(0);
               }

               do {
                  // A CR at the end of the window belongs to the terminator, so it is left out of
                  // the piece.
                  if (this.pendingCarriageReturn) {
                     --this.charCount;
                  }

                  this.lineBuilder.appendCharRange(this.charBuffer, start, this.charCount - start);
                  if (this.fillCharBuffer() == 0) {
                     // A builder grown past 32768 chars is dropped after use, so its large buffer
                     // is not kept for later lines.
                     if (this.lineBuilder.capacity() > 32768) {
                        StrBuilder builder = this.lineBuilder;
                        this.lineBuilder = null;
                        return builder.substring(0, builder.length());
                     }

                     return this.lineBuilder.substring(0, this.lineBuilder.length());
                  }

                  start = this.charPos;
                  end = this.findLineBreak();
                  if (end < this.charCount && end >= start) {
                     this.lineBuilder.appendCharRange(this.charBuffer, start, end - start);
                     if (this.lineBuilder.capacity() > 32768) {
                        StrBuilder builder = this.lineBuilder;
                        this.lineBuilder = null;
                        return builder.substring(0, builder.length());
                     }

                     return this.lineBuilder.substring(0, this.lineBuilder.length());
                  }
               } while(end != -2);

               // Reached when a CR ended the previous buffer and the next char is not LF, so the
               // gathered text is the whole line.
               return this.lineBuilder.substring(0, this.lineBuilder.length());
            }

            line = this.lineBuilder.substring(0, this.lineBuilder.length());
         }
      }

      return line;
   }

   @Override
   public int read(@NonNull @Nullable2 char[] buffer, int offset, int count) {
      if (buffer == null) {
         throw new NullValueException(FieldNames.decodeString(""));
      } else if (offset < 0) {
         throw new CalendarException("", BooleanOption.decodeString(""));
      } else if (count < 0) {
         throw new CalendarException(FieldNames.decodeString(""), BooleanOption.decodeString(""));
      } else if (offset > buffer.length - count) {
         throw new ArgumentException(FieldNames.decodeString(""));
      } else {
         this.ensureOpen();
         int total = 0;

         while(count > 0) {
            if (this.charPos >= this.charCount && this.fillCharBuffer() == 0) {
               if (total <= 0) {
                  total = 0;
               }
               break;
            }

            // For example, with 10 chars buffered and count 25, 10 are copied and the loop refills
            // for the remaining 15.
            int chunk = Math.min(this.charCount - this.charPos, count);
            ArrayBase2.copyElementsChecked(ArrayBase2.asVector(this.charBuffer), this.charPos, ArrayBase2.asVector(buffer), offset, chunk);
            this.charPos += chunk;
            offset += chunk;
            count -= chunk;
            total += chunk;
            // After a short source read the call returns what it has, so it can return fewer than
            // count before end of input.
            if (this.endOfStream) {
               break;
            }
         }

         return total;
      }
   }

   @Override
   public int readChar() {
      this.ensureOpen();
      return this.charPos < this.charCount || this.fillCharBuffer() != 0 ? this.charBuffer[this.charPos++] : -1;
   }

   @Override
   public String readAll() {
      this.ensureOpen();
      StrBuilder builder = new StrBuilder();
      // Reads until read returns 0, in chunks the size of charBuffer.
      char[] chunk = new char[this.charBuffer.length];

      int read;
      while((read = this.read(chunk, 0, chunk.length)) > 0) {
         builder.appendCharRange(chunk, 0, read);
      }

      return builder.toString();
   }

   public boolean ready() {
      // Looks only at buffered chars and never reads the source, so false does not mean end of
      // input.
      return this.charPos < this.charCount;
   }

   public InputSource getSource() {
      return this.source;
   }
}
