/*
 * Holds the fields of a bitmap info header. Its fields are filled from an InputReader and written
 * back to a PdfDataWriter in the same order. A 12-byte core header is read as 16-bit width and
 * height and then recorded as a 40-byte header. Because of that, write always emits the full
 * 40-byte layout, and the fields a core header lacks keep their defaults.
 */
package com.spire.pdf.packages;

public class BmpInfoHeader {
   public static final int DEFAULT_HEADER_SIZE = 40;
   public int bitCount;
   public int yPelsPerMeter;
   public long sizeImage;
   public long compression;
   public int height;
   public int xPelsPerMeter;
   public int planes;
   public long colorsUsed;
   public long importantColors;
   public int width;
   public int headerSize = 40;

   public void read(InputReader reader) {
      this.headerSize = reader.readInt();
      switch(this.headerSize) {
      case 12:
         this.headerSize = 40;
         // The core header stores width and height as unsigned 16-bit values, so masking keeps
         // sizes above 32767 from turning negative.
         this.width = reader.readShort() & '\uffff';
         this.height = reader.readShort() & '\uffff';
         this.planes = reader.readShort();
         this.bitCount = reader.readShort();
         break;
      default:
         this.width = reader.readInt();
         this.height = reader.readInt();
         this.planes = reader.readShort();
         this.bitCount = reader.readShort();
         this.compression = reader.readUInt();
         this.sizeImage = reader.readUInt();
         this.xPelsPerMeter = reader.readInt();
         this.yPelsPerMeter = reader.readInt();
         this.colorsUsed = reader.readUInt();
         this.importantColors = reader.readUInt();
      }

   }

   /**
    * Gives the palette bytes after the header. A 16- or 32-bit image with compression 3 gets 12
    * bytes for three 4-byte masks, and anything above 8 bits gets none. Otherwise it is 4 bytes
    * per entry, using colorsUsed, or 2^bitCount when that is zero. For example, 8 bits with
    * colorsUsed 0 gives 256 * 4 = 1024.
    */
   public int getColorTableSize() {
      return ((this.bitCount & '\uffff') == 32 || (this.bitCount & '\uffff') == 16) && (this.compression & 4294967295L) == 3L ? 12 : ((this.bitCount & '\uffff') > 8 ? 0 : ((this.colorsUsed & 4294967295L) != 0L ? (int)(this.colorsUsed & 4294967295L) : 1 << (this.bitCount & '\uffff')) * 4);
   }

   public void write(PdfDataWriter writer) {
      writer.writeInt(this.headerSize);
      writer.writeInt(this.width);
      writer.writeInt(this.height);
      writer.writeShortLE((short)(this.planes & '\uffff'));
      writer.writeShortLE((short)(this.bitCount & '\uffff'));
      writer.writeInt((int)(this.compression & 4294967295L));
      writer.writeInt((int)(this.sizeImage & 4294967295L));
      writer.writeInt(this.xPelsPerMeter);
      writer.writeInt(this.yPelsPerMeter);
      writer.writeInt((int)(this.colorsUsed & 4294967295L));
      writer.writeInt((int)(this.importantColors & 4294967295L));
   }
}
