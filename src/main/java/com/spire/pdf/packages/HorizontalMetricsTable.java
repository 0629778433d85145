/*
 * Reads and writes a font table made of long metrics and trailing bearings. The first part is a
 * list of (advance width, left side bearing) pairs, and the hhea table gives their count. The
 * second part is one bearing for each further glyph, up to the glyph count in the maxp table. The
 * getters call ensureLoaded before returning, so the source's hhea and maxp tables must be
 * readable by then. A table built inline for a font being written starts empty, and readBytes
 * serializes it from its own list and array. A table read from a file is handed back by the base
 * class.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class HorizontalMetricsTable extends LazyResource {
   public static final String EMPTY_PREFIX = "";
   public static final String EMPTY_SUFFIX = "";
   private IntShortPairList longMetrics;
   private short[] leftSideBearings;

   public HorizontalMetricsTable(TableDirectoryBuilder builder) {
      super(builder);
   }

   public HorizontalMetricsTable(FontStream stream, long checksum, long offset, long length) {
      super(stream, checksum, offset, length);
   }

   public void onOpen(ByteReader reader) {
      super.onOpen(reader);
      if (!this.isInline()) {
         try {
            // The offset is masked to its low 32 bits so it is taken as unsigned. Without this, an
            // offset past 2^31 would seek to a negative position.
            reader.seek(this.getOffset() & 4294967295L);
         } catch (Exception e) {
            e.printStackTrace();
         }

         // Masking with 0xFFFF reads the 16-bit count as unsigned, so a stored short of -1 means
         // 65535 pairs, not a negative count.
         int metricCount = this.getSource().getHhea().getNumberOfHMetrics() & '\uffff';
         this.longMetrics = new IntShortPairList(metricCount);

         for(int i = 0; i < metricCount; ++i) {
            try {
               // Each long metric is four bytes: an unsigned 16-bit advance width, then a signed
               // 16-bit left side bearing.
               this.longMetrics.add(new IntShortPair(reader.readUnsignedShort(), reader.readShort()));
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Glyphs past the long metrics keep only a bearing; for example, 3 long metrics and 10
         // glyphs leave 7 bearings. If hhea declares more metrics than maxp has glyphs, the
         // difference is negative and no bearing array is made.
         int remaining = (this.getSource().getMaxp().getNumGlyphs() & '\uffff') - (this.getSource().getHhea().getNumberOfHMetrics() & '\uffff');
         if (remaining >= 0) {
            this.leftSideBearings = new short[remaining];

            for(int j = 0; j < remaining; ++j) {
               try {
                  // Reading stops at the end of the data, and bearings it did not reach stay 0,
                  // the array's default.
                  if (reader.isEof()) {
                     break;
                  }
               } catch (Exception e) {
                  e.printStackTrace();
               }

               try {
                  this.leftSideBearings[j] = reader.readInt16();
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } else {
         // An inline table has no bytes to read, so it starts with no metrics and no bearings.
         this.longMetrics = new IntShortPairList();
         this.leftSideBearings = new short[0];
      }

   }

   public void onClose(ByteReader reader) {
      super.onClose(reader);
   }

   // Valid when both arrays have the sizes the hhea and maxp tables declare.
   public boolean isValid() {
      int expected = this.getSource().getHhea().getNumberOfHMetrics() & '\uffff';
      boolean valid = this.longMetrics.getCount() == expected;
      expected = (this.getSource().getMaxp().getNumGlyphs() & '\uffff') - (this.getSource().getHhea().getNumberOfHMetrics() & '\uffff');
      valid = this.leftSideBearings.length == expected && valid;
      return valid;
   }

   public void readBytes(byte[][] bytes, long[] length, long[] checksum) {
      if (this.isInline()) {
         ByteArrayStream stream = new ByteArrayStream();

         try {
            BinaryWriter writer = new BinaryWriter(stream, true);

            try {
               int written = 0;

               // written and index advance together, so every pair is written in list order.
               for(int index = 0; written < this.longMetrics.getCount(); ++index) {
                  IntShortPair pair = this.longMetrics.get(index);
                  writer.writeUnsignedShort(pair.intValue);
                  ++written;
                  writer.writeShort(pair.shortValue);
               }

               // Bearings follow as 16-bit values, so 3 pairs and 7 bearings make 3×4 + 7×2 = 26
               // bytes.
               short[] bearings = this.leftSideBearings;
               int count = bearings.length;

               for(int i = 0; i < count; ++i) {
                  short bearing = bearings[i];
                  writer.writeInt16(bearing);
               }

               this.writeBytes(writer, stream, bytes, length, checksum);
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
         super.readBytes(bytes, length, checksum);
      }

   }

   public IntShortPairList getLongMetrics() {
      this.ensureLoaded();
      return this.longMetrics;
   }

   /** The table's long horizontal metrics: each glyph's advance width and left side bearing. */
   public List<GlyphMetric> getHMetrics() {
      this.ensureLoaded();
      // Makes new GlyphMetric objects on each call, so changing them leaves the table as it is.
      // getLongMetrics and getLeftSideBearings instead return the table's own list and array.
      List<GlyphMetric> metrics = new ArrayList<>(this.longMetrics.getCount());
      for (int i = 0; i < this.longMetrics.getCount(); i++) {
         IntShortPair pair = this.longMetrics.get(i);
         GlyphMetric metric = new GlyphMetric();
         metric.advanceWidth = pair.intValue;
         metric.leftSideBearing = pair.shortValue;
         metrics.add(metric);
      }
      return metrics;
   }

   /** The left side bearings of the glyphs past the long metrics, which share the last advance width. */
   public short[] getLeftSideBearings() {
      this.ensureLoaded();
      return this.leftSideBearings;
   }
}
