/*
 * Acts as an event handler that rebuilds four 16-bit values read from the block, swapping the
 * first and third while the second and fourth keep their places.
 */
package com.spire.pdf.packages;

/**
 * Reads eight bytes and writes them back as four 16-bit values in a different order.
 */
public class GridTracker implements Handler4 {
    public final AbstractGridContext source;

    public GridTracker(AbstractGridContext source1) {
        this.source = source1;
    }

    @Override
    public void handle(Event2 source2, BlockInfo e) {
		// Each value is read low byte first, so bytes 0x34 then 0x12 give 0x1234. The 0xFF mask
		// stops a negative byte from spreading sign bits.
		int m11_0 = e.readByte() & 0xFF;
		int m11_1 = e.readByte() & 0xFF;
		int m12_0 = e.readByte() & 0xFF;
		int m12_1 = e.readByte() & 0xFF;
		int m21_0 = e.readByte() & 0xFF;
		int m21_1 = e.readByte() & 0xFF;
		int m22_0 = e.readByte() & 0xFF;
		int m22_1 = e.readByte() & 0xFF;

		source2.writeShort((m21_1 << 8) | m21_0);
		source2.writeShort((m12_1 << 8) | m12_0);
		source2.writeShort((m11_1 << 8) | m11_0);
		source2.writeShort((m22_1 << 8) | m22_0);
    }
}
