/*
 * A pair of four-byte records with a RangeMode, written and read in one fixed order: first record,
 * second record, then the mode as a 16-bit code. isMinRange and isMaxRange each test for one
 * particular byte pattern combined with RangeMode.ANY.
 */
package com.spire.pdf.packages;

public class SerializedPair extends PdfNodeEncoder
{ 
    private FourByteRecord first = new FourByteRecord();
 
    public void setFirst(FourByteRecord value) 
    { 
        this.first = value; 
    }
 
    private FourByteRecord second = new FourByteRecord();
 
    public FourByteRecord getSecond() 
    { 
        return second; 
    }
 
    public FourByteRecord getFirst() 
    { 
        return first; 
    }
 
    public void setSecond(FourByteRecord value) 
    { 
        this.second = value; 
    }
    
    public boolean isMinRange() 
    { 
        // True when each record has zero first, third and fourth bytes and 0xFF as its second
        // byte, and the mode is ANY; the & 255 mask makes the 0xFF comparison unsigned.
        return (getFirst().getFirstByte() == 0) && (getFirst().getFourthByte() == 0) && (getFirst().getThirdByte() == 0) && ((getFirst().getSecondByte() & 255) == 255) && (getSecond().getFirstByte() == 0) && (getSecond().getFourthByte() == 0) && (getSecond().getThirdByte() == 0) && ((getSecond().getSecondByte() & 255) == 255) && (getMode() == RangeMode.ANY); 
    }

    private RangeMode mode = RangeMode.ANY;
 
    public RangeMode getMode() 
    { 
        return mode; 
    }
 
    public void setMode(RangeMode value) 
    { 
        this.mode = value; 
    }
    
    public boolean isMaxRange() 
    { 
        // True only when all eight bytes are 0xFF and the mode is ANY.
        return (((getFirst().getFirstByte()) & 255) == 255) 
                && (((getFirst().getFourthByte()) & 255) == 255) 
                && (((getFirst().getThirdByte()) & 255) == 255) 
                && (((getFirst().getSecondByte()) & 255) == 255) 
                && (((getSecond().getFirstByte()) & 255) == 255) 
                && (((getSecond().getFourthByte()) & 255) == 255) 
                && (((getSecond().getThirdByte()) & 255) == 255) 
                && (((getSecond().getSecondByte()) & 255) == 255) 
                && (getMode() == RangeMode.ANY);
    }
    
    @Override
    public void doAccept(PdfDataWriter writer)
    {
        getFirst().writeTo(writer);
        getSecond().writeTo(writer);
        writer.writeShort(getMode().getCode());
    }
    
    @Override
    public void doEncode(InputReader inputReader)
    {
        getFirst().readFrom(inputReader);
        getSecond().readFrom(inputReader);
        // Masking with 0xFFFF maps codes above 32767 to their unsigned value instead of a negative
        // int, so a stored 0x8000 gives 32768 rather than -32768.
        setMode(RangeMode.fromCode(0xFFFF & inputReader.readShort()));
    }
}
