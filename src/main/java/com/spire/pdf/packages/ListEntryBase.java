/*
 * Abstract entry read and written as one record. The record holds an optional 0xffff marker that
 * switches counts to 16 bits, an item length of 16 or 32 bits, an item count, and one count value
 * followed by that many 8-bit or 16-bit units of raw bytes. It ends with a sub-item produced by
 * the subclass's readItem. Each readContent call appends one value to each of countList,
 * byteArrays and subEntries, and writeContent walks those lists to emit the record again, passing
 * each sub-entry to accept.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public abstract class ListEntryBase extends PdfNodeEncoder {

    private int itemLength;

    private int itemCount;

    private ArrayList countList;

    private ArrayList byteArrays;

    private ArrayList subEntries;

    private boolean useLongCounts;

    public ListEntryBase() {
        super();
        countList = new ArrayList();
        byteArrays = new ArrayList();
        subEntries = new ArrayList();
    }

    /**
     * 读取一个子项。
     *
     * @param count 子项的数量值。
     * @return 读取的子项。
     */
    public abstract Object readItem(InputReader reader, int count);

    @Override
    public void writeContent(PdfDataWriter writer) {
        // Errors from the short writes are printed and writing goes on with the next field.
        if (useLongCounts) {
            try {
                BinaryUtils.writeShort(writer, 0xffff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Lengths of 0xffff and above do not fit the 16-bit form, so they are written as a 32-bit
        // int.
        if (itemLength < 0xffff) {
            try {
                BinaryUtils.writeShort(writer, itemLength);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            writer.writeInt(itemLength);
        }
        int i = 0;
        while (i < countList.size()) {
            if (useLongCounts)
                try {
                    BinaryUtils.writeShort(writer, itemLength);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            else
                writer.writeByte((byte) itemLength);
            i++;
        }

        Iterator byteIterator = byteArrays.iterator();
        while (byteIterator.hasNext()) {
            writer.writeBytes((byte[]) byteIterator.next());
        }

        Iterator entryIterator = subEntries.iterator();
        while (entryIterator.hasNext()) {
            TypeUtil.cast(entryIterator.next(), PdfNodeEncoder.class).accept(writer);
        }
    }

    @Override
    public void readContent(InputReader reader) {
        try {
            // Peeks at 16 bits. When they are not the marker, the stream moves back two bytes so
            // the same bytes are read again as the item length.
            int b = BinaryUtils.readUnsignedShort(reader);
            if (b == 0xffff)
                useLongCounts = true;
            else
                reader.getStream().seek(reader.getStream().position() - 2);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            itemLength = BinaryUtils.readUnsignedShort(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A value of 0xffff here means the length is wide: the position goes back two bytes and a
        // 32-bit int is read from the same start.
        if (itemLength == 0xffff) {
            reader.getStream().seek(reader.getStream().position() - 2);
            itemLength = reader.readInt();
        }
        try {
            itemCount = BinaryUtils.readUnsignedShort(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int count;
        if (useLongCounts) {
            count = reader.readShort() & 0xffff;
        } else {
            count = reader.readByte() & 0xff;
        }

        msArrayList.add(countList, count);

        // Under long counts the byte run is counted in 16-bit units, so a count of 5 reads 10
        // bytes; otherwise it is counted in single bytes.
        int extent;
        if (useLongCounts) {
            extent = count * 2;
        } else {
            extent = count;
        }

        byte[] bytes = reader.readBytes(extent);
        msArrayList.add(byteArrays, bytes);

        Object obj = readItem(reader, itemCount);
        msArrayList.add(subEntries, obj);
    }
}
