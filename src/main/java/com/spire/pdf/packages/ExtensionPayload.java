/*
 * Payload that serializes as a short followed by an attribute table. When reading, the short is
 * taken as the table's attribute count before the table reads its entries.
 */
package com.spire.pdf.packages;

public class ExtensionPayload extends PdfNodeEncoder {
    private int flags;
    private AttributeTable3 body = new AttributeTable3();

    public AttributeTable3 getBody() {
        return body;
    }

    /** The properties the payload holds: its attribute table. */
    public AttributeTable3 getProperties() {
        return body;
    }

    public void setBody(AttributeTable3 value) {
        body = value;
    }

    @Override
    public void writeTo(PdfDataWriter builder) {
        // flags is assigned only in readFrom, so a payload that was never read writes zero here.
        builder.writeShort(flags);
        body.accept(builder);
    }

    @Override
    public void readFrom(InputReader reader) {
        flags = reader.readShort();
        body.setAttributeCount(flags);
        body.encode(reader);
    }
}
