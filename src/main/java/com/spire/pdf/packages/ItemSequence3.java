/*
 * Serializes a list of tagged values behind a 16-bit little-endian size prefix, and reads such a
 * list back.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemSequence3 extends PdfNodeEncoder {
    private ArrayList items = new ArrayList();

    public ItemSequence3() {
    }

    public ArrayList getItems() {
        return items;
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        // The header is written as zero first because the body size is known only after the items
        // are written.
        long headerPos = writer.getOutput().getLength();
        writer.writeShortLE((short)0);

        Iterator iterator = getItems().iterator();
        while (iterator.hasNext()) {
            ((TaggedValue) iterator.next()).accept(writer);
        }

        long endPos = writer.getOutput().getLength();
        writer.getOutput().setPosition(headerPos);
        // Backpatch: the prefix excludes its own two bytes, so items totalling 12 bytes give
        // endPos - headerPos - 2 = 14 - 2 = 12.
        writer.writeShortLE((short)(endPos - headerPos - 2));
        writer.getOutput().setPosition(endPos);
    }

    @Override
    public void readFrom(InputReader reader) {
        short totalSize = reader.readShort();
        // Items are decoded until the reader reaches the start plus the declared size; a size of
        // zero reads none.
        long endPos = reader.getOutput().getLength() + totalSize;

        while (reader.getOutput().getLength() < endPos) {
            TaggedValue tlv = new TaggedValue();
            tlv.encode(reader);
            msArrayList.add(getItems(), tlv);
        }
    }
}
