package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class HorizontalMetricsTable extends LazyResource {
   public static final String EMPTY_PREFIX = "";
   public static final String EMPTY_SUFFIX = "";
   private IntShortPairList offsets;
   private short[] glyphIds;

   public HorizontalMetricsTable(TableDirectoryBuilder builder) {
      super(builder);
   }

   public HorizontalMetricsTable(FontStream stream, long start, long length, long checksum) {
      super(stream, start, length, checksum);
   }

   public void onOpen(ByteReader reader) {
      super.onOpen(reader);
      if (!this.isInline()) {
         try {
            reader.seek(this.getOffset() & 4294967295L);
         } catch (Exception e) {
            e.printStackTrace();
         }

         int metricCount = this.getSource().getHhea().getNumberOfHMetrics() & '\uffff';
         this.offsets = new IntShortPairList(metricCount);

         for(int i = 0; i < metricCount; ++i) {
            try {
               this.offsets.add(new IntShortPair(reader.readUnsignedShort(), reader.readShort()));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         int remaining = (this.getSource().getMaxp().getNumGlyphs() & '\uffff') - (this.getSource().getHhea().getNumberOfHMetrics() & '\uffff');
         if (remaining >= 0) {
            this.glyphIds = new short[remaining];

            for(int j = 0; j < remaining; ++j) {
               try {
                  if (reader.isEof()) {
                     break;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               try {
                  this.glyphIds[j] = reader.readInt16();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } else {
         this.offsets = new IntShortPairList();
         this.glyphIds = new short[0];
      }

   }

   public void onClose(ByteReader reader) {
      super.onClose(reader);
   }

   // Valid when both arrays have the sizes the hhea and maxp tables declare.
   public boolean isValid() {
      int expected = this.getSource().getHhea().getNumberOfHMetrics() & '\uffff';
      boolean valid = this.offsets.getCount() == expected;
      expected = (this.getSource().getMaxp().getNumGlyphs() & '\uffff') - (this.getSource().getHhea().getNumberOfHMetrics() & '\uffff');
      valid = this.glyphIds.length == expected && valid;
      return valid;
   }

   public short[] getGlyphIds() {
      this.ensureLoaded();
      return this.glyphIds;
   }

   public void readBytes(byte[][] data, long[] offsets, long[] lengths) {
      if (this.isInline()) {
         ByteArrayStream stream = new ByteArrayStream();

         try {
            BinaryWriter writer = new BinaryWriter(stream, true);

            try {
               int written = 0;

               for(int index = 0; written < this.offsets.getCount(); ++index) {
                  IntShortPair pair = this.offsets.get(index);
                  writer.writeUnsignedShort(pair.intValue);
                  ++written;
                  writer.writeShort(pair.shortValue);
               }

               short[] ids = this.glyphIds;
               int count = ids.length;

               for(int i = 0; i < count; ++i) {
                  short id = ids[i];
                  writer.writeInt16(id);
               }

               this.writeBytes(writer, stream, data, offsets, lengths);
            } finally {
               if (writer != null) {
                  writer.dispose();
               }

            }
         } finally {
            if (stream != null) {
               stream.close();
            }

         }
      } else {
         super.readBytes(data, offsets, lengths);
      }

   }

   public IntShortPairList getOffsets() {
      this.ensureLoaded();
      return this.offsets;
   }

   /** The table's long horizontal metrics: each glyph's advance width and left side bearing. */
   public List<GlyphMetric> getHMetrics() {
      this.ensureLoaded();
      List<GlyphMetric> metrics = new ArrayList<>(this.offsets.getCount());
      for (int i = 0; i < this.offsets.getCount(); i++) {
         IntShortPair pair = this.offsets.get(i);
         GlyphMetric metric = new GlyphMetric();
         metric.advanceWidth = pair.intValue;
         metric.leftSideBearing = pair.shortValue;
         metrics.add(metric);
      }
      return metrics;
   }

   /** The left side bearings of the glyphs past the long metrics, which share the last advance width. */
   public short[] getLeftSideBearings() {
      return this.getGlyphIds();
   }
}
