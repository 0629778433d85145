package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class SpoolingStream extends BufferedBitReader
{
	/** Backing source stream. */
	private InputStream       source;
	
	/** Temporary file to which we spool the source stream. */
	private File              tempFile;
	
	/** Random access to the spool file. */
	private RandomAccessFile  tempAccess;
	
		
	/**
	 * Creates a new <code>SpoolingStream</code>. Checks that the source stream is not null and
	 * that the spool directory, if given, is a directory, then creates a temporary file to spool
	 * data to.
	 * 
	 * @param stream source stream
	 * @param spoolDir directory for spool file.
	 * @throws IOException if the spool file cannot be created.
	 */
	public SpoolingStream(InputStream stream, File spoolDir) throws IOException
	{
		
		if (stream == null) 
		{
			throw new IllegalArgumentException(Messages7.getMessage(EcKeyPairGenerator.decodeString("" )));
		}
		else
		{
			source = stream;
		}
		
		if ((spoolDir != null) && ((!spoolDir.isDirectory()))) 
		{
			throw new IllegalArgumentException(Messages7.getMessage(ChainedException.decodeString("" )));
		}

		tempFile = File.createTempFile("", null, spoolDir);
		
		//Ensure spool is deleted on exit
		tempFile.deleteOnExit();

		tempAccess = new RandomAccessFile(tempFile, EcKeyPairGenerator.decodeString("" ));
	}

	
	
    /**
     * Close the stream and delete the spool file.
     * @throws IOException if the stream or the spool file cannot be closed.
     */
    @Override
    public void closeStream() throws IOException
    {
    	super.closeStream();
        tempAccess.close();        
        tempFile.delete();
    }


	
    /**
     * Read byte data from the current position.
     * 
     * @return Return the read data, or -1 if there is nothing more to read (i.e. at end of stream).
     */
    @Override
    public int readRawByte() throws IOException
    {
    	bitOffset = 0;
    	int i;
    	if(position >= tempAccess.length())
    	{	
    		i = source.read();
    		if(i < 0) {
    			i = -1;
    		}
    		else
    		{
    			tempAccess.seek(position++);
    			tempAccess.write(i);
    		}
    	}
		else
		{
			tempAccess.seek(position++);
			i = tempAccess.read();
		}    	
    	return i;
    }
    
    
    
	/**
	 * Read from the source into the temp file, if we are at the end of the temp file. Otherwise,
	 * just read from the temp file.
	 */
	@Override
	public int read(byte[] buff, int offset, int len) throws IOException
	{
		bitOffset = 0;
		int i;
		if(position >= tempAccess.length())
		{
			i = source.read(buff, offset, len);
			if(i < 0)
			{
				i = -1;
			}
			else
			{
				tempAccess.seek(position);
				tempAccess.write(buff, offset, i);
				position += i;
			}
		}
		else
		{
			tempAccess.seek(position);
			i = tempAccess.read(buff, offset, len);
			position += i;
		}
		return i;
	}


	/**
	 * Bit reading is allowed.
     * 
	 * @return true
	 */
	@Override
	public boolean canReadBits()
	{
		return true;
	}
	

	/**
	 * @return false
	 */
	@Override
	public boolean isRandomAccess()
	{
		return false;
	}

	
	/**
	 * @return true
	 */
	@Override
	public boolean isSeekable()
	{
		return true;
	}

}
