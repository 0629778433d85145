package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * The complex part of the text's piece table: the property groups that the pieces point at
 * (each a FlagRecord, type 1), then the piece table itself (a StampedRecord, type 2).
 */
public class HeadSection extends PdfNodeEncoder {
    private static final byte PROPERTY_GROUP = 0x01;

    /** The property groups, as FlagRecord values. */
    public ArrayList flagRecords = new ArrayList();

    /** The piece table. */
    public StampedRecord entryRecord;

    @Override
    public void doAccept(PdfDataWriter writer) {
        Iterator it = this.flagRecords.iterator();
        while (it.hasNext()) {
            ((FlagRecord) it.next()).accept(writer);
        }
        this.entryRecord.accept(writer);
    }

    @Override
    public void doEncode(InputReader reader) {
        this.flagRecords.clear();
        while (true) {
            long position = reader.getSource().position();
            int type = reader.readByte();
            reader.getSource().seek(position);
            if (type != PROPERTY_GROUP) {
                break;
            }
            FlagRecord record = new FlagRecord();
            record.encode(reader);
            this.flagRecords.add(record);
        }
        this.entryRecord = new StampedRecord();
        this.entryRecord.encode(reader);
    }
}
