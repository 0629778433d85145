/*
 * Dictionary of string properties with an optional chain of default tables and a line-based text
 * format. save escapes each own entry into key=value lines after an optional comment and a
 * timestamp, and load parses such lines with a character state machine covering separators,
 * escapes, four-digit unicode escapes, comments and continued lines. getProperty, lookup and list
 * fall back through the defaults chain, and propertyNames merges names from the whole chain.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericCollection;
import com.spire.ms.System.Collections.Generic.KeyNotFoundException;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.DateTime;

import java.io.InputStream;
import java.util.Iterator;

public class PropertyTable extends Dictionary<Object, Object> {
    /**
     * Set lazily by the first save and then shared by every instance.
     */
    private static String lineSeparator = null;
    /**
     * Bounds accepted by toRadixString; any other radix falls back to 10.
     */
    private static int MAX_RADIX = 36;
    private static int MIN_RADIX = 2;
    /**
     * Parser states for load: NORMAL reads plain text, ESCAPE follows a backslash, UNICODE
     * collects four hex digits, CARRIAGE_RETURN follows backslash-CR, KEY_END follows whitespace
     * after key text, LINE_CONT skips leading whitespace of a continued line.
     */
    private static int MODE_CARRIAGE_RETURN = 3;
    private static int MODE_ESCAPE = 1;
    private static int MODE_KEY_END = 4;
    private static int MODE_LINE_CONT = 5;
    private static int MODE_NORMAL = 0;
    private static int MODE_UNICODE = 2;
    /**
     * Next table in the fallback chain, or null; lookup, getProperty, list and propertyNames
     * follow it recursively.
     */
    public PropertyTable defaults;

    public PropertyTable() {
    }

    public PropertyTable(PropertyTable defaults) {
        this.defaults = defaults;
    }

    /**
     * Appends name in saved form: tab, newline, form feed and carriage return become fixed
     * replacement text, characters in PdfObject4's escape set (and spaces in keys) get a
     * backslash, space to tilde is copied, and anything else becomes replacement text plus its hex
     * code.
     */
    private void writeEscaped(StringBuilder out, String name, boolean isKey) {
        int fromIndex = 0;
        // Only a value's leading space is handled here, by emitting replacement text and starting
        // at index 1; keys escape every space in the default branch.
        if (!(isKey || name.length() <= 0 || name.charAt(0) != ' ')) {
            fromIndex = 1;
            StrBuilder.appendIfNotNull(out, DefaultLabels.decodeString(""));
        }
        while (fromIndex < name.length()) {
            char ch = name.charAt(fromIndex);
            switch (ch) {
                case '\t':
                    StrBuilder.appendIfNotNull(out, PdfObject4.decodeText(""));
                    break;
                case '\n':
                    StrBuilder.appendIfNotNull(out, DefaultLabels.decodeString(""));
                    break;
                case '\f':
                    StrBuilder.appendIfNotNull(out, PdfObject4.decodeText(""));
                    break;
                case '\r':
                    StrBuilder.appendIfNotNull(out, DefaultLabels.decodeString(""));
                    break;
                default:
                    if (PdfObject4.decodeText("").indexOf(ch) >= 0 || (isKey && ch == ' ')) {
                        out.append('\\');
                    }
                    if (ch >= ' ' && ch <= '~') {
                        out.append(ch);
                        break;
                    }
                    // For 'é' (0xE9) hex is "e9", so the padding loop below runs 4 - 2 = 2 times
                    // before the digits are added.
                    String hex = toRadixString(ch, 16);
                    StrBuilder.appendIfNotNull(out, DefaultLabels.decodeString(""));
                    int i = 0;
                    while (i < 4 - hex.length()) {
                        StrBuilder.appendIfNotNull(out, "");
                        i++;
                    }
                    StrBuilder.appendIfNotNull(out, hex);
                    break;
            }
            fromIndex++;
        }
    }

    /**
     * Formats i with lowercase letters above 9, e.g. 255 in base 16: len grows to 2, j = -255,
     * -255 % 16 = -15 gives 'f', then -15 gives 'f', producing "ff"; -26 in base 10 gives "-26"
     * because len starts at 2 to reserve the sign slot.
     */
    public static String toRadixString(int i, int radix) {
        if (radix < MIN_RADIX || radix > MAX_RADIX) {
            radix = 10;
        }
        // Zero returns at once instead of passing through the digit loop.
        if (i == 0) {
            return "";
        }
        boolean negative = i < 0;
        int len;
        int j;
        // digits are produced from a non-positive value so that Integer.MIN_VALUE works
        if (i >= 0) {
            len = 1;
            j = -i;
        } else {
            len = 2;
            j = i;
        }
        while (true) {
            i /= radix;
            if (i == 0) {
                break;
            }
            len++;
        }
        char[] cArr = new char[len];
        if (negative) {
            cArr[0] = '-';
        }
        do {
            int c = -(j % radix);
            if (c > 9) {
                c = (c - 10) + 97;
            } else {
                c += 48;
            }
            len--;
            cArr[len] = (char) c;
            j /= radix;
        } while (j != 0);
        return new String(cArr, 0, cArr.length);
    }

    /**
     * Parses c as a one-character base-16 string through DataConverter and maps PdfException2 to
     * -1, which load treats as not a hex digit.
     */
    public static int digitValue(char c, int radix) {
        try {
            return DataConverter.parseIntWithRadix(StringUtils2.repeat(c, 1), 16);
        } catch (PdfException2 e) {
            return -1;
        }
    }

    /**
     * Writes comments when not null, the current timestamp, then one escaped key=value line per
     * own entry; defaults are not written, and keys and values are cast to String, so other types
     * throw ClassCastException.
     */
    public void save(InputSource stream, String comments) {
        new InputSourceReader(stream);
        HeaderWriter writer = new HeaderWriter(stream, CodePageEncoding.defaultCharset());
        if (lineSeparator == null) {
            lineSeparator = "";
        }
        if (comments != null) {
            writer.write("");
            writer.write(comments);
            writer.write(lineSeparator);
        }
        writer.write("");
        writer.writeTimestamp(DateTime.getNow());
        writer.write(lineSeparator);
        // One builder is reused for every entry and cleared after each line is written.
        StringBuilder sb = new StringBuilder(200);
        Iterator iterK = iterator();
        while (iterK.hasNext()) {
            KeyValuePair e = (KeyValuePair) iterK.next();
            writeEscaped(sb, (String) e.getKey(), true);
            sb.append('=');
            writeEscaped(sb, (String) e.getValue(), false);
            StrBuilder.appendIfNotNull(sb, lineSeparator);
            writer.write(sb.toString());
            sb.setLength(0);
        }
        // The writer is flushed but not closed, so the stream stays open for the caller.
        writer.flush();
    }

    /**
     * Returns the value just stored, not any previous one.
     */
    public Object setItem(String key, String value) {
        super.set_Item(key, value);
        return value;
    }

    public void storeStream(InputStream out, String comments) {
        save(InputSource.wrap(out), comments);
    }

    /**
     * Writes one key=value line per name across the whole defaults chain, taking each value from
     * this table first and then from each defaults table in turn until a non-null value appears.
     */
    public void list(BaseWriter2 out) {
        if (out == null) {
            throw new NullPointerException();
        }
        StringBuilder sb = new StringBuilder(80);
        Iterator iterP = propertyNames().iterator();
        while (iterP.hasNext()) {
            Object k = iterP.next();
            StrBuilder.appendObjectTo(sb, k);
            sb.append('=');
            String property = (String) super.get_Item(k);
            PropertyTable j = this.defaults;
            while (property == null) {
                property = (String) j.get_Item(k);
                j = j.defaults;
            }
            // Values over 40 characters are cut to their first 37 plus fixed suffix text, e.g. a
            // 50-character value keeps characters 0 to 36.
            if (property.length() > 40) {
                StrBuilder.appendIfNotNull(sb, property.substring(0, 37));
                StrBuilder.appendIfNotNull(sb, PdfObject4.decodeText(""));
            } else {
                StrBuilder.appendIfNotNull(sb, property);
            }
            out.writeLine(sb.toString());
            sb.setLength(0);
        }
    }

    /**
     * Key and value are collected together in out, and keyLength marks the split (-1 until a
     * separator or key-ending whitespace); e.g. for the line a=b plus newline, 'a' is appended,
     * '=' sets keyLength to 1, 'b' is appended, and the newline stores key "a" with value "b".
     */
    public void load(ByteReader2 reader) {
        int mode = MODE_NORMAL;
        int count = 0;
        char[] out = new char[40];
        int keyLength = -1;
        char[] in = new char[256];
        // Stays 1 until a character of the current line is appended, which is when '!' or '#'
        // opens a comment.
        int firstChar = 1;
        int unicode = 0;
        int inPos = 0;
        int outLen = 0;
        int inLen = 0;
        readLoop:
        while (true) {
            // refill the input buffer once it has been consumed
            if (inPos == inLen) {
                try {
                    // A zero count or a StreamReadException ends parsing: an unfinished unicode
                    // escape throws, otherwise the pending line is stored, a line with no
                    // separator becoming a key with an empty value, and a trailing backslash
                    // appends PdfObject4 text to the value.
                    inLen = reader.readFully(in, 0, 256);
                    if (inLen == 0) {
                        if (mode == MODE_UNICODE && count <= 4) {
                            throw new IllegalArgumentException(DefaultLabels.decodeString(""));
                        }
                        if (keyLength == -1 && outLen > 0) {
                            keyLength = outLen;
                        }
                        if (keyLength >= 0) {
                            String text = new String(out, 0, outLen);
                            String theKey = text.substring(0, keyLength + 0);
                            String theValue = text.substring(keyLength);
                            super.set_Item(theKey,
                                    mode == MODE_ESCAPE ? new StringBuilder().insert(0, theValue).append(PdfObject4.decodeText("")).toString() : theValue);
                        }
                        return;
                    }
                    inPos = 0;
                } catch (StreamReadException e) {
                    if (mode == MODE_UNICODE && count <= 4) {
                        throw new StreamReadException(DefaultLabels.decodeString(""));
                    }
                    if (keyLength == -1 && outLen > 0) {
                        keyLength = outLen;
                    }
                    if (keyLength >= 0) {
                        String text = new String(out, 0, outLen);
                        String theKey = text.substring(0, keyLength + 0);
                        String theValue = text.substring(keyLength);
                        super.set_Item(theKey,
                                mode == MODE_ESCAPE ? new StringBuilder().insert(0, theValue).append(PdfObject4.decodeText("")).toString() : theValue);
                    }
                    return;
                }
            }
            // Only the low 8 bits of each char are kept, so input is treated as single-byte
            // characters.
            int nextByte = in[inPos] & 0xff;
            inPos++;
            char c = (char) nextByte;
            char[] buffer;
            // The output buffer doubles when full, e.g. from 40 to 80 characters, copying what has
            // been collected.
            if (outLen == out.length) {
                buffer = new char[out.length * 2];
                System.arraycopy(out, 0, buffer, 0, outLen);
            } else {
                buffer = out;
            }
            int length;
            if (mode == MODE_UNICODE) {
                // Each hex digit shifts the code left four bits; after the fourth, e.g. 0, 0, 4, 1
                // giving 0x41, the character is appended and NORMAL resumes, while a non-hex
                // character before that throws.
                int digit = digitValue(c, 16);
                boolean complete;
                if (digit >= 0) {
                    count++;
                    unicode = (unicode << 4) + digit;
                    complete = count >= 4;
                    if (!complete) {
                        out = buffer;
                        continue;
                    }
                } else {
                    complete = false;
                }
                if (!complete && count <= 4) {
                    throw new IllegalArgumentException(DefaultLabels.decodeString(""));
                }
                mode = MODE_NORMAL;
                length = outLen + 1;
                buffer[outLen] = (char) unicode;
                if (c != '\n') {
                    outLen = length;
                    out = buffer;
                    continue;
                }
            } else {
                length = outLen;
            }
            // After a backslash, b, f, n, r and t become control characters, a line break starts a
            // continuation, u starts a unicode escape, and any other character, such as '=' or
            // ':', is kept literally.
            if (mode == MODE_ESCAPE) {
                mode = MODE_NORMAL;
                switch (c) {
                    case '\n':
                        mode = MODE_LINE_CONT;
                        outLen = length;
                        out = buffer;
                        continue;
                    case '\r':
                        mode = MODE_CARRIAGE_RETURN;
                        outLen = length;
                        out = buffer;
                        continue;
                    case 'b':
                        c = '\b';
                        break;
                    case 'f':
                        c = '\f';
                        break;
                    case 'n':
                        c = '\n';
                        break;
                    case 'r':
                        c = '\r';
                        break;
                    case 't':
                        c = '\t';
                        break;
                    case 'u':
                        mode = MODE_UNICODE;
                        outLen = length;
                        unicode = 0;
                        count = 0;
                        out = buffer;
                        continue;
                    default:
                        break;
                }
            } else {
                switch (c) {
                    case '\n':
                    case '\r':
                        // LF right after backslash-CR continues the line instead of ending it.
                        if (mode == MODE_CARRIAGE_RETURN && c == '\n') {
                            mode = MODE_LINE_CONT;
                            outLen = length;
                            out = buffer;
                            continue;
                        }
                        mode = MODE_NORMAL;
                        // Empty lines store nothing; a line with no separator uses all of its text
                        // as the key and an empty value.
                        if (length > 0) {
                            if (keyLength == -1) {
                                keyLength = length;
                            }
                            String text = new String(buffer, 0, length);
                            super.set_Item(text.substring(0, keyLength + 0), text.substring(keyLength));
                        }
                        keyLength = -1;
                        firstChar = 1;
                        out = buffer;
                        outLen = 0;
                        continue;
                    case '!':
                    case '#':
                        // Only at the start of a line do '!' and '#' open a comment; elsewhere
                        // they are ordinary characters.
                        if (firstChar == 0) {
                            break;
                        }
                        // skip the comment up to the end of the line
                        while (true) {
                            if (inPos == inLen) {
                                inPos = -1;
                                try {
                                    inLen = reader.readFully(in, 0, 256);
                                    if (inLen == 0) {
                                        out = buffer;
                                        inPos = -1;
                                        outLen = length;
                                        continue readLoop;
                                    }
                                    inPos = 0;
                                } catch (IllegalArgumentException e) {
                                    out = buffer;
                                    outLen = length;
                                    continue readLoop;
                                }
                            }
                            char ch = in[inPos];
                            inPos++;
                            if (ch == '\r') {
                                break;
                            }
                            if (ch == '\n') {
                                outLen = length;
                                out = buffer;
                                continue readLoop;
                            }
                        }
                        outLen = length;
                        out = buffer;
                        continue;
                    case ':':
                    case '=':
                        // Only the first ':' or '=' separates key from value; later ones stay in
                        // the value.
                        if (keyLength == -1) {
                            mode = MODE_NORMAL;
                            keyLength = length;
                            outLen = length;
                            out = buffer;
                            continue;
                        }
                        break;
                    case '\\':
                        // A backslash right after key-ending whitespace fixes the key at the text
                        // collected so far.
                        if (mode == MODE_KEY_END) {
                            keyLength = length;
                        }
                        mode = MODE_ESCAPE;
                        outLen = length;
                        out = buffer;
                        continue;
                    default:
                        break;
                }
                // Whitespace is dropped at line start, right after the key and at the start of a
                // continued line; the first whitespace after key text enters KEY_END, so "k v"
                // yields key "k" and value "v".
                if (CharClassifier.isWhitespace(c)) {
                    if (mode == MODE_CARRIAGE_RETURN) {
                        mode = MODE_LINE_CONT;
                    }
                    if (length == 0 || length == keyLength) {
                        outLen = length;
                        out = buffer;
                        continue;
                    }
                    if (mode == MODE_LINE_CONT) {
                        outLen = length;
                        out = buffer;
                        continue;
                    }
                    if (keyLength == -1) {
                        mode = MODE_KEY_END;
                        outLen = length;
                        out = buffer;
                        continue;
                    }
                }
                if (mode == MODE_LINE_CONT || mode == MODE_CARRIAGE_RETURN) {
                    mode = MODE_NORMAL;
                }
            }
            // A non-separator character arriving in KEY_END closes the key at the current length
            // before it is appended to the value.
            if (mode == MODE_KEY_END) {
                mode = MODE_NORMAL;
                keyLength = length;
            }
            outLen = length + 1;
            buffer[length] = c;
            firstChar = 0;
            out = buffer;
        }
    }

    /**
     * Writes rather than reads: wraps the stream and hands it to storeSafe, which saves this
     * table's own entries with the given comments.
     */
    public void loadStream(InputStream in, String comments) {
        storeSafe(InputSource.wrap(in), comments);
    }

    /**
     * Uses this table's value when it is a String, otherwise lookup on the defaults chain; if
     * nothing is found or get_Item throws KeyNotFoundException, defaultValue is returned.
     */
    public String getProperty(String key, String defaultValue) {
        String val = null;
        try {
            Object oval = super.get_Item(key);
            val = oval instanceof String ? (String) oval : null;
            if (val == null && this.defaults != null) {
                val = this.defaults.lookup(key);
            }
        } catch (KeyNotFoundException e) {
        }
        if (val != null) {
            defaultValue = val;
        }
        return defaultValue;
    }

    /**
     * Like getProperty without a fallback: returns null when no table in the chain holds a String
     * for key or when get_Item throws KeyNotFoundException.
     */
    public String lookup(String key) {
        String sval;
        try {
            Object oval = super.get_Item(key);
            sval = oval instanceof String ? (String) oval : null;
            if (sval == null && this.defaults != null) {
                sval = this.defaults.lookup(key);
            }
        } catch (KeyNotFoundException e) {
            sval = null;
        }
        return sval;
    }

    public void loadFrom(InputSource stream) {
        // Decodes bytes with the default charset before load sees characters.
        load(new DecodingLineReader(new InputSourceReader(stream), CodePageEncoding.defaultCharset()));
    }

    /**
     * Discards any PdfException from save, so write failures are not reported to the caller.
     */
    public void storeSafe(InputSource stream, String comments) {
        try {
            save(stream, comments);
        } catch (PdfException e) {
        }
    }

    /**
     * Without defaults returns the own key collection; otherwise puts names from the defaults
     * chain and then own keys into a fresh dictionary, where a repeated name overwrites, so each
     * name appears once. Only the keys are used.
     */
    public Dictionary.KeyCollection<Object, Object> propertyNames() {
        if (this.defaults == null) {
            return super.getKeys();
        }
        Dictionary table = new Dictionary<>(this.defaults.size() + super.size());
        this.defaults.propertyNames();
        Iterator iterE = this.defaults.propertyNames().iterator();
        while (iterE.hasNext()) {
            // Names in a defaults table must be Strings, or this cast throws ClassCastException.
            String e = (String) iterE.next();
            table.set_Item(e, table);
        }
        Iterator iterK = super.getKeys().iterator();
        while (iterK.hasNext()) {
            Object e2 = iterK.next();
            table.set_Item(e2, table);
        }
        return table.getKeys();
    }

    public void loadFromStream(InputStream in) {
        loadFrom(InputSource.wrap(in));
    }
}
