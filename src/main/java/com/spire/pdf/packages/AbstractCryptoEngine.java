/*
 * Holds the state an engine exposes through DataBlock2 and builds the input for its key
 * derivation. The constructor seeds the supplied SecureRandom from a process-wide counter and the
 * current nanoTime, then feeds 32 bytes from it into a digest-backed generator. encryptMessage
 * joins the context's raw data, its extra data and an optional length-prefixed label into one
 * buffer, then passes that buffer to CryptoFactory.deriveBytes. The session, parameter and
 * attachment fields stay null until their setters run.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public abstract class AbstractCryptoEngine implements DataBlock2
{
    private Session2 primaryParams = null;    
    private Session2 secondaryParams = null;    
    private ByteSource5 parameters = null;    
    private SecureRandom random;    
    private Object attachment = null;    
    private EntryData2 context;    
    private ByteSink2 digest;

    /**
     * Starts from nanoTime when the class loads; every constructor call bumps it, so engines built
     * in the same instant still get distinct seeds.
     */
    private static long s_seed = StringDecoder19.nanoTime();
    
    /**
     * Synchronized on the class, so concurrent constructors never read the same counter value.
     */
    private static synchronized long NextSeed()
    {
        return ++s_seed;
    }
    
    public AbstractCryptoEngine(SecureRandom random, EntryData2 context)
    {
        // SecureRandom.setSeed adds to the existing seed rather than replacing it, so both calls
        // only mix in more material.
        random.setSeed(NextSeed());
        random.setSeed(StringDecoder19.nanoTime());

        this.digest = new HashSeedGenerator(CryptoFactory.createDigest((short) 4));
        // The digest is primed with 32 generated bytes before the engine is usable.
        digest.writeBlock(random.generateSeed(32));
        this.random = random;
        this.context = context;
    }
   
	@Override
	public Session2 getSecondaryParams() 
	{
		return this.secondaryParams;
	}
	
	@Override
	public byte[] encryptMessage(String operation, byte[] label, int length) 
	{
		// A null label is allowed and skipped. A non-null label must pass isValidLength, or it
		// throws before any buffer is built.
		if (label != null && !CryptoFactory.isValidLength(label.length))
		{    
            throw new IllegalArgumentException(MessageText2.decode(""));
		}

        EntryData2 encryptionContext = getContext();
        byte[] ptext = encryptionContext.getRawData();
        byte[] fschema = encryptionContext.getExtraData();

        // For example, raw data of 32 bytes, extra data of 32 bytes and a 10-byte label give 32 +
        // 32 + 10 + 2 = 76 bytes.
        int dataSize = ptext.length + fschema.length;
        if (label != null)        
        {            
            dataSize += label.length + 2;        
        }

        byte[] data2 = new byte[dataSize];
        int offset = 0;        
        System.arraycopy(ptext, 0, data2, offset, ptext.length);
        offset += ptext.length;        
        System.arraycopy(fschema, 0, data2, offset, fschema.length);
        offset += fschema.length;  
        
        if (label != null)        
        {            
            // label length as a two-byte prefix
            CryptoFactory.writeUint16(label.length, data2, offset);
            offset += 2;
            System.arraycopy(label, 0, data2, offset, label.length);            
            offset += label.length;        
        }

        // Catches any mismatch between the size sum above and the bytes actually copied.
        if (offset != dataSize)        
        {            
            throw new IllegalStateException(LongTagNames.decode(""));
        }

        // Derives exactly length bytes from the context data, the operation string and the
        // assembled buffer.
        return CryptoFactory.deriveBytes(this, encryptionContext.getData(), operation, data2, length);
	}

	public void setPrimaryParams(Session2 primaryParams) 
	{
		this.primaryParams = primaryParams;		
	}

	public void setSecondaryParams(Session2 secondaryParams) 
	{
		this.secondaryParams = secondaryParams;		
	}

	@Override
	public ByteSource5 getParameters() 
	{
		return this.parameters;
	}

	@Override
	public SecureRandom getRandom() 
	{
		return this.random;
	}

	@Override
	public Object getAttachment() 
	{
		return this.attachment;
	}

	@Override
	public ByteSink2 getDigest() 
	{
		return this.digest;
	}

	@Override
	public Session2 getPrimaryParams() 
	{
		return this.primaryParams;
	}

	public void setParameters(ByteSource5 parameters) 
	{
		this.parameters = parameters;
		
	}

	@Override
	public void setAttachment(Object attachment) 
	{
		this.attachment = attachment;
		
	}

	@Override
	public EntryData2 getContext() 
	{
		return this.context;
	}
}
