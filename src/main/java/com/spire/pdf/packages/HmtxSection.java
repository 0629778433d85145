package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The section table: the text positions that bound the sections (one more than the sections,
 * four bytes each), then a 12-byte SequenceHeader for each section. Read back, the table's
 * byte length gives the number of sections.
 */
public class HmtxSection extends PdfNodeEncoder {
    private final long length;
    private final ArrayList keyValues = new ArrayList();
    private final ArrayList headers = new ArrayList();

    public HmtxSection(long length) {
        this.length = length;
    }

    /** The bounding text positions, as Long values. */
    public ArrayList getKeyValues() {
        return this.keyValues;
    }

    /** The sections, as SequenceHeader values. */
    public ArrayList getHeaders() {
        return this.headers;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        Iterator it = this.keyValues.iterator();
        while (it.hasNext()) {
            BinaryUtils.writeInt(writer, ((Long) it.next()).longValue());
        }
        it = this.headers.iterator();
        while (it.hasNext()) {
            ((SequenceHeader) it.next()).accept(writer);
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        this.keyValues.clear();
        this.headers.clear();
        int count = (int) ((this.length - 4) / 16);
        for (int i = 0; i <= count; i++) {
            msArrayList.add(this.keyValues, Long.valueOf(BinaryUtils.readUnsignedInt(reader)));
        }
        for (int i = 0; i < count; i++) {
            SequenceHeader header = new SequenceHeader();
            header.encode(reader);
            msArrayList.add(this.headers, header);
        }
    }
}
