package com.spire.pdf.packages;

/**
 * Holds the fields of a binary header block.
 */
public class HeaderBlock3 {

    public long checksum;

    public long tableLength;

    public long sizeA;

    public long timeStamp;

    public byte[] digest;

    public byte flagsA;

    public byte flagsB;

    public int countA;

    /**
     * The length of the data in dataA.
     */
    public int lengthA;

    public int countB;

    /**
     * The length of data in dataB.
     */
    public int lengthC;

    /**
     * The length of data in dataD.
     */
    public int lengthB;

    /**
     * The length of data in dataC.
     */
    public int countC;

    public int countD;

    public long[] valuesA;

    public long[] valuesB;

    public long[] valuesC;

    public long offsetA;

    public long offsetB;

    public int indexA;

    public byte[] dataA;

    public int indexB;

    public byte[] dataB;

    public int indexC;

    public byte[] dataC;

    public int indexD;

    public byte[] dataD;

    public int indexE;

    public HeaderBlock3() {
        super();
        this.digest = new byte[10];
        this.valuesA = new long[4];
        this.valuesB = new long[2];
        this.valuesC = new long[4];
        this.indexA = 0;
        this.dataA = null;
        this.indexB = 0;
        this.dataB = null;
        this.indexC = 0;
        this.dataC = null;
        this.indexD = 0;
        this.dataD = null;
        this.indexE = 0;
        this.countD = 0;
    }

    /**
     * Writes the header block to the given writer. Each data block is written
     * only when its 16-bit length is non-zero.
     * @param writer Writer receiving the header block.
     * @throws Exception Occurs when writing fails.
     */
    public void writeTo(PdfDataWriter writer) throws Exception{
        writer.writeInt32(this.checksum);
        writer.writeInt32(this.tableLength);
        writer.writeInt32(this.sizeA);
        writer.writeInt32(this.timeStamp);
        writer.writeBytes(this.digest);
        writer.writeByte(this.flagsA);
        writer.writeByte(this.flagsB);
        writer.writeInt32(this.offsetB);
        writer.writeShort(this.countB);
        writer.writeShort(this.countA);

        for(long v : this.valuesA){
            writer.writeInt32(v);
        }

        for(long v : this.valuesB){
            writer.writeInt32(v);
        }

        writer.writeInt32(this.offsetA);
        for(long v : this.valuesC){
            writer.writeInt32(v);
        }

        writer.writeShort(this.indexA);
        writer.writeShort(this.lengthA);
        if((this.lengthA & 65535) != 0){
            writer.writeBytes(this.dataA);
        }
        writer.writeShort(this.indexB);
        writer.writeShort(this.lengthC);
        if((this.lengthC & 65535) != 0){
            writer.writeBytes(this.dataB);
        }
        writer.writeShort(this.indexC);
        writer.writeShort(this.countC);
        if((this.countC & 65535) != 0){
            writer.writeBytes(this.dataC);
        }
        writer.writeShort(this.indexD);
        writer.writeShort(this.lengthB);
        if((this.lengthB & 65535) != 0){
            writer.writeBytes(this.dataD);
        }
        writer.writeShort(this.indexE);
        writer.writeShort(this.countD);
    }
}
