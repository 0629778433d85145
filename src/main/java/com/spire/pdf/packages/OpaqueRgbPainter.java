/*
 * Writes one pixel per call, packing three channel values into an ARGB int with alpha fixed at
 * 255.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class OpaqueRgbPainter extends RowCodec {
    public OpaqueRgbPainter(int width, int[] channelMap, int height, int flipX, int flipY) {
        super(width, channelMap, height ,flipX ,flipY);
    }

    @Override
    public void decodeRows(Image eob, int[] rowData, int rowIndex, int rowCount) throws CodecException , IOException{
        // With channels {0x12, 0x34, 0x56} this gives 0xFF123456.
        int argb = (255 << 24 | rowData[0] << 16 | (rowData[1] << 8) | (rowData[2] << 0));
        eob.setPixel(rowIndex, rowCount, argb);
    }

}
