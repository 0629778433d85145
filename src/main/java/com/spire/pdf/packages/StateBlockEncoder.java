/*
 * Builds the payload of a PNG palette chunk from a ColorPalette: four bytes of chunk type, then
 * three bytes per color taken from its ARGB value with alpha dropped; the colors array must hold
 * at least getCount() entries.
 */
package com.spire.pdf.packages;

public class StateBlockEncoder extends AbstractChunkEncoder {
    private ColorPalette state;

    public StateBlockEncoder(ColorPalette state) {
        this.state = state;
    }

    public ColorPalette getState() {
        return this.state;
    }

    public void setState(ColorPalette state) {
        this.state = state;
    }

    @Override
    public byte[] getPayload() {
        // Size is 4 plus 3 per color, so a palette of 2 colors gives 10 bytes.
        byte[] payload = new byte[4 + (this.state.getCount() * 3)];
        // chunk type "PLTE"
        ByteUtils.writeUInt32(1347179589L, payload, 0);
        int color = 0;
        int offset = 4;
        for (int i = 0; i < this.state.getCount(); i++) {
            int rgb = this.state.getColors()[color].toArgb();
            int offset2 = offset + 1;
            // Bits 16 to 23 give red, 8 to 15 green and 0 to 7 blue; 0xFF336699 yields 0x33, 0x66,
            // 0x99.
            payload[offset] = TypeUtil.narrowToByte((rgb >> 16) & 255, 9);
            offset = offset2 + 1;
            payload[offset2] = TypeUtil.narrowToByte((rgb >> 8) & 255, 9);
            offset2 = offset + 1;
            payload[offset] = TypeUtil.narrowToByte(rgb & 255, 9);
            color++;
            offset = offset2;
        }
        return payload;
    }
}
