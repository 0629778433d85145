package com.spire.pdf.packages;

public class BufferedBlockCipher
        extends BufferedCipherBase
{
	public BufferedBlockCipher(BlockCipher2 cipher)
    {
        // these modes are not accepted as the underlying cipher
        if (cipher instanceof CfbMode
         ||  cipher instanceof OfbMode
         ||  cipher instanceof CounterMode)
		{
			throw new IllegalArgumentException(StreamDescriptor.decodeString("" ));
        }

        this.cipher = cipher;

		blockSize = cipher.getBlockSize();
		
        buf = new byte[blockSize * 2];
        bufOff = 0;
    }

    /**
     * process an array of bytes, producing output for every block that no
     * longer has to be held back in the buffer.
     *
     * @param in the input byte array.
     * @param inOff the offset at which the input data starts.
     * @param len the number of bytes to process.
     * @param out the output buffer.
     * @param outOff the offset in the output buffer at which to start putting
     * the data.
     *
     * @return the number of bytes written to out.
     *
     * @throws IllegalArgumentException if len is negative.
     * @throws DataLengthException if the output buffer is too small.
     */
    @Override
    public  int processBytes(
        byte[]    in,
        int         inOff,
        int         len,
        byte[]    out,
        int         outOff)
        throws DataLengthException, IllegalStateException
    {
		if (len < 0)
		{
			throw new IllegalArgumentException(SumOfSquares.decode("" ));
        }

        int     blockSize = getBlockSize();
        int     length = getLastBlockOffset(len);

        if (length > 0)
        {
            if ((length + outOff) > out.length)
            {
				throw new DataLengthException(StreamDescriptor.decodeString("" ));
            }
        }

        int     resultLen = 0;
        int     gapLen = buf.length - bufOff;

        if (len > gapLen)
        {
            System.arraycopy(in, inOff, buf, bufOff, gapLen);

            resultLen += cipher.processBlock(buf, 0, out, outOff);

            System.arraycopy(buf, blockSize, buf, 0, blockSize);

            bufOff = blockSize;

            len -= gapLen;
            inOff += gapLen;

            while (len > blockSize)
            {
                System.arraycopy(in, inOff, buf, bufOff, blockSize);

                resultLen += cipher.processBlock(buf, 0, out, outOff + resultLen);

                System.arraycopy(buf, blockSize, buf, 0, blockSize);

                len -= blockSize;
                inOff += blockSize;
            }
        }

        System.arraycopy(in, inOff, buf, bufOff, len);

        bufOff += len;
        
        return resultLen;
    }

    /**
     * process a single byte, producing an output block if the buffer is full.
     *
     * @param data the byte to process.
     * @param out the output buffer.
     * @param outOff the offset in the output buffer at which to start putting
     * the data.
     *
     * @return the number of output bytes copied to out.
     */
    @Override
    public int processByte(byte data, byte[] out, int outOff)
        throws DataLengthException, IllegalStateException
    {
        int resultLen = 0;

        if (bufOff == buf.length)
        {
            resultLen = cipher.processBlock(buf, 0, out, outOff);
            System.arraycopy(buf, blockSize, buf, 0, blockSize);
            bufOff = blockSize;
        }

        buf[bufOff++] = data;

        return resultLen;
    }

   
    /**
     * Return the size of the output buffer required for an update plus a
     * doFinal with an input of 'length' bytes.
     *
     * @param length the length of the input.
     * @return the space required to accommodate a call to update and doFinal with length bytes of input.
     */
    @Override
    public int getUpdateOutputSize(int length)
    {
        return bufOff + length;
    }

    /**
     * Return the size of the output buffer required for an update of 'length' bytes.
     *
     * @param length the length of the input.
     * @return  the space required to accommodate a call to update with length bytes of input.
     */
	@Override
	public int getLastBlockOffset(int length)
	{
		int total = bufOff + length;
		int rem = total % buf.length;

		// the last full buffer is kept back for doFinal
		if (rem == 0)
		{
			return total - buf.length;
		}

		return total - rem;
	}

    /**
     * Process the last block in the buffer, stealing ciphertext for a
     * trailing partial block, and reset the cipher.
     *
     * @param out the array the block currently being held is copied into.
     * @param outOff the offset at which the copying starts.
     * @return the number of output bytes copied to out.
     * @throws DataLengthException if there is insufficient space in out for
     * the output or less than one block of input is held.
     */
    @Override
    public int doFinal(
        byte[]    out,
        int         outOff)
        throws DataLengthException, IllegalStateException, PdfException8
    {
		if (bufOff + outOff > out.length)
		{
			throw new DataLengthException(SumOfSquares.decode("" ));
        }

        int     blockSize = cipher.getBlockSize();
        int     resultLen = 0;

		int gamma = bufOff - blockSize;
		byte[]  block = new byte[blockSize];

        if (forEncryption)
        {
            if (bufOff < blockSize)
            {
				throw new DataLengthException(StreamDescriptor.decodeString("" ));
            }

            cipher.processBlock(buf, 0, block, 0);

            if (bufOff > blockSize)
            {
				for (int i = bufOff; i != buf.length; i++)
				{
					buf[i] = block[i - blockSize];
				}

				for (int i = blockSize; i != bufOff; i++)
				{
					buf[i] = (byte) (buf[i] ^ block[i - blockSize]);
				}

                if (cipher instanceof BlockCipherCore)
                {
                    ((BlockCipherCore)cipher).getCore().processBlock(buf, blockSize, out, outOff);
                }
                else
                {
					cipher.processBlock(buf, blockSize, out, outOff);
                }
                
                System.arraycopy(block, 0, out, outOff + blockSize, gamma);
            }
            else
            {
                System.arraycopy(block, 0, out, outOff, blockSize);
            }

            resultLen = bufOff;

            reset();
        }
        else
        {
            if (bufOff < blockSize)
            {
				throw new DataLengthException(SumOfSquares.decode("" ));
            }

			byte[]  block2 = new byte[blockSize];

            if (bufOff > blockSize)
            {
                if (cipher instanceof BlockCipherCore)
                {
                    ((BlockCipherCore)cipher).getCore().processBlock(buf, 0, block, 0);
                }
                else
                {
					cipher.processBlock(buf, 0, block, 0);
                }

				for (int i = blockSize; i != bufOff; i++)
				{
					block2[i - blockSize] = (byte) (block[i - blockSize] ^ buf[i]);
				}

				System.arraycopy(buf, blockSize, block, 0, gamma);
                
				cipher.processBlock(block, 0, out, outOff);
                System.arraycopy(block2, 0, out, outOff + blockSize, gamma);
            }
            else
            {
				cipher.processBlock(buf, 0, block, 0);
                System.arraycopy(block, 0, out, outOff, blockSize);
            }

            resultLen = bufOff;

            reset();
        }

        return resultLen;
    }

    private int blockSize;
}
