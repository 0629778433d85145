/*
 * Turns a block cipher, wrapped in a ByteSink engine, into a stream of derived bytes. initialize
 * must run first: it keys the engine with the key data, or with a key that digest derives from the
 * salt and key data, and keeps the IV. readChunk then hands out bytes in order. Each new block is
 * the engine's output over the previous block, the IV and a one-byte block number, so at most 255
 * blocks come from one initialize.
 */
package com.spire.pdf.packages;

public class BlockStream implements ByteGenerator
{
	public BlockCipher getParams()
	{
		return engine.getCipher();
	}
	
	@Override
	public void initialize(BytePair2 param)
    {
        if (!(param instanceof KeyParameters2))
        {
            throw new IllegalArgumentException(ArrayUtils6.decodeString(""));
        }
        KeyParameters2 key = (KeyParameters2)param;
        if (key.isEncrypted())
        	engine.init(new KeyParameter(key.getKeyData()));
        else
        	engine.init(digest(key.getSalt(),key.getKeyData()));
        // The IV is fed into every block, so it must not be null; resetting the count makes the
        // next read start again at block 1.
        salt = key.getIv();
        bytesProcessed = 0;
        block = new byte[blockSize];
    }
    
    @Override
    public int readChunk(byte[] inBuf , int inOff ,int inLen) throws DataLengthException, IllegalArgumentException
    {
        // Refuses a read that would pass 255 blocks; nothing is copied in that case.
        if (bytesProcessed + inLen > 255 * blockSize)
        {
            throw new DataLengthException(ArrayUtils6.decodeString(""));
        }
        // Only this call is conditional: at a block boundary, including the first read, a new
        // block is made, while the copying below always runs.
        if (bytesProcessed % blockSize == 0)
        	flushBlock();
            int blockOffset = bytesProcessed % blockSize;
            // Example with 16-byte blocks: after 10 bytes, a read of 20 takes 6 bytes from offset
            // 10, then block 2 supplies the other 14.
            int toOutput = Math.min(blockSize - (bytesProcessed % blockSize), inLen);
            System.arraycopy(block, blockOffset, inBuf, inOff, toOutput);
            bytesProcessed += toOutput;
            int remainingLen = inLen - toOutput;
            int off = inOff + toOutput;
            while (remainingLen > 0)
            {
            	flushBlock();
                int toCopy = Math.min(blockSize, remainingLen);
                System.arraycopy(block, 0, inBuf, off, toCopy);
                bytesProcessed += toCopy;
                remainingLen -= toCopy;
                off += toCopy;
            }
        return inLen;
    }
	
    /**
     * Keys the engine with the salt, or with blockSize zero bytes if it is null, and runs it over
     * the key data; the blockSize-byte result becomes the key.
     */
    private KeyParameter digest(byte[] s, byte[] pwBytes)
    {
    	byte[]result;
    	engine.init(new KeyParameter(pwBytes));
        if (s == null)
        {
        	engine.init(new KeyParameter(new byte[blockSize]));
        }
        else
        {
        	engine.init(new KeyParameter(s));
        }
        engine.update(pwBytes, 0, pwBytes.length);
        result = new byte[blockSize];
        engine.doFinal(result, 0);
        return new KeyParameter(result);
    }
    
    private void flushBlock() throws DataLengthException
    {
        int blockNumber = bytesProcessed / blockSize + 1;
        {
            if (blockNumber >= 256)
                throw new DataLengthException(DnStringUtil.unmask(""));
        }
        // Block 1 has no predecessor; each later block chains on the previous output.
        if (bytesProcessed != 0)
        	engine.update(block, 0, blockSize);

        engine.update(salt, 0, salt.length);
        engine.updateByte((byte)blockNumber);

        engine.doFinal(block, 0);
    }
    private byte[]salt;
    private ByteSink engine;
    private int blockSize;
    private int bytesProcessed;
    private byte[]block;

    public BlockStream(BlockCipher cipher)
    { 
        engine = new ByteSink(cipher);
        blockSize = cipher.getBlockSize();
    }
}
