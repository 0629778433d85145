/*
 * Holds one token's fields for a SourceReader. getValue computes the token's text once and keeps
 * it until reset or setCachedValue replaces it.
 */
package com.spire.pdf.packages;

/**
 * Token state for a {@link SourceReader}; the token's text is read lazily and
 * cached.
 */
public class TokenReader4 {
    private String cachedValue;
    public SourceReader reader;
    public int startIndex;
    public int endIndex;
    public int state;
    public char quoteChar;
    public String localName;
    public String prefix;
    public String rawName;
    public String textValue;
    public int depth;
    public int column;
    public boolean selfClosing;

    public TokenReader4(SourceReader reader) {
        this.reader = reader;
        reset();
    }

    public void reset() {
        // -1 marks that the token has no range in the reader's buffer, so getValue falls through
        // to the state check.
        startIndex = -1;
        cachedValue = null;
        state = 0;
        localName = prefix = rawName = textValue = StringUtils2.EMPTY;
        this.selfClosing = false;
        quoteChar = '"';
        this.depth = 0;
        column = 0;
    }

    public String getValue() {
        if (cachedValue != null)
            return cachedValue;
        if (startIndex >= 0) {
            // Example: a startIndex of 5 and an endIndex of 9 take the 4 characters starting at
            // index 5.
            cachedValue = SourceReader.getBuffer(reader).getText(startIndex, endIndex - startIndex);
            return cachedValue;
        }
        // States whose text comes from the reader
        switch (state) {
        case 3:
        case 4:
        case 7:
        case 8:
        case 13:
        case 14:
            cachedValue = SourceReader.getCurrentText(reader);
            return cachedValue;
        }
        // A null result is not cached, so later calls run these checks again.
        return null;
    }

    public void setCachedValue(String value) {
        cachedValue = value;
    }
}
