/*
 * Holds a record header as four fields and converts it to and from two words on a stream. The
 * first word packs the low, middle and high fields; the second holds the extra value. writeTo and
 * readFrom use the same order, so fields that fit their widths read back unchanged.
 */
package com.spire.pdf.packages;

public class PackedHeader extends PdfNodeEncoder {
   private short lowBits;
   private short midBits;
   private int highBits;
   private long extra;

   public void setLowBits(short lowBits) {
      this.lowBits = lowBits;
   }

   public short getMidBits() {
      return this.midBits;
   }

   public short getLowBits() {
      return this.lowBits;
   }

   public void setMidBits(short midBits) {
      this.midBits = midBits;
   }

   // The record's instance field, which holds its format or ID.
   public void setFormat(short format) {
      this.setMidBits(format);
   }

   // The record type stands in the 16 bits above the middle bits.
   public void setType(short type) {
      // Masking turns a negative short into its unsigned value. For example, (short)0xF001, which
      // is -4095, is stored as 61441.
      this.setHighBits(type & 0xFFFF);
   }

   // Packs the fields into one word: 4 low bits, 12 middle bits, the rest above bit 16.
   @Override
   public void writeTo(PdfDataWriter writer) {
      // Example: high 2, mid 0xF3 and low 5 give 0x20000 | 0xF30 | 5 = 0x20F35. The shifts use int
      // arithmetic and nothing masks the fields, so low must stay within 0 to 15 and mid within 0
      // to 4095 for readFrom to recover them.
      long packed = this.getHighBits() << 16 | this.getMidBits() << 4 | this.getLowBits();

      // Both writes share one try. If the first throws, the extra value is not written; the
      // exception is only printed, and writeTo returns normally.
      try {
         BinaryUtils.writeInt(writer, packed);
         BinaryUtils.writeInt(writer, this.getExtra());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   public void readFrom(InputReader reader) {
      // Starts at zero, so a failed read leaves all three packed fields at zero.
      long packed = 0L;

      try {
         packed = BinaryUtils.readUnsignedInt(reader);
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Reverses writeTo: 0x20F35 yields low 5, mid 0xF3 and high 2.
      this.setLowBits((short)((int)(15L & packed)));
      this.setMidBits((short)((int)(packed >> 4 & 4095L)));
      this.setHighBits((int)(packed >> 16));

      // Read in its own try, so it is still attempted after the packed word fails. If this read
      // fails, extra keeps its previous value.
      try {
         this.setExtra(BinaryUtils.readUnsignedInt(reader));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public long getExtra() {
      return this.extra;
   }

   public int getHighBits() {
      return this.highBits;
   }

   public void setExtra(long extra) {
      this.extra = extra;
   }

   public void setHighBits(int highBits) {
      this.highBits = highBits;
   }
}
