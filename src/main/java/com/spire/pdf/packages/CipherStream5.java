/*
 * Wraps an inner InputSource and passes data through a BlockTransform one block at a time, either
 * decoding while reading (mode 0) or encoding while writing (mode 1). Reading keeps one input
 * block held back, so the last block of the inner stream can go through the final process call.
 * Writing buffers bytes in block until a whole block is ready. finish runs the final transform,
 * writes its output in write mode, and then finishes a nested CipherStream5 or flushes the inner
 * stream. Seeking and length queries are not supported.
 */
package com.spire.pdf.packages;

public class CipherStream5 extends InputSource {
   private InputSource innerStream;
   /**
    * Set in read mode when the inner stream returned fewer bytes than one block, which is taken as
    * its end.
    */
   private boolean endReached;
   private BlockTransform cipher;
   private int inputBlockLength;
   /**
    * Write mode: count of caller bytes buffered at the start of block and not yet transformed.
    */
   private int pendingLength;
   private boolean closed;
   /**
    * Write mode output area of getOutputSize bytes, allocated when the first full block is
    * transformed.
    */
   private byte[] outputBuffer;
   /**
    * Read mode: end of the transformed data in keyBuffer; the bytes between bufferOffset and this
    * position are ready for the caller.
    */
   private int keyPosition;
   /**
    * Block-sized scratch area. In read mode it takes the block just read; in write mode it gathers
    * pending input, and write may enlarge it.
    */
   private byte[] block;
   /**
    * Read mode: position in keyBuffer of the next byte to hand to the caller.
    */
   private int bufferOffset;
   private int bytesRead;
   /**
    * 0 for a reading stream and 1 for a writing stream; the constructor rejects any other value.
    */
   private int mode;
   /**
    * Set once the final process call has run, so that call happens at most once; finish throws if
    * it is called again.
    */
   private boolean finished;
   /**
    * Read mode: the block read ahead and not yet transformed, kept back so the last block can be
    * passed to the final process call.
    */
   private byte[] inputBlock;
   /**
    * Read mode buffer of four times getOutputSize bytes that holds transformed data between reads.
    */
   private byte[] keyBuffer;

   /**
    * Checks that the source supports the direction asked for. A null transform leaves block null,
    * and read then returns 0.
    */
   public CipherStream5(InputSource source, BlockTransform transform, int streamMode) {
      if (streamMode == 0) {
         if (!source.canRead()) {
            throw new ArgumentException(StringHelper.passThrough(SelectionNotifier.decodeText("")));
         }
      } else {
         if (streamMode != 1) {
            throw new ArgumentException(SelectionNotifier.decodeText(""), "");
         }

         if (!source.canWrite()) {
            throw new ArgumentException(StringHelper.passThrough(SettingsTable.decodeString("")));
         }
      }

      this.innerStream = source;
      this.cipher = transform;
      this.mode = streamMode;
      this.closed = false;
      if (transform != null) {
         this.block = new byte[transform.getLimit()];
      }

   }

   /**
    * Runs only once. When disposing, it completes any pending final block and closes the inner
    * stream; in every case it zeroes the buffers, and when disposing it drops the references.
    */
   @Override
   public void releaseRef(boolean disposing) {
      if (!this.closed) {
         if (disposing) {
            if (!this.finished) {
               this.finish();
            }

            if (this.innerStream != null) {
               this.innerStream.close();
            }
         }

         this.closed = true;
         if (this.block != null) {
            ArrayUtils4.clearByteRange(this.block, 0, this.block.length);
         }

         if (this.outputBuffer != null) {
            ArrayUtils4.clearByteRange(this.outputBuffer, 0, this.outputBuffer.length);
         }

         if (disposing) {
            this.innerStream = null;
            this.block = null;
            this.outputBuffer = null;
         }
      }

   }

   @Override
   public boolean canWrite() {
      return this.mode == 1;
   }

   /**
    * Like the other position and length members, this throws, because the stream only moves
    * forward.
    */
   @Override
   public long getSize() {
      throw new NotSupportedException("");
   }

   @Override
   public long readFrom(long position, int origin) {
      throw new NotSupportedException(SelectionNotifier.decodeText(""));
   }

   @Override
   public int read(@NonNull @Nullable2 byte[] buffer, int offset, int count) {
      int totalRead = 0;
      if (this.mode != 0) {
         throw new NotSupportedException(StringHelper.passThrough(SettingsTable.decodeString("")));
      } else if (offset < 0) {
         throw new ArgumentException(StringHelper.passThrough(SelectionNotifier.decodeText("")), SettingsTable.decodeString(""));
      } else if (count < 0) {
         throw new ArgumentException(StringHelper.passThrough(SelectionNotifier.decodeText("")), SettingsTable.decodeString(""));
      } else if (offset > buffer.length - count) {
         throw new ArgumentException((new StringBuilder()).insert(0, SelectionNotifier.decodeText("")).append(StringHelper.passThrough(SettingsTable.decodeString(""))).toString());
      } else {
         // Returns 0 without reading when there is no transform, when nothing is asked for, or
         // when the end was reached and every decoded byte was already delivered.
         if (this.block != null && count != 0 && (this.bufferOffset != this.keyPosition || !this.endReached)) {
            // First call only: allocates the buffers and reads ahead the first block, which is
            // transformed on a later step.
            if (this.inputBlock == null) {
               this.keyBuffer = new byte[this.cipher.getOutputSize() << 2];
               this.bufferOffset = 0;
               this.keyPosition = 0;
               this.inputBlock = new byte[this.cipher.getLimit()];
               this.inputBlockLength = this.innerStream.read(this.inputBlock, 0, this.inputBlock.length);
            }

            totalRead = 0;

            while(count > 0) {
               int available = this.keyPosition - this.bufferOffset;
               // Refills when less than one block of decoded bytes is buffered. Example with a
               // 16-byte block: the held block is transformed into keyBuffer, and the 16 bytes
               // just read take its place as the held block.
               if (available < this.cipher.getLimit()) {
                  int produced = 0;
                  this.bytesRead = this.innerStream.read(this.block, 0, this.cipher.getLimit());
                  // A short read, including one of 0 bytes, is taken as the end of the inner
                  // stream.
                  this.endReached = this.bytesRead < this.cipher.getLimit();
                  if (!this.endReached) {
                     produced = this.cipher.processInto(this.inputBlock, 0, this.inputBlock.length, this.keyBuffer, this.keyPosition);
                     ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.block), 0, ArrayBase2.asVector(this.inputBlock), 0, this.bytesRead);
                     this.inputBlockLength = this.bytesRead;
                  } else {
                     if (this.bytesRead > 0) {
                        produced = this.cipher.processInto(this.inputBlock, 0, this.inputBlock.length, this.keyBuffer, this.keyPosition);
                        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.block), 0, ArrayBase2.asVector(this.inputBlock), 0, this.bytesRead);
                        this.inputBlockLength = this.bytesRead;
                        available += produced;
                        this.keyPosition += produced;
                     }

                     // At the end, the held block, which may be partial, goes through the final
                     // process call exactly once and its output is appended to keyBuffer; the
                     // temporary array is zeroed afterwards.
                     if (!this.finished) {
                        byte[] finalBlock = this.cipher.process(this.inputBlock, 0, this.inputBlockLength);
                        produced = finalBlock.length;
                        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(finalBlock), 0, ArrayBase2.asVector(this.keyBuffer), this.keyPosition, finalBlock.length);
                        ArrayUtils4.clearByteRange(finalBlock, 0, finalBlock.length);
                        this.finished = true;
                     }
                  }

                  available += produced;
                  this.keyPosition += produced;
               }

               // Once the read position passes getOutputSize, the undelivered bytes are moved to
               // the front so keyBuffer does not fill up; keyPosition and bufferOffset shift by
               // the same amount.
               if (this.bufferOffset > this.cipher.getOutputSize()) {
                  ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.keyBuffer), this.bufferOffset, ArrayBase2.asVector(this.keyBuffer), 0, available);
                  this.keyPosition -= this.bufferOffset;
                  this.bufferOffset = 0;
               }

               if (count < available) {
                  available = count;
               }

               if (available > 0) {
                  ArrayUtils6.copyArrayRange(ArrayBase2.asVector(this.keyBuffer), this.bufferOffset, ArrayBase2.asVector(buffer), offset, available);
                  this.bufferOffset += available;
                  totalRead += available;
                  offset += available;
                  count -= available;
               }

               // Ends the loop after the end was reached, or when neither the amount just handled
               // nor the held block is a full block.
               if (available != this.cipher.getLimit() && this.inputBlockLength != this.cipher.getLimit() || this.endReached) {
                  count = 0;
               }
            }
         }

         return totalRead;
      }
   }

   @Override
   public boolean isOpen() {
      return false;
   }

   public void close3() {
      this.close();
   }

   /**
    * Runs the final process call on the pending bytes of block, and writes its output to the inner
    * stream only in write mode. A nested CipherStream5 is finished in turn, so a chain of them
    * completes end to end.
    */
   public void finish() {
      if (this.finished) {
         throw new NotSupportedException(StringHelper.passThrough(SelectionNotifier.decodeText("")));
      } else if (this.closed) {
         throw new NotSupportedException(StringHelper.passThrough(SettingsTable.decodeString("")));
      } else {
         this.finished = true;
         byte[] finalBlock = this.cipher.process(this.block, 0, this.pendingLength);
         if (this.innerStream != null && this.mode == 1) {
            this.innerStream.write(finalBlock, 0, finalBlock.length);
         }

         if (this.innerStream instanceof CipherStream5) {
            ((CipherStream5)this.innerStream).finish();
         } else {
            this.innerStream.flush();
         }

         ArrayUtils4.clearByteRange(finalBlock, 0, finalBlock.length);
      }
   }

   @Override
   public void flush() {
   }

   @Override
   public void setOffset(long value) {
      throw new NotSupportedException(SettingsTable.decodeString(""));
   }

   @Override
   public boolean canRead() {
      return this.mode == 0;
   }

   @Override
   public void setPosition(long value) {
      throw new NotSupportedException(SelectionNotifier.decodeText(""));
   }

   @Override
   public void write(byte[] buffer, int offset, int count) {
      if (this.mode != 1) {
         throw new NotSupportedException(StringHelper.passThrough(SelectionNotifier.decodeText("")));
      } else if (offset < 0) {
         throw new ArgumentException(StringHelper.passThrough(SettingsTable.decodeString("")), SelectionNotifier.decodeText(""));
      } else if (count < 0) {
         throw new ArgumentException(StringHelper.passThrough(SettingsTable.decodeString("")), SelectionNotifier.decodeText(""));
      } else if (offset > buffer.length - count) {
         throw new ArgumentException((new StringBuilder()).insert(0, SettingsTable.decodeString("")).append(StringHelper.passThrough(SelectionNotifier.decodeText(""))).toString());
      } else if (this.innerStream == null) {
         throw new NullValueException(SettingsTable.decodeString(""));
      } else {
         int remaining;
         // First tops up a partly filled block from the caller, so the earlier pending bytes are
         // encoded before the new ones.
         if (this.pendingLength > 0 && this.pendingLength != this.cipher.getLimit()) {
            int fill = this.cipher.getLimit() - this.pendingLength;
            if (count < fill) {
               fill = count;
            }

            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(buffer), offset, ArrayBase2.asVector(this.block), this.pendingLength, fill);
            this.pendingLength += fill;
            offset += fill;
            remaining = count - fill;
         } else {
            remaining = count;
         }

         int position = offset;
         int left = remaining;

         while (remaining > 0) {
            // A full block is transformed into outputBuffer and written before more input is
            // taken.
            if (this.pendingLength == this.cipher.getLimit()) {
               if (this.outputBuffer == null) {
                  this.outputBuffer = new byte[this.cipher.getOutputSize()];
               }

               int written = this.cipher.processInto(this.block, 0, this.pendingLength, this.outputBuffer, 0);
               this.innerStream.write(this.outputBuffer, 0, written);
               this.pendingLength = 0;
            }

            // When isReady is false, input is copied into block at most one block at a time, and
            // the loop takes one more pass for each block.
            if (!this.cipher.isReady()) {
               int chunk = Math.min(this.cipher.getLimit() - this.pendingLength, left);
               ArrayUtils6.copyArrayRange(ArrayBase2.asVector(buffer), position, ArrayBase2.asVector(this.block), this.pendingLength, chunk);
               this.pendingLength += chunk;
               remaining = left - chunk;
               position += chunk;
               left = remaining;
            } else {
               // 整块直接转换写出，不足一块的尾部留在 block 中
               int wholeLength = left & ~(this.cipher.getLimit() - 1);
               // Together with the line above, the masks split left into whole blocks and a tail,
               // which holds only when getLimit is a power of two. Example with 16 and 37 bytes
               // left: 32 bytes are transformed at once and 5 stay pending.
               int tailLength = this.cipher.getLimit() - 1 & left;
               // block is reused as the output area, so it grows to one output block per input
               // block plus one; the old contents are zeroed before it is replaced.
               int required = (wholeLength / this.cipher.getLimit() + 1) * this.cipher.getOutputSize();
               if (this.block.length < required) {
                  ArrayUtils4.clearByteRange(this.block, 0, this.block.length);
                  this.block = new byte[required];
               }

               if (wholeLength > 0) {
                  int written = this.cipher.processInto(buffer, offset, wholeLength, this.block, 0);
                  this.innerStream.write(this.block, 0, written);
               }

               if (tailLength > 0) {
                  ArrayUtils6.copyArrayRange(ArrayBase2.asVector(buffer), offset + wholeLength, ArrayBase2.asVector(this.block), 0, tailLength);
               }

               // Only the tail stays buffered, at the start of block, so the next write or finish
               // picks it up.
               this.pendingLength = tailLength;
               remaining = 0;
               left = 0;
            }
         }

      }
   }

   @Override
   public long getLength() {
      throw new NotSupportedException(SettingsTable.decodeString(""));
   }

}
