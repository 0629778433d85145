/*
 * pad and unpad share one masking step: a KdfGenerator over the cipher, seeded with the nonce,
 * produces blockSize minus the cipher block size bytes, which are XORed over everything after the
 * nonce. unpad recomputes the same mask from the nonce kept in the clear at the front, removes it,
 * then finds the end of the data by scanning back to the zero separator.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * Pads a block with a random nonce, the data, a zero separator and random
 * non-zero filler, then masks everything after the nonce with a key stream
 * derived from the nonce.
 */
public class RandomPadding implements BlockPadding
{
    private BlockCipher cipher = new DefaultNamespaceResolver();
    private int blockSize;
    private SecureRandom random;

	public RandomPadding(int blockSize)
    {
        this(blockSize, null);
    }

    public RandomPadding(int blockSize, SecureRandom random)
    {
        this.blockSize = blockSize;
        this.random = random;
    }

    @Override
    public byte[] pad(byte[] bytes)
    {
        byte[] code = new byte[blockSize];
        byte[] nonce = new byte[cipher.getBlockSize()];
        // For example, blockSize 128 and a cipher block of 20 give a 20-byte nonce and a 108-byte
        // mask covering bytes 20 to 127.
        byte[] padding = new byte[blockSize - cipher.getBlockSize()];

        if (random == null)
        {
            random = new SecureRandom();
        }

        random.nextBytes(nonce);

        KdfGenerator kGen = new KdfGenerator(cipher);

        kGen.setParameters(new MaskSeedParameters(nonce));  

        kGen.generateBytes(padding, 0, padding.length);   

        System.arraycopy(nonce, 0, code, 0, nonce.length);
        // The data must fit with one byte to spare: bytes.length can be at most blockSize -
        // nonce.length - 1, or the copy or the filler loop runs past the array.
        System.arraycopy(bytes, 0, code, nonce.length, bytes.length);
        
        // the byte right after the data stays zero and marks its end
        int index = nonce.length + bytes.length + 1;

        while (index != code.length)
        {
            // Filler values run from 1 to 255 and are never zero, so unpad's backward scan stops
            // at the separator even when the data itself contains zeros.
            byte b = (byte)(1 + random.nextInt(255));
            code[index++] = b;
        }
        
        for (int i = 0; i != padding.length; i++)
        {
            code[i + nonce.length] ^= padding[i];    
        }

        return code;
    }

    @Override
    public byte[] unpad(byte[] code)
    {
        byte[] nonce = new byte[cipher.getBlockSize()];
        byte[] padding = new byte[blockSize - cipher.getBlockSize()];
        
        System.arraycopy(code, 0, nonce, 0, nonce.length);
        
        KdfGenerator kGen = new KdfGenerator(cipher);
        
        kGen.setParameters(new MaskSeedParameters(nonce));
        
        kGen.generateBytes(padding, 0, padding.length);
        
        for (int i = 0; i != padding.length; i++)
        {
            // The mask is removed in place, so the caller's array is changed.
            code[i + nonce.length] ^= padding[i];    
        }
        
        int index = code.length - 1;
        
        while (index != nonce.length)
        {
            if (code[index] == 0)
            {
                break;
            }
            index--;
        }
        
        // no zero separator after the nonce means the block is corrupt
        if (index == 0 || index == nonce.length)
        {
            throw new IllegalStateException(StringDecoderUtil2.decode(""));
        }
                
        // For example, a 20-byte nonce with the separator at 25 yields 5 data bytes.
        byte[] bytes = new byte[index - nonce.length];
        
        System.arraycopy(code, nonce.length, bytes, 0, bytes.length);

        return bytes;
    }
}
