package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * The complex data of a drawing shape's property that is an array: the number of its elements,
 * the number allocated, the size of one element, then the elements. A subclass makes the
 * elements, each of which reads and writes itself, and gives their size.
 */
public abstract class ParserFactory extends PdfNodeEncoder {
    private final List<PdfNodeEncoder> elements = new ArrayList<PdfNodeEncoder>();

    /** A new element of the array, to be read. */
    public abstract PdfNodeEncoder createHandler();

    /** The size of one element in bytes. */
    public abstract int getVersion();

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeShortLE((short) elements.size());
        writer.writeShortLE((short) elements.size());
        writer.writeShortLE((short) getVersion());
        for (PdfNodeEncoder element : elements) {
            element.accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        elements.clear();
        int count = reader.readShort() & 0xFFFF;
        reader.readShort();
        reader.readShort();
        for (int i = 0; i < count; i++) {
            PdfNodeEncoder element = createHandler();
            element.encode(reader);
            elements.add(element);
        }
    }
}
