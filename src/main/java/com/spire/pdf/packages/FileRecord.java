/*
 * Record of a file's kind, size, offset and timestamp, all set once by the constructor and exposed
 * only through getters, with no setters.
 */
package com.spire.pdf.packages;

public class FileRecord {
   private int kind;
   private int size;
   private int offset;
   private long timestamp;

   public FileRecord(int kind, int size, int offset, long timestamp) {
      this.kind = kind;
      this.size = size;
      this.offset = offset;
      this.timestamp = timestamp;
   }

   public int getOffset() {
      return this.offset;
   }

   public int getSize() {
      return this.size;
   }

   public int getKind() {
      return this.kind;
   }

   public long getTimestamp() {
      return this.timestamp;
   }
}
