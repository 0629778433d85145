package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * The drawing of an inline picture (OfficeArtInlineSpContainer): the container record of its
 * shape, then the picture store entries and picture records that the shape's pictures are kept
 * in.
 */
public class RecordBody extends PdfNodeEncoder {
    private static final int STORE_ENTRY = 0xF007;
    private static final int FIRST_PICTURE = 0xF018;
    private static final int LAST_PICTURE = 0xF117;

    private DataBox structure = new DataBox();
    private final ArrayList items = new ArrayList();

    /** The container record of the picture's shape. */
    public DataBox getStructure() {
        return this.structure;
    }

    /** The container record of the picture's shape. */
    public DataBox getDataBox() {
        return this.structure;
    }

    /** The picture store entries and picture records (ChildEntry) after the shape. */
    public ArrayList getItems() {
        return this.items;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        if (this.structure != null) {
            this.structure.accept(writer);
        }
        for (Object item : this.items) {
            ((ChildEntry) item).accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        this.structure = new DataBox();
        this.structure.encode(reader);
        this.items.clear();
        while (startsPictureRecord(reader)) {
            ChildEntry entry = new ChildEntry();
            entry.encode(reader);
            this.items.add(entry);
        }
    }

    /** Whether the reader stands at a picture store entry or a picture record; it stays where it is. */
    private static boolean startsPictureRecord(InputReader reader) {
        InputSource source = reader.getSource();
        long start = source.getPosition();
        if (source.getSize() - start < 8) {
            return false;
        }
        PackedHeader header = new PackedHeader();
        header.readFrom(reader);
        source.seek(start);
        int type = header.getHighBits();
        return type == STORE_ENTRY || (type >= FIRST_PICTURE && type <= LAST_PICTURE);
    }
}
