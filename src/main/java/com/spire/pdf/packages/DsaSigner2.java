/*
 * Signs or verifies data by feeding message bytes into the supplied digest and handing the final
 * hash to the DSA engine. The resulting (r, s) pair is written to or read from a two-integer ASN.1
 * sequence. init must come first: it records the direction, requires a private key for signing and
 * a non-private one for verifying, resets the digest and initialises the engine. The update calls
 * then accumulate data, and generateSignature or verifySignature finishes the digest.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;

public class DsaSigner2
    implements Signer
{
    private final DsaEngine dsaEngine;
    private final BlockCipher digest;

    private boolean forSigning;

    public DsaSigner2(DsaEngine dsaEngine, BlockCipher digest)
    {
        this.digest = digest;
        this.dsaEngine = dsaEngine;
    }

    private BigInteger[] decodeSignature(
        byte[] sig)
        throws IOException
    {
    	// The cast expects a sequence at the top level; elements 0 and 1 are read as the two
    	// integers, and any further elements are ignored.
    	SequenceReader seq = (SequenceReader)(AsnObject.fromByteArray(sig));

        return new BigInteger[]{ ((IntegerValue) seq.getObjectAt(0)).getValue(),
            ((IntegerValue) seq.getObjectAt(1)).getValue() };
    }

    private byte[] encodeSignature(
        BigInteger r,
        BigInteger s)
        throws IOException
    {
    	ObjectList v = new ObjectList();

        v.add(new IntegerValue(r));
        v.add(new IntegerValue(s));

        // The integers are written r first, then s, which is the order decodeSignature reads back
        // from indexes 0 and 1.
        return new CachedSequence(v).getEncoded("");
    }
    

    /**
     * initialise the signer for signing or verification.
     * 
     * @param forSigning true if for signing, false otherwise
     * @param param necessary parameters.
     */
    @Override
    public void init(
        boolean             forSigning,
        CipherParameters2    param)
    {                       
        this.forSigning = forSigning;

        AsymmetricKey k;

        // A CipherParams wrapper is unwrapped to reach the key; otherwise param itself must be the
        // key, or the cast fails.
        if (param instanceof CipherParams)
        {
            k = (AsymmetricKey)((CipherParams)param).getParameters();
        }
        else
        {
            k = (AsymmetricKey)param;
        }

        if (forSigning && !k.isPrivate())
        {
            throw new IllegalArgumentException(Messages5.decodeString(""));
        }
        else if (!forSigning && k.isPrivate())
        {
            throw new IllegalArgumentException(MessageDecoder.decodeString(""));
        }

        // Clearing the digest drops bytes left from any earlier, unfinished use, so the result
        // covers only data given after init.
        reset();

        // The engine receives param as passed, wrapper included, not the unwrapped key.
        dsaEngine.init(forSigning, param);
    }

    /**
     * update the internal digest with one byte
     */
    @Override
    public void update(
        byte    b)
    {
        digest.update(b);
    }

    @Override
    public void update(
        byte[]  in,
        int     off,
        int     len)
    {
        digest.update(in, off, len);
    }


    
    /**
     * return the signature of the hash value.
     * 
     * Signature in ASN.1 encoding format.
     */
    @Override
    public byte[] generateSignature()
    {
        if (!forSigning)
        {
            throw new IllegalStateException(Messages5.decodeString(""));
        }
        // The buffer is sized by the digest so that doFinal can write the whole hash starting at
        // offset 0.
        byte[]  hash = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(hash, 0);

        // The engine's two results are encoded in array order.
        BigInteger[]    sig = dsaEngine.generateSignature(hash);
        try
        {
            return encodeSignature(sig[0], sig[1]);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(MessageDecoder.decodeString(""));
        }
    }

    /**
     * verify the signature of the hash value.
     * @param sig - byte array of Signature without any decode
     */
    @Override
    public boolean verifySignature(
        byte[]  sig)
    {
        if (forSigning)
        {
            throw new IllegalStateException(Messages5.decodeString(""));
        }
        
        // Stays false when decoding throws IOException, so a malformed encoding verifies as false
        // instead of raising an error.
        boolean  res = false;
        
        // The digest is finished before decoding, so this happens even when sig turns out to be
        // malformed.
        byte[] hash = new byte[this.digest.getDigestSize()];
        this.digest.doFinal(hash, 0);
        try
        {
            BigInteger[] r_s = decodeSignature(sig);
            
            res = dsaEngine.verifySignature(hash, r_s[0], r_s[1]);
        }
        catch(IOException e)
        {
        	
        }
        
        return res;
    }
    
    /**
     * generic resetter.
     */
    @Override
    public void reset()
    {
        digest.reset();
    }
}
