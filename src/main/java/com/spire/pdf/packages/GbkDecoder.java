/*
 * Each decodeNext call consumes the bytes of one character from dest.bytes at dest.position and
 * appends the result to dest. Bytes below 0x80 pass through, and a lead byte plus a trail byte is
 * looked up in the two-byte tables. A lead, digit, lead, digit run becomes one linear code, which
 * is then looked up, offset into a char, or split into a surrogate pair. Invalid bytes go to
 * reportInvalid with their start offset. A sequence cut off by the end of input rewinds position
 * to its lead byte before handleTruncated is called.
 */
package com.spire.pdf.packages;

/*
	Decodes a GBK/GB18030 byte stream to UNICODE
*/
public class GbkDecoder extends ByteStreamDecoder {
  
   public GbkDecoder(ByteSource6 content)
   {
      super(content);
   }
 
   private boolean isDigit(int v)
   {
      return v >= '0' && v <= '9';
   }

   private void emitChar(DecodeBuffer dest, int c)
   {
      dest.append((char)c);
   }

   private boolean isGbkTrail(int c)
   {
      return c>=0x40 && c<=0x7e || c>=0x80 && c<=0xfe;
   }

   private void decodeFourByte(DecodeBuffer dest, int c1,int c2, int c3, int c4, int code)
   {
      int high = (code >> 8) & 0xff;
      int low = code & 0xff;
      if(low >= 0 && low <= 0xff && high >= 0 && high <=GbkTables.fourByteIndex.length)
      {
         // The index entry's high nibble picks a string in fourByteChars, and its low nibble picks
         // a 256-char block inside that string. The low byte of code is the offset within the
         // block.
         int coe = (GbkTables.fourByteIndex[high] & 0x0F) * 0x100;
         char c = GbkTables.fourByteChars[GbkTables.fourByteIndex[high] >> 4].charAt(low - 0 + coe);
         dest.append(c);
      }
      else
      {
         reportInvalid(dest, new byte[]{(byte)c1,(byte)c2,(byte)c3,(byte)c4},dest.position-4);
      }
   }

   private boolean isLeadByte(int digit)
   {
      return digit >= 0x81 && digit <= 0xfe;
   }

   private void decodeTwoByte(DecodeBuffer dest, int digit1, int digit2)
   {
      if(digit1 >= 0 && digit1 <= GbkTables.twoByteIndex.length && digit2>=0x40 && digit2<=0xfe){
         // The same scheme as the four-byte lookup, but with 191 (0xbf) chars per block, offset by
         // digit2 − 0x40. For example, an index entry of 0x23 with digit2 0x41 reads string 2 at 3
         // × 191 + 1 = 574.
         int coe = (GbkTables.twoByteIndex[digit1] & 0x0F) * 0xbf;
         char c = GbkTables.twoByteChars[GbkTables.twoByteIndex[digit1] >> 4].charAt(digit2 - 0x40 + coe);
         dest.append(c);
      }
      else{
         reportInvalid(dest, new byte[]{(byte)digit1,(byte)digit2},dest.position-2);
      }
   }

   private void decodeGb18030(DecodeBuffer dest, int b1, int b2, int b3, int b4)
   {
      // Counts four-byte sequences in order: b3 has 126 values and b2 and b4 have 10 values each.
      // So one step of b2 adds 1260 and one step of b1 adds 12600; for example 81 30 81 30 gives 0
      // and 81 31 81 30 gives 1260.
      int code = ((b1- 0x81)*10 + (b2- 0x30))*126 + (b3-0x81);
      code = code * 10 + (b4 - 0x30);
      if(code<=0x4a62)
      {
         decodeFourByte(dest, b1,b2,b3,b4,code);
      }
      else if(code>0x4a62 && code <=0x82bc)
      {
         // Ranges outside the tables map by a fixed offset. For example, code 0x4a63 becomes char
         // 0x4a63 + 0x5543 = 0x9fa6.
         dest.append((char) (code + 0x5543));
      }
      else if(code>=0x82bd && code<=0x830d)
      {
         decodeFourByte(dest, b1,b2,b3,b4,code);
      }
      else if(code >=0x830d && code<=0x93a8)
      {
         dest.append((char) (code + 0x6557));
      }
      else if(code >=0x93a9 && code<=0x99f9)
      {
         decodeFourByte(dest, b1,b2,b3,b4,code);
      }
      else if(code >= 0x2e248 &&code <0x12e248)
      {
         if(code >= 0x12e248)
         {
            reportInvalid(dest, new byte[]{(byte)b1,(byte)b2,(byte)b3,(byte)b4},dest.position-4);
         }
         else
         {
            // supplementary code point, written as a surrogate pair
            code -= 0x1e248;
            dest.append((char) (0xD800 + (code - 0x10000) / 1024));
            dest.append((char) (0xDC00 + (code - 0x10000) % 1024));
         }
      }
      else
      {
         reportInvalid(dest, new byte[]{(byte)b1,(byte)b2,(byte)b3,(byte)b4},dest.position-4);
      }
     
   }

   private boolean isAscii(int c)
   {
      // True only for 0 to 127, since any set bit above bit 6 fails the mask.
      return (c & 0xffffff80) == 0;
   }

   @Override
   public void decodeNext(DecodeBuffer dest)
   {
      // Reads the byte and advances past it; the mask then undoes sign extension so b1 lies in 0
      // to 255.
      int b1 = dest.bytes[dest.position++];
      b1 &= 0xff;
      if(isAscii(b1))
      {
         emitChar(dest, b1);
      }
      else if(isLeadByte(b1))
      {
         if (dest.hasMore())
         {
            // Peeks at b2 without consuming it. Position moves on only once b2 is known to belong
            // to the sequence.
            int b2 = dest.bytes[dest.position];
            b2 &= 0xff;
            if (isGbkTrail(b2))
            {
               dest.position++;
               decodeTwoByte(dest, b1, b2);
            }
            else if(isDigit(b2))
            {
               dest.position++;

               // need two more bytes
               if(dest.hasAtLeast(2))
               {
                  int b3 = dest.bytes[dest.position];
                  int b4 = dest.bytes[dest.position + 1];
                  b3 &= 0xff;
                  b4 &= 0xff;
                  if(isLeadByte(b3) && isDigit(b4))
                  {
                     dest.position +=  2;
                     decodeGb18030(dest, b1,b2, b3, b4);
                  }
                  else
                  {
                     dest.position--; //step back to b2, report only b1
                     reportInvalid(dest, new byte[]{(byte) b1}, dest.position - 1);
                  }
               }
               else
               {
                  // Rewinds over b2 and b1, so handleTruncated sees the sequence from its lead
                  // byte.
                  dest.position -= 2;
                  handleTruncated(dest);
               }
            }
            else
            {
               // b2 is neither a trail byte nor a digit, so it is left unread for the next call
               // and only b1 is reported.
               reportInvalid(dest, new byte[]{(byte) b1}, dest.position - 1);
            }
         }
         else
         {
            dest.position--;
            handleTruncated(dest);
         }
      }
      else
      {
         // Covers 0x80 and 0xFF, which are neither ASCII nor lead bytes.
         reportInvalid(dest, new byte[]{(byte) b1}, dest.position - 1);
      }
   }

   @Override
   public int estimateLength(int len)
   {
      if (len < 0)
         throw new CalendarException(
               ParserBuilder2.decodeText(""),
               DhKeyConverter.decodeString(
                     ""));
      // Adds 3 to the input length and multiplies by the source's size factor when that factor is
      // above 1, working in long so the check below can catch results past Integer.MAX_VALUE. For
      // example, 100 bytes with a factor of 2 gives 206. A negative length or an oversized result
      // throws CalendarException.
      long estimate = len + 3L;
      if(source.getSizeFactor() > 1)
         estimate *= source.getSizeFactor();
      if(estimate > Integer.MAX_VALUE)
         throw new CalendarException(
             ParserBuilder2.decodeText(""),
             DhKeyConverter.decodeString(
                     ""));
      return (int) estimate;
   }
}
