/*
 * Holds ten encryption settings and converts them to and from a fixed ten-byte layout.
 * createDefault fills every field with its DEFAULT constant. toBytes and write emit one byte per
 * setting in the order version, mode, hash, key derivation, cipher, padding, key size, encoding,
 * MAC type, compression. read consumes bytes in that same order, so the three methods must be
 * changed together.
 */
package com.spire.pdf.packages;

public class EncryptionParameters extends PdfNodeEncoder
{
    /**
     * Each field starts null when the object is built with the constructor, and toBytes and write
     * call getValue on every one, so all ten must be set first, as createDefault does.
     */
    private EncryptionPadding           padding;
    private EncryptionCompression      compression;
    private EncryptionKeySize             keySize;
    private EncryptionHashAlgorithm   hashAlgorithm;
    private EncryptionKeyDerivation    keyDerivation;
    private EncryptionMacType            macType;
    private EncryptionCipher           cipher;
    private EncryptionMode               mode;
    private EncryptionVersion              version;
    private EncryptionEncoding           encoding;
    
    /**
     * Sets all ten fields, which makes the result usable with toBytes and write; the order of the
     * setter calls does not matter because each one writes a separate field.
     */
    public static EncryptionParameters createDefault()
    {
    	EncryptionParameters fParams = new EncryptionParameters();
        
        fParams.setKeySize(EncryptionKeySize.DEFAULT);
        fParams.setCipher(EncryptionCipher.DEFAULT);
        fParams.setVersion(EncryptionVersion.DEFAULT);
        fParams.setCompression(EncryptionCompression.DEFAULT);
        fParams.setEncoding(EncryptionEncoding.DEFAULT);
        fParams.setMacType(EncryptionMacType.DEFAULT);
        fParams.setKeyDerivation(EncryptionKeyDerivation.DEFAULT);
        fParams.setMode(EncryptionMode.DEFAULT);
        fParams.setPadding(EncryptionPadding.DEFAULT);
        fParams.setHashAlgorithm(EncryptionHashAlgorithm.DEFAULT);
        
        return fParams;
    }
    
    public EncryptionCompression getCompression()
    {
        return compression;
    }
    
    public EncryptionKeyDerivation getKeyDerivation()
    {
        return keyDerivation;
    }

    public EncryptionVersion getVersion()
    {
        return version;
    }
     
    /**
     * Each call allocates a new array, so callers get a standalone copy of the encoding.
     */
    public byte[] toBytes() {

		// Index i holds the same setting as the i-th byte written by write, so a buffer from
		// toBytes can be fed to read. The (byte) cast keeps only the low eight bits, so a value of
		// 300 is stored as 44.
		byte[] toStore = new byte[10];
		toStore[0] = (byte) getVersion().getValue();
		toStore[1] = (byte) getMode().getValue();
		toStore[2] = (byte) getHashAlgorithm().getValue();
		toStore[3] = (byte) getKeyDerivation().getValue();
		toStore[4] = (byte) getCipher().getValue();
		toStore[5] = (byte) getPadding().getValue();
		toStore[6] = (byte) getKeySize().getValue();
		toStore[7] = (byte) getEncoding().getValue();
		toStore[8] = (byte) getMacType().getValue();
		toStore[9] = (byte) getCompression().getValue();

		return toStore;
	}
    
    public void setEncoding(EncryptionEncoding encoding)
    {
        this.encoding = encoding;
    }
    
    public EncryptionMacType getMacType()
    {
        return macType;
    }
    
    public EncryptionMode getMode()
    {
        return mode;
    }
    
    public EncryptionCipher getCipher()
    {
        return cipher;
    }
    
    public EncryptionEncoding getEncoding()
    {
        return encoding;
    }
    
    public void setCipher(EncryptionCipher cipher)
    {
        this.cipher = cipher;
    }
    
    public void setMacType(EncryptionMacType macType)
    {
        this.macType = macType;
    }
    
    public EncryptionKeySize getKeySize()
    {
        return keySize;
    }
   
    public void setMode(EncryptionMode mode)
    {
        this.mode = mode;
    }
    
    public void setVersion(EncryptionVersion version)
    {
        this.version = version;
    }
   
    public void setKeyDerivation(EncryptionKeyDerivation keyDerivationPrf)
    {
        keyDerivation = keyDerivationPrf;
    }
   
    /**
     * Writes the same ten bytes as toBytes, in the same order, straight to the writer instead of
     * building an array.
     */
    @Override
    public void write(PdfDataWriter writer) {
        writer.writeByte((byte)getVersion().getValue());
        writer.writeByte((byte)getMode().getValue());
        writer.writeByte((byte)getHashAlgorithm().getValue());
        writer.writeByte((byte)getKeyDerivation().getValue());
        writer.writeByte((byte)getCipher().getValue());
        writer.writeByte((byte)getPadding().getValue());
        writer.writeByte((byte)getKeySize().getValue());
        writer.writeByte((byte)getEncoding().getValue());
        writer.writeByte((byte)getMacType().getValue());
        writer.writeByte((byte)getCompression().getValue());            
    }
    
    public void setKeySize(EncryptionKeySize keySize)
    {	
	   this.keySize = keySize;
	}
   
    public void setCompression(EncryptionCompression compression)
    {
        this.compression = compression;
    }
   
    public void setHashAlgorithm(EncryptionHashAlgorithm hash)
    {
        hashAlgorithm = hash;
    }

    /**
     * Masking with 0xFF turns each signed byte back into 0 to 255, so a stored byte of -56 is
     * looked up as 200; without the mask, values above 127 would reach fromValue as negatives.
     */
    @Override
    public void read(InputReader reader) {
        this.setVersion(EncryptionVersion.fromValue(reader.readByte() & 0xFF));        
        this.setMode(EncryptionMode.fromValue(reader.readByte() & 0xFF));                    
        this.setHashAlgorithm(EncryptionHashAlgorithm.fromValue(reader.readByte() & 0xFF));
        this.setKeyDerivation(EncryptionKeyDerivation.fromValue(reader.readByte() & 0xFF));
        this.setCipher(EncryptionCipher.fromValue(reader.readByte() & 0xFF));
        this.setPadding(EncryptionPadding.fromValue(reader.readByte() & 0xFF));
        this.setKeySize(EncryptionKeySize.fromValue(reader.readByte() & 0xFF));
        this.setEncoding(EncryptionEncoding.fromValue(reader.readByte() & 0xFF));
        this.setMacType(EncryptionMacType.fromValue(reader.readByte() & 0xFF));
        this.setCompression(EncryptionCompression.fromValue(reader.readByte() & 0xFF));        
    }
    
     public EncryptionPadding getPadding()
    {
        return padding;
    }
     
     public EncryptionHashAlgorithm getHashAlgorithm()
    {
         return hashAlgorithm;
     }
    
     public void setPadding(EncryptionPadding padding)
    {
        this.padding = padding;
    }
   
}
