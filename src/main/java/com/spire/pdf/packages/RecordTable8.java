/*
 * Reads a table header of three unsigned 16-bit values through an InputReader, then reads as many
 * RecordEntry objects as the count field gives.
 */
package com.spire.pdf.packages;

public class RecordTable8
{
   public RecordEntry[] records;

   public ShortValue field_1_int0x0;

   public ShortValue field_2_cbRgFfn;

   public ShortValue count;

   public RecordTable8()
   {

   }

   public void read(InputSource source) throws Exception
   {

      InputReader in = new InputReader(source);
      field_1_int0x0 = ShortValue.valueOf(in.readUInt16() & 0x0000FFFF);
      // The count is the second value in the data, read before field_2_cbRgFfn.
      count = ShortValue.valueOf(in.readUInt16() & 0x0000FFFF);

      field_2_cbRgFfn = ShortValue.valueOf(in.readUInt16() & 0x0000FFFF);

      records = new RecordEntry[ShortValue.toInt(count)];

      for(int i = 0; i < ShortValue.toInt(count); i++)
      {
         RecordEntry record = new RecordEntry();

         // Each record reads from source itself rather than through the in reader.
         record.read(source);
         records[i] = record;
      }


   }

}
