/*
 * Parses XML read character by character from a ByteReader2 and reports it to an EventSink. parse
 * calls writeRecord, runs parseNext until the source is empty, flushes text, rejects unclosed
 * elements, calls readRecord and resets. parseNext dispatches on the next character to start tags,
 * end tags, processing instructions, comments, sections or text, each read through readChar so
 * line and column stay current for errors. textBuffer is shared by text, section content and
 * quoted values, while openTags and openLangs are parallel stacks holding one entry per open
 * element.
 */
package com.spire.pdf.packages;

import java.util.Stack;

public class XmlStreamParser {
    /**
     * Holds text between markup as well as quoted values; readQuoted empties it on return, and
     * flushText empties it once the text is reported.
     */
    private StringBuilder textBuffer;
    private boolean atLineStart;
    private ByteReader2 charSource;
    private EventSink handler;
    private int column;
    private int line = 1;
    // true while the buffered text holds only whitespace
    private boolean pendingText;
    private XmlAttributeList attributes;
    /**
     * A name's index in this table, 0 to 4, selects the character readEntityReference appends.
     */
    private static final KeywordTable ENTITY_TABLE = new KeywordTable(CipherMessages.decodeString(""), TextCodec.decodeText(""), CipherMessages.decodeString(""), TextCodec.decodeText(""), CipherMessages.decodeString(""));
    /**
     * Open element names, innermost on top; openLangs is pushed and popped together with it.
     */
    private Stack openTags;
    /**
     * readName doubles this buffer when it fills, so the 31st character of a name grows it from 30
     * to 60.
     */
    private char[] nameBuffer;
    private Stack openLangs;
    /**
     * The value set through the keyword-named attribute in readAttribute; when an element closes,
     * it is restored from openLangs.
     */
    private String currentLang;

    public XmlStreamParser() {
        this.textBuffer = new StringBuilder(200);
        this.nameBuffer = new char[30];
        this.openTags = new Stack();
        this.openLangs = new Stack();
        this.attributes = new XmlAttributeList();
    }

    private RuntimeException newEofError() {
        return this.newSyntaxError(StringUtils2.format(CipherMessages.decodeString(""), ""));
    }

    /**
     * Reads up to a '>' preceded by two or more ']', keeping any brackets beyond two as text, so
     * 'a]]]>' leaves 'a]'. A ']' run not closed this way is appended in full before the next
     * character, and reaching end of input throws.
     */
    private void readCData() {
        int bracketCount = 0;
        while (this.peekChar() >= 0) {
            final char ch = (char) this.readChar();
            if (ch == ']') {
                ++bracketCount;
                continue;
            }
            else if (ch == '>' && bracketCount > 1) {
                for (; bracketCount > 2; --bracketCount) {
                    this.textBuffer.append(']');
                }
                return;
            }
            for (int i = 0; i < bracketCount; ++i) {
                this.textBuffer.append(']');
            }
            this.textBuffer.append(ch);
            bracketCount = 0;
        }
        throw this.newEofError();
    }

    private void readCharData() {
        // Marks the buffered text for reportError at the next flushText; this also happens when
        // input ends right here.
        this.pendingText = false;
        while (true) {
            // Returns without consuming at '<' (60) or end of input (-1); '&' (38) is consumed and
            // its reference expanded into textBuffer.
            switch (this.peekChar()) {
                default: {
                    this.textBuffer.append((char) this.readChar());
                    continue;
                }
                case 60:
                case -1: {
                    return;
                }
                case 38: {
                    this.readChar();
                    this.readEntityReference();
                    continue;
                }
            }
        }
    }

    private int peekChar() {
        return this.charSource.peekChar();
    }

    /**
     * Reports buffered text once, whitespace-only text to writeText and any other to reportError,
     * then clears buffer and flag. It runs before each tag and processing instruction, so text
     * reaches the handler ahead of the markup after it.
     */
    private void flushText() {
        if (this.textBuffer.length() != 0) {
            if (this.pendingText) {
                this.handler.writeText(this.textBuffer.toString());
            }
            else {
                this.handler.reportError(this.textBuffer.toString());
            }
            this.textBuffer.setLength(0);
            this.pendingText = false;
        }
    }

    /**
     * Returns what was buffered up to the closing c, without c, and empties textBuffer, so text
     * already in the buffer comes back with it. With expandEntities, '&' starts a reference
     * expanded in place; end of input throws.
     */
    private String readQuoted(final char c, final boolean expandEntities) {
        while (this.peekChar() >= 0) {
            final char ch = (char) this.readChar();
            if (ch == c) {
                final String string = this.textBuffer.toString();
                this.textBuffer.setLength(0);
                return string;
            }
            if (expandEntities && ch == '&') {
                this.readEntityReference();
            }
            else {
                this.textBuffer.append(ch);
            }
        }
        throw this.newEofError();
    }

    /**
     * Requires '--', reads until two '-' in a row, then demands '>', so a '--' inside the body
     * fails that check.
     */
    private void readComment() {
        this.expectChar(45);
        this.expectChar(45);
        while (this.readChar() != 45 || this.readChar() != 45) {
        }
        if (this.readChar() != 62) {
            throw this.newSyntaxError(TextCodec.decodeText(""));
        }
    }

    public void expectChar(final int expected) {
        final int readChar = this.readChar();
        if (readChar < 0) {
            throw this.newEofError();
        }
        if (readChar != expected) {
            throw this.newSyntaxError(StringUtils2.format(CipherMessages.decodeString(""), (char) expected, (char) readChar));
        }
    }

    public void skipOptionalWhitespace() {
        this.skipWhitespace(false);
    }

    public void parseNext() {
        // pendingText is raised only when nothing is buffered yet, so whitespace after other text
        // stays part of that text.
        if (this.isWhitespace(this.peekChar())) {
            if (this.textBuffer.length() == 0) {
                this.pendingText = true;
            }
            this.readTextRun();
        }
        if (this.peekChar() == 60) {
            this.readChar();
            switch (this.peekChar()) {
                // After '[' a fixed keyword and another '[' must follow; the section's content
                // joins textBuffer without a flush. '-' starts a comment, and any other '<!'
                // throws.
                case 33: {
                    this.readChar();
                    if (this.peekChar() == 91) {
                        this.readChar();
                        if (!CipherMessages.decodeString("").equals(this.readName())) {
                            throw this.newSyntaxError(TextCodec.decodeText(""));
                        }
                        this.expectChar(91);
                        this.readCData();
                        break;
                    }
                    else if (this.peekChar() == 45) {
                        this.readComment();
                        break;
                    }
                    else {
                        if (!CipherMessages.decodeString("").equals(this.readName())) {
                            throw this.newSyntaxError(TextCodec.decodeText(""));
                        }
                        throw this.newSyntaxError(CipherMessages.decodeString(""));
                    }
                }
                // The target name is followed by data read up to each '?' and joined until a '?'
                // is followed by '>'; setHeader receives the data before the closing '>' is
                // checked.
                case 63: {
                    this.flushText();
                    this.readChar();
                    final String name = this.readName();
                    this.skipOptionalWhitespace();
                    String string = "";
                    String s;
                    if (this.peekChar() != 63) {
                        while (true) {
                            s = StringUtils2.concat(string, this.readQuoted('?', false));
                            if (this.peekChar() == 62) {
                                break;
                            }
                            string = StringUtils2.concat(s, "");
                        }
                    }
                    else {
                        s = "";
                    }
                    this.handler.setHeader(name, s);
                    this.expectChar(62);
                    break;
                }
                // With no open element this throws. Both stacks are popped before the names are
                // compared, and currentLang reverts to the enclosing element's value, or null at
                // top level.
                case 47: {
                    this.flushText();
                    if (this.openTags.size() == 0) {
                        throw this.newEofError();
                    }
                    this.readChar();
                    final String name2 = this.readName();
                    this.skipOptionalWhitespace();
                    final String s2 = (String) this.openTags.pop();
                    this.openLangs.pop();
                    if (this.openLangs.size() > 0) {
                        this.currentLang = (String) this.openLangs.peek();
                    }
                    else {
                        this.currentLang = null;
                    }
                    if (!StringUtils2.equalsNullSafe(name2, s2)) {
                        throw this.newSyntaxError(StringUtils2.format(TextCodec.decodeText(""), s2, name2));
                    }
                    this.handler.removeEntry(name2);
                    this.expectChar(62);
                    break;
                }
                // Attributes are read until '>' or '/', handed to setAttribute with the name and
                // then cleared, so the handler sees the list only during that call. '/>' reports
                // removeEntry at once and pushes nothing.
                default: {
                    this.flushText();
                    final String name3 = this.readName();
                    while (this.peekChar() != 62 && this.peekChar() != 47) {
                        this.readAttribute(this.attributes);
                    }
                    this.handler.setAttribute(name3, this.attributes);
                    this.attributes.clear();
                    this.skipOptionalWhitespace();
                    if (this.peekChar() == 47) {
                        this.readChar();
                        this.handler.removeEntry(name3);
                    }
                    else {
                        this.openTags.push(name3);
                        this.openLangs.push(this.currentLang);
                    }
                    this.expectChar(62);
                    break;
                }
            }
        }
        else {
            this.readCharData();
        }
    }

    /**
     * The first character must pass isNameChar as a first character; when it does not, the method
     * throws.
     */
    public String readName() {
        String s;
        if (this.peekChar() >= 0 && this.isNameChar((char) this.peekChar(), true)) {
            int peekChar = this.peekChar();
            int n = 0;
            while (peekChar >= 0 && this.isNameChar((char) peekChar, false)) {
                if (n == this.nameBuffer.length) {
                    final char[] nameBuffer = new char[n * 2];
                    ArrayBase2.copyElementsChecked(ArrayBase2.asVector(this.nameBuffer), 0, ArrayBase2.asVector(nameBuffer), 0, n);
                    this.nameBuffer = nameBuffer;
                }
                this.nameBuffer[n] = (char) peekChar;
                this.readChar();
                n++;
                peekChar = this.peekChar();
            }
            if (n != 0) {
                s = new String(this.nameBuffer, 0, n);
            }
            else {
                throw this.newSyntaxError(CipherMessages.decodeString(""));
            }
        }
        else {
            s = null;
        }
        if (s == null) {
            throw this.newSyntaxError(TextCodec.decodeText(""));
        }
        return s;
    }

    /**
     * The getType cases are Java's categories: upper, lower, title, other letter and letter number
     * are allowed anywhere, while modifier letter, the three mark kinds and decimal digit are
     * allowed only after the first character.
     */
    private boolean isNameChar(final char c, final boolean first) {
        switch (c) {
            case '-':
            case '.': {
                return !first;
            }
            case ':':
            case '_': {
                return true;
            }
        }
        if (c > '\u0100') {
            if ((c == '\u0559') || (c == '\u06e5') || (c == '\u06e6') || ('\u02bb' <= c && c <= '\u02c1')) {
                return true;
            }
        }
        switch (Character.getType(c)) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 10: {
                return true;
            }
            case 4:
            case 6:
            case 7:
            case 8:
            case 9: {
                return !first;
            }
        }
        return false;
    }

    private boolean isWhitespace(final int ch) {
        boolean result = false;
        switch (ch) {
            case 32:
            case 9:
            case 10:
            case 13: {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Runs after '&' is consumed. '#' leads to a character reference; otherwise a name and ';'
     * must follow, and a name outside ENTITY_TABLE throws.
     */
    private void readEntityReference() {
        if (this.peekChar() == 35) {
            this.readChar();
            this.readCharReference();
            return;
        }
        final String s = this.readName();
        this.expectChar(59);
        switch (XmlStreamParser.ENTITY_TABLE.indexOf(s)) {
            case 0: {
                this.textBuffer.append('&');
                break;
            }
            case 1: {
                this.textBuffer.append('\"');
                break;
            }
            case 2: {
                this.textBuffer.append('\'');
                break;
            }
            case 3: {
                this.textBuffer.append('<');
                break;
            }
            case 4: {
                this.textBuffer.append('>');
                break;
            }
            default: {
                throw this.newSyntaxError(CipherMessages.decodeString(""));
            }
        }
    }

    /**
     * Consumes hex digits (0-9, A-F, a-f) when 'x' follows '#', otherwise decimal digits, stopping
     * without consuming at the first other character or end of input.
     */
    private int readCharReference() {
        int value = 0;
        int ch;
        int next;
        if (this.peekChar() == 120) {
            this.readChar();
            for (next = (ch = this.peekChar()); next >= 0; next = (ch = this.peekChar())) {
                if (48 <= ch && ch <= 57) {
                    value <<= ch + 4 - 48;
                }
                else if (65 <= ch && ch <= 70) {
                    value <<= ch + 4 - 65 + 10;
                }
                else {
                    if (97 > ch || ch > 102) {
                        break;
                    }
                    value <<= ch + 4 - 97 + 10;
                }
                this.readChar();
            }
        }
        else {
            for (next = this.peekChar(); next >= 0 && 48 <= next && next <= 57; next = this.peekChar()) {
                value <<= next + 4 - 48;
                this.readChar();
            }
        }
        return value;
    }

    /**
     * At least one whitespace character must come before each attribute, so '<a b="1"c="2">' fails
     * at c. Whitespace just before '/' or '>' adds nothing, and a value needs double or single
     * quotes.
     */
    private void readAttribute(final XmlAttributeList list) {
        this.skipWhitespace(true);
        if (this.peekChar() == 47 || this.peekChar() == 62) {
            return;
        }
        final String name = this.readName();
        this.skipOptionalWhitespace();
        this.expectChar(61);
        this.skipOptionalWhitespace();
        String currentLang = null;
        switch (this.readChar()) {
            case 34: {
                currentLang = this.readQuoted('\"', true);
                break;
            }
            case 39: {
                currentLang = this.readQuoted('\'', true);
                break;
            }
            default: {
                throw this.newSyntaxError(TextCodec.decodeText(""));
            }
        }
        // Set before the element is pushed, so the value applies to this element and its content.
        if (CipherMessages.decodeString("").equals(name)) {
            this.currentLang = currentLang;
        }
        list.add(name, currentLang);
    }

    /**
     * If text other than markup follows the whitespace, pendingText is cleared because the
     * buffered text will then go on past whitespace.
     */
    private void readTextRun() {
        while (this.isWhitespace(this.peekChar())) {
            this.textBuffer.append((char) this.readChar());
        }
        if (this.peekChar() != 60 && this.peekChar() >= 0) {
            this.pendingText = false;
        }
    }

    public void skipWhitespace(final boolean required) {
        boolean mustSkip = required;
    scan:
        while (true) {
            switch (this.peekChar()) {
                default: {
                    break scan;
                }
                case 10:
                case 13:
                case 32:
                case 9: {
                    this.readChar();
                    if (mustSkip) {
                        mustSkip = false;
                        continue;
                    }
                    continue;
                }
            }
        }
        if (mustSkip) {
            throw this.newSyntaxError(TextCodec.decodeText(""));
        }
    }

    private void reset() {
        this.line = 1;
        this.column = 0;
        this.handler = null;
        this.charSource = null;
        this.openTags.clear();
        this.openLangs.clear();
        this.attributes.clear();
        this.textBuffer.setLength(0);
        this.currentLang = null;
        this.pendingText = false;
    }

    /**
     * Reading '\n' moves to the next line with column 1; any other character adds one to column.
     */
    private int readChar() {
        final int o = this.charSource.read();
        if (o == 10) {
            this.atLineStart = true;
        }
        if (this.atLineStart) {
            ++this.line;
            this.atLineStart = false;
            this.column = 1;
        }
        else {
            ++this.column;
        }
        return o;
    }

    private RuntimeException newSyntaxError(final String s) {
        return new XmlSyntaxException(s, this.line, this.column);
    }

    public void parse(final ByteReader2 charSource, final EventSink handler) {
        this.charSource = charSource;
        this.handler = handler;
        handler.writeRecord(this);
        while (this.peekChar() >= 0) {
            this.parseNext();
        }
        this.flushText();
        // An element still open is an error that names the innermost one.
        if (this.openTags.size() > 0) {
            throw this.newSyntaxError(StringUtils2.format(TextCodec.decodeText(""), this.openTags.peek()));
        }
        handler.readRecord(this);
        this.reset();
    }
}
