/*
 * Turns a packed pixel stream into a bitmap of the given size. toRgbImage decodes 12-bit pixels
 * through unpackPixel into a 24-bit bitmap, while toPlanarImage copies the packed bytes unchanged
 * into a 4-bit indexed bitmap. Both read the whole source into memory, lock the full bitmap, write
 * each row at its stride offset and unlock before returning.
 */
package com.spire.pdf.packages;

public class PackedImageConverter {
    private int width;
    private int height;
    private InputSource source;

    public PackedImageConverter(InputSource source, int width, int height) {
        this.width = width;
        this.source = source;
        this.height = height;
    }

    // Two pixels share three bytes: 4 bits per channel, expanded to 8 bits; each row starts on a byte.
    private PdfColor unpackPixel(byte[] packedData, int pixelIndex, int row) {
        PdfColor color = PdfColor.Empty;
        int index = pixelIndex;
        // Each packed row takes width * 1.5 bytes rounded up; width 5 gives (15 + 1) / 2 = 8
        // bytes.
        int rowStart = row * ((this.width * 3 + 1) / 2);
        if (index % 2 == 0) {
            // Even pixels begin on a whole byte: red and green are its high and low nibbles, and
            // blue is the high nibble of the next byte.
            double d = rowStart + 1.5 * index;
            int red = (255 & packedData[(int) d]) >> 4;
            int green = 255 & packedData[(int) d] & 15;
            int blue = (255 & packedData[((int) d) + 1]) >> 4;
            // Multiplying by 17 stretches 0..15 onto 0..255, so nibble 15 becomes 255 and nibble
            // 10 becomes 170.
            return PdfColor.fromRgb(17 * red, 17 * green, 17 * blue);
        }
        // Odd pixels begin mid-byte, and the cast truncates, so pixel 1 takes red from the low
        // nibble of byte rowStart + 1, then green and blue from both nibbles of the next byte.
        double d2 = rowStart + 1.5 * index;
        int red2 = 255 & packedData[(int) d2] & 15;
        int green2 = (255 & packedData[((int) d2) + 1]) >> 4;
        int blue2 = 255 & packedData[((int) d2) + 1] & 15;
        return PdfColor.fromRgb(17 * red2, 17 * green2, 17 * blue2);
    }

    public Image2 toRgbImage() {
        byte[] bytes = new byte[(int) this.source.getSize()];
        this.source.read(bytes, 0, bytes.length);
        PdfBitmap4 image = new PdfBitmap4(this.width, this.height, 137224); // 24 bits RGB
        BlockOptions data = image.lockBits(new Rectangle3(0, 0, this.width, this.height), 3, image.getPixelFormat());
        int linePadding = data.getStride();
        IntPtr startPtr = data.getOffset();
        int lineIndex = 0;
        int row = 0;
        while (lineIndex < this.height) {
            LongWrapper wrapper = new LongWrapper(startPtr.toLong() + linePadding * row);
            // The row is read back first so padding bytes past width * 3 keep their content when
            // the whole stride is written back.
            byte[] arr = new byte[linePadding];
            BufferAccess.readBytes(wrapper, arr, 0, linePadding);
            int ci = 0;
            for (int pixelIndex = 0; pixelIndex < this.width; pixelIndex++) {
                PdfColor color = unpackPixel(bytes, ci, lineIndex);
                // Channels are stored blue first, then green, then red.
                arr[ci * 3] = color.getBlue();
                arr[(ci * 3) + 1] = color.getGreen();
                arr[(ci * 3) + 2] = color.getRed();
                ci++;
            }
            LongWrapper rowPointer = new LongWrapper(startPtr.toLong() + linePadding * row);
            BufferAccess.writeBytes(arr, 0, rowPointer, linePadding);
            lineIndex = row + 1;
            row = lineIndex;
        }
        image.unlockBits(data);
        return image;
    }

    public Image2 toPlanarImage() {
        byte[] bytes = new byte[(int) this.source.getSize()];
        this.source.read(bytes, 0, bytes.length);
        PdfBitmap4 image = new PdfBitmap4(this.width, this.height, 197634); // 4 bits indexed
        BlockOptions data = image.lockBits(new Rectangle3(0, 0, this.width, this.height), 3, image.getPixelFormat());
        int linePadding = data.getStride();
        IntPtr startPtr = data.getOffset();
        // Two 4-bit pixels share a byte, rounded up, so width 5 needs 3 bytes per packed row.
        int width2 = (this.width + 1) / 2;
        long offset = startPtr.toLong();
        int positionInBuffer = 0;
        int row = 0;
        // The copy is capped by the stride so it never spills into the next bitmap row.
        int rowBytes = Math.min(width2, linePadding);
        while (row < this.height) {
            int count = Math.min(rowBytes, bytes.length - positionInBuffer);
            // A short source ends the copy early, and later rows keep whatever lockBits gave them.
            if (count <= 0) {
                break;
            }
            BufferAccess.writeBytes(bytes, positionInBuffer, new LongWrapper(offset), count);
            // The source advances a full packed row even when the stride cut the copy short.
            positionInBuffer += width2;
            offset += linePadding;
            row++;
        }
        image.unlockBits(data);
        return image;
    }
}
