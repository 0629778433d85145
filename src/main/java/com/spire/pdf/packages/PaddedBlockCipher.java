/*
 * Block cipher wrapper that buffers input into block-sized chunks and adds or strips padding in
 * doFinal. Each pad byte equals the number of pad bytes. processByte and processBytes always keep
 * the last full block buffered rather than output. That leaves doFinal a whole block to unpad when
 * decrypting, or to precede the padding block when encrypting.
 */
package com.spire.pdf.packages;

public class PaddedBlockCipher extends BufferedCipherBase {
	public PaddedBlockCipher(BlockCipher2 blockCipher) {
		this.cipher = blockCipher;
		this.buf = new byte[blockCipher.getBlockSize()];
		this.bufOff = 0;
	}

	@Override
	public int getLastBlockOffset(int len) {
		// Bytes that can be output now, holding back a whole block on an exact multiple. With
		// 16-byte blocks and bufOff 5: len 27 gives 32, returns 16; len 30 gives 35, returns 32.
		int i = len + this.bufOff;
		int j = i % this.buf.length;

		if (j == 0) {
			return i - this.buf.length;
		}

		return i - j;
	}

	@Override
	public int getUpdateOutputSize(int len) {
		// When encrypting an exact multiple, a full pad block is added. With 16-byte blocks, 32
		// bytes give 48 when encrypting and 32 when decrypting; 35 bytes give 48.
		int i = len + this.bufOff;
		int j = i % this.buf.length;

		if (j == 0) {
			if (this.forEncryption) {
				return i + this.buf.length;
			}
			return i;
		}

		return i - j + this.buf.length;
	}

	@Override
	public int doFinal(byte[] out, int outOff) throws DataLengthException, IllegalStateException, PdfException8 {
		int i = this.cipher.getBlockSize();
		int k;

		if (this.forEncryption) {
			int j = 0;
			// A full buffer is encrypted first so the padding goes into a fresh block; room for
			// two blocks is required.
			if (this.bufOff == i) {
				if (outOff + 2 * i > out.length) {
					throw new DataLengthException(CipherStrings.decodeString(""));
				}

				j = this.cipher.processBlock(this.buf, 0, out, outOff);
				this.bufOff = 0;
			}

			// Pad the remaining block with the pad length.
			byte b = (byte) (i - this.bufOff);

			// The pad count ranges from 1 to the block size, and a whole block of padding is used
			// when the buffer is empty.
			while (this.bufOff < i) {
				this.buf[this.bufOff] = b;
				this.bufOff += 1;
			}

			k = j + this.cipher.processBlock(this.buf, 0, out, outOff + j);
		} else {
			// Decryption needs exactly one full buffered block.
			if (this.bufOff != i) {
				throw new DataLengthException(CollectionUtils.decodeString(""));
			}

			k = this.cipher.processBlock(this.buf, 0, this.buf, 0);
			this.bufOff = 0;
			// The last byte, read as unsigned, gives the pad count. For example, with 16-byte
			// blocks and a last byte of 4, 12 bytes are copied out.
			int padCount = this.buf[(i - 1)] & 0xFF;

			if ((padCount < 0) || (padCount > i)) {
				throw new PdfException8(CipherStrings.decodeString(""));
			}

			k -= padCount;

			System.arraycopy(this.buf, 0, out, outOff, k);
		}

		reset();

		return k;
	}

	@Override
	public int processByte(byte input, byte[] out, int outOff)
			throws DataLengthException, IllegalStateException {
		int i = 0;

		// The buffered block is output only when a further byte arrives, so the last block stays
		// held.
		if (this.bufOff == this.buf.length) {
			i = this.cipher.processBlock(this.buf, 0, out, outOff);

			this.bufOff = 0;
		}

		this.buf[(this.bufOff++)] = input;

		return i;
	}

	@Override
	public int processBytes(byte[] in, int inOff, int len, byte[] out,
			int outOff) throws DataLengthException, IllegalStateException {
		if (len < 0) {
			throw new IllegalArgumentException(CipherStrings.decodeString(""));
		}

		int i = getBlockSize();
		int j = getLastBlockOffset(len);

		// Output space is checked only when at least one block will be written.
		if ((j > 0) && (j + outOff > out.length)) {
			throw new DataLengthException(CollectionUtils.decodeString(""));
		}

		int k = 0;

		int m = this.buf.length - this.bufOff;

		if (len > m) {
			System.arraycopy(in, inOff, this.buf, this.bufOff, m);

			k += this.cipher.processBlock(this.buf, 0, out, outOff);

			this.bufOff = 0;
			len -= m;
			inOff += m;

			// Strictly greater keeps a final full block buffered. For example, with bufOff 0 and
			// len 32, one block is output and 16 bytes stay in buf.
			while (len > this.buf.length) {
				k += this.cipher.processBlock(in, inOff, out, outOff + k);

				len -= i;
				inOff += i;
			}
		}

		System.arraycopy(in, inOff, this.buf, this.bufOff, len);

		this.bufOff += len;

		return k;
	}
}
