/*
 * Reads and writes a character-to-glyph table stored as sorted code ranges. readCmap expands each
 * range into one map entry per code and derives three flags from which codes occur. writeTo emits
 * the map again with every code as its own single-code group. The value kept as format is the
 * 32-bit field read right after the length field, and writeTo puts it back in that same slot.
 */
package com.spire.pdf.packages;

public class CmapTable2 extends EncodableBlock {
    private int format;

    public CmapTable2(int fileRecordType, int fileRecordLength, CmapRangeMap rangeMapValues, int format) {
        super(fileRecordType, fileRecordLength, rangeMapValues);
        this.format = format;
    }

    public static CmapTable2 readCmap(CmapInput cmapInput, FileRecord fileRecord) {
        boolean visible;
        int thaiCount = 0;
        int privateUseCount = 0;
        // The record's timestamp value is used as the absolute stream offset of the subtable. The
        // format, reserved and length fields that follow are read only to move past them.
        cmapInput.getStream().seek(fileRecord.getTimestamp());
        int subtableFormat = cmapInput.readUShort() & 65535;
        cmapInput.readUShort();
        cmapInput.readInt();
        int language = cmapInput.readInt();
        int groupCount = cmapInput.readInt();
        boolean enabled = true;
        boolean hasOtherChars = false;
        CmapRangeMap cmapRangeMap = new CmapRangeMap();
        // groups are sorted by start code and do not overlap
        int previousEnd = -1;
        for (int group = 0; group < groupCount; group++) {
            int startCode = cmapInput.readInt();
            int endCode = cmapInput.readInt();
            int startGlyph = cmapInput.readInt();
            // Rejects reversed ranges, negative values, ends above Character.MAX_CODE_POINT and
            // any range starting at or before the previous end, so a group 10..20 followed by
            // 20..30 fails.
            if (startCode > endCode || startCode < 0 || startGlyph < 0 || endCode > Character.MAX_CODE_POINT || startCode <= previousEnd) {
                throw new IllegalStateException(AppearanceKeys.decodeString(""));
            }
            previousEnd = endCode;
            // Glyphs rise with codes: a group 65..67 starting at glyph 5 maps 65 to 5, 66 to 6 and
            // 67 to 7.
            int glyph = startGlyph;
            for (int code = startCode; code <= endCode; code++) {
                cmapRangeMap.put(code, glyph);
                glyph++;
                // Thai block
                if (code >= 3584 && code <= 3711) {
                    thaiCount++;
                }
                if (code >= 63232 && code <= 63261) {
                    privateUseCount++;
                }
                // Codes inside the accepted ranges leave the flag unchanged; a single code outside
                // them, such as 1024, is enough to set it.
                if (!(code >= 0 && code <= 591) && !((code >= 688 && code <= 767) || ((code >= 3584 && code <= 3711) || ((code >= 8192 && code <= 8303) || ((code >= 8352 && code <= 8399) || ((code >= 8448 && code <= 8527) || ((code >= 8704 && code <= 8959) || ((code >= 9632 && code <= 9727) || code == 65535)))))))) {
                    hasOtherChars = true;
                }
            }
        }
        // This runs after all groups, so 65535 maps to glyph 0 even if a group covered it.
        cmapRangeMap.put(65535, 0);
        CmapTable2 cmapTable2 = new CmapTable2(fileRecord.getKind(), fileRecord.getSize(), cmapRangeMap, language);
        // Visible needs at least 87 codes in 3584-3711 and no other characters, while enabled
        // needs only the 87 codes. A table with the full 128-code range plus code 1024 is
        // therefore enabled but not visible.
        if (thaiCount < 87 || hasOtherChars) {
            visible = false;
        } else {
            visible = true;
        }
        cmapTable2.setVisible(visible);
        if (thaiCount < 87) {
            enabled = false;
        }
        cmapTable2.setEnabled(enabled);
        // The range 63232-63261 holds 30 codes, so modified needs all but one of them.
        cmapTable2.setModified(privateUseCount >= 29);
        return cmapTable2;
    }

    @Override
    public void writeTo(ByteWriter2 wb) {
        try {
            wb.writeUShort(12);
            wb.writeUShort(0);
            // The length counts a 16-byte header (2+2+4+4+4) plus 12 bytes per group, so 3 entries
            // give 52.
            wb.writeInt((getOwner().getEntryCount() * 12) + 16);
            wb.writeInt(this.format);
            wb.writeInt(getOwner().getEntryCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // one group per mapped code
        for (int i = 0; i < getOwner().getEntryCount(); i++) {
            int code = getOwner().getCode(i);
            int intValue = ((Integer) getOwner().getValue(i)).intValue();
            try {
                // Start and end are both the code, so consecutive codes are not merged back into
                // ranges. A failed write is printed and the loop goes on with the next entry.
                wb.writeInt(code);
                wb.writeInt(code);
                wb.writeInt(intValue);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public int getFormat() {
        return this.format;
    }
}
