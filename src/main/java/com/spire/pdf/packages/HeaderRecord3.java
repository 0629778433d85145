/*
 * Plain record of public header fields; the public constructor ignores its source, leaving every
 * field zero.
 */
package com.spire.pdf.packages;

public class HeaderRecord3
{
   public short type;

   public int length;

   public short flags;

   public short version;

   public short count;

   private HeaderRecord3()
   {
   }

   public HeaderRecord3(HeaderRecordSource source)
   {
      this();
   }

}
