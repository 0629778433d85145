/*
 * Reads a section from an InputReader in a fixed order: the header, then two runs of TaggedValue
 * items, then the trailer. Each run is bounded by a byte length read from the header, and its
 * items are appended to firstList or secondList. doAccept throws, so the section is only ever read
 * this way, and its parts are exposed or replaced through the accessors.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ReadableSection extends PdfNodeEncoder {
   private StreamHeader3 header = new StreamHeader3();
   private ArrayList firstList = new ArrayList();
   private ArrayList secondList = new ArrayList();
   private ByteArrayPrimitive trailer = new ByteArrayPrimitive();

   public StreamHeader3 getHeader() {
      return this.header;
   }

   public void setHeader(StreamHeader3 header) {
      this.header = header;
   }

   public ByteArrayPrimitive getTrailer() {
      return this.trailer;
   }

   public void setSecondList(ArrayList list) {
      this.secondList = list;
   }

   public void setTrailer(ByteArrayPrimitive trailer) {
      this.trailer = trailer;
   }

   @Override
   public void doAccept(PdfDataWriter writer) {
      throw new UnsupportedOperationException();
   }

   public ArrayList getSecondList() {
      return this.secondList;
   }

   public void setFirstList(ArrayList list) {
      this.firstList = list;
   }

   @Override
   public void doEncode(InputReader reader) {
      this.header.encode(reader);
      long start = reader.getStream().getPosition();
      // Only the low 8 bits of the count are used, so a run spans 0 to 255 bytes. For example, at
      // position 100 with count 5, items are read until the position reaches 105. An item that
      // ends past that point is still kept.
      long end = (long)(this.header.getFirstCount() & 255) + start;

      while(reader.getStream().getPosition() < end) {
         TaggedValue value = new TaggedValue();
         value.encode(reader);
         msArrayList.add(this.firstList, value);
      }

      // Measured from where the first loop actually stopped, not from start plus the first count.
      long secondStart = reader.getStream().getPosition();
      long secondEnd = (long)(this.header.getSecondCount() & 255) + secondStart;

      while(reader.getStream().getPosition() < secondEnd) {
         TaggedValue value = new TaggedValue();
         value.encode(reader);
         msArrayList.add(this.secondList, value);
      }

      this.trailer.encode(reader);
   }

   public ArrayList getFirstList() {
      return this.firstList;
   }
}
