/*
 * Adapts a BufferedCipherBase to the CipherEngine3 interface by forwarding each call to it, and
 * wraps a bare BlockCipher2 in a BlockCipherMode when given one. Errors from doFinal reach callers
 * as the standard BadPaddingException.
 */
package com.spire.pdf.packages;

import javax.crypto.BadPaddingException;

public class CipherWrapper
    implements CipherEngine3
{
    private BufferedCipherBase cipher;

    public CipherWrapper(BufferedCipherBase cipher)
    {
        this.cipher = cipher;
    }

    public CipherWrapper(BlockCipher2 cipher)
    {
        this.cipher = new BlockCipherMode(cipher);
    }

    public CipherWrapper(BlockCipher2 cipher,CipherAlgorithm CipherAlgorithm)
    {
        this.cipher = new BlockCipherMode(cipher,CipherAlgorithm);
    }
    
    @Override
    public int processBlock(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws DataLengthException
    {
        return cipher.processBytes(in, inOff, inLen, out, outOff);
    }
    
    @Override
	public void initCipher(boolean forEncryption, CipherParameters2 parameters)
			throws IllegalArgumentException {
		cipher.init(forEncryption, parameters);
	}

	@Override
	public BlockCipher2 getCipher() {
		return cipher.getCipher();
	}

	@Override
	public int processByte(byte in, byte[] out, int outOff) throws DataLengthException {
		return this.cipher.processByte(in,out,outOff);
	}

	@Override
	public int getOutputSize(int length) {
		return cipher.getUpdateOutputSize(length);
	}

	/**
	 * Reports the buffered cipher's last-block offset for the given length, not a fixed block
	 * size.
	 */
	@Override
	public int getBlockSize(int length) {
		return cipher.getLastBlockOffset(length);
	}

	/**
	 * Additional authenticated data is never accepted here; every call throws.
	 */
	@Override
	public void processAad(byte[] input, int inOff, int len) {
		throw new UnsupportedOperationException(DecodedStrings.decodeString(""));
	}

	/**
	 * True for any wrapped cipher except a BufferedBlockCipher.
	 */
	@Override
	public boolean isBlockMode() {
		return !(cipher instanceof BufferedBlockCipher);
	}
    
    @Override
    public int doFinal(byte[] out, int outOff) throws IllegalStateException, BadPaddingException
    {
        // The internal PdfException8 is rethrown as BadPaddingException, keeping only its message.
        try 
        {
            return cipher.doFinal(out, outOff);
        }
        catch (PdfException8 e)
        {
            throw new BadPaddingException(e.getMessage());
        }
    }

	@Override
	public String getName() {
		return cipher.getCipher().getAlgorithmName();
	}

	 
}
