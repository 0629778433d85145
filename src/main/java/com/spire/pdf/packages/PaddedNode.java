/*
 * Writes only a zero 32-bit length. When reading, it takes a length and then parses TaggedValue
 * slots until the stream reaches the end of that span, keeping none of them.
 */
package com.spire.pdf.packages;

public class PaddedNode extends PdfNodeEncoder {

    @Override
    public void  writeContent(PdfDataWriter writer) {
        writer.writeInt(0);

    }
    @Override
    public void readContent(InputReader reader){
        long len = reader.readUInt32();
        // Keeps only the low 32 bits, so the length is always treated as unsigned.
        len &= 0xFFFFFFFFL;

        long index = reader.getStream().getPosition();
        long maxindex = index + len;

        while (reader.getStream().getPosition() < maxindex) {
            TaggedValue slot = new TaggedValue();
            slot.encode(reader);
        }
    }
}
