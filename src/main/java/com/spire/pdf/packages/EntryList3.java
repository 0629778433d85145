/*
 * Holds a list of TaggedValue entries and reads or writes them as one block whose size is padded
 * to an even byte count. write emits each item in order and then adds a zero byte if an odd number
 * of bytes went out. read keeps reading items until the stored length (treated as unsigned 16-bit)
 * is used up, then skips one byte when that length is odd. setLength must be called before read,
 * because with the default length of 0 nothing is read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class EntryList3 extends PdfNodeEncoder {
    private ArrayList items = new ArrayList();

    private int length;

    public void setLength(int length) {
        this.length = length;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    @Override
    public void write(PdfDataWriter writer) {
        long pos = writer.getOutput().getPosition();

        TaggedValue item;
        // The loop's update clause writes each item right after it is fetched, so items are
        // emitted in list order.
        for(Iterator iterator = this.items.iterator(); iterator.hasNext(); item.accept(writer)) {
            item = (TaggedValue)iterator.next();
        }

        // pad to an even length
        if ((writer.getOutput().getPosition() - pos) % 2L != 0L) {
            writer.writeByte((byte)0);
        }

    }

    public ArrayList getItems() {
        return this.items;
    }

    @Override
    public void read(InputReader reader) {
        long pos = reader.getInput().getPosition();

        // The mask makes the length unsigned 16-bit, so a stored -1 reads as 65535 bytes. Reading
        // stops once the input position reaches pos + length.
        for(long end = pos + (long)(this.getLength() & '\uffff'); reader.getInput().getPosition() < end; ) {
            TaggedValue item = new TaggedValue();
            item.read(reader);
            // Items are appended to the current list, so calling read twice on one instance
            // accumulates entries.
            msArrayList.add(this.items, item);
        }

        // skip the padding byte of an odd length
        if ((this.getLength() & '\uffff') % 2 != 0) {
            reader.skipByte();
        }

    }

    public int getLength() {
        return this.length;
    }
}
