/*
 * Reads one labelled block of lines from a ByteReader2 and returns it as a LabeledBlock.
 * readHeaders takes the label from the opening line, up to its first '-', and parseHeaders then
 * reads lines until one contains a terminator built from that label. Lines with a colon become
 * name/value pairs; all other lines are trimmed and joined into text that KeyConstants.parseKey
 * turns into the block's key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IList;

public class HeaderReader2 {
    private static final String EMPTY_PREFIX = "";
    private static final String EMPTY_SUFFIX = "";
    private final ByteReader2 reader;

    /**
     * The terminator line is consumed but not kept. Reaching end of input first is an error.
     * Joined text whose length is not a multiple of four is also an error, so 6 characters fail
     * and 8 pass.
     */
    private LabeledBlock parseHeaders(String partBoundary) {
        String terminator = StringUtils2.concatAll(EMPTY_PREFIX, partBoundary);
        IList headers = Collections2.newList();
        StrBuilder buf = new StrBuilder();
        String line;
        while (true) {
            line = reader.readLine();
            if (line == null || StringUtils2.indexOfString(line, terminator) != -1) {
                break;
            }
            // Only the first colon splits the line, so in "Name: a:b" the value stays "a:b".
            int columnPos = StringUtils2.indexOfChar(line, ':');
            if (columnPos == -1) {
                buf.append2(StringUtils2.trimWhitespace(line));
            } else {
                String fieldName = StringUtils2.trimWhitespace(StringUtils2.substringRange(line, 0, columnPos));
                if (StringUtils2.startsWithInvariant(fieldName, StringDecoder2.decode(EMPTY_SUFFIX))) {
                    fieldName = StringUtils2.substringFrom(fieldName, 2);
                }
                String fieldValue = StringUtils2.trimWhitespace(StringUtils2.substringFrom(line, columnPos + 1));
                headers.addItem(new StringPair(fieldName, fieldValue));
            }
        }
        if (line == null) {
            String msg = StringUtils2.concatAll(terminator, StringDecoder5.decode(EMPTY_PREFIX));
            throw new PdfException(msg);
        } else if (buf.length() % 4 != 0) {
            throw new PdfException(StringDecoder2.decode(EMPTY_SUFFIX));
        } else {
            return new LabeledBlock(partBoundary, headers, KeyConstants.parseKey(buf.toString()));
        }
    }

    public ByteReader2 getReader() {
        return this.reader;
    }

    public LabeledBlock readHeaders() {
        String line = reader.readLine();
        if (line == null || !StringUtils2.startsWithInvariant(line, EMPTY_PREFIX)) {
            return null;
        }
        String partName = StringUtils2.substringFrom(line, EMPTY_PREFIX.length());
        int dashPos = StringUtils2.indexOfChar(partName, '-');
        partName = StringUtils2.substringRange(partName, 0, dashPos);
        if (dashPos <= 0) {
            return null;
        }
        return parseHeaders(partName);
    }

    public HeaderReader2(ByteReader2 reader) {
        if (reader == null) {
            throw new NullValueException(StringDecoder5.decode(EMPTY_SUFFIX));
        }
        this.reader = reader;
    }
}
