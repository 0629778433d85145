/*
 * Computes the sorted glyph ids a font needs for a string, including glyphs reached through
 * composite glyphs. glyphIdsFor picks a subtable from the encoding table and maps each code point
 * to a glyph id. It hands each id to collectGlyphs, which reads the glyph's record through the
 * location and glyph tables and recurses into composite components. One shared HashSet gathers the
 * results and also stops repeat visits, and glyph 0 is added before any lookup.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GlyphClosure
{
    // Adds the glyph and, for composite records, all of its components recursively.
    private static void collectGlyphs(Document2 font, Set<Integer> output, int glyphId)
    {
        // Checking before adding keeps shared components, and any cycle among composites, from
        // being walked more than once.
        if (output.contains(glyphId)) {
            return;
        }

        output.add(glyphId);

        AbstractNodeRecord record = findGlyphRecord(font, glyphId);

        // Missing records and non-composite records end the recursion, so a simple glyph adds only
        // itself.
        if (record == null || record.getType() != NodeKind.COMPOSITE) {
            return;
        }

        CompositeGlyph composite = (CompositeGlyph) record;

        for (int i = 0; i < composite.getComponentCount(); i = i + 1) {
            collectGlyphs(font, output, composite.getComponentGlyphIndex(i));
        }
    }

    public static List<Integer> glyphIdsFor(Document2 font, String text)
    {
        EntryTable2 encoding =
                (EntryTable2) font.getTable(FontKeys.ENCODING_TABLE);

        // If the table has neither encoding, this is null, and for non-empty text the first
        // getGlyphId call then throws NullPointerException.
        EntryItem cmap = findPreferredSubtable(encoding);

        Set<Integer> output = new HashSet<Integer>();
        output.add(0);

        for (int codePoint : StringDecoder15.codePointSet(text)) {
            collectGlyphs(font, output, cmap.getGlyphId(codePoint));
        }

        // The set has no order, so the list is sorted into ascending ids; for example, {0, 7, 3}
        // becomes [0, 3, 7].
        ArrayList<Integer> glyphIds = new ArrayList<Integer>(output);
        Collections.sort(glyphIds);

        return glyphIds;
    }

    private static AbstractNodeRecord findGlyphRecord(Document2 font, int glyphId)
    {
        RunList loca = (RunList) font.getTable(FontKeys.LOCATION_TABLE);

        CellCollection glyf =
                (CellCollection) font.getTable(FontKeys.GLYPH_TABLE);

        // The location table gives the start and length of the glyph's slice, and the glyph table
        // builds the record from that slice.
        return glyf.createCell(loca.getSegmentStart(glyphId), loca.getSegmentLength(glyphId));
    }

    // Prefers the first subtable with the preferred encoding, then falls back to the second one.
    private static EntryItem findPreferredSubtable(EntryTable2 encoding)
    {
        for (EntryItem subtable : encoding) {
            if (subtable.getEncodingId() == CellFlags.PREFERRED_ENCODING.getValue()) {
                return subtable;
            }
        }

        for (EntryItem subtable : encoding) {
            if (subtable.getEncodingId() == CellFlags.FALLBACK_ENCODING.getValue()) {
                return subtable;
            }
        }

        return null;
    }
}
