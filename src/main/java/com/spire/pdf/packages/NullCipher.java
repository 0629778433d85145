/*
 * A block cipher that copies each block to the output unchanged, with a block size fixed at
 * construction (1 by default). init only marks the cipher ready and ignores its arguments.
 * processBlock refuses to run before init and checks that both buffers hold a full block from
 * their offsets.
 */
package com.spire.pdf.packages;

public class NullCipher implements BlockCipher2
{
    public static final int DEFAULT_SIZE = 1;
    
    private boolean initialized;

    private final int blockSize;

    /**
     * Create a block cipher that does nothing.
     * 
     */
    public NullCipher()
    {
        this(DEFAULT_SIZE);
    }

    /**
     * Create a NullCipher that processes data in <code>size</code> blocks.
     * 
     * @param size The block size to use.
     */
    public NullCipher(int size)
    {
        blockSize = size;
    }

    /**
     * There is nothing to reset, and reset does not clear the initialised flag.
     */
    @Override
    public void reset()
    {
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) throws IllegalArgumentException
    {
        initialized = true;
    }

    @Override
    public int getBlockSize()
    {
        return blockSize;
    }

    @Override
    public int processBlock(byte[] buf, int inOff, byte[] out, int outOff) throws DataLengthException,
            IllegalStateException
    {
        if (!initialized)
        {
            throw new IllegalStateException(CustomCharset.decodeString(""));
        }

        // Example with block size 8: inOff 10 needs a buf.length of at least 18.
        if ((inOff + blockSize) > buf.length)
        {
            throw new DataLengthException(UShortField.decodeString(""));
        }

        if ((outOff + blockSize) > out.length)
        {
            throw new OutputLengthException(CustomCharset.decodeString(""));
        }

        for (int i = 0; i < blockSize; ++i)
        {
            out[outOff + i] = buf[inOff + i];
        }

        // Reports one full block processed.
        return blockSize;
    }

    @Override
    public String getAlgorithmName()
    {
        return UShortField.decodeString("");
    }
}
