/*
 * Decodes compressed bilevel image data into packed rows of one bit per column, reading the image
 * size and decode parameters from a PDF dictionary. decodeBytes reads Width and Height, then
 * Columns, Rows, a mode value and a boolean flag through getIntParameter and getBooleanParameter.
 * Those accept DecodeParms as a dictionary, an array, a reference or a text block parsed by
 * parseDecodeParms. The mode picks which FaxDecoder or FaxRowDecoder routine fills the result, and
 * every byte is inverted unless BlackIs1 is true.
 */
package com.spire.pdf.packages;

public class CcittFaxDecoder {
   /**
    * Parses decode parameters written as a "<< /Key value ... >>" text block into a dictionary.
    */
   public static PdfDictionary5 parseDecodeParms(PdfString text) {
      PdfDictionary5 dictionary = new PdfDictionary5();
      String decoded = text.getDecodedText();
      int openLength = "<<".length();
      int openIndex = decoded.indexOf("<<");
      // The body is the text between the first "<<" and the first ">>"; the end-index expression
      // reduces to indexOf(">>").
      String body = decoded.substring(openIndex + openLength, decoded.indexOf(">>") - openIndex - openLength + (openIndex + openLength));
      String[] lines = StringUtils2.splitOnChar(body, '\n');
      String[] lineArray = lines;

      for(String line : lineArray) {
         String[] tokens = StringUtils2.splitOnChar(StringUtils2.trimChars(line, ' '), ' ');
         String[] tokenArray = tokens;
         int keyIndex = 0;

         // tokens come in key/value pairs
         for(int index = 0; index < tokenArray.length; index += 2) {
            // A value of "true", or of one other fixed literal, in any letter case becomes a
            // PdfBoolean that is true only for "true"; any other value goes through
            // Integer.parseInt, which throws NumberFormatException on non-numeric text.
            if (!"true".equals(tokenArray[index + 1].toLowerCase()) && !StyleKeys.decodeString("").equals(tokenArray[index + 1].toLowerCase())) {
               dictionary.getItems().addItem(new PdfName(StringUtils2.trimStart(tokens[keyIndex], '/')), new PdfNumber2(Integer.parseInt(tokens[keyIndex + 1])));
            } else {
               dictionary.getItems().addItem(new PdfName(StringUtils2.trimStart(tokens[keyIndex], '/')), new PdfBoolean("true".equals(tokenArray[index + 1].toLowerCase())));
            }

            // keyIndex advances in step with index, so tokens[keyIndex] and tokenArray[index]
            // always name the same entry.
            keyIndex += 2;
         }
      }

      return dictionary;
   }

   /**
    * The first match in this order is returned: the parsed text form, then the first direct or
    * referenced dictionary in an array holding a number under key, then element 0 of a referenced
    * array, then a direct entry. If no form matches, defaultValue is returned.
    */
   public static int getIntParameter(PdfObject3 source, String key, int defaultValue) throws Exception {
      PdfObject3 decodeParms = ConformanceChecks.getEntry(source, "DecodeParms");
      if (decodeParms != null) {
         if (decodeParms instanceof PdfString) {
            PdfDictionary5 parsed = parseDecodeParms(TypeUtil.safeCast(decodeParms, PdfString.class));
            PdfName name = new PdfName(key);
            if (parsed.containsName(name)) {
               return TypeUtil.safeCast(parsed.getByName(name), PdfNumber2.class).intValue();
            }
         }

         if (decodeParms instanceof PdfArray2) {
            PdfArray2 array = TypeUtil.safeCast(decodeParms, PdfArray2.class);

            for(int index = 0; index < array.size(); ++index) {
               PdfDictionary5 entry = null;
               if (array.getItem(index) instanceof PdfDictionary5) {
                  entry = TypeUtil.safeCast(array.getItem(index), PdfDictionary5.class);
               } else if (array.getItem(index) instanceof PdfReference2) {
                  entry = TypeUtil.safeCast(TypeUtil.safeCast(array.getItem(index), PdfReference2.class).resolve(), PdfDictionary5.class);
               }

               if (entry != null && entry.containsKey(key) && entry.get(key) instanceof PdfNumber2) {
                  return TypeUtil.safeCast(entry.get(key), PdfNumber2.class).intValue();
               }
            }
         }

         if (decodeParms instanceof PdfReference2) {
            PdfReference2 reference = (PdfReference2)decodeParms;
            // Only element 0 of a referenced array is examined, unlike the loop over a direct
            // array above.
            if (reference.resolve() instanceof PdfArray2 && TypeUtil.safeCast(reference.resolve(), PdfArray2.class) != null && TypeUtil.safeCast(reference.resolve(), PdfArray2.class).getItem(0) instanceof PdfDictionary5) {
               PdfDictionary5 first = (PdfDictionary5)TypeUtil.safeCast(reference.resolve(), PdfArray2.class).getItem(0);
               if (first.containsKey(key) && first.get(key) instanceof PdfNumber2) {
                  return ((PdfNumber2)first.get(key)).intValue();
               }
            }
         }

         PdfObject3 value = ConformanceChecks.getEntry(decodeParms, key);
         // A direct number of 0 is not returned, so a Columns entry of 0 falls through to
         // defaultValue.
         if (value instanceof PdfNumber2 && TypeUtil.safeCast(value, PdfNumber2.class).intValue() != 0) {
            return TypeUtil.safeCast(value, PdfNumber2.class).intValue();
         }

         // A referenced value is resolved and read as a number, and here even 0 is returned.
         if (value instanceof PdfReference2) {
            return TypeUtil.safeCast(TypeUtil.safeCast(value, PdfReference2.class).resolve(), PdfNumber2.class).intValue();
         }
      }

      return defaultValue;
   }

   /**
    * Checks array elements first, then a direct entry, then the text form; references inside an
    * array are not followed, and any non-null direct entry is read as a PdfBoolean.
    */
   public static boolean getBooleanParameter(PdfObject3 source, String key, boolean defaultValue) throws Exception {
      PdfObject3 decodeParms = ConformanceChecks.getEntry(source, "DecodeParms");
      if (decodeParms != null) {
         if (decodeParms instanceof PdfArray2) {
            PdfArray2 array = TypeUtil.safeCast(decodeParms, PdfArray2.class);

            for(int index = 0; index < array.size(); ++index) {
               if (array.getItem(index) instanceof PdfDictionary5) {
                  PdfDictionary5 entry = TypeUtil.safeCast(array.getItem(index), PdfDictionary5.class);
                  if (entry.containsKey(key) && entry.get(key) instanceof PdfBoolean) {
                     return TypeUtil.safeCast(entry.get(key), PdfBoolean.class).booleanValue();
                  }
               }
            }
         }

         PdfObject3 value = ConformanceChecks.getEntry(decodeParms, key);
         if (value != null) {
            return TypeUtil.safeCast(value, PdfBoolean.class).booleanValue();
         }

         if (decodeParms instanceof PdfString) {
            PdfDictionary5 parsed = parseDecodeParms(TypeUtil.safeCast(decodeParms, PdfString.class));
            if (parsed != null && parsed.get(key) instanceof PdfBoolean) {
               return TypeUtil.safeCast(parsed.get(key), PdfBoolean.class).booleanValue();
            }
         }
      }

      return defaultValue;
   }

   public static byte[] decode(PdfObject3 source, byte[] data, PdfObject3 unused) throws Exception {
      // The third argument is never read.
      return decodeBytes(source, data);
   }

   public static byte[] decodeBytes(PdfObject3 source, byte[] data) throws Exception {
      PdfObject3 widthEntry = ConformanceChecks.getEntry(source, "Width");
      if (widthEntry == null) {
         // When Width is absent a second key is tried; without either, width defaults to 1728, and
         // height likewise defaults to 0 below.
         widthEntry = ConformanceChecks.getEntry(source, "");
      }

      int value;
      if (widthEntry != null) {
         PdfReference2 reference = TypeUtil.safeCast(widthEntry, PdfReference2.class);
         if (reference != null) {
            value = TypeUtil.safeCast(TypeUtil.safeCast(reference, PdfReference2.class).resolve(), PdfNumber2.class).intValue();
         } else {
            value = TypeUtil.safeCast(widthEntry, PdfNumber2.class).intValue();
         }
      } else {
         value = 1728;
      }

      int width = value;
      PdfObject3 heightEntry = ConformanceChecks.getEntry(source, "Height");
      if (heightEntry == null) {
         heightEntry = ConformanceChecks.getEntry(source, "");
      }

      if (heightEntry != null) {
         PdfReference2 reference = TypeUtil.safeCast(heightEntry, PdfReference2.class);
         if (reference != null) {
            value = TypeUtil.safeCast(TypeUtil.safeCast(reference, PdfReference2.class).resolve(), PdfNumber2.class).intValue();
         } else {
            value = TypeUtil.safeCast(heightEntry, PdfNumber2.class).intValue();
         }
      } else {
         value = 0;
      }

      int height = value;
      // Columns and Rows default to the image width and height, and a Rows value that resolves to
      // 0 is replaced by the height.
      int columns = getIntParameter(source, "Columns", width);
      int rows = getIntParameter(source, "Rows", height);
      if (rows == 0) {
         rows = height;
      }

      int mode = getIntParameter(source, "", 0);
      if (columns < 0 || rows < 0) {
         throw new IllegalArgumentException("Invalid Columns or Rows decode parameter");
      }

      // Each row is packed at one bit per column and rounded up to whole bytes, so 1728 columns
      // give (1728 + 7) >> 3 = 216 bytes and 100 rows need 21600. Forming the product in long lets
      // the check below catch a size that would wrap as an int.
      long resultSize = ((long)columns + 7L >> 3) * (long)rows;
      if (resultSize > Integer.MAX_VALUE) {
         throw new IllegalArgumentException("Invalid Columns or Rows decode parameter");
      }

      byte[] result = new byte[(int)resultSize];
      boolean flag = getBooleanParameter(source, FontTableDirectory.decryptString(""), false);
      FaxDecoder decoder = new FaxDecoder(1, columns, rows);
      // A BitsPerComponent entry in the source dictionary overrides the decoder's value when
      // present.
      if (TypeUtil.safeCast(source, PdfDictionary5.class).containsKey("BitsPerComponent")) {
         decoder.bitsPerComponent = TypeUtil.safeCast(TypeUtil.safeCast(source, PdfDictionary5.class).get("BitsPerComponent"), PdfNumber2.class).intValue();
      }

      decoder.setAlignFlag(flag);
      // Mode 0 picks the routine by flag, and a positive mode uses decodePositiveModeRows. A
      // negative mode uses FaxRowDecoder with Width and Height rather than Columns and Rows,
      // passing 4 when the flag is set and 0 otherwise.
      if (mode == 0) {
         if (flag) {
            decoder.decodeFlaggedRows(result, data, 0, rows);
         } else {
            decoder.decodeRows(result, data, 0, rows);
         }

         // retry with a fresh decoder when the first pass reported errors
         if (decoder.hasErrors()) {
            // The retry always uses decodeFlaggedRows, whatever the flag, and writes into the same
            // result buffer.
            FaxDecoder retryDecoder = new FaxDecoder(1, columns, rows);
            retryDecoder.setAlignFlag(flag);
            retryDecoder.decodeFlaggedRows(result, data, 0, rows);
         }
      } else if (mode > 0) {
         decoder.decodePositiveModeRows(result, data, 0, rows);
      } else {
         (new FaxRowDecoder(1L, width, height)).decode(result, data, 0, height, flag ? 4 : 0);
      }

      // With BlackIs1 false, which is the default, every byte is complemented, so 0x0F becomes
      // 0xF0.
      if (!getBooleanParameter(source, "BlackIs1", false)) {
         for(int index = 0; index < result.length; ++index) {
            result[index] = (byte)(~(result[index] & 255));
         }
      }

      return result;
   }
}
