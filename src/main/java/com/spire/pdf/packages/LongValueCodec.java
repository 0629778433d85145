/*
 * Reads and writes array items as unsigned 32-bit values held in Long, and reads and writes
 * auxiliary items as GlyphTableEntry records.
 */
package com.spire.pdf.packages;

public class LongValueCodec extends ArrayRecord {

    public LongValueCodec(long elementSize) {
        super(elementSize);
        // Whatever size is passed in, the element size ends up as 4.
        setElementSize(4L);
    }

    @Override
    public void writeItem(PdfDataWriter stream, Object value) {
        try {
            // A value that is not a Long fails the cast; the exception is printed and nothing is
            // written.
            BinaryUtils.writeInt(stream, (Long) value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public Object readAuxItem(InputReader helperReader) {
        long startPos = helperReader.getBaseStream().getLength();
        GlyphTableEntry item =new GlyphTableEntry();
        item.encode(helperReader);

        helperReader.getBaseStream().setPosition(startPos + getElementSize());
        return item;
    }

    @Override
    public Object readItem(InputReader helperReader)
    {
        Long x;
        try {
            x = BinaryUtils.readUnsignedInt(helperReader);
        } catch (Exception e) {
            // On a read failure the stack trace is printed and null is returned as the item.
            x=null;
            e.printStackTrace();
        }
        return x;
    }

    @Override
    public void writeAuxItem(PdfDataWriter stream, Object auxItem)
    {
        ((GlyphTableEntry)auxItem).accept(stream);
    }
}
