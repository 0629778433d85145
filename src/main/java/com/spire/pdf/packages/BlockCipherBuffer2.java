/*
 * Collects bytes into a buffer whose size is a whole multiple of the cipher block size, and runs
 * the cipher only on full buffers. Callers can feed any lengths this way. The buffer and pos carry
 * a partial block from one call to the next, in both processByte and processBytes. Each return
 * value counts only the output that call produced.
 */
package com.spire.pdf.packages;

public class BlockCipherBuffer2 {
    public BlockCipherEngine cipher;
    public byte[] buffer;
    /**
     * Count of buffered bytes that have not been processed yet.
     */
    public int pos;

    public BlockCipherBuffer2(BlockCipherEngine cipherContext, int blockSize) {
        this.cipher = cipherContext;
        // For example, with an 8-byte cipher block a size of 16 passes and a size of 12 throws.
        if (blockSize % this.cipher.getBlockSize() != 0) {
            throw new ArgumentException(StringDecoder13.decodeString(""));
        }
        this.buffer = new byte[blockSize];
    }

    public int processByte(byte input, byte[] output, int outputPos) {
        int result = 0;
        byte[] bArr = this.buffer;
        int i = this.pos;
        this.pos = i + 1;
        bArr[i] = input;
        // Gives 0 until the byte that fills the buffer arrives. That call returns whatever
        // processBlocks returns.
        if (this.pos == this.buffer.length) {
            result = this.cipher.processBlocks(this.buffer, 0, this.buffer.length, output, outputPos);
            this.pos = 0;
        }
        return result;
    }

    public int processBytes(byte[] input, int srcPos, int len, byte[] outputBytes, int outputOff) {
        int total = 0;
        if (len < 0) {
            throw new ArgumentException(StringTableD.decodeString(""));
        }
        int range = this.buffer.length - this.pos;
        // Example with buffer 16, pos 10 and len 40: range 6 tops up and flushes the buffer.
        // Remaining is 34, so 32 bytes go straight from input to the cipher, and the last 2 are
        // buffered with pos 2. A len that is not greater than range is only copied into the
        // buffer.
        if (len > range) {
            // fill the pending block, then process as many whole blocks as possible
            ArrayBase2.copyRangeTo(ArrayBase2.asVector(input), srcPos, ArrayBase2.asVector(this.buffer), this.pos, range);
            int written = 0 + this.cipher.processBlocks(this.buffer, 0, this.buffer.length, outputBytes, outputOff);
            this.pos = 0;
            int remaining = len - range;
            int offset = srcPos + range;
            int wholeBlocks = remaining - remaining % this.buffer.length;
            total = this.cipher.processBlocks(input, offset, wholeBlocks, outputBytes, outputOff + written) + written;
            len = remaining - wholeBlocks;
            srcPos = offset + wholeBlocks;
        }
        if (len != 0) {
            ArrayBase2.copyRangeTo(ArrayBase2.asVector(input), srcPos, ArrayBase2.asVector(this.buffer), this.pos, len);
            this.pos += len;
        }
        return total;
    }
}
