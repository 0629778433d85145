/*
 * Parses a header made of a fixed prefix followed by comma-separated key=value pairs, keeping the
 * values of the five keys listed in NAMES. The constructor only trims the header, so parse must
 * run before the getters return anything. parse, parseKeyValue, parseKey and skipWhitespace all
 * move the shared cursor pos within end. Each value lands in the values slot whose index matches
 * its key in NAMES. parse returns false for a wrong prefix, a malformed pair, a repeated known
 * key, or a missing username or nonce.
 */
package com.spire.pdf.packages;

public class DigestHeaderParser {
    private String input;          // the string we're parsing
    private int pos;               // our position within the string
    private int end;               // the maximum position within the string

    /**
     * Runs parallel to NAMES by index, and a null entry means that key was not seen. The getters
     * read fixed slots 0 to 4, so the order of NAMES decides which getter returns which value.
     */
    private String[] values = new String[NAMES.length];
    public static String[] NAMES = new String[] {
            SignedDataHolder.decodeString(""),
            Separators.decodeString(""),
            SignedDataHolder.decodeString(""),
            Separators.decodeString(""),
            SignedDataHolder.decodeString("")
        };
	
    public String getResponse() {
        return values[4];
    }
    public String getNonce() {
        return values[2];
    }
    public String getUsername() {
		return values[0];
	}
    public String getRealm() {
        return values[1];
    }
    public String getUri() {
        return values[3];
    }
	
	public DigestHeaderParser(String header) {
        input = StringUtils2.trimWhitespace(header);
    }
	
    public boolean parse() {
        String lcInput = StringUtils2.toLowerInvariant(input);
        if (!StringUtils2.startsWithInvariant(lcInput, Separators.decodeString(""))) {
            return false;
        }
        // Scanning starts at index 6, just past the prefix that was checked case-insensitively
        // above.
        pos = 6;
        end = input.length();
        String[] parsedKey = new String[] { null };
        String[] parsedValue = new String[] { null };
        String key;
        String value;
        boolean more;
        while (pos < end) {
            // The key and value come back through one-element arrays, and on failure the returned
            // key may be set while the value is null.
            more = parseKeyValue(parsedKey, parsedValue);
            key = parsedKey[0];
            value = parsedValue[0];

            if (!more) {
                return false;
            }
            // more key-value pairs may follow
            skipWhitespace();

            if ((pos < end) && (input.charAt(pos) == ',')) {
                ++pos;
            }

            // parseKey lower-cases keys, so they are matched in lower case. Unknown keys are
            // skipped without error.
            int nameIdx = ArrayBase2.indexOfElement(NAMES, key);
            if (nameIdx == -1) {
                continue;
            }
            // each known key may appear only once
            if (values[nameIdx] != null) {
                return false;
            }
            values[nameIdx] = value;
        }
        // both a username and a nonce are required
        if ((getUsername() == null) || (getNonce() == null)) {
            return false;
        }
        return true;
    }
    /**
     * Returns false if the input ends before '=', if '=' is the last character, if nothing follows
     * it, or if a quoted value has no closing quote. On success, pos has moved past the value and
     * one more character.
     */
    private boolean parseKeyValue(String[] outKey, String[] outValue) {
        outKey[0] = null;
        outValue[0] = null;
        String key = parseKey();
        outKey[0] = key;
        if (pos >= end) {
            return false;  // ran off the end of the input
        }
        skipWhitespace();

        // pos++ runs only when there is room after it, because of the short-circuit. So an '=' in
        // the last position fails without moving the cursor.
        if ((pos + 1 >= end) || (input.charAt(pos++) != '=')) {
            return false;  // expected '='
        }

        skipWhitespace();

        if (pos + 1 >= end) {
            return false;  // haven't got room for the value
        }

        boolean quoted = false;

        if (input.charAt(pos) == '"') {
            ++pos;
            quoted = true;
        }
        int startPos = pos;
        if (!quoted) {
            // value is up to the next whitespace or comma
            char ch;
            do {
                ch = input.charAt(pos);
            } while (ch != ',' && ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n' && ++pos < end);
            // Because there was room for a value, pos is below end here. An unquoted value that is
            // immediately followed by a comma or whitespace is returned as an empty string rather
            // than rejected.
            if (pos >= end && startPos == pos) {
                return false;
            }
        } else {
            // value is a quoted string
            pos = StringUtils2.indexOfCharFrom(input, '"', pos);
            if (pos == -1) {
                return false;
            }
        }
        String value = StringUtils2.substringRange(input, startPos, pos - startPos);

        outValue[0] = value;

        if (quoted) {
            ++pos;
        }
        // Steps over the character that ended the value: the comma or whitespace for an unquoted
        // value, or the character after the closing quote.
        ++pos;
        return true;
    }
    /**
     * The seed 0x20 forces at least one read. After reading past the whitespace, pos steps back
     * one so it rests on the first non-whitespace character.
     */
    private void skipWhitespace() {
    	char ch = 0x20;
        while ((pos < end)
                && ((ch == 0x20)
                    || (ch == 0x09)
                    || (ch == 0x0d)
                    || (ch == 0x0a))) {
            ch = input.charAt(pos++);
        }
        pos--;
    }
    /**
     * The key runs from the cursor to the next '=' or the end of input, and pos stays on that '='.
     * For example, " Realm =x" gives "realm".
     */
    private String parseKey() {
       skipWhitespace();
       int startPos = pos;
       while ((pos < end) && !(input.charAt(pos) == '=')) {
           ++pos;
       }
       return StringUtils2.toLowerInvariant(StringUtils2.trimWhitespace(StringUtils2.substringRange(input, startPos, pos - startPos)));
    }
}
