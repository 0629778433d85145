/*
 * Encodes pixel data as a Huffman-coded JPEG stream. The public entry points read pixels from an
 * Image or a PdfBitmap4 and call encodeBlocks. encodeBlocks sets up quantization from the quality
 * and the two base tables, writes the header, then for each block converts to Y, Cb and Cr, runs
 * forwardDct with quantization and zigzag reordering, and codes the result through writeBlock and
 * writeBits before writing the end marker. bitBuffer, bitCount, blockX, blockY and pixelBlocks are
 * instance state shared by these steps.
 */
package com.spire.pdf.packages;

public class JpegEncoder {
    /**
     * Quality used by encodeRaw and encodeImageDefault unless setQuality changes it.
     */
    private float quality = 300.0f;
    /**
     * Level-shifted Y and the Cb and Cr samples of the current 8x8 block, stored row-major at x +
     * 8y and filled by loadBlock.
     */
    private byte[] yCoefficients = new byte[64];
    private byte[] cbCoefficients = new byte[64];
    private byte[] crCoefficients = new byte[64];
    /**
     * Base tables that initQuantization combines with the quality. The setters replace them by
     * reference.
     */
    private byte[] luminanceTable = JpegTables.defaultLuminanceTable;
    private byte[] chrominanceTable = JpegTables.defaultChrominanceTable;
    /**
     * Entry i equals 1 << i; writeBits uses these entries as single-bit masks.
     */
    private int[] huffmanCodes = new int[]{1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768};
    /**
     * Partial output byte and the position (7 down to 0) of its next free bit. Both persist across
     * writeBits calls, so consecutive codes pack with no gaps.
     */
    private byte bitBuffer = 0;
    private byte bitCount = 7;
    /**
     * Hold pixel width and height briefly, then the block counts set by encodeBlocks.
     */
    private int blockX = 0;
    private int blockY = 0;
    /**
     * Pixel data indexed [x][y][channel], with R, G and B read from channels 0, 1 and 2.
     */
    private byte[][][] pixelBlocks = new byte[1][1][1];

    public JpegEncoder() {
    }

    /**
     * Converts the 8x8 pixels starting at (xStart, yStart) in fixed point using per-channel lookup
     * tables. The three table values are summed before >> 16, since shift binds looser than +.
     * Only Y then has 128 subtracted to centre it on zero. & 255 turns each signed byte into a
     * 0-255 index.
     */
    private void loadBlock(int xStart, int yStart) {
        for(byte y = 0; y < 8; ++y) {
            for(byte x = 0; x < 8; ++x) {
                byte r = this.pixelBlocks[xStart + x][yStart + y][0];
                byte g = this.pixelBlocks[xStart + x][yStart + y][1];
                byte b = this.pixelBlocks[xStart + x][yStart + y][2];
                this.yCoefficients[x + y * 8] = (byte)((JpegTables.yRed[r & 255] + JpegTables.yGreen[g & 255] + JpegTables.yBlue[b & 255] >> 16) - 128);
                this.cbCoefficients[x + y * 8] = (byte)(JpegTables.cbRed[r & 255] + JpegTables.cbGreen[g & 255] + JpegTables.cbBlue[b & 255] >> 16);
                this.crCoefficients[x + y * 8] = (byte)(JpegTables.crRed[r & 255] + JpegTables.crGreen[g & 255] + JpegTables.crBlue[b & 255] >> 16);
            }
        }

    }

    // Reverses the alternating XOR applied to stored strings
    public static String decodeString(Object encoded) {
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        // Walks back from the last character in pairs: the last character takes mask 0x6d and the
        // one before it 0x71, and the pattern repeats. On an odd length, index 0 ends with 0x6d.
        int index = length - 1;
        while (index >= 0) {
            char current = text.charAt(index);
            int previous = index - 1;
            chars[index] = (char) (current ^ 0x6d);
            if (previous < 0) {
                break;
            }
            index = previous - 1;
            chars[previous] = (char) (text.charAt(previous) ^ 0x71);
        }
        return new String(chars);
    }

    /**
     * Emits the low code.kind bits of code.size, most significant first. mask starts at length - 1
     * and tests each bit with huffmanCodes[mask]; a set bit goes to bit bitCount of the buffer.
     * For example, kind 3 and size 0b101 from an empty buffer leave 0b10100000 with bitCount 4. A
     * kind of 0 gives mask -1 and writes nothing.
     */
    private void writeBits(BytePair code, PdfDataWriter stream) throws Exception {
        int value = code.size;
        byte mask = (byte)((code.kind & 255) - 1);

        while(mask >= 0) {
            if ((value & '\uffff' & huffmanCodes[mask] & '\uffff') != 0) {
                this.bitBuffer = (byte)(this.bitBuffer & 255 | this.huffmanCodes[this.bitCount] & '\uffff');
            }

            --mask;
            --this.bitCount;
            if (this.bitCount < 0) {
                // JPEG requires a 0x00 byte after every data byte equal to 0xFF, so the data is
                // not read as a marker.
                if ((this.bitBuffer & 255) == 255) {
                    stream.writeByte((byte)-1);
                    stream.writeByte((byte)0);
                } else {
                    stream.writeByte((byte)(this.bitBuffer & 255));
                }

                this.bitCount = 7;
                this.bitBuffer = 0;
            }
        }

    }

    /**
     * Codes one quantized block in zigzag order. The DC value is coded as its difference from
     * dcCoeff. Each nonzero AC coefficient is coded as a (zero run, size category) symbol plus its
     * value bits. An end-of-block code follows when trailing zeros remain.
     */
    private void writeBlock(short[] data, short dcCoeff, BytePair[] dcTable, BytePair[] acTable, PdfDataWriter stream) throws Exception {
        // In the JPEG AC symbol layout, index 0 is end-of-block and index 240 (run 15, size 0)
        // stands for a run of 16 zeros.
        BytePair eob = acTable[0];
        BytePair zrl = acTable[240];
        byte lastNonZero = 63;

        short diff;
        // Scans back from 63 to the last nonzero coefficient; it stops at 0 when every AC term is
        // zero.
        for(diff = (short)(data[0] - dcCoeff); (lastNonZero & 255) > 0 && data[lastNonZero & 255] == 0; --lastNonZero) {
        }

        short firstValue = data[0];
        if (diff == 0) {
            this.writeBits(dcTable[0], stream);
        } else {
            // bitCategories and valueCodes are indexed with an offset of 32767, so negative
            // differences map to valid entries; a difference of -1 reads index 32766. The category
            // selects the DC code, and valueCodes supplies its extra bits.
            this.writeBits(dcTable[JpegTables.bitCategories[diff + '\u7fff'] & 255], stream);
            this.writeBits(JpegTables.valueCodes[diff + '\u7fff'], stream);
        }

        // From here on, diff is reused as the position of the next nonzero coefficient.
        diff = 1;

        byte end;
        for(end = (byte) diff; end <= lastNonZero; end = (byte)(diff + 1)) {
            // Steps over zeros to the next nonzero coefficient; the number skipped becomes
            // runLength.
            for(diff = end; data[diff & 255] == 0 && diff <= lastNonZero; ++diff) {
            }

            byte runLength = (byte)(diff - end);
            // Runs of 16 or more emit one 16-zero code per full 16 and keep the remainder. A run
            // of 18 writes one such code and then codes run 2.
            if (runLength >= 16) {
                for(byte j = 1; j <= runLength / 16; ++j) {
                    this.writeBits(zrl, stream);
                }

                runLength = (byte)(runLength % 16);
            }

            // The AC symbol index is run * 16 + size category, so run 2 with category 3 uses
            // acTable[35].
            this.writeBits(acTable[(runLength & 255) * 16 + (JpegTables.bitCategories[data[diff & 255] + '\u7fff'] & 255)], stream);
            this.writeBits(JpegTables.valueCodes[data[diff & 255] + '\u7fff'], stream);
        }

        // End-of-block is written only when the block ends in zeros. A nonzero coefficient at 63
        // ends the block by itself.
        if (lastNonZero != 63) {
            this.writeBits(eob, stream);
        }

    }

    /**
     * Computes the 8x8 forward DCT with a separable fast butterfly, rows first and then columns,
     * in place in one float array. Each result is then multiplied by quantization[index] and
     * stored at its zigzag position. 0.70710677 is √2/2.
     */
    private short[] forwardDct(byte[] data, float[] quantization) {
        float[] block = new float[64];
        short[] output = new short[64];

        for(int index = 0; index < 64; ++index) {
            // Copies the signed sample bytes into floats so both passes work in floating point.
            block[index] = data[index];
        }

        // Row pass
        int row = 0;
        // Each iteration transforms one row of eight values in place; row steps by 8.
        for(int count = 7; count >= 0; --count) {
            float sum07 = block[row + 0] + block[row + 7];
            float diff07 = block[row + 0] - block[row + 7];
            float sum16 = block[row + 1] + block[row + 6];
            float diff16 = block[row + 1] - block[row + 6];
            float sum25 = block[row + 2] + block[row + 5];
            float diff25 = block[row + 2] - block[row + 5];
            float sum34 = block[row + 3] + block[row + 4];
            float diff34 = block[row + 3] - block[row + 4];
            float tmp0 = sum07 + sum34;
            float tmp3 = sum07 - sum34;
            float tmp1 = sum16 + sum25;
            block[row + 0] = tmp0 + tmp1;
            block[row + 4] = tmp0 - tmp1;
            float z1 = (sum16 - sum25 + tmp3) * 0.70710677F;
            block[row + 2] = tmp3 + z1;
            block[row + 6] = tmp3 - z1;
            float odd0 = diff34 + diff25;
            float odd1 = diff16 + diff07;
            float z5 = (odd0 - odd1) * 0.38268343F;
            float z2 = odd0 * 0.5411961F + z5;
            float z4 = odd1 * 1.306563F + z5;
            float z3 = (diff25 + diff16) * 0.70710677F;
            float z11 = diff07 + z3;
            float z13 = diff07 - z3;
            block[row + 5] = z13 + z2;
            block[row + 3] = z13 - z2;
            block[row + 1] = z11 + z4;
            block[row + 7] = z11 - z4;
            row += 8;
        }

        // Column pass
        int col = 0;
        // Same butterfly down each column at stride 8 (offsets 0, 8, ..., 56); col steps by 1.
        for(int count = 7; count >= 0; --count) {
            float sum07 = block[col + 0] + block[col + 56];
            float diff07 = block[col + 0] - block[col + 56];
            float sum16 = block[col + 8] + block[col + 48];
            float diff16 = block[col + 8] - block[col + 48];
            float sum25 = block[col + 16] + block[col + 40];
            float diff25 = block[col + 16] - block[col + 40];
            float sum34 = block[col + 24] + block[col + 32];
            float diff34 = block[col + 24] - block[col + 32];
            float tmp0 = sum07 + sum34;
            float tmp3 = sum07 - sum34;
            float tmp1 = sum16 + sum25;
            block[col + 0] = tmp0 + tmp1;
            block[col + 32] = tmp0 - tmp1;
            float z1 = (sum16 - sum25 + tmp3) * 0.70710677F;
            block[col + 16] = tmp3 + z1;
            block[col + 48] = tmp3 - z1;
            float odd0 = diff34 + diff25;
            float odd1 = diff16 + diff07;
            float z5 = (odd0 - odd1) * 0.38268343F;
            float z2 = odd0 * 0.5411961F + z5;
            float z4 = odd1 * 1.306563F + z5;
            float z3 = (diff25 + diff16) * 0.70710677F;
            float z11 = diff07 + z3;
            float z13 = diff07 - z3;
            block[col + 40] = z13 + z2;
            block[col + 24] = z13 - z2;
            block[col + 8] = z11 + z4;
            block[col + 56] = z11 - z4;
            ++col;
        }

        for(int index = 0; index < 64; ++index) {
            float val = block[index] * quantization[index];
            // Adding 16384.5 makes any result above -16384 positive, so the truncating int cast
            // rounds to nearest. For example, -2.7 becomes 16381.8, truncates to 16381, and minus
            // 16384 gives -3. The zigzag table gives the output slot.
            output[JpegTables.zigzagOrder[index] & 255] = (short)((short)((int)(val + 16384.5)) - 16384);
        }

        return output;
    }

    /**
     * Encodes a bitmap with the stored quality, 300 unless setQuality changed it.
     */
    public void encodeRaw(PdfBitmap4 image, PdfDataWriter stream) throws Exception {
        this.encodeRawWithQuality(image, stream, this.quality);
    }

    public void reset() {
        // Drops the reference to the last pixel data; each encode entry point loads pixels again.
        this.pixelBlocks = null;
    }

    /**
     * Reads the image's pixels, converts its size to block counts and hands over to encodeBlocks.
     * Stage 3 is reported before the pixel read. blockX and blockY hold pixel sizes only until
     * encodeBlocks replaces them.
     */
    public void encodeImageWithProgress(Image image, PdfDataWriter stream, float quality, EncodeCallback encodeCallback, ProgressTracker progress) throws Exception {
        this.blockX = image.getWidth();
        this.blockY = image.getHeight();
        IntPoint3 dims = new IntPoint3(image.getWidth(), image.getHeight());
        if (progress != null) {
            progress.setStage(3);
        }

        this.pixelBlocks = StringTable.readImagePixels(image);
        IntPoint3 blockDims = StringTable.toBlockCounts(dims);
        this.encodeBlocks(this.pixelBlocks, dims, blockDims, stream, quality, encodeCallback, progress);
    }

    public void setChrominanceTable(byte[] chrominanceSrc) {
        // Stored by reference, not copied; the array is used from the next encodeBlocks call.
        this.chrominanceTable = chrominanceSrc;
    }

    public void encodeRawWithQuality(PdfBitmap4 image, PdfDataWriter stream, float quality) throws Exception {
        this.encodeRawProgress(image, stream, quality, (EncodeCallback)null, (ProgressTracker)null);
    }

    /**
     * Progress stages are reported in this order: 1 before and 2 after quantization setup, 4
     * before the block loop, and 7 after the end marker.
     */
    public void encodeBlocks(byte[][][] pixels, IntPoint3 dims, IntPoint3 blockDims, PdfDataWriter stream, float quality, EncodeCallback encodeCallback, ProgressTracker progress) throws Exception {
        this.blockX = blockDims.getX();
        this.blockY = blockDims.getY();
        this.pixelBlocks = pixels;
        if (progress != null) {
            progress.setStage(1);
        }

        JpegTables.initQuantization(quality, this.luminanceTable, this.chrominanceTable);
        if (progress != null) {
            progress.setStage(2);
        }

        JpegHeaderWriter.writeHeader(stream, new IntPoint3(dims.getX(), dims.getY()));
        // One DC predictor per component, because writeBlock codes each DC value as a difference
        // from the value passed in for that component.
        short prevY = 0;
        short prevCb = 0;
        short prevCr = 0;
        if (progress != null) {
            progress.setStage(4);
        }

        while (this.blockY > 0) {
            if (encodeCallback != null) {
                encodeCallback.report((int) (this.blockY * this.blockX), (int) (0 * this.blockX));
            }

            while (this.blockX > 0) {
                this.loadBlock(0, 0);
                // Each block is coded as Y, then Cb, then Cr. Y uses the luminance divisors and
                // Huffman tables, and both chroma components use the chrominance ones.
                short[] yq = this.forwardDct(this.yCoefficients, JpegTables.luminanceDivisors);
                short[] yRef = new short[]{prevY};
                this.writeBlock(yq, yRef[0], JpegTables.dcLuminanceCodes, JpegTables.acLuminanceCodes, stream);
                prevY = yRef[0];
                short[] cbq = this.forwardDct(this.cbCoefficients, JpegTables.chrominanceDivisors);
                short[] cbRef = new short[]{prevCb};
                this.writeBlock(cbq, cbRef[0], JpegTables.dcChrominanceCodes, JpegTables.acChrominanceCodes, stream);
                prevCb = cbRef[0];
                short[] crq = this.forwardDct(this.crCoefficients, JpegTables.chrominanceDivisors);
                short[] crRef = new short[]{prevCr};
                this.writeBlock(crq, crRef[0], JpegTables.dcChrominanceCodes, JpegTables.acChrominanceCodes, stream);
                prevCr = crRef[0];
            }
        }

        // 0xFFD9 is the JPEG end-of-image marker.
        StringTable.writeMarker(stream, 65497);
        if (progress != null) {
            progress.setStage(7);
        }

    }

    public void setLuminanceTable(byte[] luminanceSrc) {
        // Stored by reference, not copied; the array is used from the next encodeBlocks call.
        this.luminanceTable = luminanceSrc;
    }

    public void encodeImageDefault(Image image, PdfDataWriter stream) throws Exception {
        // Same as encodeImage, but with the stored quality.
        this.encodeImage(image, stream, this.quality);
    }

    public byte[] getLuminanceTable() {
        return this.luminanceTable;
    }

    public byte[] getChrominanceTable() {
        return this.chrominanceTable;
    }

    public void encodeImage(Image image, PdfDataWriter stream, float quality) throws Exception {
        this.encodeImageWithProgress(image, stream, quality, (EncodeCallback)null, (ProgressTracker)null);
    }

    public float getQuality() {
        return this.quality;
    }

    /**
     * Same path as encodeImageWithProgress, except the pixels come from readBitmapPixels.
     */
    public void encodeRawProgress(PdfBitmap4 image, PdfDataWriter stream, float quality, EncodeCallback encodeCallback, ProgressTracker progress) throws Exception {
        this.blockX = image.getWidth();
        this.blockY = image.getHeight();
        IntPoint3 dims = new IntPoint3(image.getWidth(), image.getHeight());
        if (progress != null) {
            progress.setStage(3);
        }

        this.pixelBlocks = StringTable.readBitmapPixels(image);
        IntPoint3 blockDims = StringTable.toBlockCounts(dims);
        this.encodeBlocks(this.pixelBlocks, dims, blockDims, stream, quality, encodeCallback, progress);
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }
}
