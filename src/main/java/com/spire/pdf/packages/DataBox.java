package com.spire.pdf.packages;

/**
 * The container record of one shape (record type 0xF004, OfficeArtSpContainer): the group
 * record of a shape that holds a group, the shape's id and flags, its property tables, and
 * the records that place it.
 */
public class DataBox extends PdfNodeEncoder {
   private PackedHeader headerBox = new PackedHeader();
   private ChildBox child;
   private EncodingOptions flags = new EncodingOptions();
   private TertiaryBox tertiary;
   private SegmentRecord header;
   private LongRecord primary;
   private FileHeader2 secondary;
   private SegmentRecord secondaryOptions;
   private SegmentRecord trailingSecondaryOptions;
   private SegmentRecord trailingOptions;

   /** The record header that starts this container. */
   public static Box create() {
      return newHeader();
   }

   public static Box newHeader() {
      Box header = new Box();
      header.setVersion((short) 15);
      header.setInstance((short) 0);
      header.setRecordType(0xF004);
      return header;
   }

   public void setChild(ChildBox child) {
      this.child = child;
   }

   /** The shape record: the shape's id and its flags. */
   public EncodingOptions getFlags() {
      return this.flags;
   }

   public void setFlags(EncodingOptions flags) {
      this.flags = flags;
   }

   public TertiaryBox getTertiary() {
      return this.tertiary;
   }

   public void setTertiary(TertiaryBox tertiary) {
      this.tertiary = tertiary;
   }

   public SegmentRecord getHeader() {
      return this.header;
   }

   public void setHeader(SegmentRecord header) {
      this.header = header;
   }

   /** The record that anchors the shape to its client (0xF010). */
   public LongRecord getPrimary() {
      return this.primary;
   }

   public void setPrimary(LongRecord primary) {
      this.primary = primary;
   }

   public FileHeader2 getSecondary() {
      return this.secondary;
   }

   public void setSecondary(FileHeader2 secondary) {
      this.secondary = secondary;
   }

   /** The secondary options table (0xF121) that follows the property table, where it has one. */
   public SegmentRecord getSecondaryOptions() {
      return this.secondaryOptions;
   }

   /** The secondary options table that follows the records placing the shape, where it has one. */
   public SegmentRecord getTrailingSecondaryOptions() {
      return this.trailingSecondaryOptions;
   }

   /** The tertiary options table that follows the records placing the shape, where it has one. */
   public SegmentRecord getTrailingOptions() {
      return this.trailingOptions;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      this.headerBox = newHeader().toPackedHeader();
      long start = writer.getOutput().position();
      this.headerBox.accept(writer);
      if (this.child != null) {
         this.child.accept(writer);
      }
      if (this.flags != null) {
         this.flags.accept(writer);
      }
      if (this.tertiary != null) {
         this.tertiary.accept(writer);
      }
      if (this.secondaryOptions != null) {
         this.secondaryOptions.accept(writer);
      }
      if (this.header != null) {
         this.header.accept(writer);
      }
      if (this.primary != null) {
         this.primary.accept(writer);
      }
      if (this.secondary != null) {
         this.secondary.accept(writer);
      }
      if (this.trailingSecondaryOptions != null) {
         this.trailingSecondaryOptions.accept(writer);
      }
      if (this.trailingOptions != null) {
         this.trailingOptions.accept(writer);
      }

      // rewrite the header now that the total length is known
      long end = writer.getOutput().position();
      writer.getOutput().seek(start);
      this.headerBox.setExtra(end - start - 8L);
      this.headerBox.accept(writer);
      writer.getOutput().seek(end);
   }

   @Override
   public void doEncode(InputReader reader) {
      if (!Box.matches(newHeader(), reader)) {
         throw new PdfException2(ErrorMessages7.decrypt(""));
      }
      this.headerBox.encode(reader);
      InputSource source = reader.getSource();
      long end = source.getPosition() + this.headerBox.getExtra();
      this.flags = null;
      while (source.getPosition() + 8L <= end) {
         long start = source.getPosition();
         PackedHeader next = new PackedHeader();
         next.readFrom(reader);
         source.seek(start);
         switch (next.getHighBits()) {
            case 0xF009:
               this.child = new ChildBox();
               this.child.encode(reader);
               break;
            case 0xF00A:
               this.flags = new EncodingOptions();
               this.flags.encode(reader);
               break;
            case 0xF00B:
               this.tertiary = new TertiaryBox();
               this.tertiary.encode(reader);
               break;
            case 0xF121:
               SegmentRecord secondaryTable = new SegmentRecord();
               secondaryTable.encode(reader);
               if (this.secondaryOptions == null) {
                  this.secondaryOptions = secondaryTable;
               } else {
                  this.trailingSecondaryOptions = secondaryTable;
               }
               break;
            case 0xF122:
               SegmentRecord options = new SegmentRecord();
               options.encode(reader);
               if (this.header == null) {
                  this.header = options;
               } else {
                  this.trailingOptions = options;
               }
               break;
            default:
               if (Box.matches(LongRecord.newHeader(), reader)) {
                  this.primary = new LongRecord();
                  this.primary.encode(reader);
               } else if (Box.matches(FileHeader2.createHeader(), reader)) {
                  this.secondary = new FileHeader2();
                  this.secondary.encode(reader);
               } else {
                  // a record this container does not keep: step over it
                  source.seek(start + 8L + next.getExtra());
               }
               break;
         }
      }
      source.seek(end);
   }
}
