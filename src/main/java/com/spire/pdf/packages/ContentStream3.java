/*
 * Contract for a byte stream exposing its length, position, capacity, contents and a reader, plus
 * flushing and closing.
 */
package com.spire.pdf.packages;

public interface ContentStream3 {
   int getCapacity();

   byte[] toBytes();

   StreamReader2 getReader();

   void closeStream();

   int getPosition();

   void flushStream();

   int getLength();
}
