/*
 * LZW decoder whose code width grows from minCodeSize + 1 up to 12 bits, with a table of at most
 * 4096 byte strings. decode reads codes through a BitReader3 in the configured bit order, resets
 * the table state on the clear code, stops on the end code, and adds one table entry for each
 * further code. Early change makes the width grow one code sooner and is passed on to the reader
 * as well. An optional monitor is given the clear and end codes once, then each code as it is
 * read.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class LzwCodec
{
  public LzwCodec(int minCodeSize, int order)
  {
    this(minCodeSize, order, null);
  }
  
  /**
   * The clear code is 1 << minCodeSize and the end code follows it; minCodeSize 8 gives 256 and
   * 257.
   */
  public LzwCodec(int minCodeSize, int order,
    CodeMonitor monitor)
  {
    this.monitor = monitor;
    bitOrder = order;
    this.minCodeSize = minCodeSize;
    
    table = new byte[4096][];
    
    clearCode = 1 << minCodeSize;
    endCode = clearCode + 1;
    
    if (this.monitor != null)
    {
      this.monitor.begin(clearCode, endCode);
    }
    
    resetTable();
  }
  
  private final CodeMonitor monitor;
  
  private final int bitOrder;
  
  private final int minCodeSize;
  
  private final int clearCode;
  
  private final int endCode;
  
  private static final int MAX_CODES = 4096;
  
  private final byte[][] table;
  
  /**
   * Fills the low table slots with one-byte entries, so literal codes resolve to their own byte
   * without ever being added.
   */
  private final void resetTable()
  {
    codeSize = minCodeSize;
    int initSize = 1 << codeSize + 2;
    
    for (int i = 0; i < initSize; i++)
      table[i] = new byte[] { (byte) i };
  }
  
  private final int readCode(BitReader3 reader) throws IOException
  {
    int code = reader.readBits(codeSize);
    
    if (monitor != null)
    {
      monitor.onCode(code);
    }
    
    return code;
  }
  
  private final byte firstByte(byte[] entry)
  {
    return entry[0];
  }
  
  /**
   * At width 9, the width grows when nextCode reaches 512, or 511 with early change.
   */
  private final void maybeGrowCodeSize()
  {
    int threshold = 1 << codeSize;
    
    if (earlyChange)
    {
      threshold--;
    }
    
    if (nextCode == threshold)
    {
      increaseCodeSize();
    }
  }
  
  /**
   * Valid codes lie in [0, nextCode); anything else, including the -1 used for "no previous code",
   * throws.
   */
  private final byte[] getEntry(int code) throws IOException
  {
    if ((code >= nextCode) || (code < 0))
    {
      throw new IOException(new StringBuilder()
        .insert(0, BitReader.decodeString(""))
        .append(code)
        .append(ArrayUtils.decodeString(""))
        .append(nextCode)
        .append(BitReader.decodeString(""))
        .append(codeSize)
        .append(ArrayUtils.decodeString(""))
        .append(table.length).toString());
    }
    
    return table[code];
  }
  
  private final byte[] appendByte(byte[] array, byte b)
  {
    byte[] newArray = new byte[array.length + 1];
    System.arraycopy(array, 0, newArray, 0, array.length);
    newArray[(newArray.length - 1)] = b;
    return newArray;
  }
  
  /**
   * Throws once nextCode reaches 1 << codeSize. Since the width stops at 12, the add after 4096
   * entries fails unless a clear code arrives first.
   */
  private final void addEntry(byte[] bytes) throws IOException
  {
    if (nextCode >= 1 << codeSize)
    {
      throw new IOException(new StringBuilder()
        .insert(0,
          BitReader.decodeString(""))
        .append(nextCode)
        .append(ArrayUtils.decodeString("")).append(codeSize)
        .toString());
    }
    
    table[(nextCode++)] = bytes;
    
    maybeGrowCodeSize();
  }
  
  private final void increaseCodeSize()
  {
    if (codeSize != 12)
    {
      codeSize += 1;
    }
  }
  
  private int codeSize;
  
  private int nextCode = -1;
  
  private int outputBytes = 0;
  
  private final void writeEntry(OutputStream output, byte[] entry)
    throws IOException
  {
    output.write(entry);
    
    outputBytes += entry.length;
  }
  
  private final boolean isInTable(int code)
  {
    return code < nextCode;
  }
  
  private boolean earlyChange = false;
  
  /**
   * The first new entry goes just past the end code, and reading starts one bit wider than
   * minCodeSize. Older entries are not erased, because later adds overwrite them.
   */
  private final void initialize()
  {
    nextCode = ((1 << minCodeSize) + 2);
    codeSize = minCodeSize;
    
    increaseCodeSize();
  }
  
  public void enableEarlyChange()
  {
    earlyChange = true;
  }
  
  /**
   * maxBytes is also the initial buffer capacity. The limit is checked only after a whole entry is
   * written, so the output can run past it by part of the last entry.
   */
  public byte[] decode(InputStream input, int maxBytes)
    throws IOException
  {
    byte[] out = null;
    
    BitReader3 reader = new BitReader3(input, bitOrder);
    
    if (earlyChange)
    {
      reader.enableEarlyChange();
    }
    
    ByteArrayOutputStream output = new ByteArrayOutputStream(
      maxBytes);
    
    initialize();
    
    int prevCode = -1;
    
    do
    {
      int code = readCode(reader);
      
      if (code == endCode)
      {
        break;
      }
      
      // After a clear, the next code is emitted directly with no new entry, because there is no
      // previous string to extend.
      if (code == clearCode)
      {
        initialize();
        
        if (outputBytes >= maxBytes)
        {
          break;
        }
        
        prevCode = readCode(reader);
        
        if (prevCode == endCode)
        {
          break;
        }
        
        out = getEntry(prevCode);
        
        writeEntry(output, out);
      }
      else if (isInTable(code))
      {
        out = getEntry(code);
        
        writeEntry(output, out);
        
        byte[] prevEntry = getEntry(prevCode);
        
        out = appendByte(prevEntry, firstByte(getEntry(code)));
        
        addEntry(out);
        
        prevCode = code;
      }
      else
      {
        byte[] prevEntry = getEntry(prevCode);
        
        out = appendByte(prevEntry, firstByte(prevEntry));
        
        writeEntry(output, out);
        
        addEntry(out);
        
        prevCode = code;
      }
      
    } while (outputBytes < maxBytes);
    
    return output.toByteArray();
  }
}
