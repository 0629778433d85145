/*
 * Reads a FontTableData record from the input, undoes its optional byte transforms, and writes the
 * resulting bytes to the output.
 */
package com.spire.pdf.packages;

public class StreamDecoder3 {
    public void decodeStream(InputSource input, InputSource output)
            throws Exception {
        // Rewinds first, so decoding starts at the record head even if the source was read before.
        input.setPosition(0L);
        InputReader reader = new InputReader(input);

        PdfDataWriter writer = new PdfDataWriter(output);
        FontTableData data = new FontTableData();
        data.read(reader);

        // flag 0x10000000: the data bytes are XOR-masked with 0x50
        if ((data.flags & 0x10000000) == 268435456) {
            int count = 0;
            while (count < data.sourceName.length) {
                data.sourceName[count] = (byte) ((data.sourceName[count]
                        & 0xff) ^ 0x50);
                count = count + 1;
            }
        }
        // Runs after the unmasking step, so the codec receives unmasked bytes.
        if ((data.flags & 0x4) == 4) {
            data.sourceName = ByteDataCodec.decode(data.sourceName);
        }
        writer.writeBytes(data.sourceName);
        output.flush();
    }
}
