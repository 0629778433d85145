package com.spire.pdf.packages;

import java.nio.charset.Charset;

/**
 * Provides an ability to read character data with auto-detection of a character set.
 */
public class CharsetSniffingReader {

    /**
     * Initializes a new instance of the {@link CharsetSniffingReader} class.
     *
     * @param source The document content source.
     */
    public CharsetSniffingReader(InputSource source)
    {
        applyResetLimit();
        this.source = source;
        startMark = source.getLength();

        growBuffer();
        detectBom();
    }

    private void fillBuffer()
    {
        source.setPosition(startMark);

        bytesLoaded = 0;
        while (true) {
            int r = source.read(buffer, bytesLoaded, buffer.length - bytesLoaded);
            if (r <= 0)
                break;
            bytesLoaded += r;
        }
    }

    /**
     * Seeks the underlying source and resets.
     */
    private void rewindSource()
    {
        source.setPosition(startMark);
        currentText = null;
        charPos = 0;
        resetPending = true;

        applyResetLimit();
    }

    private int currentCharsetIndex()
    {
        return fallbackPos == noMatch ? charsetIndex : fallbackOrder[fallbackPos];
    }

    private void detectBom()
    {
        if (bytesLoaded < CodePages.emptyBytes.length) {
            return;
        }

        for (charsetIndex = bomSignatures.length - 1; charsetIndex >= zeroOffset; charsetIndex--) {
            byte[] signature = bomSignatures[charsetIndex];

            decodeOffset = signature.length;
            int i = zeroOffset;
            for (; i < decodeOffset && signature[i] == buffer[i]; i++) {
            }

            if (i == decodeOffset) {
                break;
            }
        }

        skipBytes = charsetIndex == utf8Index ? decodeOffset : zeroOffset;
    }

  /**
   * Reads the source fully and attempts to grow the buffer.
   */
    private boolean growBuffer()
    {
        boolean result = false;
        if (!hasMoreBytes()) {
            int offset = bytesLoaded;
            buffer = new byte[buffer.length == emptyLength ? bufferSize : buffer.length * 4];
            fillBuffer();
            result = bytesLoaded > offset;
        }

        return result;
    }

    /**
     * Initializes a reader.
     */
    public void decodeCurrent()
    {
        rewindSource();

        fallbackPos = zeroOffset;
        currentText = CodePageEncoding.forCharset(currentCharset())
            .decodeRangeToString(buffer, decodeOffset, bytesLoaded - decodeOffset);
    }

    /**
     * Resets a reader.
     */
    public void reset()
    {
        charPos = 0;
        resetPending = true;

        applyResetLimit();
    }

    /**
     * Tries to create a reader for a source with a recognised header.
     *
     * @return a reader on success; otherwise null
     */
    public CompoundFileReader tryUtf16Reader()
    {
        rewindSource();

        return CompoundFileReader.isCompoundHeader(buffer, bytesLoaded) ? new CompoundFileReader(source) : null;
    }

    /**
     * Moves to the next available character set.
     *
     * @return true if a new character set is initialized; otherwise false.
     */
    public boolean nextCharset()
    {
        boolean result = false;
        rewindSource();

        fallbackPos++;
        if (fallbackPos != fallbackOrder.length) {
            if (fallbackOrder[fallbackPos] == charsetIndex) {
                fallbackPos++;
            }

            if (fallbackPos != fallbackOrder.length) {
                currentText =
                    CodePageEncoding.forCharset(currentCharset()).decodeRangeToString(
                        buffer,
                        decodeOffset,
                        bytesLoaded - decodeOffset);
                result = true;
            }
        }

        return result;
    }

    /**
     * Creates a new reader for the current source and resets it.
     *
     * @return A new reader.
     */
    public InputSourceReader openReader()
    {
        rewindSource();

        return new InputSourceReader(source);
    }

    /**
     * Determines whether the beginning of the loaded bytes matches the specified string.
     *
     * @param value The string to compare.
     *
     * @return true if the beginning of the loaded bytes matches; otherwise, false.
     */
    public boolean startsWith(String value)
    {
        int i = zeroOffset;
        if (bytesLoaded >= value.length()) {
            i = zeroOffset;
            for (int j = zeroOffset; i < value.length(); j = i) {
                if ((buffer[j] & 255) != value.charAt(j)) {
                    return false;
                }
                i = j + 1;
                j = i;
            }
            i = 1;
        }

        return i != 0;
    }

    /**
     * Skips the beginning part of the source.
     */
    public void skipDecoded()
    {
        source.setPosition(startMark + skipBytes);
    }

    /**
     * Temporarily disables reset on the reader.
     */
    public void disableReset()
    {
        resetPending = false;
    }

    /**
     * Resets limit for should-be-reset-able reader.
     */
    public void applyResetLimit()
    {
        if (resetPending) {
            availableChars = bufferSize;
        }
    }

    /**
     * Determines if any decoded text contains a substring.
     *
     * @param value The substring to seek.
     * @return true if the value is found in the leading decoded text; otherwise, false.
     */
    public boolean containsText(String value)
    {
        return StringUtils2.indexOfRange(
            currentText,
            value,
            zeroOffset,
            Math.min(currentText.length(), bufferSize)) != noMatch;
    }

    /**
     * Checks whether the buffer is not filled up to its end.
     */
    public boolean hasMoreBytes()
    {
        return bytesLoaded != buffer.length;
    }

    /**
     * Checks if underlying data provides more characters in available character set.
     *
     * @return current state
     */
    public boolean ready() {
        if (availableChars <= zeroOffset) {
            return false;
        }

        if (charPos < currentText.length()) {
            return true;
        }

        if (!hasMoreBytes()) {
            if (growBuffer()) {
                currentText = CodePageEncoding.forCharset(currentCharset())
                        .decodeRangeToString(buffer, decodeOffset, bytesLoaded - decodeOffset);
            }
        }

        return charPos < currentText.length();
    }

    /**
     * Rewinds a reader on one character.
     */
    public void unread()
    {
        if (charPos == zeroOffset) {
            availableChars++;
        }

        charPos--;
    }

    /**
     * Tries to create a reader for a source that starts with a known prefix.
     *
     * @return A reader on success; otherwise null.
     */
    public InputSourceReader tryEmptyReader()
    {
        rewindSource();

        return startsWith(ScaleMetrics.decodeString("")) ? new InputSourceReader(source) : null;
    }

    /**
     * Obtains source character set.
     */
    public Charset currentCharset()
    {
        return CodePageEncoding.toJavaCharset(candidateCharsets[currentCharsetIndex()]);
    }

    /**
     * Switches to default behavior (based on BOM, if detected).
     */
    public void useDefaultCharset()
    {
        rewindSource();

        fallbackPos = noMatch;
        currentText = CodePageEncoding.forCharset(currentCharset()).decodeRangeToString(
            buffer,
            decodeOffset,
            bytesLoaded - decodeOffset);
    }

    /**
     * Reads decoded character.
     *
     * @return next character from currently selected character set.
     */
    public char read() {
        if (!ready()) {
            return '\0';
        }

        availableChars--;

        return currentText.charAt(charPos++);
    }

    private static final int zeroOffset = 0;
    private static final int noMatch = -1;
    private static final int emptyLength = 0;
    private static final int bufferSize = 512;

    private int charsetIndex = zeroOffset;
    private int fallbackPos = noMatch;
    private int availableChars;
    private InputSource source;
    private long startMark;
    private byte[] buffer = ArrayUtils7.EMPTY_BYTES;
    private int decodeOffset;
    private int skipBytes;
    private String currentText;
    private boolean resetPending = true;
    private int charPos;
    private int bytesLoaded;

    /**
     * Holds the list of known byte order marks, checked from the last entry to the first.
     */
    private static byte[][] bomSignatures = new byte[][]
    {
        ArrayUtils7.EMPTY_BYTES,
        CodePages.utf16BeBom,
        CodePages.utf16LeBom,
        CodePages.emptyBytesB,
        CodePages.emptyBytesA,
        CodePages.emptyBytes,
        CodePages.utf8Bom,
    };

    private static CodePageEncoding[] candidateCharsets = new CodePageEncoding[]
    {
        CodePageEncoding.forCodePage(1252),
        CodePageEncoding.utf16BE(),
        CodePageEncoding.utf16LE(),
        CodePageEncoding.forCodePage(12001),
        CodePageEncoding.utf32LE(),
        CodePageEncoding.utf7(),
        CodePageEncoding.utf8Bom(),
    };

    private static int[] fallbackOrder = new int[]{};

    private static int charsetCount = candidateCharsets.length - 1;
    private static int utf8Index = charsetCount - 1;
}
