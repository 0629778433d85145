/*
 * Undoes predictor filtering on bytes pulled from an InflateInputStream, one row at a time. The
 * buffer holds rowLength zero bytes followed by one decoded row. fillBuffer decodes the next row
 * in place, reading the previous row's bytes before overwriting them, and read and peek serve
 * bytes from position, refilling when it reaches totalLength. Predictor values of 10 or more take
 * a filter-type byte at the start of each row. Predictor 2 instead undoes horizontal differencing
 * after the row is read.
 */
package com.spire.pdf.packages;

public class PngPredictorStream {
  
  private InflateInputStream source;
  private int predictor;
  private int rowCount;
  private int colors;
  private int bitsPerComponent;
  private byte[] buffer;
  private int pixelsPerRow;
  private int rowLength;
  private int totalLength;
  private int position;
  public static final int END_OF_STREAM = -1;
  public static final int BITS_PER_BYTE = 32;
  
  public PngPredictorStream(InflateInputStream source, int predictor, int rowCount, int colors, int bitsPerComponent) {
    this.source = source;
    this.predictor = predictor;
    this.rowCount = rowCount;
    this.colors = colors;
    this.bitsPerComponent = bitsPerComponent;
    // With rowCount 100, colors 3 and 8 bits: pixelsPerRow is 300, rowLength is 3 (bytes per
    // pixel, rounded up), and totalLength is 3 + 300 = 303.
    pixelsPerRow = rowCount * colors;
    rowLength = (colors * bitsPerComponent + 7) >> 3;
    totalLength = rowLength + ((pixelsPerRow * bitsPerComponent + 7) >> 3);
    buffer = new byte[totalLength];
    
    for (int i=0; i<totalLength; ++i) {
      buffer[i] = 0;
    }
    // Setting position to totalLength makes the first read or peek call fillBuffer.
    position = totalLength;
  }
  
  private boolean fillBuffer() throws Exception {
    // Must span indices 0 to rowLength for the shift register below and 0 to colors for the
    // predictor 2 sums.
    byte[] rowUpLeft = new byte[Math.max(65, Math.max(rowLength, colors) + 1)];
    int up = 0;
    int upLeft = 0;
    int left = 0;
    int value;
    int currentPredictor = predictor;
    
    if (currentPredictor >= 10) {
      // The filter-type byte plus 10 selects a case from 11 to 14, and any other result leaves the
      // bytes as read. End of stream here ends the data.
      currentPredictor = source.nextByte();
      if (currentPredictor == END_OF_STREAM)
        return false;
      currentPredictor += 10;
    }
    
    
    for (int i=0; i<rowLength + 1; ++i) {
      rowUpLeft[i] = 0;
    }
    
    
    for (int i=rowLength; i<totalLength; ++i) {
      for (int j=rowLength; j>0; --j) {
        rowUpLeft[j] = rowUpLeft[j - 1];
      }
      // After the shift, rowUpLeft[rowLength] holds the previous row's byte one pixel back, which
      // serves as the upper-left neighbour for case 14. The zeroing above gives the first pixel a
      // zero there.
      rowUpLeft[0] = buffer[i];
      value = source.nextByte();
      if (value == END_OF_STREAM) {
        // If the stream ends mid-row, the rest of the row keeps the previous row's bytes and is
        // served anyway. Ending on the row's first byte returns false instead, so read yields
        // END_OF_STREAM.
        if (i > rowLength)
          break;
        else
          return false;
      }
      switch (currentPredictor) {
        case 11:
          // buffer[i - rowLength] is the byte one pixel earlier in this row, already decoded, and
          // the leading zero bytes serve as that neighbour for the first pixel. buffer[i] still
          // holds the previous row's byte until it is overwritten.
          up = buffer[i - rowLength] & 0xFF;
          buffer[i] = (byte)(value + up);
          break;
        case 12:
          left = buffer[i] & 0xFF;
          buffer[i] = (byte)(value + left);
          break;
        case 13:
          up = buffer[i - rowLength] & 0xFF;
          left = buffer[i] & 0xFF;
          buffer[i] = (byte)(value + ((up + left) >> 1));
          break;
        case 14:
          up = buffer[i - rowLength] & 0xFF;
          left = buffer[i] & 0xFF;
          upLeft = rowUpLeft[rowLength] & 0xFF;
          
          int p = up + left - upLeft;
          int pUp = p - up;
          if (pUp < 0)
            pUp = -pUp;
          int pLeft = p - left;
          if (pLeft < 0)
            pLeft = -pLeft;
          int pUpLeft = p - upLeft;
          if (pUpLeft < 0)
            pUpLeft = -pUpLeft;
          
          // Picks the neighbour nearest to p, and ties go first to the earlier-pixel byte, then to
          // the previous-row byte. For example, with neighbours 10, 20 and upper-left 15, p is 15,
          // the distances are 5, 5 and 0, and 15 is added.
          if (pUp <= pLeft && pUp <= pUpLeft)
            buffer[i] = (byte)(value + up);
          else if (pLeft <= pUpLeft)
            buffer[i] = (byte)(value + left);
          else
            buffer[i] = (byte)(value + upLeft);
          break;
        default:
          buffer[i] = (byte)value;
          break;
      }
    }
    
    
    if (predictor == 2) {
      if (bitsPerComponent == 1) {
        long inByte = buffer[rowLength - 1] & 0xFF;
        for (int i=rowLength; i<totalLength; i += 8) {
          inByte = (inByte << 8) | (buffer[i] & 0xFF);
          buffer[i] = (byte) ((buffer[i] & 0xFF) ^ (inByte >> colors));
        }
      } else if (bitsPerComponent == 8) {
        // For 8 bits, rowLength equals colors, so i - colors reaches into the zero prefix for the
        // first pixel and adds nothing there.
        for (int i=rowLength; i<totalLength; ++i) {
          buffer[i] = (byte) ((buffer[i] & 0xFF) + (buffer[i - colors] & 0xFF));
        }
      } else {
        for (int i=0; i<colors + 1; ++i) {
          rowUpLeft[i] = 0;
        }
        // Components are unpacked bitsPerComponent bits at a time and added to a running
        // per-colour sum in rowUpLeft, masked to bitMask, then repacked in place. For example,
        // with 4 bits, a sum of 9 plus a stored 10 becomes (9 + 10) & 15 = 3.
        long bitMask = (1 << bitsPerComponent) - 1;
        
       
        long inByte = 0;
        int inLength = 0;
        int inCol = rowLength;
        int rowComponent = 0;
       
        long error = 0;
        int errorLength = 0;
        int errorCol = rowLength;
       
        
        for (int y=0; y<rowCount; y++) {
          rowComponent = 0;
          for (int x=0; x<colors; ++x) {
            
            if (inLength < bitsPerComponent) {
              value = buffer[inCol] & 0xFF;
              ++inCol;
              inLength += 8;
              inByte = (inByte << 8) | (value & 0xFF);
            }
            
            rowUpLeft[rowComponent] = (byte) (((rowUpLeft[rowComponent] & 0xFF) + (inByte >> (inLength - bitsPerComponent))) & bitMask);
           
            value = (rowUpLeft[rowComponent] & 0xFF);
           
            inLength -= bitsPerComponent;
            
            error = (error << bitsPerComponent) | (value & 0xFF);
            errorLength += bitsPerComponent;
            if (errorLength >= 8) {
              buffer[errorCol++] = (byte) (error >> (errorLength - 8));
              errorLength -= 8;
            }
            rowComponent++;
          }
        }
        if (errorLength > 0) {
          // A final partial byte combines the remaining summed bits with the low bits of the last
          // input byte that were not consumed.
          buffer[errorCol++] = (byte) ((((1 << (8 - errorLength)) - 1) & inByte) + (error << (8 - errorLength)));
        }
      }
    }
    position = rowLength;
    return true;
  }
  
  /**
   * XORs each character with one of two constants, alternating from the last character backwards.
   * The argument must be a String, or the cast throws.
   */
  public static String decodeString(Object obj){
    String s = (String)obj;
    int len = s .length();

    char arr[] = new char[len];

    for(int i=len-1; i>=0; i--){
      arr[i] = (char)(s.charAt(i) ^ 0x3a);
      i--;
      if (i < 0)
        break;
      arr[i] = (char)(s.charAt(i) ^ 0x33);
    }

    return new String(arr);
  }
  
  public int read() throws Exception {
    // After a refill, position is rowLength, so the zero prefix is never returned. peek below
    // shares this logic but does not advance position.
    if (position < totalLength || fillBuffer())
      return buffer[position++] & 0xFF;
    else
      return END_OF_STREAM;
  }

  public int peek() throws Exception {
    if (position < totalLength || fillBuffer())
      return buffer[position] & 0xFF;
    else
      return END_OF_STREAM;
  }
  
  
  

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String reveal(String value) {
        return value;
    }
}
