package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Makes a TrueType subset of a font: the glyphs asked for keep their outlines and their glyph
 * ids, every other glyph is left empty, and the "glyf" and "loca" tables are made again from the
 * glyphs kept ({@link RunTarget}), the "loca" table in the form the font gives it. As the glyph
 * ids stay, the character maps and metrics taken over still hold. A font without these tables
 * (a CFF font) has its tables taken over as the base does.
 */
public class SubsetTransform extends FontTransform {

    public SubsetTransform(Document2 font, FontFileFactory factory) {
        super(font, factory);
    }

    @Override
    protected void transformTables(Map<Integer, BaseFilter> tables) {
        BaseFilter locaTable = tables.get(FontKeys.LOCATION_TABLE);
        BaseFilter glyfTable = tables.get(FontKeys.GLYPH_TABLE);
        if (!(locaTable instanceof RunList) || glyfTable == null || this.glyphs == null) {
            return;
        }
        RunList loca = (RunList) locaTable;
        Set<Integer> kept = new HashSet<Integer>(this.glyphs);
        RunTarget target = new RunTarget();
        List<byte[]> glyphData = target.getList();
        for (int glyph = 0; glyph < loca.getCount(); glyph++) {
            int length = loca.getSegmentLength(glyph);
            if (kept.contains(glyph) && length > 0) {
                glyphData.add(target.wrap(glyfTable.getBuffer().slice(loca.getSegmentStart(glyph), length)));
            } else {
                glyphData.add(target.wrap(null));
            }
        }
        int[] offsets = target.toArray();
        ByteBuffer3 glyf = ByteBuffer3.allocate(offsets[offsets.length - 1]);
        for (int i = 0; i < glyphData.size(); i++) {
            if (glyphData.get(i).length > 0) {
                glyf.putBytes(offsets[i], glyphData.get(i));
            }
        }
        boolean shortForm = loca.getLayout() == OffsetFormat.SHORT;
        ByteBuffer3 locaData = ByteBuffer3.allocate(offsets.length * (shortForm ? 2 : 4));
        for (int i = 0; i < offsets.length; i++) {
            if (shortForm) {
                locaData.putShort(i * 2, offsets[i] / 2);
            } else {
                locaData.putInt(i * 4, offsets[i]);
            }
        }
        tables.put(FontKeys.GLYPH_TABLE,
                GenericTable.create(new PageContext(FontKeys.GLYPH_TABLE, glyf.getLength()), glyf).takeValue());
        tables.put(FontKeys.LOCATION_TABLE, new RunList(new PageContext(FontKeys.LOCATION_TABLE,
                locaData.getLength()), locaData, loca.getLayout(), loca.getCount(), null));
    }
}
