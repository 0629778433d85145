package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The paragraph properties of a Word binary document (a PAPX): the index of the paragraph's
 * style, in two bytes, then the property modifiers (TaggedValue) that set each property. Held
 * outside its page (external), it is written without the style index, as the data stream keeps it.
 */
public class CompositeGlyph2 extends PdfNodeEncoder {
    /** Whether the properties are written to the data stream, without the style index. */
    public boolean external;
    private short style;
    private final ArrayList values = new ArrayList();
    private int size;

    /** The property modifiers, in order. */
    public ArrayList getValues() {
        return values;
    }

    // The other names its callers give the list of property modifiers.

    public ArrayList getProperties() {
        return values;
    }

    public ArrayList getItems() {
        return values;
    }

    /** Sets the index of the paragraph's style. */
    public void setMode(int style) {
        this.style = (short) style;
    }

    public void setPosition(int style) {
        setMode(style);
    }

    /** The count of bytes the style index and the modifiers take. */
    public int size() {
        return size;
    }

    /** Sets the count of bytes a read takes: the style index and the modifiers. */
    public void setSize(int size) {
        this.size = size;
    }

    /** Fixes the count of bytes, once the last modifier is added. */
    public void finish() {
        size = 2;
        for (Iterator iterator = values.iterator(); iterator.hasNext(); ) {
            size += ((TaggedValue) iterator.next()).getLength();
        }
    }

    public void complete() {
        finish();
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        if (!external) {
            writer.writeShortLE(style);
        }
        for (Iterator iterator = values.iterator(); iterator.hasNext(); ) {
            ((TaggedValue) iterator.next()).accept(writer);
        }
    }

    @Override
    public void readFrom(InputReader reader) {
        long end = reader.getInput().getPosition() + size;
        style = reader.readShortLE();
        while (reader.getInput().getPosition() < end) {
            TaggedValue item = new TaggedValue();
            item.read(reader);
            msArrayList.add(values, item);
        }
    }
}
