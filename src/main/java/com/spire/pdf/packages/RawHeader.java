/*
 * Fixed 16-byte header record made of three unsigned bytes, one signed byte, two shorts and two
 * ints.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class RawHeader
{
    public int typeA;
    public int typeB;
    public int typeC;
    public short shortA;
    public byte byteA;
    public short shortB;
    public int intA;
    public int intB;
    
    
    public RawHeader()
    {
        // A new header has every field zero except shortA, which is 1.
        this.typeA = 0;
        this.typeB = 0;
        this.typeC = 0;
        this.shortA = 1;
        this.byteA = 0;
        this.shortB = 0x0;
        this.intA = 0;
        this.intB = 0;
    }
    
    
    public RawHeader(DataInput in) throws IOException
    {
        this.typeA = in.readUnsignedByte();
        this.typeB = in.readUnsignedByte();
        this.typeC = in.readUnsignedByte();
        // The read order differs from the field order: byteA is the fourth byte, before shortA.
        this.byteA = in.readByte();
        this.shortA = in.readShort();
        this.shortB = in.readShort();
        this.intA = in.readInt();
        this.intB = in.readInt();   
    }
    
    public void writeTo(BufferedSink out) throws IOException
    {
        // Fields are written in the same order the DataInput constructor reads them, so a written
        // header reads back equal; only the low 8 bits of typeA, typeB and typeC are kept.
        out.writeByte(typeA);
        out.writeByte(typeB);
        out.writeByte(typeC);
        out.writeByte(byteA);
        out.writeShort(shortA);
        out.writeShort(shortB);
        out.writeInt(intA);
        out.writeInt(intB);
    }
}
