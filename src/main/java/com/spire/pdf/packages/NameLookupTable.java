/*
 * Resolves a name to a StringLookupE entry by linear search over two arrays: entries built from a
 * caller's Hashtable, then a fixed set of 52 standard entries created once at class load. Each
 * instance builds its own custom array, while the standard array is static and shared by every
 * instance. findEntry compares each entry's getName() with the requested name through
 * StringUtils2.equalsNullSafe and returns the first match. Custom entries therefore take
 * precedence over standard ones with the same name, and null comes back when neither array holds
 * it.
 */
package com.spire.pdf.packages;

import com.spire.pdf.actions.PdfJavaScript;
import com.spire.pdf.exporting.xps.schema.DocumentStructure;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class NameLookupTable
{
   /**
    * Shared table of built-in entries, filled once in the static block below and never reassigned.
    * findEntry searches it in index order, so if two entries had the same name the lower index
    * would win.
    */
   private static StringLookupE[] standardEntries;
   static
   {
      // The array length must equal the number of assignments below. A larger size would leave
      // null slots, and findEntry would throw when it called getName on one; a smaller size would
      // throw during class initialisation.
      standardEntries = new StringLookupE[52];

      // Every standard entry gets true as its third argument, the same flag each custom entry
      // receives.
      standardEntries[ 0] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[ 1] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[ 2] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[ 3] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[ 4] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[ 5] = new StringLookupE(PdfJavaScript.decode(""),   "", true);
      standardEntries[ 6] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[ 7] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[ 8] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[ 9] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[10] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[11] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[12] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[13] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[14] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[15] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[16] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[17] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[18] = new StringLookupE(DocumentStructure.decode(""),   PdfJavaScript.decode(""), true);
      standardEntries[19] = new StringLookupE(DocumentStructure.decode(""),   "", true);
      standardEntries[20] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[21] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[22] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[23] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[24] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[25] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[26] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[27] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[28] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[29] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[30] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[31] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[32] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[33] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[34] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[35] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[36] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[37] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[38] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[39] = new StringLookupE(PdfJavaScript.decode(""),   "", true);
      standardEntries[40] = new StringLookupE(DocumentStructure.decode(""),   "", true);
      standardEntries[41] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[42] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[43] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[44] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[45] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[46] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[47] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[48] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[49] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[50] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
      standardEntries[51] = new StringLookupE(PdfJavaScript.decode(""),   DocumentStructure.decode(""), true);
   }


   /**
    * Per-instance entries taken from the constructor's Hashtable and searched before
    * standardEntries; the length equals the dictionary size at construction.
    */
   private StringLookupE[] customEntries;

   /**
    * Copies every mapping of dct into customEntries. An empty dictionary yields an empty array, so
    * lookups fall straight through to the standard table. Only the strings are kept, so later
    * changes to dct do not reach this table.
    */
   public NameLookupTable(Hashtable<String, String> dct)
   {
      // The array is sized before iteration so that index i, counted up once per mapping, fills
      // every slot exactly once.
      customEntries = new StringLookupE[dct.size()];
      int i = 0;

      Set set =dct.entrySet();
      Iterator iterator = set.iterator();
      while(iterator.hasNext())
      {
    	  Map.Entry entry =(Map.Entry)iterator.next();

          // The mapping's value goes in as the first argument and its key as the second. Hashtable
          // iteration order is unspecified, so slot positions, and which entry wins when two share
          // a name, are not fixed.
          customEntries[i] = new StringLookupE((String)entry.getValue() , (String)entry.getKey(), true);
          i++;

      }
   }

   /**
    * Linear scan whose cost grows with the custom count plus 52. For example, with three custom
    * entries, a name found only at standard index 10 is reached after 3 + 11 comparisons.
    */
   public StringLookupE findEntry(String  name)
   {
      for (StringLookupE entry : customEntries)
      {
         if (StringUtils2.equalsNullSafe(entry.getName(), name))
         {
            return entry;
         }
      }

      // Reached only when no custom entry matched.
      for (StringLookupE entry : standardEntries)
      {
         if (StringUtils2.equalsNullSafe(entry.getName(), name))
         {
            return entry;
         }
      }

      // No entry in either array has a matching name.
      return null;

   }

}
