package com.spire.pdf.packages;

/**
 * MAC generator built on a block cipher engine, with optional padding of the last block.
 */
public class BlockMac implements MacAlgorithm {
    private byte[] buffer;
    private int bufferOffset;
    private BlockCipherEngine2 cipher;
    private CipherAlgorithm padding = null;
    private int macSize;
    private byte[] outBlock;

    /**
     * create a MAC half the length of the block size of the cipher,
     * padding the last block with zeroes.
     *  @param cipher the cipher to be used as the basis of the MAC generation.
     */
    public BlockMac(BlockCipher2 cipher) {
        this(cipher, 8, cipher.getBlockSize() * 8 / 2, null);
    }

    /**
     * create a MAC with the size of the MAC given in bits,
     * padding the last block with zeroes.
     *  @param cipher the cipher to be used as the basis of the MAC generation.
     *  @param cfbBitSize the bit size passed to the cipher engine.
     *  @param macSizeInBits the size of the MAC in bits, a multiple of 8.
     */
    public BlockMac(BlockCipher2 cipher, int cfbBitSize, int macSizeInBits) {
        this(cipher, cfbBitSize, macSizeInBits, null);
    }

    /**
     * create a MAC half the length of the block size of the cipher,
     * using the given padding for the last block.
     * @param padding the padding, or null for zero padding.
     * @param cipher the cipher to be used as the basis of the MAC generation.
     */
    public BlockMac(BlockCipher2 cipher, CipherAlgorithm padding) {
        this(cipher, 8, cipher.getBlockSize() * 8 / 2, padding);
    }

    /**
     * create a MAC with the size of the MAC given in bits.
     *  @param cipher the cipher to be used as the basis of the MAC generation.
     *  @param cfbBitSize the bit size passed to the cipher engine.
     *  @param macSizeInBits the size of the MAC in bits, a multiple of 8.
     *  @param padding the padding, or null for zero padding.
     */
    public BlockMac(BlockCipher2 cipher, int cfbBitSize, int macSizeInBits, CipherAlgorithm padding) {
        if ((macSizeInBits % 8) != 0) {
            throw new IllegalArgumentException(EncodedResource.unscramble(""));
        }

        this.outBlock = new byte[cipher.getBlockSize()];

        this.cipher = new BlockCipherEngine2(cipher , cfbBitSize);
        this.padding = padding;
        this.macSize = macSizeInBits / 8;

        this.buffer = new byte[this.cipher.getBlockSize()];
        this.bufferOffset = 0;
    }

    @Override
    public String getAlgorithmName() {
	  return cipher.getAlgorithmName();
	}

    @Override
    public void init(CipherParameters2 params) {
        this.reset();

	    cipher.init(params);
    }

    @Override
    public int getMacSize()
    {
	  return macSize;
	}

    @Override
    public void update(byte in) {
	  if (bufferOffset == buffer.length)
		{
		  cipher.processBlock(buffer, 0, outBlock, 0);
		  bufferOffset = 0;
		}

	  buffer[bufferOffset++] = in;
	}

    @Override
    public void update(byte[] in, int inOff, int len) {
        if (len < 0) {
            throw new IllegalArgumentException(ExceptionText.decode(""));
        }

        int blockSize = cipher.getBlockSize();
        int gapLen = blockSize - bufferOffset;

        if (len > gapLen) {
            System.arraycopy(in, inOff, buffer, bufferOffset, gapLen);

            cipher.processBlock(buffer, 0, outBlock, 0);

            bufferOffset = 0;
            len -= gapLen;
            inOff += gapLen;

            while (len > blockSize) {
                cipher.processBlock(in, inOff, outBlock, 0);

			    len -= blockSize;
			    inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, buffer, bufferOffset, len);
	    bufferOffset += len;
	}

    @Override
    public int doFinal(byte[] out, int outOff) {
        int blockSize = cipher.getBlockSize();

	    //
	    // pad with zeroes
	    //
        if (padding == null) {
            while(bufferOffset < blockSize) {
                buffer[bufferOffset] = 0;
                bufferOffset++;
            }
        } else {
        	padding.addPadding(buffer, bufferOffset);
        }

	    cipher.processBlock(buffer, 0, outBlock, 0);
	    cipher.finalizeBlock(outBlock);

	    System.arraycopy(outBlock, 0, out, outOff, macSize);
	    this.reset();

	    return macSize;
	}

    @Override
    public void reset() {
        int index = 0;

        while(index < buffer.length) {
            buffer[index++] = 0;
        }

	    bufferOffset = 0;
	    cipher.reset();
	}
}
