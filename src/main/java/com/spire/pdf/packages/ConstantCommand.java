package com.spire.pdf.packages;

/**
 * A JBIG2 end-of-stripe segment (type 50; ITU T.88, 7.4.10): the last row of the page that the
 * stripe just coded covers, a four-byte number.
 */
public class ConstantCommand extends Command2 {
    private int endRow;
    private final ByteOrderUtil byteOrder = new ByteOrderUtil();

    public ConstantCommand(Owner decoder) {
        super(decoder);
    }

    @Override
    public void parseHeader() {
        short[] data = new short[4];
        decoder.readBytes(data);
        this.endRow = this.byteOrder.toInt32(data);
    }

}
