/*
 * Wraps an InputSource, reads its first bytes at construction to choose a CodePageEncoding, then
 * hands those buffered head bytes to readers before passing reads through to the wrapped source.
 * detectEncoding inspects the head through readHeadByte, which grows headBuffer on demand. It
 * leaves headPosition at the first byte readers should see: zero to replay the whole head, or just
 * past a recognised lead sequence. The read, readByte, readFrom, setPosition and getLength
 * overrides compare headPosition with headLength first, so the head and the wrapped stream read as
 * one continuous stream.
 */
package com.spire.pdf.packages;

public class ByteStreamBufferedDetector extends InputSource {
    /**
     * Index of the next head byte to hand out; readers get headBuffer from here up to headLength
     * before any wrapped bytes.
     */
    private int headPosition;
    private byte[] headBuffer;
    private InputSource wrappedStream;
    /**
     * Count of valid bytes in headBuffer, which can be less than its capacity.
     */
    private int headLength;
    private CodePageEncoding detectedEncoding;

    public ByteStreamBufferedDetector(InputSource value) {
        // Detection runs here, so constructing the wrapper already consumes up to six bytes from
        // the source.
        detectEncoding(value);
    }

    private void detectEncoding(InputSource value) {
        headBuffer = new byte[6];
        wrappedStream = value;
        // plainEncoding is the result whenever no branch below picks another encoding.
        detectedEncoding = plainEncoding;
        headLength = value.read(headBuffer, 0, headBuffer.length);
        // A read returning -1 or 0 skips detection and keeps plainEncoding.
        if (headLength != -1 && headLength != 0) {
            int x;
            switch (x = readHeadByte()) {
            case 0:
                // A zero lead byte selects big- or little-endian UTF-16 by whether the second byte
                // is also zero.
                if (readHeadByte() == 0) {
                    detectedEncoding = utf16BeEncoding;
                } else {
                    detectedEncoding = utf16LeEncoding;
                }
                break;

            case 254:
                // Only 254 followed by 255 keeps headPosition at 2, hiding those two bytes from
                // readers; any other second byte rewinds so the whole head is replayed.
                if (readHeadByte() == 255)
                    detectedEncoding = CodePageEncoding.utf16BE();
                else {
                    headPosition = 0;
                }
                break;

            case 255:
                // Same as the case above with the two byte values swapped.
                if (readHeadByte() == 254)
                    detectedEncoding = CodePageEncoding.utf16LE();
                else {
                    headPosition = 0;
                }
                break;

            case 239:
                // The run 239, 187, 191 keeps plainEncoding and leaves headPosition at 3, so the
                // three bytes are hidden; any mismatch rewinds to 0.
                if (readHeadByte() == 187) {
                    if (readHeadByte() != 191)
                        headPosition = 0;
                } else {
                    headPosition = 0;
                }
                break;

            case 60:
                // After a lead byte of 60, a zero second byte picks UTF-32LE when the third byte
                // is also zero, otherwise UTF-16LE.
                if (readHeadByte() == 0) {
                    if (readHeadByte() == 0) {
                        detectedEncoding = CodePageEncoding.utf32LE();
                    } else {
                        detectedEncoding = CodePageEncoding.utf16LE();
                    }
                } else if (headLength >= 4 && CodecNameB.decodeString("")
                        .equals(readHeadString(1, 4))) {
                    // readHeadString restores headPosition, so the four compared bytes at indexes
                    // 1 to 4 are stepped over here: position 2 becomes 6.
                    headPosition += 4;
                    // If the next non-whitespace byte is 118, bytes are consumed up to a 48 plus
                    // the byte after it, then scanning resumes at the next non-whitespace byte.
                    int c = readNonWhitespaceByte();
                    if (c == 118) {
                        while (c >= 0) {
                            c = readHeadByte();
                            if (c == 48) {
                                readHeadByte();
                                break;
                            }
                        }

                        c = readNonWhitespaceByte();
                    }

                    // The seven bytes after the 101 must match the ErrorLiteral string; only then
                    // is a name parsed.
                    if (c == 101 && ErrorLiteral.decodeString("").equals(readHeadString(
                            headPosition, 7))) {
                        headPosition += 7;
                        // Anything other than 61 as the next non-whitespace byte fails detection.
                        if (readNonWhitespaceByte() != 61) {
                            throw malformedDetectionError;
                        }

                        // This byte acts as the delimiter; the name runs until the same byte
                        // appears again.
                        c = readNonWhitespaceByte();
                        StrBuilder name = new StrBuilder();

                        while (true) {
                            int ch = readHeadByte();
                            if (ch == c) {
                                String enc = name.toString();
                                // The collected name must pass NameValidator before
                                // CodePageEncoding.forName gets it; a source that ends before the
                                // closing delimiter also throws.
                                if (NameValidator.isValidName(enc)) {
                                    detectedEncoding = CodePageEncoding.forName(enc);
                                } else {
                                    throw malformedDetectionError;
                                }

                                break;
                            }

                            if (ch < 0) {
                                throw malformedDetectionError;
                            }

                            name.appendChar((char) ch);
                        }
                    }
                } else if (headLength >= 10 && CodecNameB.decodeString("")
                        .equals(CodePageEncoding.utf16LE().decodeRangeToString(
                                headBuffer, 2, 8))) {
                    // Reached only when the head holds at least 10 bytes and the 8 bytes from
                    // index 2, decoded as UTF-16LE, equal the CodecNameB string.
                    detectedEncoding = CodePageEncoding.utf16LE();
                }

                // Every path of this case that does not throw rewinds, so the whole head,
                // including any declaration, is replayed to readers.
                headPosition = 0;
                break;

            default:
                if (x == 0x0) {
                    detectedEncoding = defaultEncoding;
                }

                // Any other lead byte replays the head from the start.
                headPosition = 0;
            }

        }
    }

    /**
     * Returns the next head byte as 0 to 255, or -1 at end of source. When the head is used up it
     * doubles headBuffer, copies the valid bytes and reads up to the old capacity after them:
     * capacity 6 with 6 valid bytes becomes 12 with up to 6 more. The larger buffer is kept only
     * if that read returned bytes.
     */
    private int readHeadByte() {
        int ret = -1;
        if (headLength > headPosition) {
            ret = headBuffer[headPosition++] & 255;
        } else {
            byte[] newBuffer = new byte[headBuffer.length * 2];
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(headBuffer), 0x0,
                    ArrayBase2.asVector(newBuffer), 0x0, headLength);
            int read = wrappedStream.read(newBuffer, headLength, headBuffer.length);
            if (read != -1 && read != 0) {
                headLength += read;
                headBuffer = newBuffer;
                ret = headBuffer[headPosition++] & 255;
            }
        }

        return ret;
    }

    /**
     * -1 cast to char matches none of the four skipped characters, so the loop stops at end of
     * source and returns -1.
     */
    private int readNonWhitespaceByte() {
        int x;
        do {
            x = readHeadByte();
        } while ((char) x == '\t' || (char) x == '\n' || (char) x == '\r' || (char) x == ' ');

        return x;
    }

    /**
     * Pulls bytes until indexes start to start+length-1 are buffered, then restores headPosition
     * and decodes them as ASCII. Returns null if the source ends first, leaving headPosition where
     * reading stopped.
     */
    private String readHeadString(int start, int length) {
        String ret;
        int lastPosition = headPosition;

        while (headPosition < start + length) {
            if (readHeadByte() < 0) {
                ret = null;
                return ret;
            }
        }

        headPosition = lastPosition;
        ret = CodePageEncoding.asciiEncoding().decodeRangeToString(headBuffer,
                start, length);
        return ret;
    }

    @Override
    public void close() {
        wrappedStream.close();
    }

    public CodePageEncoding getDetectedEncoding() {
        return detectedEncoding;
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public long getSize() {
        return wrappedStream.getSize();
    }

    @Override
    public long readFrom(long value, int from) {
        long ret;
        int length = headLength - headPosition;
        // With from equal to 1, an offset inside the unread head returns that byte directly; a
        // larger offset is reduced by the unread count, so 2 unread bytes and value 5 ask the
        // wrapped source for 3. Other from values pass through unchanged.
        if (from == 1) {
            if (value < length) {
                ret = headBuffer[(int) (headPosition + value)] & 255;
            } else {
                ret = wrappedStream.readFrom(value - length, from);
            }
        } else {
            ret = wrappedStream.readFrom(value, from);
        }

        return ret;
    }

    @Override
    public int read(byte[] value, int start, int length) {
        if (length <= headLength - headPosition) {
            ArrayUtils6.copyArrayRange(ArrayBase2.asVector(headBuffer), headPosition,
                    ArrayBase2.asVector(value), start, length);
            headPosition += length;
        } else {
            int fromPrevious = headLength - headPosition;
            if (headLength > headPosition) {
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(headBuffer),
                        headPosition, ArrayBase2.asVector(value), start, fromPrevious);
                headPosition += fromPrevious;
            }

            int fromWrapped = wrappedStream.read(value, start + fromPrevious, length - fromPrevious);
            // If the wrapped source returns -1 after head bytes were copied, only the head count
            // is returned: 3 head bytes plus a wrapped read of 4 give 7, while 3 head bytes plus
            // -1 give 3.
            length = fromWrapped < 0 && fromPrevious > 0 ? fromPrevious : fromPrevious + fromWrapped;
        }

        return length;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public int readByte() {
        return headLength > headPosition ? headBuffer[headPosition++] & 255 : wrappedStream.readByte();
    }

    @Override
    public void flush() {
        wrappedStream.flush();
    }

    @Override
    public void setOffset(long value) {
        wrappedStream.setOffset(value);
    }

    @Override
    public boolean canRead() {
        // Readable while head bytes remain, whatever the wrapped source reports.
        return headLength > headPosition ? true : wrappedStream.canRead();
    }

    @Override
    public void setPosition(long value) {
        // Positions below headLength index the head directly; others are shifted down by
        // headLength, so position 10 with a 6-byte head becomes 4 on the wrapped source.
        if (value < headLength) {
            headPosition = (int) value;
        } else {
            wrappedStream.setPosition(value - headLength);
        }
    }

    @Override
    public void write(byte[] value, int start, int length) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long getLength() {
        // Subtracts the unread head bytes from the wrapped value: wrapped 6, headLength 6 and
        // headPosition 2 give 2.
        return wrappedStream.getLength() - headLength + headPosition;
    }

    /**
     * Thrown during detection for a missing 61, an unterminated name or a name rejected by
     * NameValidator.
     */
    public static MalformedError malformedDetectionError = new
            MalformedError(ErrorLiteral.decodeString(""));
    public static CodePageEncoding plainEncoding = new ByteStringDecoder(false,
            true);
    public static CodePageEncoding utf16BeEncoding = new
            EncodingUtf16BeInfo(true, false, true);
    public static CodePageEncoding utf16LeEncoding = new
            EncodingUtf16LeInfo(true, false, true);
    public static CodePageEncoding defaultEncoding = new
            EncodingUtf16LeInfo(false, false, true);
}
