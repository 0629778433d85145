package com.spire.pdf.packages;

import java.io.IOException;

public class BmpWriter {

    private static final int[] paletteTable = {};

    private BmpWriter() {

    }

    private static void writeBitmapPlain(Image image, int bitmapRes, int hRes, BufferedSink sink) throws IOException {
        writeBitmapInternal(image, bitmapRes, hRes, sink, false);
    }

    public static FontTableHeader createHeader(Image image, int hRes, int vRes) {

        return createHeaderInternal(image, hRes, vRes, false);
    }

    public static void writeArgbRows(KeyParams picture, KeyParams alpha, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();
        for (int i = h - 1; i >= 0; i--) {

            int j = 0;
            int g;
            int b;
            int r;
            int a;

            while (j < w) {
                r = picture.getSample(j, i, 0);
                g = picture.getSample(j, i, 1);
                b = picture.getSample(j, i, 2);
                a = alpha.getSample(j, i, 0);
                sink.writeByte(b);
                sink.writeByte(g);
                sink.writeByte(r);
                sink.writeByte(a);
                j++;
            }

        }
        sink.flush();
    }

    public static int imageSize(int w, int h, int bpp) {

        int m = 0;
        switch (bpp) {
            case 1:
                m = rowBytes1bpp(w);
                break;
            case 4:
                m = rowBytes4bpp(w);
                break;
            case 8:
                m = rowBytes8bpp(w);
                break;
            case 24:
                m = rowBytes24bpp(w);
                break;
            case 32:
                m = w * 4;
                break;
        }
        return m * h;
    }

    public static void writeBitmapAlpha(LayoutElement image, int bitmapRes, int vRes, BufferedSink sink) throws IOException {
        writeBitmapInternal((Image) image, bitmapRes, vRes, sink, true);
    }

    public static void write24bppRows(KeyParams picture, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();
        int rowBytes = rowBytes24bpp(w);

        for (int i = h - 1; i >= 0; i--) {
            int j = 0;
            while (j < w) {
                int r = picture.getSample(j, i, 0);
                int g = picture.getSample(j, i, 1);
                int b = picture.getSample(j, i, 2);

                sink.writeByte(b);
                sink.writeByte(g);
                sink.writeByte(r);
                j += 1;
            }
            //图片数据行大小
            int k = w * 3;
            while (k < rowBytes) {
                k++;
                sink.writeByte(0);
            }
        }
        sink.flush();
    }

    public static FontTableHeader createHeaderInternal(Image image, int hRes, int vRes, boolean isAlpha) {

        FontTableHeader header = new FontTableHeader();
        header.reserved = 0;
        header.spacing = 0;
        header.originX = 0;
        header.height = image.getHeight();
        header.width = image.getWidth();
        header.exponent = isAlpha ? (short) 64 : (short) image.getOwner().getBitCount();
        header.size = 1 << (header.exponent >= 32 ? (short) 24 : header.exponent);
        header.originY = 0;

        if (hRes != 0 && vRes != 0) {
            header.stride = Math.round((hRes / 25.4f) * 1000);
            header.bias = Math.round((vRes / 25.4f) * 1000);
        }

        return header;
    }

    public static void writeWideRows(KeyParams picture, KeyParams alpha, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();

        for (int i = h - 1; i >= 0; i--) {
            for (int j = 0; j < w; j++) {

                int r = picture.getSample(j, i, 0);
                int g = picture.getSample(j, i, 1);
                int b = picture.getSample(j, i, 2);
                int a = alpha.getSample(j, i, 0);

                int wr = paletteLookup((byte) r);
                int wg = paletteLookup((byte) g);
                int wb = paletteLookup((byte) b);
                int wa = paletteLookup((byte) a);

                sink.writeByte(wb & 255);
                sink.writeByte((wb >> 8) & 255);

                sink.writeByte(wg & 255);
                sink.writeByte((wg >> 8) & 255);

                sink.writeByte(wr & 255);
                sink.writeByte((wr >> 8) & 255);

                sink.writeByte(wa & 255);
                sink.writeByte((wa >> 8) & 255);
            }
        }
    }

    public static int rowBytes4bpp(int w) {
        return rowBytesForBits(w, 4);
    }

    public static void write1bppRows(KeyParams picture, BufferedSink sink) throws IOException {
        int rowBytes = rowBytes1bpp(picture.getWidth());
        byte[] row = new byte[rowBytes];
        int h = picture.getHeight();

        for (int y = h - 1; y >= 0; y--) {

            for (int i = 0; i < rowBytes; i++) {
                row[i] = 0;
            }

            for (int x = 0; x < picture.getWidth(); x++) {
                int byteIndex = x / 8;
                int bitIndex = x % 8;

                int sample = picture.getSample(x, y, 0);
                if (sample == 0) {
                    row[byteIndex] &= ~(1 << (7 - bitIndex));
                } else {
                    row[byteIndex] |= (1 << (7 - bitIndex));
                }
            }

            sink.write(row);
        }

        sink.flush();
    }

    public static int rowBytes8bpp(int w) {

        return rowBytesForBits(w, 8);
    }

    public static void write8bppRows(KeyParams picture, BufferedSink sink) throws IOException {

        int w = picture.getWidth();
        int h = picture.getHeight();
        int rowBytes = rowBytes8bpp(w);

        for (int i = h - 1; i >= 0; i--) {
            for (int j = 0; j < w; j++) {
                sink.writeByte(picture.getSample(j, i, 0));
            }

            int j;
            for (j = w; j < rowBytes; j++) {
                sink.writeByte(0);
            }

        }

        sink.flush();

    }

    private static void writeBitmapInternal(Image image, int bitmapRes, int vRes, BufferedSink sink, boolean isAlpha) throws IOException {

        FontTableHeader header = createHeaderInternal(image, bitmapRes, vRes, isAlpha);
        int headersize = header.length + 14;
        int size = header.width * 4 * header.height + headersize;
        writeFileHeader(size, headersize, sink);
        header.writeFields(sink);
        if (!isAlpha) {
            writeArgbRows(image.getPixels(), image.getAlphaPixels(), sink);
        } else {
            writeWideRows(image.getPixels(), image.getAlphaPixels(), sink);
        }
    }

    //图片数据行大小
    public static int rowBytesForBits(int w, int bpp) {

        int k = w * bpp / 32;
        if (w * bpp % 32 > 0) {
            k += 1;
        }
        return k * 4;
    }

    public static void writeBitmap(LayoutElement image, int bitmapRes, int vRes, BufferedSink sink) throws IOException {
        writeBitmapInternal((Image) image, bitmapRes, vRes, sink, false);
    }

    public static int rowBytes24bpp(int w) {
        return rowBytesForBits(w, 24);
    }

    public static void writePalette(IndexedImage indexedImage, BufferedSink sink) throws IOException {

        int size = indexedImage.getPaletteSize();
        int i = 0;

        int j = 0;
        while (i < size) {
            int v = indexedImage.getPaletteValue(j);
            sink.writeByte(v & 255);
            sink.writeByte((v >> 8) & 255);
            sink.writeByte((v >> 16) & 255);
            sink.writeByte(0);
            j++;
            i++;
        }
        sink.flush();
    }

    public static void writeFileHeader(int size, int headerSize, BufferedSink sink) throws IOException {

        sink.writeByte('B');
        sink.writeByte('M');
        sink.writeInt(size);
        sink.writeInt(0);
        sink.writeInt(headerSize);
    }

    public static int rowBytes1bpp(int w) {

        return rowBytesForBits(w, 1);
    }

    public static int paletteLookup(byte cv) {
        return paletteTable[cv & 255];
    }

    public static void write4bppRows(KeyParams picture, BufferedSink sink) throws IOException {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int rowBytes = rowBytes4bpp(w);
        byte[] row = new byte[rowBytes];

        for (int y = h - 1; y >= 0; y--) {
            for (int i = 0; i < rowBytes; i++) {
                row[i] = 0;
            }

            for (int x = 0; x < w; x++) {
                int byteIndex = x / 2;
                int bitIndex = x % 2;

                int sample = picture.getSample(x, y, 0);
                row[byteIndex] |= sample << ((1 - bitIndex) * 4);
            }

            sink.write(row);
        }

        sink.flush();
    }
}
