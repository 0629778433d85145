package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The paragraph properties of a style in a Word binary document (a UpxPapx): the style's index,
 * then the property modifiers (TaggedValue) filling the count of bytes the entry gives. An odd
 * count is followed by a byte of padding.
 */
public class PdfBody extends PdfNodeEncoder {
    private int number;
    private int code;
    private ArrayList data = new ArrayList();

    public void setNumber(int number) {
        this.number = number;
    }

    /** The index of the style the properties belong to. */
    public int getCode() {
        return code;
    }

    /** The property modifiers, in order. */
    public ArrayList getData() {
        return data;
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        writer.writeShort(code);
        for (Iterator iterator = data.iterator(); iterator.hasNext(); ) {
            ((TaggedValue) iterator.next()).accept(writer);
        }
        if ((number & 1) != 0) {
            writer.writeByte((byte) 0);
        }
    }

    @Override
    public void readFrom(InputReader reader) {
        data = new ArrayList();
        if (number < 2) {
            return;
        }
        long end = reader.getInput().getPosition() + number;
        code = reader.readUShort();
        while (reader.getInput().getPosition() < end) {
            TaggedValue item = new TaggedValue();
            item.read(reader);
            msArrayList.add(data, item);
        }
        if ((number & 1) != 0) {
            reader.skipByte();
        }
    }
}
