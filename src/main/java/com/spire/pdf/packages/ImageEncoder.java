package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Reads and writes images in their file formats: finds the readers that can
 * decode a stream and the writers of a format name, and wraps plain streams
 * in the seekable streams that readers and writers work on.
 *
 * Also holds the way back to hidden strings. They stay hidden: each decode
 * method hands back the text it is given, as it is.
 */
public class ImageEncoder {

    /** The providers of the readers, asked in this order. */
    private static final List<PageSourceOptions> READERS = new ArrayList<PageSourceOptions>();

    static {
        READERS.add(new JpegReaderProvider());
        READERS.add(new HarmonyReaderProvider());
        READERS.add(new HarmonyImageReaderSpi());
    }

    // Readers.

    /** The readers whose providers say they can decode the input. */
    public static Iterator<ImagePageSourceBase> getReaders(Object input) {
        List<PageSourceOptions> found = new ArrayList<PageSourceOptions>();
        for (PageSourceOptions provider : READERS) {
            try {
                if (provider.canDecodeInput(input)) {
                    found.add(provider);
                }
            } catch (IOException e) {
                // a provider that cannot look at the input does not read it
            }
        }
        return new ReaderIterator(found.iterator());
    }

    public static Iterator<ImagePageSourceBase> getReaders(DataInput input) {
        return getReaders((Object) input);
    }

    public static Iterator<ImagePageSourceBase> getReaders(InputSource input) {
        return getReaders((Object) input);
    }

    /** The readers of the format of the given name, whatever its case. */
    public static Iterator<ImagePageSourceBase> getReadersByFormatName(String formatName) {
        List<PageSourceOptions> found = new ArrayList<PageSourceOptions>();
        for (PageSourceOptions provider : READERS) {
            for (String name : provider.getFormatNames()) {
                if (name.equalsIgnoreCase(formatName)) {
                    found.add(provider);
                    break;
                }
            }
        }
        return new ReaderIterator(found.iterator());
    }

    /**
     * Decodes the first image of the stream, or returns null where no reader knows its format.
     * A Windows bitmap (BMP), which no provider reads, is read by the image loader's BMP reader.
     */
    public static Image read(InputStream stream) throws IOException {
        if (stream == null) {
            throw new IllegalArgumentException("stream");
        }
        DataInput input = createInputStream(stream);
        Iterator<ImagePageSourceBase> readers = getReaders(input);
        if (!readers.hasNext()) {
            return readBitmap(input);
        }
        ImagePageSourceBase reader = readers.next();
        try {
            reader.setInput(input);
            return reader.read(0);
        } finally {
            reader.dispose();
            input.closeStream();
        }
    }

    /** The bitmap (BMP) the input holds, or null where it holds another format. */
    private static Image readBitmap(DataInput input) throws IOException {
        byte[] head = ImageSignature.readHeader(input, 2);
        if (head[0] != 'B' || head[1] != 'M') {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = input.read(buffer, 0, buffer.length)) > 0) {
            bytes.write(buffer, 0, count);
        }
        BmpImageDecoder reader = new BmpImageDecoder(null);
        try {
            reader.setInput(new ByteArrayStream(bytes.toByteArray()));
            return reader.read(0);
        } finally {
            reader.dispose();
            input.closeStream();
        }
    }

    public static Image decode(InputStream stream) throws IOException {
        return read(stream);
    }

    public static Image readImage(File file) throws IOException {
        InputStream stream = new FileInputStream(file);
        try {
            return read(stream);
        } finally {
            stream.close();
        }
    }

    /** A seekable stream over the plain one, keeping what it has read. */
    public static DataInput createInputStream(InputStream stream) {
        return new StreamBuffer3(stream);
    }

    public static DataInput wrap(InputStream stream) {
        return createInputStream(stream);
    }

    // Writers.

    /** The writers of the format of the given name, whatever its case. */
    public static Iterator<BaseWriter> getWritersByFormatName(String formatName) {
        List<BaseWriter> found = new ArrayList<BaseWriter>();
        String name = formatName == null ? "" : formatName.toLowerCase(Locale.ROOT);
        if (name.equals("png")) {
            found.add(new ImageStreamWriter((WriterConfig) null));
        } else if (name.equals("jpeg") || name.equals("jpg")) {
            found.add(new ImageRenderer((WriterConfig) null));
        } else if (name.equals("gif")) {
            found.add(new PdfImageWriter((WriterConfig) null));
        } else if (name.equals("tiff") || name.equals("tif")) {
            found.add(new TiffImageWriter2((WriterConfig) null));
        }
        return found.iterator();
    }

    public static Iterator<BaseWriter> getWriters(String formatName) {
        return getWritersByFormatName(formatName);
    }

    /**
     * Writes the image to the stream in the format of the given name; false
     * where no writer has that format.
     */
    public static boolean write(Image image, String formatName, OutputStream stream) throws IOException {
        if (image == null || stream == null) {
            throw new IllegalArgumentException(image == null ? "image" : "stream");
        }
        Iterator<BaseWriter> writers = getWritersByFormatName(formatName);
        if (!writers.hasNext()) {
            return false;
        }
        BaseWriter writer = writers.next();
        // the writers take a seekable stream of the library's own; its bytes are handed on when written
        MemoryStream sink = new MemoryStream();
        writer.setOutput(sink);
        writer.write(image);
        stream.write(sink.toByteArray());
        return true;
    }

    /** A seekable stream that writers write to, handing its bytes on to the plain one when flushed. */
    public static BufferedSink createSink(OutputStream stream) {
        return new CachedSink(stream);
    }

    /**
     * Keeps the written bytes in memory, where a writer may go back and write
     * over them, until flush hands them on; what is flushed is fixed.
     */
    private static final class CachedSink extends OutputSink {
        private final OutputStream target;
        private byte[] data = new byte[1024];
        private int length;
        private int flushed;

        CachedSink(OutputStream target) {
            this.target = target;
        }

        private void ensureCapacity(long size) {
            if (size > data.length) {
                byte[] grown = new byte[(int) Math.max(size, data.length * 2L)];
                System.arraycopy(data, 0, grown, 0, length);
                data = grown;
            }
        }

        @Override
        public void write(int b) throws IOException {
            flushBits3();
            put(b);
        }

        private void put(int b) throws IOException {
            if (position < flushed) {
                throw new IOException("position " + position + " is already flushed");
            }
            ensureCapacity(position + 1);
            data[(int) position] = (byte) b;
            position++;
            length = Math.max(length, (int) position);
        }

        @Override
        public void write(byte[] b, int off, int len) throws IOException {
            flushBits3();
            for (int i = 0; i < len; i++) {
                put(b[off + i]);
            }
        }

        @Override
        public int readRawByte() throws IOException {
            bitOffset = 0;
            if (position >= length) {
                return -1;
            }
            return data[(int) position++] & 0xFF;
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            bitOffset = 0;
            if (position >= length) {
                return -1;
            }
            int count = (int) Math.min(len, length - position);
            System.arraycopy(data, (int) position, b, off, count);
            position += count;
            return count;
        }

        @Override
        public long length() {
            return length;
        }

        @Override
        public void flush() throws IOException {
            target.write(data, flushed, length - flushed);
            target.flush();
            flushed = length;
        }

        @Override
        public void close() throws IOException {
            flush();
            closeStream();
        }
    }
}
