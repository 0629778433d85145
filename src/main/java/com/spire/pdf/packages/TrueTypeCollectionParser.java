/*
 * Parses a font collection into FontEntry3 objects. parseFonts either opens its own ByteReader on
 * the source, checks a 4-character header and closes the reader afterwards, or uses a reader given
 * to the constructor without the header check or closing. readFontEntries reads a version, an
 * unsigned font count and one unsigned offset per font, then reads each font and records its fill
 * and border colors. FontException passes through unchanged, and any other exception is wrapped in
 * FontParseException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class TrueTypeCollectionParser implements FontProvider
{
  private ByteReader byteReader = null;
  private static final String EMPTY_TEXT = "";
  private DataSource Source;
  
  public TrueTypeCollectionParser(DataSource source) {
    Source = source;
  }
  
  public TrueTypeCollectionParser(DataSource source, ByteReader reader) {
    Source = source;
    byteReader = reader;
  }
  
  private void readFontEntries(ArrayList output, ByteReader input) throws Exception {
    input.readVersion();
    
    // Masking treats the count as unsigned: a raw -1 becomes 4294967295 instead of a negative
    // count that would skip the loop.
    long fontCount = input.readUInt32() & 0xFFFFFFFFL;
    for (int fontEntryIndex = 0; fontEntryIndex < fontCount; fontEntryIndex++) {
      long offsetValue = input.readUInt32();
      TableRecord2 record = new TableRecord2(fontEntryIndex, FontCatalog.getInstance().getSettings(), Source, offsetValue & 0xFFFFFFFFL);
      
      // This first entry exists only to read the font. The entry kept in the output is a second
      // one carrying the colors read from it plus the same record.
      FontEntry3 entry = new FontEntry3(FontCatalog.getInstance(), record);
      PdfPageProperties font = (PdfPageProperties) new FontRecordReader().read(entry);
      
      FontEntry3 fontEntry = new FontEntry3(font.getFillColor(), font.getBorderColor(), FontCatalog.getInstance(), record);
      msArrayList.add(output, fontEntry);
    }
  }
  
  @Override
  public FontEntry3[] parseFonts()
  {
    ArrayList fonts = new ArrayList();
    try {
      if (byteReader == null) {
        ByteReader input = null;
        try {
          input = new ByteReader(Source);
          String ttcHeader = input.readString(4, ObjectIndex.decodeString(""));
          if (StringUtils2.compareInvariantCase(ttcHeader, "", true) != 0) {
            throw new FontParseException("Incorrect TTC file header.");
          }
          readFontEntries(fonts, input);
        } finally {
          if (input != null) {
            input.close();
          }
        }
      } else {
        readFontEntries(fonts, byteReader);
      }
      FontEntry3[] fontEntries = new FontEntry3[fonts.size()];
      for (int fontIndex = 0; fontIndex < fonts.size(); 
          fontIndex++) {
        FontEntry3 fontEntry = (FontEntry3)fonts.get(fontIndex);
        fontEntries[fontIndex] = fontEntry;
      }
      
      return fontEntries;
    } catch (FontException fe) {
      throw fe;
    } catch (Exception e) {
      throw new FontParseException("Font parsing exception", e);
    }
  }
}
