/*
 * Holds a font's 'post' table. The constructor reads the fixed header and, for format 2.0 only,
 * the per-glyph name indices and the custom names they reference; writeTable writes the same
 * layout back. loadGlyphNames renumbers format 2.0 data into a new glyph order, and linkGlyphNames
 * fills the name and index lookup maps and the family table from it. glyphNameIndex, customNames
 * and numGlyphs are shared by all these steps and must stay consistent: an index of 258 or more
 * refers to customNames[index - 258]. Formats other than 1.0, 2.0 and 3.0 throw
 * IllegalStateException.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;

public class GlyphNameTable4
  extends AltLabels
{
  /**
   * Same value as the literal 258 used in the methods below: indices under it select standard
   * names, and indices from it upward address customNames.
   */
  private static final int FIRST_CUSTOM_INDEX = 258;
  /**
   * Version numbers written in hex, e.g. 131072 = 0x00020000 for 2.0. FORMAT_2_5 has no case in
   * any switch, so such a table reaches the default branch and throws.
   */
  public static final int FORMAT_3_0 = 196608;
  public static final int FORMAT_2_5 = 151552;
  public static final int FORMAT_2_0 = 131072;
  public static final int FORMAT_1_0 = 65536;
  public int format;
  public int italicAngle;
  public short underlinePosition;
  public short underlineThickness;
  public int isFixedPitch;
  public int minMemType42;
  public int maxMemType42;
  public int minMemType1;
  public int maxMemType1;
  public int numGlyphs;
  /**
   * Per-glyph name index, set only for format 2.0. Values 0 to 257 select a standard name; 258 and
   * up select customNames[index - 258].
   */
  public int[] glyphNameIndex;
  /**
   * Custom names in table order. Null unless format 2.0 was read, and linkGlyphNames does nothing
   * while it is null.
   */
  public ArrayList customNames;
  /**
   * Cached by getFamilyTable and built only once; later changes to nameToIndex do not rebuild it.
   */
  private Hashtable familyTable;
  /**
   * Created lazily by getNameToIndex, which may seed it with built-in entries while it is empty.
   */
  private Hashtable nameToIndex;
  private Hashtable indexToName;
  private boolean standardNamesEnabled;
  private boolean extendedNames;
  
  public boolean isExtendedNames()
  {
    return this.extendedNames;
  }
  
  public void setExtendedNames(boolean value)
  {
    this.extendedNames = value;
  }
  
  public boolean isStandardNamesEnabled()
  {
    return this.standardNamesEnabled;
  }
  
  public void setStandardNamesEnabled(boolean value)
  {
    this.standardNamesEnabled = value;
  }
  
  /**
   * Fields are read in the same order and widths that writeTable writes them, so an unmodified
   * table round-trips.
   */
  public GlyphNameTable4(CmapInput input)
  {
    this.format = input.readInt();
    this.italicAngle = input.readInt();
    this.underlinePosition = input.readShort();
    this.underlineThickness = input.readShort();
    this.isFixedPitch = input.readInt();
    this.minMemType42 = input.readInt();
    this.maxMemType42 = input.readInt();
    this.minMemType1 = input.readInt();
    this.maxMemType1 = input.readInt();
    // Formats 3.0 and 1.0 carry no per-glyph data, so reading stops after the header.
    switch (this.format)
    {
    case 196608: 
      
    case 65536: 
      break;
    case 131072: 
      // The glyph count is read as an unsigned 16-bit value, so there are at most 65535 entries.
      this.numGlyphs = (input.readUShort() & 0xFFFF);
      this.glyphNameIndex = new int[this.numGlyphs];
      
      int maxI = 0;
      for (int i = 0; i < this.glyphNameIndex.length; i++)
      {
        int val = input.readUShort();
        // Values of 32768 and above are stored as 0, so they never address a custom name.
        if ((val & 0xFFFF) >= 32768) {
          val = 0;
        }
        this.glyphNameIndex[i] = (val & 0xFFFF);
        if ((val & 0xFFFF) > maxI) {
          maxI = val;
        }
      }
      // The custom-name count follows from the largest index seen. A maximum of 260 gives 260 -
      // 258 + 1 = 3 names to read. If every index is 257 or less the result is zero or negative,
      // and no names are read.
      int numCustom = maxI - 258 + 1;
      if (numCustom < 0) {
        numCustom = 0;
      }
      this.customNames = new ArrayList(numCustom);
      for (int j = 0; j < numCustom; j++) {
        msArrayList.add(this.customNames, readGlyphName(input));
      }
      break;
    default: 
      throw new IllegalStateException(StringDecoder.decode(""));
    }
  }
  
  /**
   * Reads one length byte, taken as 0 to 255 through & 0xFF, then that many bytes, decoded as
   * ASCII.
   */
  private static String readGlyphName(CmapInput input)
  {
    int strLen = input.readByte() & 0xFF;
    
    byte[] nameBytes = input.readBytes(strLen);
    return CodePageEncoding.asciiEncoding().decodeString(nameBytes);
  }
  
  private static void writeGlyphName(String name, ByteWriter2 output)
  {
    // The length prefix is a single byte, so names over 255 characters are refused before anything
    // is written.
    if (name.length() > 255) {
      throw new IllegalStateException(StringUnmasker.decode(""));
    }
    byte[] nameBytes = CodePageEncoding.asciiEncoding().encodeString(name);
    

    output.writeByte((byte)nameBytes.length);
    

    output.writeBytesRange(nameBytes, 0, nameBytes.length);
  }
  
  /**
   * Builds a new index array and custom list in the order given by loca, whose keys are old glyph
   * indices and whose values are new positions. Old indices outside glyphNameIndex get name index
   * 0, and positions that no loca value reaches stay 0. A custom name is copied once per glyph
   * that references it. Example: an old glyph with index 260 and at least three custom names
   * copies customNames[2]; if it is the first copy, add returns 0 and the new index is 258.
   */
  private void buildFormat2Names(CmapRangeMap loca)
  {
    int[] newIndex = new int[loca.getCount()];
    ArrayList newCustomNames = new ArrayList();
    int glyphIndex = 0;
    for (int tableIndex = 0; tableIndex < loca.getCount();)
    {
      glyphIndex = loca.getKeyAt(tableIndex);
      int destIndex = ((Integer)loca.getValueAt(tableIndex)).intValue();
      int nameIndex = ((glyphIndex >= 0) && (glyphIndex < this.glyphNameIndex.length)) ? this.glyphNameIndex[glyphIndex] : 0;
      // The bounds checks keep a malformed index from reading past customNames. Any index failing
      // them is stored as it was, masked to 16 bits.
      if ((nameIndex >= 258) && (nameIndex <= 32767) && (nameIndex - 258 < this.customNames.size())) {
        newIndex[destIndex] = ((msArrayList.add(newCustomNames, (String)this.customNames.get(nameIndex - 258)) + 258 & 0xFFFF));
      } else {
        newIndex[destIndex] = (nameIndex & 0xFFFF);
      }
      tableIndex++;
    }
    // numGlyphs now matches the new array length, which writeTable relies on for the output to
    // read back.
    this.numGlyphs = (loca.getCount() & 0xFFFF);
    
    this.glyphNameIndex = newIndex;
    this.customNames = newCustomNames;
  }
  
  /**
   * Sorts the names and compares each one with its neighbour by the leading segment produced by
   * splitting on '.'. Only the first adjacent pair for each prefix is recorded, and fewer than two
   * keys give an empty table. Example: if "a" maps to 3 and "a.sc" maps to 7 and they sort next to
   * each other, "a" splits into one part, so count = 3 and startIndex = 7.
   */
  private Hashtable buildFamilyTable()
  {
    String[] keys = new String[getNameToIndex().getKeys().size()];
    getNameToIndex().getKeys().copyTo(ArrayBase2.asVector(keys), 0);
    ArrayBase2.sortAll(keys);
    
    Hashtable family = new Hashtable();
    for (int i = 0; i < keys.length - 1; i++)
    {
      String candidate = keys[i];
      String next = keys[(i + 1)];
      
      String[] a = StringUtils2.splitOnChars(candidate, '.');
      
      String[] b = StringUtils2.splitOnChars(next, '.');
      if ((a.length > 0) && (b.length > 0) && 
        (a[0].equals(b[0])) && 
        (!family.containsKey(a[0])))
      {
        NamedRange2 fam = new NamedRange2();
        fam.name = a[0];
        // Which index of the pair becomes startIndex depends on whether the first name has a
        // dotted suffix.
        if (a.length > 1)
        {
          fam.startIndex = ((Integer)getNameToIndex().get_Item(candidate));
          
          fam.count = ((Integer)getNameToIndex().get_Item(next));
        }
        else
        {
          fam.count = ((Integer)getNameToIndex().get_Item(candidate));
          
          fam.startIndex = ((Integer)getNameToIndex().get_Item(next));
        }
        family.addItem(a[0], fam);
      }
    }
    return family;
  }
  
  /**
   * Acts only when customNames exists, that is after a format 2.0 table was read or renumbered.
   * For each of the numGlyphs glyphs it records index to name and name to index. Indices above
   * count + 257 are skipped: with 3 custom names, 260 maps to customNames[2] and 261 gets no
   * entry.
   */
  public void linkGlyphNames()
  {
    if (this.customNames != null)
    {
      int count = this.customNames.size();
      int glyphIndex = 0;
      for (int nameIndex = 0; glyphIndex < this.numGlyphs;)
      {
        int i = this.glyphNameIndex[nameIndex];
        // indices up to 257 are standard names, the rest point into the custom names
        if (i <= count + 257)
        {
          if (i <= 257) {
            getIndexToName().set_Item(nameIndex, PostTable.standardMacNames[i]);
          } else {
            getIndexToName().set_Item(nameIndex, this.customNames.get_Item(i - 258));
          }
          // The reverse entry is keyed by the name just stored, so a name carried by several
          // glyphs ends up pointing at the last of them.
          getNameToIndex().set_Item(getIndexToName().get_Item(nameIndex), nameIndex);
        }
        nameIndex++;glyphIndex++;
      }
      // The family table is built from the freshly filled nameToIndex only if none is cached yet;
      // a table built earlier is kept.
      this.familyTable = getFamilyTable();
    }
  }
  
  /** The table as it is stored in a font file. */
  public byte[] toBytes()
  {
    // Serializes through writeTable into an in-memory stream.
    ByteArrayStream stream = new ByteArrayStream();
    writeTable(new ByteWriter2(stream));
    return stream.toByteArray();
  }

  /**
   * Writes the header in the constructor's order and widths. Format 2.0 then adds the glyph count,
   * one 16-bit value per glyphNameIndex entry, and each custom name as length-prefixed ASCII. Each
   * write sits in its own try, so an exception is printed and the following fields are still
   * written. For the output to be read back, numGlyphs must equal glyphNameIndex.length; the
   * constructor and buildFormat2Names both keep that.
   */
  @Override
  public void writeTable(ByteWriter2 output)
  {
    try
    {
      output.writeInt(this.format);
      output.writeInt(this.italicAngle);
      output.writeShort(this.underlinePosition);
      output.writeShort(this.underlineThickness);
      output.writeInt(this.isFixedPitch);
      output.writeInt(this.minMemType42);
      output.writeInt(this.maxMemType42);
      output.writeInt(this.minMemType1);
      output.writeInt(this.maxMemType1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    switch (this.format)
    {
    case 196608: 
      
    case 65536: 
      break;
    case 131072: 
      try
      {
        output.writeShort(this.numGlyphs);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      int[] arrayOfInt = this.glyphNameIndex;int i = arrayOfInt.length;
      for (int j = 0; j < i; j++)
      {
        int val = arrayOfInt[j];
        try
        {
          output.writeShort(val);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      for (int k = 0; k < this.customNames.size(); k++) {
        try
        {
          writeGlyphName((String)this.customNames.get(k), output);
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
      break;
    default: 
      throw new IllegalStateException(StringUnmasker.decode(""));
    }
  }
  
  /**
   * Creates the map on first use. An empty map is seeded with built-in entries: for format 3.0
   * with standard names enabled, or otherwise, for any format, when extended names are on. Seeding
   * happens only while the map is empty. Once linkGlyphNames or a seed has filled it, later calls
   * return it as it is, and changing the flags has no effect.
   */
  public Hashtable getNameToIndex()
  {
    if (this.nameToIndex == null) {
      this.nameToIndex = new Hashtable();
    }
    if ((this.format == 196608) && (isStandardNamesEnabled()) && (this.nameToIndex.size() <= 0))
    {
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(360));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(359));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(358));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(357));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(356));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(355));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(354));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(353));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(352));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(351));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(350));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(349));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(348));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(347));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(346));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(345));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(344));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(206));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(114));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(113));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(112));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(111));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(110));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(200));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(28));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(27));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(26));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(25));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(24));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(23));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(22));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(21));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(20));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(19));
    }
    else if ((isExtendedNames()) && (this.nameToIndex.size() <= 0))
    {
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(1147));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(1146));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(1145));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(1144));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(1143));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(1177));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(1176));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(1175));
      this.nameToIndex.addItem(StringDecoder.decode(""), Integer.valueOf(1174));
      this.nameToIndex.addItem(StringUnmasker.decode(""), Integer.valueOf(1173));
    }
    return this.nameToIndex;
  }
  
  /**
   * Zeroes the four memory-usage fields, then renumbers format 2.0 names into loca's glyph order.
   * Formats 1.0 and 3.0 have nothing to renumber, and other formats throw. The lookup maps and
   * cached family table are left alone: a later linkGlyphNames overwrites their entries by key but
   * keeps stale ones and the cached family table.
   */
  public void loadGlyphNames(CmapRangeMap loca)
  {
    this.minMemType42 = 0;
    this.maxMemType42 = 0;
    this.minMemType1 = 0;
    this.maxMemType1 = 0;
    switch (this.format)
    {
    case 196608: 
      
    case 65536: 
      break;
    case 131072: 
      buildFormat2Names(loca);
      break;
    default: 
      throw new IllegalStateException(StringDecoder.decode(""));
    }
  }
  
  /**
   * Follows the same lazy creation and empty-only seeding rules as getNameToIndex, keyed by glyph
   * index instead of name. Its seeds cover only some of the indices seeded there, so a name found
   * in nameToIndex need not resolve back through getGlyphName.
   */
  public Hashtable getIndexToName()
  {
    if (this.indexToName == null) {
      this.indexToName = new Hashtable();
    }
    if ((this.format == 196608) && (isStandardNamesEnabled()) && (this.indexToName.size() <= 0))
    {
      this.indexToName.addItem(Integer.valueOf(206), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(114), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(113), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(112), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(111), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(110), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(200), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(28), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(27), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(26), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(25), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(24), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(23), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(22), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(21), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(20), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(19), StringDecoder.decode(""));
    }
    else if ((isExtendedNames()) && (this.indexToName.size() <= 0))
    {
      this.indexToName.addItem(Integer.valueOf(1177), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(1176), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(1175), StringUnmasker.decode(""));
      this.indexToName.addItem(Integer.valueOf(1174), StringDecoder.decode(""));
      this.indexToName.addItem(Integer.valueOf(1173), StringUnmasker.decode(""));
    }
    return this.indexToName;
  }
  
  /**
   * Built at most once; buildFamilyTable never returns null, so the cache stays set afterwards.
   */
  public Hashtable getFamilyTable()
  {
    if (this.familyTable == null) {
      this.familyTable = buildFamilyTable();
    }
    return this.familyTable;
  }
  
  /**
   * Never returns null: an unknown family yields a new NamedRange2 with default field values.
   */
  public NamedRange2 getFamily(String name)
  {
    if ((getFamilyTable() != null) && (getFamilyTable().containsKey(name))) {
      return (NamedRange2)getFamilyTable().get_Item(name);
    }
    return new NamedRange2();
  }
  
  /**
   * Returns StringUtils2.EMPTY for any index missing from getIndexToName. For format 2.0, that map
   * has per-glyph entries only after linkGlyphNames.
   */
  public String getGlyphName(int index)
  {
    if ((getIndexToName() != null) && (getIndexToName().containsKey(Integer.valueOf(index)))) {
      return (String)getIndexToName().get_Item(Integer.valueOf(index));
    }
    return StringUtils2.EMPTY;
  }
}
