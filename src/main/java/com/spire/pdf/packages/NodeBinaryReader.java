/*
 * Decodes the text under a navigator into bytes for callers that read a buffer at a time. The
 * first call of a read decodes all the content into pending, and later calls copy on from position
 * until it runs out. The element forms also step into the element first and past its end tag at
 * the end. Its own moves go through move(), so onChange drops only reads that an outside move cuts
 * short.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.Base64;

/**
 * Reads the text content of a node reader as binary data, base64 or hexadecimal, in pieces: the
 * first call gathers the text nodes that follow (or the attribute's value) and decodes them, the
 * calls after it hand out what remains. The reader tells it of each move it makes on its own
 * ({@link #onChange}), which ends a read that was under way.
 */
public class NodeBinaryReader {

    /**
     * Compared with reader.getNodeType() to tell elements, attributes, the four kinds of text and
     * end tags apart.
     */
    private static final int ELEMENT = 1;
    private static final int ATTRIBUTE = 2;
    private static final int TEXT = 3;
    private static final int CDATA = 4;
    private static final int WHITESPACE = 13;
    private static final int SIGNIFICANT_WHITESPACE = 14;
    private static final int END_ELEMENT = 15;

    private final BaseNodeNavigator reader;
    /**
     * Bytes of the read under way, null when none is; position counts those already handed out.
     */
    private byte[] pending;
    private int position;
    /**
     * Set while an element's content is being read, so the call that returns 0 checks for the end
     * tag.
     */
    private boolean inElement;
    /**
     * True only inside move(), so onChange ignores the moves this class makes.
     */
    private boolean moving;

    public NodeBinaryReader(BaseNodeNavigator reader) {
        this.reader = reader;
    }

    /** The reader moved: a read under way is given up, unless this moved it. */
    public void onChange() {
        if (!moving) {
            pending = null;
            position = 0;
            inElement = false;
        }
    }

    public int readContentAsBase64(byte[] buffer, int offset, int count) {
        return readContent(buffer, offset, count, false);
    }

    public int readContentAsBinHex(byte[] buffer, int offset, int count) {
        return readContent(buffer, offset, count, true);
    }

    public int readElementContentAsBase64(byte[] buffer, int offset, int count) {
        return readElementContent(buffer, offset, count, false);
    }

    public int readElementContentAsBinHex(byte[] buffer, int offset, int count) {
        return readElementContent(buffer, offset, count, true);
    }

    private int readElementContent(byte[] buffer, int offset, int count, boolean hex) {
        checkArguments(buffer, offset, count);
        if (pending == null) {
            if (reader.getNodeType() != ELEMENT) {
                throw new InvalidStateException("The reader is not on an element.");
            }
            // An empty element has no end tag to wait for: the reader moves past it and the read
            // gives 0 at once.
            if (reader.isEmptyElement()) {
                move();
                return 0;
            }
            move();
            inElement = true;
        }
        int read = readContent(buffer, offset, count, hex);
        // Content used up: anything but the end tag here means something other than text stopped
        // the gathering, which throws; the end tag is stepped past and pending cleared for the
        // next read.
        if (read == 0 && inElement) {
            if (reader.getNodeType() != END_ELEMENT) {
                throw new InvalidStateException("The element holds more than text.");
            }
            inElement = false;
            move();
            pending = null;
        }
        return read;
    }

    private int readContent(byte[] buffer, int offset, int count, boolean hex) {
        checkArguments(buffer, offset, count);
        if (pending == null) {
            String text = gatherText();
            // The MIME decoder skips line breaks and other characters outside the base64 alphabet,
            // so wrapped text decodes.
            pending = hex ? decodeHex(text) : Base64.getMimeDecoder().decode(text);
            position = 0;
        }
        // With 10 bytes decoded and count 4, readContent gives 4, 4, 2, then 0 until onChange
        // clears pending.
        int read = Math.min(count, pending.length - position);
        System.arraycopy(pending, position, buffer, offset, read);
        position += read;
        return read;
    }

    private String gatherText() {
        // An attribute's value is taken whole without moving; otherwise adjacent text nodes are
        // joined and the reader is left on the first node that is not text.
        if (reader.getNodeType() == ATTRIBUTE) {
            return reader.getValue();
        }
        StringBuilder text = new StringBuilder();
        while (isText(reader.getNodeType())) {
            text.append(reader.getValue());
            if (!move()) {
                break;
            }
        }
        return text.toString();
    }

    private static boolean isText(int nodeType) {
        return nodeType == TEXT || nodeType == CDATA || nodeType == WHITESPACE || nodeType == SIGNIFICANT_WHITESPACE;
    }

    private boolean move() {
        moving = true;
        try {
            return reader.read();
        } finally {
            moving = false;
        }
    }

    private static byte[] decodeHex(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int high = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            int digit = Character.digit(c, 16);
            if (digit < 0) {
                throw new IllegalArgumentException("Not a hexadecimal digit: " + c);
            }
            // Digits pair high then low, with whitespace anywhere skipped: "4 1" gives the byte
            // 0x41.
            if (high < 0) {
                high = digit;
            } else {
                out.write(high << 4 | digit);
                high = -1;
            }
        }
        if (high >= 0) {
            throw new IllegalArgumentException("An odd number of hexadecimal digits.");
        }
        return out.toByteArray();
    }

    /**
     * Runs before any state changes, so bad arguments leave a read under way untouched.
     */
    private static void checkArguments(byte[] buffer, int offset, int count) {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        if (offset < 0 || count < 0 || offset + count > buffer.length) {
            throw new IndexOutOfBoundsException();
        }
    }
}
