package com.spire.pdf.packages;

import java.util.HashMap;

/**
 * Rebuilds a document's cross-reference entries from its bytes, for a file whose table is
 * missing or damaged: every "number generation obj" header found in the file gives the object
 * of that number at the header's offset. An object defined again further on (an incremental
 * update) is taken from its last definition.
 */
public class XrefReader {

    private final InputSource source;
    private final PdfDocumentReader reader;

    public XrefReader(InputSource source, PdfDocumentReader reader) {
        this.source = source;
        this.reader = reader;
    }

    /** The entries of all the objects the file defines, by object number. */
    public HashMap<Long, ObjectStreamIndex> readEntries() {
        HashMap<Long, ObjectStreamIndex> entries = new HashMap<Long, ObjectStreamIndex>();
        byte[] data = readAll();
        int i = 0;
        while ((i = indexOfObj(data, i)) >= 0) {
            int end = i;
            i += 3;
            // backwards over: white space, generation digits, white space, object number digits
            int p = skipWhiteBack(data, end - 1);
            if (p == end - 1) {
                continue;
            }
            int genEnd = p;
            p = skipDigitsBack(data, p);
            if (p == genEnd) {
                continue;
            }
            int q = skipWhiteBack(data, p);
            if (q == p) {
                continue;
            }
            int numEnd = q;
            int numStart = skipDigitsBack(data, q) + 1;
            if (numStart > numEnd || numEnd - numStart > 17 || (numStart > 0 && !isDelimiter(data[numStart - 1]))) {
                continue;
            }
            long number = Long.parseLong(new String(data, numStart, numEnd - numStart + 1, java.nio.charset.StandardCharsets.US_ASCII));
            entries.put(number, new ObjectStreamIndex(CrossTableEntryType.Normal, numStart, null, this.reader));
        }
        return entries;
    }

    /** The entries for rebuilding a damaged file's table: the objects the file defines. */
    public HashMap<Long, ObjectStreamIndex> readStreamIndex() {
        return readEntries();
    }

    private byte[] readAll() {
        long saved = this.source.getPosition();
        int length = (int) this.source.getSize();
        byte[] data = new byte[length];
        this.source.setPosition(0);
        int read = 0;
        while (read < length) {
            int n = this.source.read(data, read, length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        this.source.setPosition(saved);
        return read == length ? data : java.util.Arrays.copyOf(data, read);
    }

    /** The index of the next "obj" keyword standing alone, from the given index; -1 if none. */
    private static int indexOfObj(byte[] data, int from) {
        for (int i = Math.max(from, 1); i + 2 < data.length; i++) {
            if (data[i] == 'o' && data[i + 1] == 'b' && data[i + 2] == 'j'
                    && isWhite(data[i - 1]) && (i + 3 == data.length || isDelimiter(data[i + 3]))) {
                return i;
            }
        }
        return -1;
    }

    private static int skipWhiteBack(byte[] data, int p) {
        while (p >= 0 && isWhite(data[p])) {
            p--;
        }
        return p;
    }

    private static int skipDigitsBack(byte[] data, int p) {
        while (p >= 0 && data[p] >= '0' && data[p] <= '9') {
            p--;
        }
        return p;
    }

    private static boolean isWhite(byte b) {
        return b == ' ' || b == '\n' || b == '\r' || b == '\t' || b == '\f' || b == 0;
    }

    private static boolean isDelimiter(byte b) {
        return isWhite(b) || b == '<' || b == '>' || b == '[' || b == ']' || b == '(' || b == ')'
                || b == '/' || b == '%' || b == '{' || b == '}';
    }
}
