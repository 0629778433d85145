/*
 * Record holding a list of ListEntry items and a separately set count. write emits the 16-bit
 * value 4 followed by each item. read skips a 16-bit value and decodes exactly count items, so
 * setCount must be called before read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ItemListRecord extends PdfNodeEncoder {
    private int count;
    private ArrayList items = new ArrayList();

    public void setCount(int value) {
        this.count = value;
    }

    public int getCount() {
        return this.count;
    }

    @Override // com.spire.pdf.packages.PdfNodeEncoder
    public void write(final PdfDataWriter writer) {
        writer.writeShort(4);
        Iterator it = getItems().iterator();
        while (it.hasNext()) {
            ListEntry item = (ListEntry) it.next();
            item.accept(writer);
        }
    }

    @Override // com.spire.pdf.packages.PdfNodeEncoder
    public void read(final InputReader reader) {
        reader.readShort();
        // Only the low 16 bits of count are used, so 0x10001 reads one entry and -1 reads 65535.
        int remaining = this.count & 65535;
        while (remaining > 0) {
            final ListEntry item = new ListEntry();
            item.encode(reader);
            // Entries are appended, so a second read adds to the items from the first.
            msArrayList.add(this.items, item);
            remaining--;
        }
    }

    public ArrayList getItems() {
        return this.items;
    }
}
