/*
 * A PdfObject with the given id and generation whose writeBody emits every byte of the payload's
 * array unchanged, adding nothing around it.
 */
package com.spire.pdf.packages;

public class PayloadChunk extends PdfObject {
    private RecordHeader payload;

    public PayloadChunk(int id, int gen, RecordHeader payload) {
        super(3, id, gen);

        this.payload = payload;
    }

    @Override
    public void writeBody(InputSource out) {
        out.write(payload.payload, 0, payload.payload.length);

    }

    public RecordHeader getPayload() {
        return payload;
    }
}
