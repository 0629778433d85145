package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The font table of a Word binary document ([MS-DOC] SttbfFfn), the table-stream section whose
 * place the file header keeps: the count of fonts, no extra data, then one FFN record a font
 * (its size less one, its family and pitch, weight, character set, the index of its alternate
 * name, its PANOSE and FONTSIGNATURE, then its name in UTF-16, ended by a null character).
 * The records are kept as read and written back as they are.
 */
public class CmapSection extends PdfNodeEncoder {
    private final ArrayList records = new ArrayList();

    @Override
    public void readFrom(InputReader reader) {
        int count = BinaryUtils.readUnsignedShort(reader);
        BinaryUtils.readUnsignedShort(reader);
        for (int i = 0; i < count; i++) {
            int size = reader.readByte() + 1;
            byte[] record = new byte[size];
            record[0] = (byte) (size - 1);
            byte[] rest = reader.readBytes(size - 1);
            System.arraycopy(rest, 0, record, 1, rest.length);
            msArrayList.add(records, record);
        }
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        BinaryUtils.writeShort(writer, records.size());
        BinaryUtils.writeShort(writer, 0);
        for (int i = 0; i < records.size(); i++) {
            writer.writeBytes((byte[]) records.get(i));
        }
    }
}
