/*
 * Fills the code tables of an EncodingVector for a font: glyphMap receives the charset identifier
 * for each character code, and indexMap receives the glyph position holding that identifier. An
 * encoding offset above 1 is read from the font data as format 0 or 1, with optional supplements.
 * Offsets 0 and 1 pick the predefined standard or expert encoding, whose identifiers are then
 * looked up in the charset. The call moves the reader.
 */
package com.spire.pdf.packages;

public class TableDecoder2
{
    private FontDataReader reader;
    private TrueTypeFontSource context;

    public TableDecoder2(TrueTypeFontSource font, FontDataReader r)
    {
        this.reader = r;
        this.context = font;
    }

    public void decodeTables(EncodingVector target) throws Exception
    {
        byte count, span, startIndex;
        int[] glyphs;
        int groupStart, rangeStart, groupEnd, idx;

        // Positions at or past this count are never written, which keeps the charset lookups in
        // range.
        int glyphCount = (int) this.context.getGlyphTable().getGlyphDataTable().getCount();

        if (context.getDefaultGlyph().getTableEntry().tableOffset > 1)
        {
            // The format byte sits at the encoding offset, so the reader is moved there first.
            reader.seek(context.getDefaultGlyph().getTableEntry().tableOffset);

            byte cmapFormat = reader.readByteValue();

            // The low seven bits select the format; the high bit is tested separately below.
            switch ((byte)(cmapFormat & 0xFF & 0x7F))
            {
                case 0x00:
                {
                    count = reader.readByteValue();

                    // The i-th code read maps to glyph position i, and position 0 is skipped; for
                    // example, codes 65, 66 and 70 map to positions 1, 2 and 3.
                    for (int i = 1; (i & 0xFF)<= (count & 0xFF); i++)
                    {
                        startIndex = reader.readByteValue();
                        idx = i & 0xFF;
                        if (idx < glyphCount)
                        {
                            target.indexMap[startIndex & 0xFF] = idx;
                            target.glyphMap[startIndex & 0xFF] = context.getGlyphTable().getCharset().getIds()[idx];
                        }
                    }
                }
                break;

                case 0x01:
                {
                    count = reader.readByteValue();

                    groupStart = 0;
                    // glyph indices of the ranges start at 1
                    rangeStart = 1;
                    while (groupStart < (count & 0xFF))
                    {
                        startIndex = reader.readByteValue();
                        span = reader.readByteValue();

                        // Each range covers its first code plus span further codes and takes
                        // consecutive positions, counting on across ranges. For example, a first
                        // range starting at code 65 with span 2 maps codes 65, 66 and 67 to
                        // positions 1, 2 and 3.
                        for (int i = 0; i < (span & 0xFF) + 1; i++, ++rangeStart)
                        {
                            int code = (startIndex & 0xFF) + i;
                            // A first code near 255 plus a span can pass the end of the tables,
                            // hence the length checks.
                            if (code < target.indexMap.length && code < target.glyphMap.length && rangeStart < glyphCount)
                            {
                                target.indexMap[code] = rangeStart;
                                target.glyphMap[code] = context.getGlyphTable().getCharset().getIds()[rangeStart & 0xFFFF];
                            }
                        }
                        ++groupStart;
                    }
                }
                break;
            }

            // supplementary code-to-glyph mappings follow
            if ((cmapFormat & 0xFF & 128) != 0)
            {
                count = reader.readByteValue();

                groupEnd = 0;
                groupStart = 0;

                while (groupEnd < (count & 0xFF))
                {
                    startIndex = reader.readByteValue();
                    // Each supplement stores its identifier directly, then searches the charset
                    // from position 0 for a match; without a match, indexMap keeps its earlier
                    // value for that code.
                    int glyphIndex = reader.readUInt16();

                    target.glyphMap[startIndex & 0xFF] = glyphIndex;
                    rangeStart = 0;
                    groupStart = 0;
                    while ((rangeStart & 0xFFFF) < glyphCount)
                    {
                        if (context.getGlyphTable().getCharset().getIds()[groupStart & 0xFFFF] == glyphIndex)
                        {
                            target.indexMap[startIndex & 0xFF] = groupStart;
                            break;
                        }
                        ++rangeStart;
                        groupStart = rangeStart;
                    }

                    ++groupEnd;
                }
            }
        }
        else
        {
            switch ((int)context.getDefaultGlyph().getTableEntry().tableOffset)
            {
                case 0:
                {
                    glyphs = target.glyphMap;

                    groupEnd = 0;
                    for (int i = 0; i <= 255; i++, groupEnd++)
                    {
                        // The byte cast passes each code from 0 to 255 to the predefined lookup.
                        glyphs[i] = PredefinedEncodings.getInstance().getStandardEncoding().lookup((byte)groupEnd);
                    }
                }
                break;

                case 1:
                {
                    glyphs = target.glyphMap;

                    groupEnd = 0;
                    for (int i = 0; i <= 255; i++, groupEnd++)
                    {
                        glyphs[i] = PredefinedEncodings.getInstance().getExpertEncoding().lookup((byte)groupEnd);
                    }
                }
                break;
            }

            groupEnd = 0;
            for (int i = 0; i <= 255; i++, groupEnd++)
            {
                // Codes with identifier 0 are skipped and left as they are.
                if ((target.glyphMap[groupEnd] & 0xFFFF) != 0)
                {
                    // The search starts at position 1 and stops at the first match or at
                    // glyphCount.
                    groupStart = 1;
                    rangeStart = 1;
                    boolean exit = false;
                    boolean found = false;

                    while (!exit)
                    {
                        if ((rangeStart & 0xFFFF) < glyphCount)
                        {
                            exit = context.getGlyphTable().getCharset().getIds()[rangeStart & 0xFFFF] == target.glyphMap[groupEnd];
                            if (exit)
                            {
                                target.indexMap[groupEnd] = groupStart;
                                found = true;
                            }
                            else
                            {
                                ++groupStart;
                                rangeStart = groupStart;
                            }
                        }
                        else
                        {
                            exit = true;
                        }
                    }

                    // codes whose glyph is not in the font are cleared
                    if (!found)
                    {
                        target.indexMap[groupEnd] = 0;
                        target.glyphMap[groupEnd] = 0;
                    }
                }
            }
        }
    }
}
