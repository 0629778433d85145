package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads the cookies of a Set-Cookie header: one or more cookies, separated by commas, each a
 * name and value followed by its attributes after semicolons. The path, domain, port and
 * version attributes are kept on the cookie; the others (expiry, security flags, comments)
 * have no place on it and are passed over. An expiry date's comma does not end the cookie.
 */
public class CookieHeaderParser {
    private final String header;
    private int pos;

    public CookieHeaderParser(String header) {
        this.header = header == null ? "" : header;
    }

    /** The cookies of the header, in the order it gives them. */
    public List<FileEntry> parseCookies() {
        List<FileEntry> cookies = new ArrayList<FileEntry>();
        FileEntry current = null;
        while (this.pos < this.header.length()) {
            String name = readName();
            String value = null;
            if (this.pos < this.header.length() && this.header.charAt(this.pos) == '=') {
                this.pos++;
                value = readValue(name);
            }
            String key = name.toLowerCase(Locale.ROOT);
            if (current != null && isAttribute(key)) {
                applyAttribute(current, key, value);
            } else if (name.length() > 0) {
                current = new FileEntry();
                current.setName(name);
                current.setValue(value == null ? "" : value);
                cookies.add(current);
            }
            skipSpaces();
            if (this.pos < this.header.length()) {
                char c = this.header.charAt(this.pos);
                if (c == ',') {
                    current = null;
                }
                if (c == ';' || c == ',') {
                    this.pos++;
                }
            }
        }
        return cookies;
    }

    private static boolean isAttribute(String key) {
        return key.equals("path") || key.equals("domain") || key.equals("port") || key.equals("version")
                || key.equals("expires") || key.equals("max-age") || key.equals("secure")
                || key.equals("httponly") || key.equals("comment") || key.equals("commenturl")
                || key.equals("discard") || key.equals("samesite");
    }

    private static void applyAttribute(FileEntry cookie, String key, String value) {
        if (key.equals("path")) {
            cookie.setAttributeValue(value == null ? "" : value);
        } else if (key.equals("domain")) {
            cookie.setQualifierValue(value == null ? "" : value);
        } else if (key.equals("port")) {
            cookie.setOptionValue(value == null ? "" : value);
        } else if (key.equals("version")) {
            try {
                cookie.setLevel(Integer.parseInt(value == null ? "" : value.trim()));
            } catch (NumberFormatException e) {
                // a version that is not a number is passed over
            }
        }
    }

    private static boolean isDayName(String text) {
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isLetter(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    private void skipSpaces() {
        while (this.pos < this.header.length() && Character.isWhitespace(this.header.charAt(this.pos))) {
            this.pos++;
        }
    }

    private String readName() {
        skipSpaces();
        int start = this.pos;
        while (this.pos < this.header.length()) {
            char c = this.header.charAt(this.pos);
            if (c == '=' || c == ';' || c == ',') {
                break;
            }
            this.pos++;
        }
        return this.header.substring(start, this.pos).trim();
    }

    private String readValue(String name) {
        skipSpaces();
        if (this.pos < this.header.length() && this.header.charAt(this.pos) == '"') {
            int end = this.header.indexOf('"', this.pos + 1);
            if (end < 0) {
                end = this.header.length() - 1;
            }
            String quoted = this.header.substring(this.pos, Math.min(end + 1, this.header.length()));
            this.pos = Math.min(end + 1, this.header.length());
            return quoted;
        }
        // an expiry date holds a comma of its own after the day's name ("Wed, 09 Jun 2021 ...")
        boolean date = name.equalsIgnoreCase("expires");
        int start = this.pos;
        while (this.pos < this.header.length()) {
            char c = this.header.charAt(this.pos);
            if (c == ';' || (c == ',' && !(date && isDayName(this.header.substring(start, this.pos))))) {
                break;
            }
            this.pos++;
        }
        return this.header.substring(start, this.pos).trim();
    }
}
