/*
 * Base for character readers that draws every character from readChar, which returns -1 (end) in
 * this class. read, readLine, readAll and readFully all build on readChar, and readLine also uses
 * peekChar so that CR LF counts as one break. Static helpers assemble integers from byte arrays.
 * close, closeReader and dispose all end in release(true), which unregisters the reader from
 * HandleRegistry.
 */
package com.spire.pdf.packages;

@Marker
public abstract class ByteReader2
		implements Disposable2
{
	/**
	 * Returns the library's hidden string as it is: it stays hidden.
	 */
	public static String xorReverseString(String text)
	{
		return text;
	}

	public static int readIntBE(byte[] data, int offset)
	{
		// Big-endian: the byte at offset is the most significant, and & 0xFF stops negative bytes
		// from sign-extending; bytes 00 00 01 02 give 258. Needs offset + 3 inside the array.
		return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16 | (data[offset + 2] & 0xFF) << 8
				| (data[offset + 3] & 0xFF);
	}

	/** The rendering intent that a colour profile's header names. */
	public static int readHeaderInt(ByteProvider profile)
	{
		return readIntBE(profile.getData(), 64);
	}

	public static int readIntLE(byte[] data, int offset)
	{
		return ByteCodec2.readInt(data, offset);
	}

	public static short readShortLE(byte[] data, int offset)
	{
		return ByteCodec2.readShort(data, offset);
	}

	public void closeReader()
	  {
	    release(true);
	  }
	
	public void close()
	{
		closeReader();
	}

	 public void release(boolean release)
	  {
	    if (release) {
	      HandleRegistry.unregister(this);
	    }
	  }
	
	
	public int read(@NonNull @Nullable2 char[] characters, int index, int count) {
	    int i = 0;
	    while (i < count)
	    {
	      int j = readChar();
	      if (j == -1) {
	        break;
	      }
	      characters[(index + i++)] = ((char)j);
	    }
	    return i;
	  }
	  
	  public int peekChar() {
	    return -1;
	  }
	  
	  public String readLine()
	  {
	    StrBuilder lineBuilder = new StrBuilder();
	    int i;
	    for (;;)
	    {
	      i = readChar();
	      if ((i == -1) || (i == 10)) {
	        break;
	      }
	      // A CR ends the line, and a following LF is consumed as well; this class's peekChar
	      // reports -1, so here the LF is left for the next call, which then returns an empty
	      // line.
	      if (i == 13)
	      {
	        if (peekChar() == 10) {
	          readChar();
	        }
	        break;
	      }
	      lineBuilder.appendChar((char)i);
	    }
	    // Null only at end of input with nothing read; a blank line gives an empty string.
	    if ((i == -1) && (lineBuilder.length() == 0)) {
	      return null;
	    }
	    return lineBuilder.toString();
	  }
	  
	  public int readChar() {
	    return -1;
	  }

	  /** The next character, or -1 at the end. */
	  public int read() {
	    return readChar();
	  }
	  
	  @Override
	  public void dispose()
	  {
	    release(true);
	  }
	  
	  public String readAll() {
	    StrBuilder strBuilder = new StrBuilder();
	    for(;;)
	    {
	      int i = readChar();
	      if (i == -1) {
	        return strBuilder.toString();
	      }
	      strBuilder.appendChar((char)i);
	    }
	  }
	  
	  public int readFully(@NonNull @Nullable2 char[] characters, int startIndex, int length)
	  {
	    int totalBytesRead = 0;
	    
	    while (true)
	    {
	      int bytesRead = read(characters, startIndex, length);
	      startIndex += bytesRead;
	      totalBytesRead += bytesRead;
	      length -= bytesRead;
	      // This class's read stops short only at end of input, so a second pass normally gets 0
	      // and stops: asking for 5 with 3 left returns 3.
	      if ((bytesRead == 0) || (length <= 0)) {
	        break;
	      }
	    } 
	    return totalBytesRead;
	  }
  public static ByteReader2 defaultReader = new DefaultByteReader();
}
