/*
 * Every method is static and works only on its arguments. expandFormat maps a standard format
 * character to a custom pattern, and reports through one-element arrays whether to write universal
 * time and whether to use the invariant culture. firstPattern chooses between the culture's table
 * and the built-in patterns. format walks a custom pattern run by run: the length of a run of one
 * letter picks numbers or names, and pad and fraction produce the digits.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;


/**
 * Formats a date and time by a format string: expandFormat turns a standard format character into
 * the pattern it stands for, format writes the value by a custom pattern (d, dd, ddd, dddd, M ...
 * MMMM, y ... yyyy, h, hh, H, HH, m, mm, s, ss, f ... fffffff, F ... FFFFFFF, t, tt, z, zz, zzz, K,
 * g, quoted text, backslash escapes, '/' and ':').
 */
public final class DateTimeFormatter {
    private DateTimeFormatter() {
    }

    /**
     * The pattern of a standard format character, or null where the character is none. The
     * culture's own patterns stand for d, D, f, F, g, G, m, M, t, T, U, y and Y; o, r, s and u
     * have fixed patterns, written with the invariant culture (invariant[0] set). U and u write the
     * time as universal time (utc[0] set).
     */
    public static String expandFormat(char format, FormatSettings dtfi, boolean[] utc, boolean[] invariant) {
        // Both flags are cleared first, so arrays that are reused never keep a true from an
        // earlier call.
        utc[0] = false;
        invariant[0] = false;
        switch (format) {
            case 'o':
            case 'O':
                invariant[0] = true;
                return "yyyy'-'MM'-'dd'T'HH':'mm':'ss'.'fffffffK";
            case 'r':
            case 'R':
                invariant[0] = true;
                return "ddd, dd MMM yyyy HH':'mm':'ss 'GMT'";
            case 's':
                invariant[0] = true;
                return "yyyy'-'MM'-'dd'T'HH':'mm':'ss";
            case 'u':
                utc[0] = true;
                invariant[0] = true;
                return "yyyy'-'MM'-'dd HH':'mm':'ss'Z'";
            case 'U':
                utc[0] = true;
                // The culture's U patterns are tried first, then its F patterns, then the built-in
                // F pattern.
                return firstPattern(dtfi, 'U', 'F');
            case 'd':
            case 'D':
            case 'f':
            case 'F':
            case 'g':
            case 'G':
            case 'm':
            case 'M':
            case 't':
            case 'T':
            case 'y':
            case 'Y':
                return firstPattern(dtfi, format, format);
            default:
                return null;
        }
    }

    private static String firstPattern(FormatSettings dtfi, char format, char fallback) {
        // A null dtfi or a null token table skips both lookups and goes to the built-in patterns.
        String[] patterns = dtfi != null && dtfi.charTokens != null ? dtfi.charTokens.get(format) : null;
        if (patterns == null && dtfi != null && dtfi.charTokens != null) {
            patterns = dtfi.charTokens.get(fallback);
        }
        // An empty array counts as missing, and only the first pattern is used.
        if (patterns != null && patterns.length > 0) {
            return patterns[0];
        }
        // the invariant culture's patterns
        switch (fallback) {
            case 'd': return "MM/dd/yyyy";
            case 'D': return "dddd, dd MMMM yyyy";
            case 'f': return "dddd, dd MMMM yyyy HH:mm";
            case 'F': return "dddd, dd MMMM yyyy HH:mm:ss";
            case 'g': return "MM/dd/yyyy HH:mm";
            case 'G': return "MM/dd/yyyy HH:mm:ss";
            case 'm':
            case 'M': return "MMMM dd";
            case 't': return "HH:mm";
            case 'T': return "HH:mm:ss";
            // Of the characters that expandFormat passes in, only y and Y reach this default.
            default: return "yyyy MMMM";
        }
    }

    /** Writes the date and time by a custom pattern, with the names and designators of dtfi. */
    public static String format(DateTime dt, String format, FormatSettings dtfi) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        // Each pass reads a run of one repeated character and advances by n. Cases that take a
        // single character reset n to 1, so the rest of the run is read on later passes. For
        // example, "yyyy-MM" is read as y×4, then '-', then M×2.
        while (i < format.length()) {
            char c = format.charAt(i);
            int n = 1;
            while (i + n < format.length() && format.charAt(i + n) == c) {
                n++;
            }
            switch (c) {
                case 'd':
                    // d gives the day unpadded (5) and dd gives it padded (05); ddd and longer use
                    // dtfi's two name lookups by day of week.
                    if (n <= 2) {
                        pad(out, dt.getDay(), n);
                    } else if (n == 3) {
                        out.append(dtfi.getAltShortName(dt.getDayOfWeek()));
                    } else {
                        out.append(dtfi.getShortName(dt.getDayOfWeek()));
                    }
                    break;
                case 'M':
                    if (n <= 2) {
                        pad(out, dt.getMonth(), n);
                    } else if (n == 3) {
                        out.append(dtfi.getMonthShortName(dt.getMonth()));
                    } else {
                        out.append(dtfi.getMonthName(dt.getMonth()));
                    }
                    break;
                case 'y':
                    if (n <= 2) {
                        // y and yy take the year modulo 100, so 2005 gives "5" and "05"; yyyyy
                        // pads the full year to "02005".
                        pad(out, dt.getYear() % 100, n);
                    } else {
                        pad(out, dt.getYear(), n);
                    }
                    break;
                case 'h': {
                    // Hour 0 becomes 12 and hour 13 becomes 1; runs longer than two write two
                    // digits but still consume the whole run.
                    int hour = dt.getHour() % 12;
                    pad(out, hour == 0 ? 12 : hour, Math.min(n, 2));
                    break;
                }
                case 'H':
                    pad(out, dt.getHour(), Math.min(n, 2));
                    break;
                case 'm':
                    pad(out, dt.getMinute(), Math.min(n, 2));
                    break;
                case 's':
                    pad(out, dt.getSecond(), Math.min(n, 2));
                    break;
                case 'f':
                case 'F': {
                    // Runs are capped at seven digits; with a fraction of 1230000 ticks, fff
                    // writes "123".
                    String digits = fraction(dt, Math.min(n, 7));
                    if (c == 'F') {
                        int end = digits.length();
                        while (end > 0 && digits.charAt(end - 1) == '0') {
                            end--;
                        }
                        digits = digits.substring(0, end);
                        // When F leaves no digits, a '.' written just before is removed too, so
                        // "ss.FFF" at a whole second writes only the seconds.
                        if (digits.length() == 0 && out.length() > 0 && out.charAt(out.length() - 1) == '.') {
                            out.setLength(out.length() - 1);
                        }
                    }
                    out.append(digits);
                    break;
                }
                case 't': {
                    // Hours before noon take dtfi.getSeparator() and later hours take
                    // dtfi.getPrefix(); a single t keeps only the first character.
                    String designator = dt.getHour() < 12 ? dtfi.getSeparator() : dtfi.getPrefix();
                    out.append(n == 1 ? designator.substring(0, Math.min(1, designator.length())) : designator);
                    break;
                }
                case 'z': {
                    // The offset in minutes is dt.toJavaTicks() minus
                    // DateTime.toJava(dt).getTime(), divided by 60000. For -330 minutes, z writes
                    // "-5", zz writes "-05", and zzz or longer writes "-05:30".
                    int minutes = (int) ((dt.toJavaTicks() - DateTime.toJava(dt).getTime()) / 60000);
                    out.append(minutes < 0 ? '-' : '+');
                    minutes = Math.abs(minutes);
                    pad(out, minutes / 60, n == 1 ? 1 : 2);
                    if (n >= 3) {
                        out.append(':');
                        pad(out, minutes % 60, 2);
                    }
                    break;
                }
                case 'K':
                    // Kind 1 writes Z, kind 2 writes the offset as ±hh:mm computed as for z, and
                    // other kinds write nothing; KK writes the zone twice.
                    if (dt.getKind() == 1) {
                        out.append('Z');
                    } else if (dt.getKind() == 2) {
                        int minutes = (int) ((dt.toJavaTicks() - DateTime.toJava(dt).getTime()) / 60000);
                        out.append(minutes < 0 ? '-' : '+');
                        minutes = Math.abs(minutes);
                        pad(out, minutes / 60, 2);
                        out.append(':');
                        pad(out, minutes % 60, 2);
                    }
                    n = 1;
                    break;
                case 'g':
                    // the era: only the one of the common era is kept
                    out.append(dtfi.getEraNames() != null && dtfi.getEraNames().length > 0 ? dtfi.getEraNames()[0] : "A.D.");
                    break;
                case '/':
                    out.append('/');
                    n = 1;
                    break;
                case ':':
                    out.append(dtfi.getTimeSeparator());
                    n = 1;
                    break;
                case '\'':
                case '"': {
                    // Quoted text is copied as it stands, and n spans both quotes, so 'T' consumes
                    // three characters; an unclosed quote throws.
                    int end = format.indexOf(c, i + 1);
                    if (end < 0) {
                        throw new AddressParseException("Cannot find a matching quote character for the character '" + c + "'.");
                    }
                    out.append(format, i + 1, end);
                    n = end - i + 1;
                    break;
                }
                case '\\':
                    // A trailing backslash has nothing to escape, so it throws.
                    if (i + 1 >= format.length()) {
                        throw new AddressParseException("Invalid string format.");
                    }
                    out.append(format.charAt(i + 1));
                    n = 2;
                    break;
                case '%':
                    // A '%' writes nothing, so in "%d" the d is read as the day.
                    n = 1;
                    break;
                default:
                    out.append(c);
                    n = 1;
                    break;
            }
            i += n;
        }
        return out.toString();
    }

    private static void pad(StringBuilder out, int value, int width) {
        // Zeros fill up to the width but never cut the number: 7 at width 2 gives "07", while 2024
        // stays "2024".
        String text = Integer.toString(value);
        for (int k = text.length(); k < width; k++) {
            out.append('0');
        }
        out.append(text);
    }

    // The first digits of the seconds' fraction, from the ticks (ten million to the second).
    private static String fraction(DateTime dt, int digits) {
        // The remainder is the sub-second part in ticks. Padding to seven digits keeps leading
        // zeros, so 50000 becomes "0050000" and ff gives "00".
        String text = Long.toString(dt.getTicks() % 10000000L);
        StringBuilder sb = new StringBuilder();
        for (int k = text.length(); k < 7; k++) {
            sb.append('0');
        }
        sb.append(text);
        return sb.substring(0, digits);
    }
}
