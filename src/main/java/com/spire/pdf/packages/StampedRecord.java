/*
 * Binary record made of the type byte 2, a number written by BinaryUtils.writeInt, and an
 * EntryList. Decoding reads the same order and builds the list from the number just read, so the
 * value has to be read before the content. Errors are printed, not thrown.
 */
package com.spire.pdf.packages;

public class StampedRecord
        extends PdfNodeEncoder {

    private EntryList content = new EntryList();
    private long value;

    public EntryList getContent() {
        return content;
    }

    public void setContent(EntryList content) {
        this.content = content;
    }

    private static final byte TYPE_CODE = 2;

    public long getValue() {
        return this.value;
    }

    public void setValue(long val) {
        this.value = val;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        if (getContent() == null) {
            try {
                throw new Exception(KeyType.decodeString(""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        writer.writeByte(TYPE_CODE);
        try {
            BinaryUtils.writeInt(writer, getValue());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        getContent().write(writer);
    }

    @Override
    public void doEncode(InputReader reader) {
        // A wrong leading byte only prints a stack trace, and reading goes on.
        if (TYPE_CODE != reader.readByte()) {
            try {
                throw new Exception(HtmlConvertOptions.decodeString(""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        try {
            long val = BinaryUtils.readUnsignedInt(reader);
            setValue(val);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A new list is created from the value just read, replacing any earlier content.
        setContent(new EntryList(getValue()));

        getContent().read(reader);
    }
}
