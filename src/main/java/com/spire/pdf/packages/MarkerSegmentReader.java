/*
 * Scans a box-structured stream in which each box starts with a 4-byte length and a 4-byte type.
 * It records where the payload of each box of one type begins and how long that box is. parse
 * first tells a boxed file from a bare codestream and sets valid accordingly. For a boxed file it
 * checks the header box with checkHeader before walking the remaining boxes. recordEntry fills the
 * positions and values lists in step, and getFirstPosition, getFirstValue and getPositionsAsLongs
 * read them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.io.IOException;

public class MarkerSegmentReader
{
    

/**
 * True after parse finds the leading signature box, false when the input is a bare codestream.
 */
public boolean valid                   ;
private ArrayList values                ;
private ArrayList positions               ;

    private ByteSource4 reader;

    public MarkerSegmentReader(ByteSource4 reader)
    {
        this.reader = reader;
    }
    
    public boolean checkSize(long offset, int Type, long length)
    {
        // Throws only when the second argument is zero; parse passes the box length there.
        if (Type == 0)
        {
            throw new RuntimeException(ReaderMessages.decode(""));
        }

        return true;
    }

    public void skipPayloadA(int Type)
    {
        
    }

    public void parse() throws Exception
    {
        boolean done = false;

        try
        {
            // signature box: length 12, type and fixed content must all match
            if (reader.readInt() != 12 || reader.readInt() != 1783636000 ||
                reader.readInt() != 218793738)
            {
                reader.seek(0);
                
                // otherwise a bare codestream must start with its marker
                if(reader.readShort() != -177)
                {
                    throw new RuntimeException(ReaderMessages.decode(""));
                }                
                // A bare codestream is left at position 0 with no boxes recorded; the return also
                // skips the entry check after the try.
                valid = false;                
                reader.seek(0);
                return;
            }

            valid = true;

            if (!checkHeader())
            {
                throw new RuntimeException(FormatMessages.decode(""));
            }
            
            int pos = 0;
            int length = 0;
            int marker;
            boolean headerFound = false;                
            while (!done)
            {
                pos = reader.position();                   
                // Stops without error once fewer than four bytes remain for a length field; like
                // every return in this loop, it bypasses the final entry check.
                if (pos + 3 >= reader.length())
                {
                    return;
                }
                                        
                length = reader.readInt();
                if(length > reader.length())
                {
                    return;
                }
                // A box ending exactly at the end of the stream finishes the walk after this box
                // is handled.
                done = pos + length == reader.length();   
                marker = reader.readInt();                                        
                if (length == 0)
                {
                    // Length zero means the box runs to the end; the remaining count is measured
                    // after the type was read, so it excludes the 8-byte header.
                    length = (int)(reader.length() - reader.position());                        
                    done = true;
                }
                else if (length == 1)
                {
                    reader.skipRemaining();  
                    throw new IOException(ReaderMessages.decode(""));
                }


                switch (marker)
                {
                    case 1685074537: skipPayloadE(length);
                        break;
                    case 1785737827: if(!headerFound)
                                          throw new RuntimeException(FormatMessages.decode(""));
                                      // An entry is accepted only if the header box was seen
                                      // earlier in the stream.
                                      recordEntry(pos, length, 0);
                        break;
                    case 1785737832: if(headerFound)
                                          throw new RuntimeException(ReaderMessages.decode(""));
                                      checkSize(pos, length, 0);
                                      headerFound = true;
                        break;                            
                    case 1920099697: skipPayloadA(length);
                        break;
                    case 1969843814: skipPayloadD(length);
                        break;
                    case 1970628964: skipPayloadB(length);
                        break;    
                    case 2020437024: skipPayloadC(length);
                        break;
                    default:
                        CryptoProviderRegistry.getCurrentStore().log(2, FormatMessages.decode("") + NumberConverter.formatRadix(marker, 16));
                        break;
                }
               
                if (!done)
                {                        
                    // Jumps from the box start, so the handlers need not consume their payloads.
                    reader.seek(pos + length);
                }
            }
        }
        catch (Exception e)
        {
            // Every failure inside the try, including the RuntimeExceptions thrown above, surfaces
            // as this one exception.
            throw new RuntimeException(ReaderMessages.decode(""));
        }

        // Reached only when the walk ended on a box that finished the stream; a boxed file with no
        // recorded entry fails here.
        if (positions == null || positions.size() == 0)
        {
            throw new RuntimeException(FormatMessages.decode(""));
        }
    }

    public void skipPayloadB(int length)
    {
       
    }

    public int getFirstValue()
    {
        return (Integer)values.get(0);
    }

    public void skipPayloadC(int Type)
    {
        
    }
        
        

    public boolean checkHeader() throws Exception
    {
        boolean flag = true;
        reader.position();
        int length = reader.readInt();
        if (length == 0)
        {
          throw new RuntimeException(ReaderMessages.decode(""));
        }
        
        if(reader.readInt() == 1718909296)
        {
            if (length == 1)
            {
                reader.skipRemaining();
                throw new IOException(FormatMessages.decode(""));
            }

            reader.readInt();  
            reader.readInt();
            // Subtracts the 16 bytes already read or skipped: length, type and the two ints.
            // Example: length 24 leaves 8 bytes, so two 4-byte values are scanned.
            length-=16;
            int count = length / 4;
            boolean found = false;
            
            // look for the required brand among the listed ones
            while (count > 0)
            {
                // Every listed value is read even after a match, so the reader ends up just past
                // this box.
                if (reader.readInt() == 1785737760)
                {
                    found = true;
                }
                count--;
            }
            
            if(!found)
                flag=false;            
        }
        else
        flag=false;
        
        return flag; 
           
        }

   

    public int getFirstPosition()
    {
        return (Integer)positions.get(0);
    }

   
    public void skipPayloadD(int Type)
    {
        
    }

    public long[] getPositionsAsLongs()
    {
        int length = positions.size();
        long[] longs = new long[length];
        int i=0;
        while (i < length)
        {
            longs[i] = (long)((Integer)positions.get(i)).intValue();
            i++;
        }
        return longs;
    }

    public void skipPayloadE(int Type)
    {
        
    }

    public boolean recordEntry(long offset, int length, long modified)
    {
        // Taken after parse has read the 8-byte header, so it is the payload start, while length
        // stays the whole box length. Example: a box at 100 with length 50 records 108 and 50.
        int pos = reader.position();
        if (positions == null)
        {
            positions = new ArrayList(10);
        }
        msArrayList.add(positions,pos);
        if (values == null)
        {
            values = new ArrayList(10);
        }
        msArrayList.add(values,length);
        return true;
    }
}
