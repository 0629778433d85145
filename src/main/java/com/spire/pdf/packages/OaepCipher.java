/*
 * Adds OAEP padding, as in PKCS #1, around another asymmetric block cipher. When encrypting it
 * pads and masks the message before the inner cipher runs; when decrypting it runs the inner
 * cipher, then unmasks and checks the result. label holds the hash of the encoding parameters, and
 * its length h sets the seed size and the 2h+1 bytes of overhead. init must come before
 * processBlock because it sets the direction and the random source for seeds.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class OaepCipher
    implements AsymmetricBlockCipher
{
    private byte[]              label;
    private AsymmetricBlockCipher cipher;
    private HashDigest   digest;
    private SecureRandom        random;
    private boolean             encrypting;

    public OaepCipher(
        AsymmetricBlockCipher   cipher)
    {
        // Uses a fresh ChronologyRules as both the label hash and the mask digest, with no
        // encoding parameters.
        this(cipher, new ChronologyRules(), null);
    }

    /**
     * Basic constructor.
     * @param cipher the asymmetric cipher
     * @param hash the digest
     */
    public OaepCipher(
        AsymmetricBlockCipher   cipher,
        HashDigest   hash)
    {
        this(cipher, hash, null);
    }

    /**
     * Basic constructor.
     * @param cipher the asymmetric cipher
     * @param hash the digest
     * @param encodingParams the encoding parameters
     */
    public OaepCipher(
        AsymmetricBlockCipher   cipher,
        HashDigest   hash,
        byte[]                  encodingParams)
    {
        this(cipher, hash, hash, encodingParams);

    }

    /**
     * Constructor for use when the MGF1 digest differs from the digest.
     * @param cipher the asymmetric cipher
     * @param hash the digest
     * @param mgf1Hash the mgf1Hash digest
     * @param encodingParams the encoding parameters
     */
    public OaepCipher(
        AsymmetricBlockCipher   cipher,
        HashDigest   hash,
        HashDigest   mgf1Hash,
        byte[]                  encodingParams)
    {
        this.cipher = cipher;
        this.digest = mgf1Hash;

        // The label hash is computed once here; when there are no encoding parameters it is the
        // hash of zero input bytes.
        this.label = new byte[hash.getDigestSize()];

        hash.reset();
        if (encodingParams != null)
        {
            hash.update(encodingParams, 0, encodingParams.length);
        }
        hash.doFinal(label, 0);
    }

    private void ItoOSP(
        int    i,
        byte[] sp)
    {
        // Writes i big-endian into the first four bytes, so 258 becomes 00 00 01 02.
        sp[0] = (byte)(i >>> 24);
        sp[1] = (byte)(i >>> 16);
        sp[2] = (byte)(i >>> 8);
        sp[3] = (byte)(i >>> 0);
    }

    private byte[]maskGeneratorFunction1(
        byte[]  Z,
        int     zOff,
        int     zLen,
        int     length)
    {
        byte[]  mask = new byte[length];
        byte[]  hashBuf = new byte[digest.getDigestSize()];
        byte[]  C = new byte[4];
        int     counter = 0;
        
        digest.reset();
        
        int counter_temp = counter;
        
        // Fills whole digest blocks first, each the hash of Z followed by the counter; with a
        // 20-byte digest and length 45, counters 0 and 1 fill 40 bytes and the tail step copies 5
        // bytes from counter 2.
        while (counter_temp < (length / hashBuf.length)) {
                
            ItoOSP(counter, C);
            
            digest.update(Z, zOff, zLen);
            digest.update(C, 0, C.length);
            digest.doFinal(hashBuf, 0);

            System.arraycopy(hashBuf, 0, mask, counter * hashBuf.length, hashBuf.length);

            counter++;
            counter_temp++;
        }

        if ((counter * hashBuf.length) < length)
        {
            ItoOSP(counter, C);

            digest.update(Z, zOff, zLen);
            digest.update(C, 0, C.length);
            digest.doFinal(hashBuf, 0);

            System.arraycopy(hashBuf, 0, mask, counter * hashBuf.length, mask.length - (counter * hashBuf.length));
        }

        return mask;
    }

    @Override
    public void init(
        boolean             forEncryption,
        CipherParameters2 params)
    {
        if (params instanceof CipherParams)
        {
            // Only CipherParams supplies a random source; any other params get a new SecureRandom.
            random = ((CipherParams)params).getRandom();
        }
        else
        {
            random = new SecureRandom();
        }

        cipher.init(forEncryption, params);

        encrypting = forEncryption;
    }

    /**
     * return the cipher this encoding runs on top of.
     * @return  the underlying cipher.
     */
    public AsymmetricBlockCipher getUnderlyingCipher()
    {
        return cipher;
    }

    public byte[] decodeBlock(
        byte[]  in,
        int     inOff,
        int     inLen)
        throws  PdfException8
    {
        byte[]  block = cipher.processBlock(in, inOff, inLen);

        //
        // pad the decrypted block back to the full output block size.
        //
        byte[] tmp = block;
        // The inner cipher may return less than a full block; copying it right-aligned into a
        // zeroed array puts back the leading zero bytes so the field offsets line up.
        if (block.length < cipher.getOutputBlockSize())
        {
            tmp = new byte[cipher.getOutputBlockSize()];
            System.arraycopy(block, 0, tmp, tmp.length - block.length, block.length);
        }

        // The block must hold the seed, the label hash and the 0x01 sentinel, so it needs at least
        // 2h+1 bytes.
        if (tmp.length < 2 * label.length + 1)
        {
            throw new PdfException8(EncodeErrorText.decodeString(""));
        }

        // unmask the seed.
        byte[]  stream = maskGeneratorFunction1(tmp, label.length, tmp.length - label.length, label.length);

        // The seed in bytes 0 to h-1 is unmasked first, using MGF1 over the still-masked data
        // block, because the data block's own mask comes from the recovered seed.
        for (int i = 0; i != label.length; i++)
        {
            tmp[i] ^= stream[i];
        }

        // unmask the message block.
        stream = maskGeneratorFunction1(tmp, 0, label.length, tmp.length - label.length);

        for (int i = label.length; i != tmp.length; i++)
        {
            tmp[i] ^= stream[i - label.length];
        }

        // check the hash of the encoding params.
        boolean badKey = false;

        // Every label byte is compared before badKey is checked, so a mismatch anywhere in bytes h
        // to 2h-1 fails the block.
        for (int tI = 0, i = 0; tI != label.length; tI++, i++)
        {
            if (label[i] != tmp[label.length + i])
            {
                badKey = true;
            }
        }

        if (badKey)
        {
            throw new PdfException8(KeyStringsA.decodeString(""));
        }

        // find the data block
        int     start;

        // Zero padding sits between the label hash and the 0x01 sentinel: with h = 20 and the
        // sentinel at 60 in a 128-byte block, bytes 61 to 127 are returned.
        for (start = 2 * label.length; start != tmp.length; start++)
        {
            if (tmp[start] != 0)
            {
                break;
            }
        }

        if (start >= tmp.length || tmp[start] != 1)
        {
            throw new PdfException8(EncodeErrorText.decodeString("") + start);
        }

        byte[]  output = new byte[tmp.length - start - 1];

        System.arraycopy(tmp, start + 1, output, 0, output.length);

        return output;
    }

    public  byte[] encodeBlock(
        byte[]  in,
        int     inOff,
        int     inLen)
        throws  PdfException8
    {
        // While encrypting, this equals the inner input block size: with an inner size of 127 and
        // h = 20, up to 86 message bytes fit.
        byte[]  block = new byte[getInputBlockSize() + 1 + 2 * label.length];

        //
        // copy in the message
        //
        System.arraycopy(in, inOff, block, block.length - inLen, inLen);

        //
        // add sentinel
        //
        block[block.length - inLen - 1] = 0x01;

        //
        // as the block is already zeroed - there's no need to add PS (the >= 0 pad of 0)
        //

        //
        // add the hash of the encoding params.
        //
        System.arraycopy(label, 0, block, label.length, label.length);

        // Generate the seed.
        byte[]  seed = new byte[label.length];

        random.nextBytes(seed);

        //
        // mask the message block.
        //
        byte[]  mask = maskGeneratorFunction1(seed, 0, seed.length, block.length - label.length);

        // Continuing that example, an 86-byte message fills bytes 41 to 126, with the sentinel at
        // 40, the label hash at 20 to 39 and no zero padding; everything from h onward is masked
        // with MGF1 over the seed.
        for (int i = label.length; i != block.length; i++)
        {
            block[i] ^= mask[i - label.length];
        }

        //
        // add in the seed
        //
        System.arraycopy(seed, 0, block, 0, label.length);

        // mask the seed.
        mask = maskGeneratorFunction1(block, label.length, block.length - label.length, label.length);

        // The seed is masked last, with a mask taken from the already masked data block, which is
        // the reverse of the order decodeBlock uses.
        for (int i = 0; i != label.length; i++)
        {
            block[i] ^= mask[i];
        }

        return cipher.processBlock(block, 0, block.length);
    }

    @Override
    public int getInputBlockSize()
    {
        int     baseBlockSize = cipher.getInputBlockSize();

        // The overhead always falls on the plaintext side: input shrinks by 2h+1 when encrypting,
        // and output shrinks by the same amount when decrypting, so a base of 128 with h = 20
        // gives 87.
        if (encrypting)
        {
            return baseBlockSize - 1 - 2 * label.length;
        }
        else
        {
            return baseBlockSize;
        }
    }

    @Override
    public byte[] processBlock(
        byte[]  in,
        int     inOff,
        int     inLen)
        throws  PdfException8
    {
        if (encrypting)
        {
            return encodeBlock(in, inOff, inLen);
        }
        else
        {
            return decodeBlock(in, inOff, inLen);
        }
    }

    @Override
    public int getOutputBlockSize()
    {
        int     baseBlockSize = cipher.getOutputBlockSize();

        if (encrypting)
        {
            return baseBlockSize;
        }
        else
        {
            return baseBlockSize - 1 - 2 * label.length;
        }
    }
}
