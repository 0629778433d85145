package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * The borders a Word table's properties give the whole table ([MS-DOC] sprmTTableBorders80 and
 * sprmTTableBorders): for its top, left, bottom and right edges and its inside horizontal and
 * vertical lines, each border's width in eighths of a point, its line type and its colour (an
 * ico index for the 97 form, an RGB value for the later one).
 */
public class MetadataRecord implements AnnotationSource {
    private static final String[] SIDES = { "top", "left", "bottom", "right", "insideH", "insideV" };

    private int[] widths;
    private int[] types;
    private int[] colors;
    private boolean rgb;

    /** Takes the table's borders from the property where it gives them; false for any other property. */
    public boolean applyFrom(TaggedValue property) {
        OpcodeKind kind = OpcodeKind.fromCode(property.getHeader().getValue());
        byte[] data = property.getContent();
        int size;
        if (kind == OpcodeKind.CODE_5) {
            size = 4;
            this.rgb = false;
        } else if (kind == OpcodeKind.CODE_59) {
            size = 8;
            this.rgb = true;
        } else {
            return false;
        }
        // the operand may start with its own length byte
        int offset = data.length == SIDES.length * size + 1 ? 1 : 0;
        this.widths = new int[SIDES.length];
        this.types = new int[SIDES.length];
        this.colors = new int[SIDES.length];
        for (int i = 0; i < SIDES.length && offset + size <= data.length; i++, offset += size) {
            if (this.rgb) {
                this.colors[i] = (data[offset] & 0xFF) << 16 | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF);
                this.widths[i] = data[offset + 4] & 0xFF;
                this.types[i] = data[offset + 5] & 0xFF;
            } else {
                this.widths[i] = data[offset] & 0xFF;
                this.types[i] = data[offset + 1] & 0xFF;
                this.colors[i] = data[offset + 2] & 0xFF;
            }
        }
        return true;
    }

    @Override
    public Attribute2[] getNodes() {
        ArrayList list = new ArrayList();
        if (this.widths != null) {
            for (int i = 0; i < SIDES.length; i++) {
                msArrayList.add(list, new Attribute2(SIDES[i], this.types[i] + " " + this.widths[i] + " "
                        + (this.rgb ? String.format("#%06X", this.colors[i]) : Integer.toString(this.colors[i]))));
            }
        }
        return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
    }

    @Override
    public Attribute2[] getAttributes() {
        return new Attribute2[0];
    }
}
