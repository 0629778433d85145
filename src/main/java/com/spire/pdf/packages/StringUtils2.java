/*
 * Static string helpers built on java.lang.String: case mapping, comparison, searching, splitting,
 * trimming, padding, joining, concatenation and composite formatting. Culture-sensitive searches
 * and comparisons go to the comparer returned by getNumberInfo() on the system UI culture, the
 * cached invariant culture or a given culture, while ordinal work calls String methods directly.
 * Most public methods check their arguments first, throwing NullValueException for null input and
 * CalendarException for bad positions or counts, and then forward to a wider overload. A short
 * option from 0 to 5 picks the culture and case handling. Formatting runs from format and
 * formatWithProvider into appendFormat, which reads each placeholder through parseFormatItem and
 * parseInt. The only shared state is the EMPTY and NO_CHARS fields.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * Cannot be instantiated: the private constructor leaves only the static members.
 */
public final class StringUtils2 {
    /**
     * Returned as the empty result by trimming, joining, splitting and formatting. It is not
     * final, so whatever value it was last set to is what all of those methods return and compare
     * against.
     */
    public static String EMPTY = "";
    /**
     * Passed as the char set to trimStart and trimEnd, and swapped in for a null set in
     * splitInternal. An empty set selects white-space handling instead of matching listed
     * characters.
     */
    public static final char[] NO_CHARS = {};

    private StringUtils2() {
    }

    /**
     * Lower-cases using the Java Locale mapped from culInfo, so the result follows that locale's
     * rules and not the JVM default locale. Both arguments must be non-null.
     */
    public static String toLowerCulture(String str, CultureInfo culInfo) {
        if (str == null) {
            throw new NullValueException();
        }
        if (culInfo == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        return str.toLowerCase(CultureInfo.toJavaLocale(culInfo));
    }

    /**
     * Uses the system UI culture. compareRegionCulture cuts each length to what remains of its own
     * string after its start.
     */
    public static int compareRegion(String strA, int indexA, String strB, int indexB, int length, boolean ignoreCase) {
        return compareRegionCulture(strA, indexA, strB, indexB, length, ignoreCase, CultureInfo.getSystemUICulture());
    }

    /**
     * The comparer gets flag 1 for a case-insensitive compare and 0 otherwise. The sign of the
     * result orders str against strB.
     */
    public static int compare(String str, String strB, boolean ignoreCase) {
        return CultureInfo.getSystemUICulture().getNumberInfo().compare(str, strB, ignoreCase ? 1L : 0L);
    }

    /**
     * Upper-cases using the Java Locale mapped from culInfo. A null string or a null culture
     * throws NullValueException before any mapping is done.
     */
    public static String toUpperCulture(String str, CultureInfo culInfo) {
        if (str == null) {
            throw new NullValueException();
        }
        if (culInfo == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        return str.toUpperCase(CultureInfo.toJavaLocale(culInfo));
    }

    /**
     * The case-sensitive form of the region compare, using the system UI culture.
     */
    public static int compareRegion(String strA, int indexA, String strB, int indexB, int length) {
        return compareRegionCulture(strA, indexA, strB, indexB, length, false, CultureInfo.getSystemUICulture());
    }

    /**
     * Splits at any of several separator strings with no cap on the number of pieces. options must
     * be 0 or 1, and 1 drops empty pieces (see splitWithOptions).
     */
    public static String[] splitOnAny(String value, String[] separators, int options) {
        if (value == null) {
            throw new NullValueException();
        }
        return splitWithOptions(value, separators, Integer.MAX_VALUE, options);
    }

    /**
     * A null prefix counts as empty. The builder goes through append(Object), so a null builder
     * adds the text "null".
     */
    public static String concatBuilder(String a, StringBuilder sb) {
        String prefix = a == null ? "" : a;
        return new StringBuilder().insert(0, prefix).append((Object) sb).toString();
    }

    public static String toLower(String str) {
        if (str == null) {
            throw new NullValueException();
        }
        // Delegates with the system UI culture, so the result can differ between machines with
        // different UI cultures.
        return toLowerCulture(str, CultureInfo.getSystemUICulture());
    }

    /**
     * Ordinal compare that folds case one character at a time through String.compareToIgnoreCase.
     * It serves option 5 of compareOption and does not accept null.
     */
    private static int compareIgnoreCase(String str, String strB) {
        return str.compareToIgnoreCase(strB);
    }

    /**
     * format and args must both be non-null. Passing a null provider makes appendFormat fall back
     * to FormatProviders.getCurrent().
     */
    public static String format(String format, Object... args) {
        if (format == null) {
            throw new NullValueException("");
        }
        if (args == null) {
            throw new NullValueException(JniNamer.decode(""));
        }
        return formatWithProvider((FormatProvider2) null, format, args);
    }

    /**
     * Linear search used by the trim methods. An empty array always yields false.
     */
    private static boolean containsChar(char[] array, char item) {
        boolean found = false;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == item) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Unlike compareRegionCulture, this does no null or range check on the strings before clamping
     * and comparing.
     */
    public static int compareRegionWith(String str, int pos1, String strB, int posB, int length, CultureInfo culture, long options) {
        if (culture == null) {
            throw new NullValueException(JniNamer.decode(""));
        }
        // Each length is cut to what remains after its start. For example, str "abc" with pos1 1
        // and length 5 gives min 2, so only "bc" takes part.
        int min = length > str.length() - pos1 ? str.length() - pos1 : length;
        int min2 = length > strB.length() - posB ? strB.length() - posB : length;
        return culture.getNumberInfo().compareRegion(str, pos1, min, strB, posB, min2, options);
    }

    /**
     * Splits at any listed char with no cap on the number of pieces, and keeps empty pieces. A
     * null or empty set splits at white space, as splitInternal decides.
     */
    public static String[] splitOnChars(String value, char... ch) {
        if (value == null) {
            throw new NullValueException();
        }
        return splitOptions(value, ch, Integer.MAX_VALUE, 0);
    }

    /**
     * Searches only the window from startIndex through startIndex+count-1. For example, "abcabc"
     * with 'c', start 1 and count 2 checks positions 1 and 2 and returns 2, while count 1 returns
     * -1.
     */
    public static int indexOfChar(String value, char c, int startIndex, int count) {
        int result = -1;
        if (value == null) {
            throw new NullValueException();
        }
        if (startIndex < 0 || startIndex > value.length()) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // Compares against a subtraction so that startIndex+count cannot overflow when count is
        // large.
        if (startIndex > value.length() - count) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // An empty string, a start at the very end or a zero count leaves the result at -1 without
        // searching.
        if ((startIndex != 0 || value.length() != 0) && startIndex != value.length() && count != 0) {
            int index = value.indexOf(c, startIndex);
            // String.indexOf scans to the end of the string, so a hit beyond the window is dropped
            // here. -1 is below the bound and passes through unchanged as the not-found result.
            if (index < startIndex + count) {
                result = index;
            }
        }
        return result;
    }

    /**
     * The culture must be non-null. The strings are handed to its comparer as given, with flag 1
     * when case is ignored.
     */
    public static int compare(String str, String strB, boolean ignoreCase, CultureInfo culInfo) {
        if (culInfo == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        return culInfo.getNumberInfo().compare(str, strB, ignoreCase ? 1L : 0L);
    }

    /**
     * A null prefix counts as empty. A null obj is appended as the text "null", through
     * StringBuilder.append(Object).
     */
    public static String concatObject(String a, Object obj) {
        String prefix = a == null ? "" : a;
        return new StringBuilder().insert(0, prefix).append(obj).toString();
    }

    /**
     * The null char set makes splitInternal use NO_CHARS and split at each white-space char.
     * Options 0 keeps empty pieces, so two adjacent spaces produce an empty piece between them.
     */
    public static String[] splitWhitespace(String value) {
        if (value == null) {
            throw new NullValueException();
        }
        return splitOnChars(value, (char[]) null);
    }

    /**
     * count caps the number of pieces. 0 gives an empty array, 1 gives the whole string, and a
     * larger count leaves the unsplit rest in the last piece.
     */
    public static String[] splitOnCharsLimit(String value, char[] ch, int count) {
        if (value == null) {
            throw new NullValueException();
        }
        return splitOptions(value, ch, count, 0);
    }

    /**
     * All checks run before any copy. The whole string is copied by toCharArray and then the
     * requested range is taken from that copy into a fresh array of exactly length chars.
     */
    public static char[] toCharsRange(String value, int startIndex, int length) {
        if (value == null) {
            throw new NullValueException();
        }
        if (startIndex < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (length < 0) {
            throw new CalendarException("", JniNamer.decode(""));
        }
        // Written as a subtraction so that startIndex+length cannot overflow.
        if (startIndex > value.length() - length) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        char[] chars = new char[length];
        ArrayBase2.copyElementsChecked(ArrayBase2.asVector(value.toCharArray()), startIndex, ArrayBase2.asVector(chars), 0, length);
        return chars;
    }

    /**
     * Each null part counts as empty, so the result is never null; concat2(null, null) returns "".
     */
    public static String concat2(String a, String b) {
        String first = a == null ? "" : a;
        String second = b == null ? "" : b;
        return new StringBuilder().insert(0, first).append(second).toString();
    }

    /**
     * Options 0 and 1 search with the system UI culture, and 2 and 3 with the invariant culture.
     * Options 0 and 2 pass flag 0 and options 1 and 3 pass the case-insensitive flag 1. Options 4
     * and 5 pass two other fixed flags to the invariant comparer, and any other value throws
     * ArgumentException. Only value is checked here.
     */
    public static int indexOfOptionRange(String value, String text, int index, int count, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        switch (strOption) {
            case 0:
                return CultureInfo.getSystemUICulture().getNumberInfo().indexOf(value, text, index, count, 0L);
            case 1:
                return CultureInfo.getSystemUICulture().getNumberInfo().indexOf(value, text, index, count, 1L);
            case 2:
                return CultureInfo.getCachedInvariant().getNumberInfo().indexOf(value, text, index, count, 0L);
            case 3:
                return CultureInfo.getCachedInvariant().getNumberInfo().indexOf(value, text, index, count, 1L);
            case 4:
                return CultureInfo.getCachedInvariant().getNumberInfo().indexOf(value, text, index, count, 1073741824L);
            case 5:
                return CultureInfo.getCachedInvariant().getNumberInfo().indexOf(value, text, index, count, 268435456L);
            default:
                throw new ArgumentException(format(Skeletons.decode(""), strOption), JniNamer.decode(""));
        }
    }

    /**
     * A null builder is passed, so appendFormat sizes and fills a new one and only its text is
     * returned.
     */
    public static String formatWithProvider(FormatProvider2 inFp, String format, Object... args) {
        return appendFormat(null, inFp, format, args).toString();
    }

    /**
     * Removes every leading and trailing char found in chars, not just one of each. For example,
     * trimChars("xxaxx", 'x') returns "a". A null or empty set trims white space instead.
     */
    public static String trimChars(String stringToTrim, char... chars) {
        if (stringToTrim == null) {
            throw new NullValueException();
        }
        if (chars != null && chars.length != 0) {
            if (stringToTrim.length() == 0) {
                stringToTrim = EMPTY;
            } else {
                int end = stringToTrim.length();
                int start = 0;
                while (start < end && containsChar(chars, stringToTrim.charAt(start))) {
                    start++;
                }
                // The start < end guard keeps the backward scan from crossing the forward one. For
                // "xx", start reaches 2, this loop never runs, and substring(2, 2) gives the empty
                // string.
                while (start < end && containsChar(chars, stringToTrim.charAt(end - 1))) {
                    end--;
                }
                // When nothing was removed, the same instance is returned.
                if (start > 0 || end < stringToTrim.length()) {
                    stringToTrim = stringToTrim.substring(start, end);
                }
            }
        } else {
            stringToTrim = trimWhitespace(stringToTrim);
        }
        return stringToTrim;
    }

    /**
     * Replaces every ordinal occurrence of oldValue. An empty oldValue is refused, and a null
     * newValue deletes the matches: replaceText("a-b-c", "-", null) gives "abc".
     */
    public static String replaceText(String value, String oldValue, String newValue) {
        if (value == null) {
            throw new NullValueException();
        }
        if (oldValue == null) {
            throw new NullValueException(JniNamer.decode(""));
        }
        if (oldValue.length() == 0) {
            throw new ArgumentException(Skeletons.decode(""));
        }
        // An empty value is returned as the same instance without calling replace.
        return value.length() != 0 ? value.replace(oldValue, newValue == null ? EMPTY : newValue) : value;
    }

    // Drops separator characters from the start of the string.
    private static String stripLeadingSeparators(String value, char[] separators) {
        String result = value;
        // indexOfAny returns 0 only while the first char is a separator, so each pass drops one
        // char. Once the string is empty it returns -1, which ends the loop.
        while (indexOfAny(value, separators) == 0) {
            value = substringFrom(result, 1);
            result = value;
        }
        return result;
    }

    /**
     * A null culture falls back to the system UI culture. Only value is checked here; text goes to
     * the comparer as given.
     */
    public static boolean startsWith(String value, String text, boolean ignoreCase, CultureInfo culture) {
        if (value == null) {
            throw new NullValueException();
        }
        return (culture == null ? CultureInfo.getSystemUICulture() : culture).getNumberInfo().startsWith(value, text, ignoreCase ? 1L : 0L);
    }

    /**
     * Ordinal split at a single char that keeps empty pieces: n separators give n+1 pieces. For
     * example, "a,,b" with ',' records positions 1 and 2 and returns "a", "", "b".
     */
    public static String[] splitOnChar(String value, char ch) {
        if (value == null) {
            throw new NullValueException();
        }
        // Sized to the string length, since at most every char can be a separator.
        int[] indexes = new int[value.length()];
        int count = 0;
        for (int i = 0; i < value.length(); i++) {
            if (value.charAt(i) == ch) {
                indexes[count] = i;
                count++;
            }
        }
        String[] result = new String[count + 1];
        // With no separator, the result is the one-element array holding the original instance.
        if (count == 0) {
            result[0] = value;
        } else {
            int start = 0;
            int index = 0;
            while (index < count) {
                int x = indexes[index];
                result[index] = value.substring(start, x);
                start = x + 1;
                index++;
            }
            // The piece after the last separator, which is empty when the string ends with ch.
            result[index] = value.substring(start, value.length());
        }
        return result;
    }

    /**
     * Searches backward through the count chars that end at lastCharPos. For example, "abcab" with
     * 'a', position 4 and count 3 takes the substring "cab" from index 2, finds 'a' at 1 and
     * returns 3.
     */
    public static int lastIndexOfChar(String value, char c, int lastCharPos, int count) {
        if (value == null) {
            throw new NullValueException();
        }
        // An empty string returns -1 before the range checks, so any positions are accepted in
        // that case.
        if (value.length() == 0) {
            return -1;
        }
        if (lastCharPos < 0 || lastCharPos >= value.length()) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (count < 0 || count > value.length()) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // Rejects a window that would reach before index 0.
        if (lastCharPos - count + 1 < 0) {
            throw new CalendarException(Skeletons.decode(""));
        }
        int startIndex = lastCharPos - count + 1;
        // The from-index count-1 is the last index of the substring, so all of it is searched. A
        // hit is then shifted back to a position in value.
        int index = value.substring(startIndex, lastCharPos + 1).lastIndexOf(c, count - 1);
        if (index >= 0) {
            index += startIndex;
        }
        return index;
    }

    /**
     * Ordinal equality in which two nulls are equal. A null value is unequal to any non-null
     * other.
     */
    public static boolean equalsObject(String value, Object other) {
        return value == other || value != null && value.equals(other);
    }

    public static boolean equalsOption(String value, String text, short strOption) {
        // Two nulls are equal through the reference test. A single null is unequal without calling
        // compareOption, and otherwise the strings are equal when compareOption returns 0 under
        // strOption.
        return value == text || value != null && text != null && compareOption(value, text, strOption) == 0;
    }

    /**
     * Splits at separator strings. At each step the earliest match among all separators wins, and
     * on a tie the lower array index wins because only a strictly smaller position replaces the
     * best one. options 1 drops empty pieces, and count caps the pieces, with the last piece
     * holding the rest.
     */
    public static String[] splitWithOptions(String value, String[] separators, int count, int options) {
        if (value == null) {
            throw new NullValueException();
        }
        if (count < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (options != 0 && options != 1) {
            throw new ArgumentException(concatObjects(Skeletons.decode(""), Integer.valueOf(options), ""));
        }
        String[] result;
        // count 0 gives no pieces and count 1 gives the whole string, both without searching.
        if (count <= 1) {
            result = count == 0 ? new String[0] : new String[]{value};
        } else {
            boolean flag = (options & 1) != 0;
            // A null or empty separator array goes to splitInternal with a null char set, which
            // means a white-space split.
            if (separators != null && separators.length != 0) {
                // An empty value with empty pieces removed skips the search and gives an empty
                // array.
                if (value.length() != 0 || !flag) {
                    List<String> splits = new List<>();
                    int i = 0;
                    int carray = 0;
                    int offset = 0;
                    while (i < value.length()) {
                        int j = -1;
                        int temp = Integer.MAX_VALUE;
                        for (int k = 0; k < separators.length; k++) {
                            String str = separators[k];
                            // Null or empty separator entries are skipped, so an array holding
                            // only such entries finds no match.
                            if (str != null && str.length() != 0) {
                                // Option 4 searches from offset to the end of the string with a
                                // fixed invariant-culture flag.
                                int x = indexOfOptionRange(value, str, offset, value.length() - offset, (short) 4);
                                if (x >= 0 && x < temp) {
                                    temp = x;
                                    j = k;
                                }
                            }
                        }
                        if (j == -1) {
                            break;
                        }
                        // A separator found right at offset would make an empty piece, which is
                        // skipped when empties are removed. Once count-1 pieces are collected the
                        // loop stops, so the rest from offset becomes the last piece.
                        if (temp != offset || !flag) {
                            if (splits.size() == count - 1) {
                                break;
                            }
                            splits.addItem(substringRange(value, offset, temp - offset));
                        }
                        String str2 = separators[j];
                        // carray counts every separator matched, including those whose empty piece
                        // was dropped.
                        carray++;
                        // The next search starts just after the matched separator. For example,
                        // "a--b" with "-" gives "a", then "" from 2 to 2, and finally "b".
                        i = temp + str2.length();
                        offset = i;
                    }
                    // No separator matched at all, so the array holds only the original string.
                    if (carray == 0) {
                        return new String[]{value};
                    }
                    // Every match was at the current offset and the string was used up, so there
                    // are no pieces. For example, ",," with "," and options 1 gives an empty
                    // array.
                    if (flag && carray != 0 && offset == value.length() && splits.size() == 0) {
                        return new String[0];
                    }
                    // The trailing piece is kept unless empties are removed and nothing is left
                    // after the last separator.
                    if (!flag || offset != value.length()) {
                        splits.addItem(substringFrom(value, offset));
                    }
                    return (String[]) splits.toArray(new String[0]);
                }
                result = new String[0];
            } else {
                result = splitInternal(value, null, count, flag);
            }
        }
        return result;
    }

    /**
     * Builds a string of length copies of c for the padding methods. A negative length throws
     * IndexOutOfBoundsException.
     */
    private static String repeatChar(int length, char c) throws IndexOutOfBoundsException {
        if (length < 0) {
            throw new IndexOutOfBoundsException(JniNamer.decode("") + length);
        }
        char[] temp = new char[length];
        for (int i = 0; i < temp.length; i++) {
            temp[i] = c;
        }
        return new String(temp);
    }

    /**
     * The single byte is wrapped in a one-element array, so only index 0 with length 0 or 1, or
     * index 1 with length 0, passes the bounds check. The bytes decode with the platform default
     * charset.
     */
    public static String byteToStringRange(byte data, int index, int length) {
        byte[] b = {data};
        if (length < 0) {
            throw new CalendarException("");
        }
        if (index < 0) {
            throw new CalendarException(Skeletons.decode(""));
        }
        if (index + length > b.length) {
            throw new CalendarException(JniNamer.decode(""));
        }
        return new String(b, index, length);
    }

    public static String toUpperInvariant(String str) {
        if (str == null) {
            throw new NullValueException();
        }
        // Uses the cached invariant culture, so the result does not depend on the machine's UI
        // culture.
        return toUpperCulture(str, CultureInfo.getCachedInvariant());
    }

    public static int lastIndexOfOption(String value, String text, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        // For an empty value, the result is 0 when text is empty too and -1 otherwise. A non-empty
        // value is searched backward over its whole length from the last char.
        return value.length() == 0 ? text.length() == 0 ? 0 : -1
                : lastIndexOfOptionRange(value, text, value.length() - 1, value.length(), strOption);
    }

    public static int lastIndexOfChar(String value, char c) {
        if (value == null) {
            throw new NullValueException();
        }
        // An empty string gives -1. Otherwise the window ends at the last char and covers the
        // whole string.
        return value.length() == 0 ? -1 : lastIndexOfChar(value, c, value.length() - 1, value.length());
    }

    public static boolean equalsNullSafe(String value, String other) {
        // Ordinal equality in which two nulls are equal. It is the target of areEqual, isEqual,
        // stringEquals and equalsText.
        return value == other || value != null && value.equals(other);
    }

    public static int lastIndexOf(String value, String text) {
        if (value == null) {
            throw new NullValueException();
        }
        // Searches backward over the whole string from its last index, with the system UI culture.
        return lastIndexOfRange(value, text, value.length() - 1, value.length());
    }

    /**
     * Interns a fresh copy. If str is itself the pooled instance, intern returns that same
     * reference and it is returned; otherwise the result is null.
     */
    public static String isInterned(String str) {
        if (str == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        String interned = new String(str).intern();
        return str != interned ? null : interned;
    }

    /**
     * Takes the same length from both strings and compares them ignoring case per char. Nothing is
     * clamped here, so String.substring throws when either start plus length passes the end of its
     * string.
     */
    private static int compareRegionIgnoreCase(String strA, int indexA, String strB, int indexB, int length) {
        if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0 || length < 0) {
            throw new ArgumentException();
        }
        return strA.substring(indexA, indexA + length).compareToIgnoreCase(strB.substring(indexB, indexB + length));
    }

    /**
     * Uses indexOfString, so an empty text is found at 0 and gives true.
     */
    public static boolean contains(String value, String text) {
        if (value == null) {
            throw new NullValueException();
        }
        return indexOfString(value, text) != -1;
    }

    public static int indexOfFrom(String value, String text, int startIndex) {
        if (value == null) {
            throw new NullValueException();
        }
        // The count runs from startIndex to the end of the string.
        return indexOfInSubstring(value, text, startIndex, value.length() - startIndex);
    }

    /**
     * A null gives EMPTY. Any other object gives a new String built from its toString().
     */
    public static String toStringSafe(Object obj) {
        return obj == null ? EMPTY : obj.getClass() == byte.class ? toStringSafe((Byte) obj) : new String(obj.toString());
    }

    /**
     * A start of 0 returns the same instance, and a start equal to the length gives the empty
     * string.
     */
    public static String substringFrom(String str, int startIndex) {
        if (str == null) {
            throw new NullValueException();
        }
        if (startIndex != 0) {
            if (startIndex < 0 || startIndex > str.length()) {
                throw new CalendarException(Skeletons.decode(""));
            }
            str = str.substring(startIndex);
        }
        return str;
    }

    /**
     * Drops leading chars found in chars, or leading white space when chars is null or empty. For
     * example, trimStart("  ab ") returns "ab ".
     */
    public static String trimStart(String str, char... chars) {
        int i = 0;
        if (str == null) {
            throw new NullValueException();
        }
        if (str.length() == 0) {
            str = EMPTY;
        } else {
            int strLen = str.length();
            if (chars != null && chars.length != 0) {
                while (i < strLen && containsChar(chars, str.charAt(i))) {
                    i++;
                }
            } else {
                // skipWhitespace returns the first non-white index, or the length when every char
                // is white, so an all-white string becomes empty.
                i = skipWhitespace(str, 0, str.length(), 1);
            }
            // When nothing was dropped, the same instance is returned.
            if (i > 0) {
                str = str.substring(i);
            }
        }
        return str;
    }

    /**
     * Joins count items starting at startindex. Null items count as empty and a null separator as
     * none, so join("-", {"a", null, "c"}, 0, 3) gives "a--c".
     */
    public static String join(String separator, String[] values, int startindex, int count) {
        if (values == null) {
            throw new NullValueException("");
        }
        if (startindex < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // Subtracting keeps startindex+count from overflowing; a start equal to the array length
        // passes only with count 0.
        if (startindex > values.length - count) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        String result;
        // A start at the end of the array can only come with count 0, so the result is empty.
        if (startindex == values.length) {
            result = EMPTY;
        } else {
            if (separator == null) {
                separator = EMPTY;
            }
            result = EMPTY;
            boolean first = true;
            for (int i = startindex; i < startindex + count; i++) {
                String sz = values[i];
                if (sz == null) {
                    sz = EMPTY;
                }
                if (first) {
                    // The first item is taken as a distinct copy. Each later item is appended
                    // through concatAll with the separator before it.
                    result = copyString(sz);
                    first = false;
                } else {
                    result = concatAll(result, separator, sz);
                }
            }
        }
        return result;
    }

    // Options 0-3 compare by culture (current or invariant, optionally ignoring case), 4 ordinal, 5 ordinal ignoring case.
    public static int compareOption(String str, String strB, short option) {
        // Any option outside 0 to 5 throws ArgumentException. Option 4 orders null before any
        // string through compareNullSafe, while option 5 does not accept null.
        switch (option) {
            case 0:
                return compare(str, strB, false, CultureInfo.getSystemUICulture());
            case 1:
                return compare(str, strB, true, CultureInfo.getSystemUICulture());
            case 2:
                return compare(str, strB, false, CultureInfo.getCachedInvariant());
            case 3:
                return compare(str, strB, true, CultureInfo.getCachedInvariant());
            case 4:
                return compareNullSafe(str, strB);
            case 5:
                return compareIgnoreCase(str, strB);
            default:
                throw new ArgumentException(format(Skeletons.decode(""), option) + JniNamer.decode(""));
        }
    }

    /**
     * startIndex may equal the length, which finds nothing. An empty value or an empty char set
     * returns -1 without searching; otherwise the rest of the string from startIndex is scanned.
     */
    public static int indexOfAnyFrom(String value, char[] c, int startIndex) {
        if (value == null) {
            throw new NullValueException();
        }
        if (c == null) {
            throw new NullValueException();
        }
        if (startIndex < 0 || startIndex > value.length()) {
            throw new CalendarException();
        }
        return !isNullOrEmpty(value) && c != null && c.length != 0 && startIndex <= value.length()
                ? indexOfAnyInRange(value, c, startIndex, value.length() - startIndex) : -1;
    }

    /**
     * A null culture falls back to the system UI culture. Both strings must be non-null, and the
     * comparer gets flag 1 when case is ignored.
     */
    public static boolean endsWith(String value, String text, boolean ignoreCase, CultureInfo culture) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        return (culture == null ? CultureInfo.getSystemUICulture() : culture).getNumberInfo().endsWith(value, text, ignoreCase ? 1L : 0L);
    }

    public static int indexOfAny(String value, char[] c) {
        if (value == null) {
            throw new NullValueException();
        }
        if (c == null) {
            throw new NullValueException();
        }
        // An empty string gives -1, and anything else is scanned from position 0.
        return value.length() == 0 ? -1 : indexOfAnyFrom(value, c, 0);
    }

    public static int lastIndexOfOption(String value, String text, int startIndex, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        // The count is startIndex+1, so positions 0 through startIndex are searched.
        return lastIndexOfOptionRange(value, text, startIndex, startIndex + 1, strOption);
    }

    /**
     * Scans backward from startIndex over at most count chars for any char of anyOf. For example,
     * "a,b;c" with {',', ';'}, start 4 and count 2 checks positions 4 and 3 and returns 3.
     */
    public static int lastIndexOfAnyRange(String value, char[] anyOf, int startIndex, int count) {
        if (value == null) {
            throw new NullValueException();
        }
        if (anyOf == null) {
            throw new NullValueException();
        }
        // An empty string returns -1 before the range checks.
        if (value.length() == 0) {
            return -1;
        }
        if (startIndex < 0 || startIndex >= value.length()) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (count < 0 || count > value.length()) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        // The window must not start before index 0.
        if (startIndex - count + 1 < 0) {
            throw new CalendarException(JniNamer.decode(""));
        }
        if (value.length() != 0) {
            if (startIndex > value.length() - 1) {
                startIndex = value.length() - 1;
            }
            // The loop stops once count chars have been checked or index 0 has been passed.
            for (int i = startIndex; i >= 0 && i > startIndex - count; i--) {
                for (int j = 0; j < anyOf.length; j++) {
                    if (value.charAt(i) == anyOf[j]) {
                        return i;
                    }
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Searches backward through the count chars ending at index. Options map to cultures and flags
     * as in indexOfOptionRange.
     */
    public static int lastIndexOfOptionRange(String value, String text, int index, int count, short strOption) {
        int result = 0;
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        // For an empty value, the result stays 0 when text is empty too and is -1 otherwise.
        if (value.length() == 0) {
            if (text.length() != 0) {
                result = -1;
            }
        } else {
            // The option range is checked before the empty-text case, so a bad option throws even
            // when text is empty.
            if (strOption < 0 || strOption > 5) {
                throw new ArgumentException(JniNamer.decode(""));
            }
            // An empty text is taken as found at the search start, capped to the last char. This
            // happens without range checks on index or count.
            if (text.length() == 0) {
                result = Math.min(value.length() - 1, index);
            } else {
                if (index < 0 || index > value.length()) {
                    throw new CalendarException(Skeletons.decode(""));
                }
                // index < count-1 would make the window reach before index 0.
                if (count < 0 || index < count - 1) {
                    throw new CalendarException(JniNamer.decode(""));
                }
                switch (strOption) {
                    case 0:
                        result = CultureInfo.getSystemUICulture().getNumberInfo().lastIndexOf(value, text, index, count, 0L);
                        break;
                    case 1:
                        result = CultureInfo.getSystemUICulture().getNumberInfo().lastIndexOf(value, text, index, count, 1L);
                        break;
                    case 2:
                        result = CultureInfo.getCachedInvariant().getNumberInfo().lastIndexOf(value, text, index, count, 0L);
                        break;
                    case 3:
                        result = CultureInfo.getCachedInvariant().getNumberInfo().lastIndexOf(value, text, index, count, 1L);
                        break;
                    case 4:
                        result = CultureInfo.getCachedInvariant().getNumberInfo().lastIndexOf(value, text, index, count, 1073741824L);
                        break;
                    case 5:
                        result = CultureInfo.getCachedInvariant().getNumberInfo().lastIndexOf(value, text, index, count, 268435456L);
                        break;
                    default:
                        throw new ArgumentException(format(Skeletons.decode(""), strOption), JniNamer.decode(""));
                }
            }
        }
        return result;
    }

    public static int lastIndexOfFrom(String value, String text, int startIndex) {
        if (value == null) {
            throw new NullValueException();
        }
        // For a start below the length, the count is startIndex+1 and covers positions 0 through
        // startIndex. At the length the count stays equal to startIndex, and lastIndexOfRange
        // moves the start back by one.
        return lastIndexOfRange(value, text, startIndex, startIndex < value.length() ? startIndex + 1 : startIndex);
    }

    public static String toUpper(String str) {
        if (str == null) {
            throw new NullValueException();
        }
        // Upper-cases using the system UI culture. The null check comes first, so a null string
        // fails here and not in toUpperCulture.
        return toUpperCulture(str, CultureInfo.getSystemUICulture());
    }

    public static String concatAll(String... strs) {
        // A null array gives null and an empty one gives "". Null elements are skipped by
        // concatStrings.
        return strs == null ? null : strs.length == 0 ? "" : concatStrings(strs).toString();
    }

    /**
     * A null byte is accepted only with index and length 0 and a non-null page, and it gives
     * EMPTY. Otherwise the one byte decodes with the platform default charset under the same
     * bounds as byteToStringRange.
     */
    public static String byteToString(Byte tdata, int index, int length, CodePageEncoding page) {
        if (length < 0) {
            throw new CalendarException("");
        }
        if (index < 0) {
            throw new CalendarException(Skeletons.decode(""));
        }
        String result;
        if (tdata == null) {
            if (length > 0 || index > 0) {
                throw new NullValueException("");
            }
            if (page == null) {
                throw new NullValueException("");
            }
            result = EMPTY;
        } else {
            byte[] data = {tdata};
            if (index + length > data.length) {
                throw new CalendarException(JniNamer.decode(""));
            }
            result = new String(data, index, length);
        }
        return result;
    }

    public static boolean startsWith(String value, String text) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        // Uses the system UI culture with flag 0. Both strings must be non-null.
        return CultureInfo.getSystemUICulture().getNumberInfo().startsWith(value, text, 0L);
    }

    public static String intern(String jstring) {
        if (jstring == null) {
            throw new NullValueException(JniNamer.decode(""));
        }
        // Returns the pooled instance for jstring's content, so equal strings from this method can
        // be compared by reference.
        return jstring.intern();
    }

    public static int compareNullSafe(String str, String strB) {
        // Ordinal compare in which null sorts before any string and two nulls are equal.
        return str == null && strB == null ? 0 : str == null ? -1 : strB == null ? 1 : str.compareTo(strB);
    }

    public static int compare(String str, String strB) {
        // Culture compare with the system UI culture and flag 0. The strings are passed to the
        // comparer without a null check.
        return CultureInfo.getSystemUICulture().getNumberInfo().compare(str, strB, 0L);
    }

    public static String[] splitOnCharsOption(String value, char[] ch, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        // strOption is used as the split options, so only 0 and 1 pass the check in splitOptions.
        return splitOptions(value, ch, Integer.MAX_VALUE, strOption);
    }

    /**
     * Maps options as startsWithOption does. Unlike indexOfOptionRange, options 4 and 5 here use
     * the system UI culture's comparer.
     */
    public static boolean endsWithOption(String value, String text, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        switch (strOption) {
            case 0:
                return CultureInfo.getSystemUICulture().getNumberInfo().endsWith(value, text, 0L);
            case 1:
                return CultureInfo.getSystemUICulture().getNumberInfo().endsWith(value, text, 1L);
            case 2:
                return CultureInfo.getCachedInvariant().getNumberInfo().endsWith(value, text, 0L);
            case 3:
                return CultureInfo.getCachedInvariant().getNumberInfo().endsWith(value, text, 1L);
            case 4:
                return CultureInfo.getSystemUICulture().getNumberInfo().endsWith(value, text, 1073741824L);
            case 5:
                return CultureInfo.getSystemUICulture().getNumberInfo().endsWith(value, text, 268435456L);
            default:
                throw new ArgumentException(format(Skeletons.decode(""), Short.valueOf(strOption)), JniNamer.decode(""));
        }
    }

    /**
     * Joins every item. The separator goes between items even when an item is null, so {"a", null}
     * with "," gives "a,", and an empty array gives "".
     */
    public static String joinWith(String separator, String[] values) {
        if (values == null) {
            throw new NullValueException("");
        }
        if (separator == null) {
            separator = "";
        }
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String item : values) {
            if (first) {
                first = false;
            } else {
                result.append(separator);
            }
            if (item != null) {
                result.append(item);
            }
        }
        return result.toString();
    }

    /**
     * Clamps each end to its own string's length. For example, "abc" from 1 against "ab" from 1
     * over length 5 compares "bc" with "b" and returns 1.
     */
    public static int compareRegionOrdinal(String strA, int indexA, String strB, int indexB, int length) {
        if (indexA > strA.length() || indexB > strB.length() || indexA < 0 || indexB < 0 || length < 0) {
            throw new ArgumentException();
        }
        return strA.substring(indexA, Math.min(indexA + length, strA.length())).compareTo(strB.substring(indexB, Math.min(indexB + length, strB.length())));
    }

    /**
     * Searches the window from index through index+count-1 with the system UI culture.
     */
    public static int indexOfInSubstring(String value, String text, int index, int count) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        if (index < 0 || index > value.length()) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (count < 0 || index > value.length() - count) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // An empty text returns index unchanged, so indexOfInSubstring("abc", "", 2, 1) gives 2. A
        // non-empty text in an empty value or in an empty window gives -1.
        if (text.length() != 0) {
            if (index == 0 && value.length() == 0) {
                index = -1;
            } else if (count == 0) {
                index = -1;
            } else {
                index = CultureInfo.getSystemUICulture().getNumberInfo().indexOf(value, text, index, count);
            }
        }
        return index;
    }

    public static String unsupported(String value) {
        // Always throws NotImplementedException, whatever value is passed.
        throw new NotImplementedException();
    }

    public static String replaceChar(String value, char oldChar, char newChar) {
        if (value == null) {
            throw new NullValueException();
        }
        // Replaces every occurrence of oldChar, comparing chars ordinally.
        return value.replace(oldChar, newChar);
    }

    public static char charAt(String str, int index) {
        if (str == null) {
            throw new NullValueException(JniNamer.decode(""));
        }
        // An out-of-range index throws this library's IndexOutOfRangeException and not the String
        // exception.
        if (index < 0 || index >= str.length()) {
            throw new IndexOutOfRangeException();
        }
        return str.charAt(index);
    }

    /**
     * index may range from -1 to the length. An empty value gives 0 when text is empty too and -1
     * otherwise.
     */
    public static int lastIndexOfRange(String value, String text, int index, int count) {
        int result = -1;
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        if (value.length() == 0) {
            if (text.length() == 0) {
                result = 0;
            }
        } else {
            if (index < -1 || index > value.length()) {
                throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
            }
            if (count < 0 || count > value.length()) {
                throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
            }
            if (index - count + 1 < 0) {
                throw new CalendarException(JniNamer.decode(""));
            }
            // An empty text is taken as found at index, capped to the last char.
            if (text.length() == 0) {
                result = Math.min(value.length() - 1, index);
            } else if ((index != 0 || value.length() != 0) && (value.length() != 0 || text.length() <= 0) && count != 0) {
                // A start equal to the length is moved back one. For example, searching "abc" from
                // 3 begins at position 2.
                int start = index == value.length() ? index - 1 : index;
                result = CultureInfo.getSystemUICulture().getNumberInfo().lastIndexOf(value, text, start, count);
            }
        }
        return result;
    }

    /**
     * Picks out boxed numbers and DecimalValue, which appendFormat formats through
     * NumberFormatter. Character and Boolean are not in the list, so they fall through to the
     * later branches.
     */
    private static boolean isPrimitiveWrapper(Object input) {
        return input instanceof Byte ||
                input instanceof Short ||
                input instanceof Integer ||
                input instanceof Long ||
                input instanceof Double ||
                input instanceof Float ||
                input instanceof DecimalValue;
    }

    /**
     * Appends ch until str reaches maxWidth, so padRight("ab", 5, '.') gives "ab...". A longer
     * string is returned as it is, not cut.
     */
    public static String padRight(String str, int maxWidth, char ch) {
        if (str == null) {
            throw new NullValueException();
        }
        if (maxWidth < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (str == null) {
            str = null;
        } else {
            int width = maxWidth - str.length();
            if (width > 0) {
                str = str.concat(repeatChar(width, ch));
            }
        }
        return str;
    }

    /**
     * Scans the window from startIndex through startIndex+count-1 for any char of anyOf. For
     * example, "a,b" with {','}, start 0 and count 3 returns 1.
     */
    public static int indexOfAnyInRange(String value, char[] anyOf, int startIndex, int count) {
        if (value == null) {
            throw new NullValueException();
        }
        if (anyOf == null) {
            throw new NullValueException();
        }
        if (startIndex < 0 || startIndex > value.length()) {
            throw new CalendarException();
        }
        // Subtracting keeps startIndex+count from overflowing.
        if (count < 0 || startIndex > value.length() - count) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        // index is the window end. lengthLess1 and anyCharsLess1 mark the last positions where no
        // following char exists, and there a matching high surrogate counts by itself.
        int index = startIndex + count;
        int lengthLess1 = index - 1;
        int anyChars = anyOf.length;
        int anyCharsLess1 = anyChars - 1;
        for (int i = startIndex; i < index; i++) {
            char ch = value.charAt(i);
            for (int j = 0; j < anyChars; j++) {
                // A high surrogate only matches together with the following low surrogate.
                if (anyOf[j] == ch
                        && (i >= lengthLess1 || j >= anyCharsLess1 || !Character.isHighSurrogate(ch) || anyOf[j + 1] == value.charAt(i + 1))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static String[] toStringArray(Object[] os) {
        // Null elements become EMPTY, so the concatenation never includes the text "null".
        String[] l = new String[os.length];
        for (int i = 0; i < os.length; i++) {
            l[i] = os[i] == null ? EMPTY : os[i].toString();
        }
        return l;
    }

    public static String toLowerInvariant(String str) {
        if (str == null) {
            throw new NullValueException();
        }
        // Lower-cases using the cached invariant culture, so the result does not depend on the
        // machine's UI culture.
        return toLowerCulture(str, CultureInfo.getCachedInvariant());
    }

    /**
     * Scans backward from startIndex down to index 0 for any char of anyOf. An empty string gives
     * -1 before the range check.
     */
    public static int lastIndexOfAnyFrom(String value, char[] anyOf, int startIndex) {
        if (value == null) {
            throw new NullValueException();
        }
        if (anyOf == null) {
            throw new NullValueException();
        }
        if (value.length() == 0) {
            startIndex = -1;
        } else {
            if (startIndex < 0 || startIndex >= value.length()) {
                throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
            }
            if (value.length() != 0) {
                if (startIndex > value.length() - 1) {
                    startIndex = value.length() - 1;
                }
                // The parameter itself serves as the cursor, so the returned value is the position
                // of the hit.
                for (; startIndex >= 0; startIndex--) {
                    for (int j = 0; j < anyOf.length; j++) {
                        if (value.charAt(startIndex) == anyOf[j]) {
                            return startIndex;
                        }
                    }
                }
                return -1;
            }
            startIndex = -1;
        }
        return startIndex;
    }

    public static int indexOfChar(String value, char c) {
        if (value == null) {
            throw new NullValueException();
        }
        // Delegates with a start of 0, so an empty string gives -1.
        return indexOfChar(value, c, 0);
    }

    // Parses the rest of a format item "index[,width][:format]}" starting at position[0].
    private static void parseFormatItem(String format, int[] position, int[] argIndex, int[] width, boolean[] leftAlign, String[] itemFormat) {
        int length = format.length();
        // parseInt gives -1 when there are no digits or when the digits run to the end of the
        // format, and either case is rejected.
        argIndex[0] = parseInt(format, position);
        if (argIndex[0] < 0) {
            throw new AddressParseException(JniNamer.decode(""));
        }
        // After a comma, white space is skipped, an optional '-' selects left alignment and the
        // width digits follow. For example, "{0,-8}" gives width 8 with left alignment.
        if (position[0] < length && format.charAt(position[0]) == ',') {
            position[0]++;
            while (position[0] < length && CharClassifier.isWhiteSpace(format.charAt(position[0]))) {
                position[0]++;
            }
            int start = position[0];
            itemFormat[0] = substringRange(format, start, position[0] - start);
            leftAlign[0] = position[0] < length && format.charAt(position[0]) == '-';
            if (leftAlign[0]) {
                position[0]++;
            }
            width[0] = parseInt(format, position);
            if (width[0] < 0) {
                throw new AddressParseException(Skeletons.decode(""));
            }
        } else {
            // Without a comma the width is 0, so text is never padded.
            width[0] = 0;
            leftAlign[0] = false;
            itemFormat[0] = EMPTY;
        }
        // The text after ':' up to the next '}' becomes the item format, so "{1:X4}" gives "X4".
        // Without ':' the format is null, and formatters receive that null.
        if (position[0] < length && format.charAt(position[0]) == ':') {
            int start = position[0] + 1;
            position[0] = start;
            while (position[0] < length && format.charAt(position[0]) != '}') {
                position[0]++;
            }
            itemFormat[0] = concat2(itemFormat[0], substringRange(format, start, position[0] - start));
        } else {
            itemFormat[0] = null;
        }
        // The item must end with '}'. The brace is consumed, so position[0] points just after it
        // for the caller.
        if (position[0] >= length || format.charAt(position[0]++) != '}') {
            throw new AddressParseException(JniNamer.decode(""));
        }
    }

    /**
     * An empty text gives 0, and a non-empty text in an empty value gives -1. Otherwise the whole
     * string is searched with the system UI culture and a fixed flag.
     */
    public static int indexOfString(String value, String text) {
        int empty = 0;
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        return text.length() != 0
                ? value.length() == 0 ? -1 : CultureInfo.getSystemUICulture().getNumberInfo().indexOf(value, text, 0, value.length(), 1073741824L)
                : empty;
    }

    /**
     * Builds a string of count copies of value. A count of 0 gives "", and a negative count throws
     * CalendarException.
     */
    public static String repeat(char value, int count) {
        if (count < 0) {
            throw new CalendarException(Skeletons.decode(""));
        }
        String result;
        if (count == 0) {
            result = "";
        } else {
            char[] chars = new char[count];
            for (int i = 0; i < count; i++) {
                chars[i] = value;
            }
            result = new String(chars);
        }
        return result;
    }

    public static String copyString(String str) {
        if (str == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        int strLen = str.length();
        // Builds a new String from a char-array copy, so the result is a distinct instance with
        // the same content.
        return new String(str.toCharArray(), 0, strLen);
    }

    public static String removeRange(String startString, int startIndex, int count) {
        if (startString == null) {
            throw new NullValueException();
        }
        if (startIndex < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        // Subtracting keeps startIndex+count from overflowing. The deleted range runs from
        // startIndex through startIndex+count-1.
        if (startIndex > startString.length() - count) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        return new StringBuilder(startString).delete(startIndex, startIndex + count).toString();
    }

    public static String charsToString(char[] dest) {
        // A null array gives EMPTY. Otherwise a new String is built from all of its chars.
        return dest == null ? EMPTY : new String(dest);
    }

    public static String concatInt(String a, int intNumber) {
        String prefix = a == null ? "" : a;
        // A null prefix counts as empty. The number is appended in decimal, so concatInt("n", -5)
        // gives "n-5".
        return new StringBuilder().insert(0, prefix).append(intNumber).toString();
    }

    public static String charsToStringRange(char[] dest, int first, int length) {
        if (length < 0) {
            throw new CalendarException("");
        }
        if (first < 0) {
            throw new CalendarException(Skeletons.decode(""));
        }
        if (dest == null) {
            throw new NullValueException("");
        }
        // Widening to long keeps the sum from wrapping. For example, a first of Integer.MAX_VALUE
        // with length 1 is rejected instead of turning negative and passing.
        if ((long) first + length > dest.length) {
            throw new CalendarException(JniNamer.decode(""));
        }
        return new String(dest, first, length);
    }

    public static int indexOfOptionFrom(String value, String text, int startIndex, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        // The count runs from startIndex to the end of the string.
        return indexOfOptionRange(value, text, startIndex, value.length() - startIndex, strOption);
    }

    /**
     * Reads decimal digits from pos[0] and moves pos[0] past them. For example, "12}" from 0
     * returns 12 with pos[0] = 2.
     */
    private static int parseInt(String format, int[] pos) {
        int i = pos[0];
        int len = format.length();
        int n = 0;
        while (i < len) {
            char c = format.charAt(i);
            if (c < '0' || '9' < c) {
                break;
            }
            i++;
            // Subtracting 48, the code of '0', turns the digit char into its value.
            n = n * 10 + c - 48;
        }
        // No digits, or digits running to the end of the format, give -1 and leave pos[0]
        // unchanged, since a format item must still close after its number.
        if (i != pos[0] && i != len) {
            pos[0] = i;
        } else {
            n = -1;
        }
        return n;
    }

    /**
     * Prepends ch until str reaches maxWidth, so padLeft("7", 3, '0') gives "007". A longer string
     * is returned unchanged.
     */
    public static String padLeft(String str, int maxWidth, char ch) {
        if (str == null) {
            throw new NullValueException();
        }
        if (maxWidth < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (str == null) {
            str = null;
        } else {
            int width = maxWidth - str.length();
            if (width > 0) {
                str = repeatChar(width, ch).concat(str);
            }
        }
        return str;
    }

    public static int compare(String str, String strB, CultureInfo culInfo, long option) {
        if (culInfo == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        // The option value goes straight to the comparer, so callers choose the flags.
        return culInfo.getNumberInfo().compare(str, strB, option);
    }

    public static String concatObjects(Object... objs) {
        // A null array gives null. Null elements become EMPTY through toStringArray before they
        // are joined.
        return objs == null ? null : objs.length == 0 ? "" : concatStrings(toStringArray(objs)).toString();
    }

    /**
     * Sums the lengths first so the builder is created with the exact capacity. Null entries are
     * skipped in both passes.
     */
    private static StringBuilder concatStrings(String[] strs) {
        int totalLength = 0;
        for (String str : strs) {
            if (str != null) {
                totalLength += str.length();
            }
        }
        StringBuilder sb = new StringBuilder(totalLength);
        for (String str2 : strs) {
            if (str2 != null) {
                sb.append(str2);
            }
        }
        return sb;
    }

    public static boolean endsWith(String value, String text) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        // Uses the system UI culture with flag 0, and both strings must be non-null.
        return CultureInfo.getSystemUICulture().getNumberInfo().endsWith(value, text, 0L);
    }

    /**
     * Options 0 to 3 use the system UI or invariant culture, with or without the case-insensitive
     * flag. Options 4 and 5 pass fixed flags to the system UI comparer, and any other value throws
     * ArgumentException.
     */
    public static boolean startsWithOption(String value, String text, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        switch (strOption) {
            case 0:
                return CultureInfo.getSystemUICulture().getNumberInfo().startsWith(value, text, 0L);
            case 1:
                return CultureInfo.getSystemUICulture().getNumberInfo().startsWith(value, text, 1L);
            case 2:
                return CultureInfo.getCachedInvariant().getNumberInfo().startsWith(value, text, 0L);
            case 3:
                return CultureInfo.getCachedInvariant().getNumberInfo().startsWith(value, text, 1L);
            case 4:
                return CultureInfo.getSystemUICulture().getNumberInfo().startsWith(value, text, 1073741824L);
            case 5:
                return CultureInfo.getSystemUICulture().getNumberInfo().startsWith(value, text, 268435456L);
            default:
                throw new ArgumentException(format(Skeletons.decode(""), strOption), JniNamer.decode(""));
        }
    }

    public static String concatChar(String a, char ch) {
        String prefix = a == null ? "" : a;
        // A null prefix counts as empty, so concatChar(null, 'x') gives "x".
        return new StringBuilder().insert(0, prefix).append(ch).toString();
    }

    public static String trimWhitespace(String str) {
        if (str == null) {
            throw new NullValueException();
        }
        // NO_CHARS selects the white-space branch of both trims. The start is trimmed first, then
        // the end.
        return trimEnd(trimStart(str, NO_CHARS), NO_CHARS);
    }

    // Appends format to builder with each {index[,width][:format]} item replaced by its argument.
    public static StrBuilder appendFormat(StrBuilder builder, FormatProvider2 provider, String format, Object... args) {
        if (provider == null) {
            provider = FormatProviders.getCurrent();
        }
        if (format == null) {
            throw new NullValueException("");
        }
        if (args == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        // With no builder given, the capacity is the format length plus the lengths of the leading
        // String arguments, counting until the first argument that is not a String. For example,
        // "{0}-{1}" with "ab" and "cde" gives 7+5 = 12. If any argument is not a String, a
        // default-size builder is used instead.
        if (builder == null) {
            int index = 0;
            int extraLength = 0;
            while (index < args.length) {
                Object arg = args[index];
                String text;
                if (arg instanceof String) {
                    text = (String) arg;
                } else {
                    text = null;
                }
                if (text == null) {
                    break;
                }
                index++;
                extraLength += text.length();
            }
            if (index == args.length) {
                builder = new StrBuilder(format.length() + extraLength);
            } else {
                builder = new StrBuilder();
            }
        }
        // literalStart marks the first char not yet copied. Runs of literal text are copied in one
        // piece when a brace or the end of the format is reached.
        int position = 0;
        int literalStart = 0;
        while (position < format.length()) {
            char ch = format.charAt(position);
            position++;
            if (ch == '{') {
                // Copies the literal text before the '{'.
                builder.appendSubstring(format, literalStart, position - literalStart - 1);
                // For "{{", the second brace becomes the start of the next literal run, so one '{'
                // is output. For example, "a{{b" gives "a{b".
                if (format.charAt(position) == '{') {
                    literalStart = position;
                    position++;
                    continue;
                }
                int[] cursor = {position};
                int[] argIndex = {0};
                int[] width = {0};
                boolean[] leftAlign = {false};
                String[] itemFormat = {null};
                parseFormatItem(format, cursor, argIndex, width, leftAlign, itemFormat);
                position = cursor[0];
                // An index at or beyond args.length throws AddressParseException.
                if (argIndex[0] >= args.length) {
                    throw new AddressParseException(JniNamer.decode(""));
                }
                Object arg = args[argIndex[0]];
                CustomFormatter formatter;
                // The choice goes in this order: a null argument gives EMPTY; then a
                // CustomFormatter from the provider; then NumberFormatter for numeric wrappers;
                // then Formattable with the item format; and finally toString().
                if (provider != null) {
                    formatter = (CustomFormatter) provider.getFormat(TypeUtil.typeOf(CustomFormatter.class));
                } else {
                    formatter = null;
                }
                String text;
                if (arg == null) {
                    text = EMPTY;
                } else if (formatter != null) {
                    text = formatter.format(itemFormat[0], arg, provider);
                } else if (isPrimitiveWrapper(arg)) {
                    text = NumberFormatter.format(arg, itemFormat[0], provider);
                } else if (arg instanceof Formattable) {
                    text = ((Formattable) arg).toString(itemFormat[0], provider);
                } else {
                    text = arg.toString();
                }
                if (text == null) {
                    text = EMPTY;
                }
                // Pads with spaces to the width. Text "ab" at width 5 gives "   ab", or "ab   "
                // when left-aligned, and longer text is never cut.
                if (width[0] > text.length()) {
                    int padding = width[0] - text.length();
                    if (leftAlign[0]) {
                        builder.append(text);
                        builder.appendCharRepeated(' ', padding);
                    } else {
                        builder.appendCharRepeated(' ', padding);
                        builder.append(text);
                    }
                } else {
                    builder.append(text);
                }
                // Literal copying resumes just after the item's closing brace.
                literalStart = position;
                continue;
            }
            // For "}}", the text up to the first brace is copied and the second brace starts the
            // next literal run, so "x}}y" gives "x}y".
            if (ch == '}' && position < format.length() && format.charAt(position) == '}') {
                builder.appendSubstring(format, literalStart, position - literalStart - 1);
                literalStart = position;
                position++;
                continue;
            }
            // A lone '}' outside an item throws AddressParseException.
            if (ch == '}') {
                throw new AddressParseException(Skeletons.decode(""));
            }
        }
        // Copies any literal text left after the last item.
        if (literalStart < format.length()) {
            builder.appendSubstring(format, literalStart, format.length() - literalStart);
        }
        return builder;
    }

    /**
     * Scans the whole string backward for any char of c. An empty string gives -1.
     */
    public static int lastIndexOfAny(String value, char[] c) {
        if (value == null) {
            throw new NullValueException();
        }
        if (c == null) {
            throw new NullValueException();
        }
        if (value.length() != 0) {
            for (int i = value.length() - 1; i >= 0; i--) {
                for (int j = 0; j < c.length; j++) {
                    if (value.charAt(i) == c[j]) {
                        return i;
                    }
                }
            }
            return -1;
        }
        return -1;
    }

    public static String padRightSpaces(String str, int totalWidth) {
        if (str == null) {
            throw new NullValueException();
        }
        // Pads on the right with spaces to totalWidth. A longer string is returned unchanged.
        return padRight(str, totalWidth, ' ');
    }

    public static int indexOfOption(String value, String oldValue, short strOption) {
        if (value == null) {
            throw new NullValueException();
        }
        // Searches the whole string from position 0 with the culture and flags that strOption
        // selects.
        return indexOfOptionRange(value, oldValue, 0, value.length(), strOption);
    }

    // Walks from index towards end by step and returns the first position that is not whitespace.
    private static int skipWhitespace(String str, int index, int end, int step) {
        for (; index != end; index += step) {
            char uc = str.charAt(index);
            // Below U+0085, white space is the space and tab through carriage return. At or above
            // it, the no-break space, U+FEFF, U+3000, U+0085, U+1680, the line and paragraph
            // separators and U+2000 through U+200B count. A step of -1 with an end of -1 scans
            // backward, and end is returned when every char is white.
            if (uc < '\u0085' ? uc != ' ' && (uc < '\t' || uc > '\r')
                    : uc != '\u00a0' && uc != '\ufeff' && uc != '\u3000' && uc != '\u0085'
                    && uc != '\u1680' && uc != '\u2028' && uc != '\u2029'
                    && (uc < '\u2000' || uc > '\u200b')) {
                break;
            }
        }
        return index;
    }

    public static boolean isNullOrEmpty(String value) {
        // True for null and for the empty string only, so a string holding only white space counts
        // as non-empty.
        return value == null || value.length() == 0;
    }

    /**
     * Returns length chars from startIndex, so substringRange("hello", 1, 3) gives "ell". A
     * request for the whole string returns the same instance.
     */
    public static String substringRange(String str, int startIndex, int length) {
        if (str == null) {
            throw new NullValueException();
        }
        if (length < 0) {
            throw new CalendarException("", JniNamer.decode(""));
        }
        if (startIndex < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (startIndex > str.length()) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // Subtracting keeps startIndex+length from overflowing.
        if (startIndex > str.length() - length) {
            throw new CalendarException("", Skeletons.decode(""));
        }
        return startIndex != 0 || length != str.length() ? str.substring(startIndex, startIndex + length) : str;
    }

    public static String[] splitOptions(String value, char[] ch, int count, int options) {
        boolean removeEmpty = true;
        if (value == null) {
            throw new NullValueException();
        }
        if (count < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (options != 0 && options != 1) {
            throw new ArgumentException(concatObjects(JniNamer.decode(""), Integer.valueOf(options), ""));
        }
        // An empty value with options 1 gives no pieces. A count of 0 gives none and a count of 1
        // the whole string. Otherwise options 1 becomes removeEmpty for splitInternal.
        return value.length() == 0 && (options & 1) != 0 ? new String[0]
                : count <= 1 ? count == 0 ? new String[0] : new String[]{value}
                : splitInternal(value, ch, count, options == 0 ? false : removeEmpty);
    }

    public static String trimStartWhitespace(String str) {
        if (str == null) {
            throw new NullValueException();
        }
        // Passing NO_CHARS selects the white-space branch of trimStart.
        return trimStart(str, NO_CHARS);
    }

    /**
     * Every check runs before String.getChars, so nothing is copied when any argument is bad. The
     * subtractions keep the index-plus-count sums from overflowing.
     */
    public static void copyToArray(String str, int sourceIndex, char[] destination, int destinationIndex, int count) {
        if (str == null) {
            throw new NullValueException();
        }
        if (destination == null) {
            throw new NullValueException(Skeletons.decode(""));
        }
        if (sourceIndex < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (destinationIndex < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (count < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (sourceIndex > str.length() - count) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (destinationIndex > destination.length - count) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        str.getChars(sourceIndex, sourceIndex + count, destination, destinationIndex);
    }

    /**
     * Records every separator position first, then cuts the pieces between them. count caps the
     * number of pieces, with the last piece keeping the rest of the string. With removeEmpty,
     * empty pieces are dropped.
     */
    private static String[] splitInternal(String value, char[] ch, int count, boolean removeEmpty) {
        if (ch == null || ch.length == 0) {
            ch = NO_CHARS;
        }
        // At most one position is recorded per char.
        int[] indexes = new int[value.length()];
        int nIndexes = 0;
        for (int i = 0; i < value.length(); i++) {
            // no separators given: the string splits at white space
            if (ch.length == 0 && skipWhitespace(value, i, i + 1, 1) > i) {
                indexes[nIndexes] = i;
                nIndexes++;
            }
            for (int j = 0; j < ch.length; j++) {
                if (value.charAt(i) == ch[j]) {
                    indexes[nIndexes] = i;
                    nIndexes++;
                    break;
                }
            }
        }
        String[] result;
        // When every char is a separator and empties are removed, there are no pieces.
        if (nIndexes == value.length() && removeEmpty) {
            result = new String[0];
        } else {
            int limit;
            // Integer.MAX_VALUE means no cap.
            if (count != Integer.MAX_VALUE && count < nIndexes) {
                limit = count;
            } else {
                limit = nIndexes;
            }
            String[] result1 = new String[limit + 1];
            if (nIndexes == 0) {
                result1[0] = value;
                result = result1;
            } else {
                int start = 0;
                int resultIndex = 0;
                // The loop stops at count-1 pieces so the remainder becomes the final piece. For
                // example, "a,b,c" split at ',' with count 2 keeping empties gives "a" and "b,c".
                for (int i = 0; i < limit && (count == Integer.MAX_VALUE || i < count - 1); i++) {
                    int x = indexes[i];
                    String temp = value.substring(start, x);
                    if (!temp.equals(EMPTY) || !removeEmpty) {
                        result1[resultIndex] = temp;
                        resultIndex++;
                    }
                    start = x + 1;
                }
                String temp2 = value.substring(start, value.length());
                if (!removeEmpty || !temp2.equals(EMPTY)) {
                    // With removeEmpty, leading separators are stripped off the final piece.
                    result1[resultIndex] = removeEmpty && temp2.length() > 0 ? stripLeadingSeparators(temp2, ch) : temp2;
                }
                // When the piece count was capped, the array has one slot too many and is cut to
                // count.
                if (result1.length > count && !removeEmpty) {
                    result = new String[count];
                    ArrayBase2.copyElementsChecked(ArrayBase2.asVector(result1), 0, ArrayBase2.asVector(result), 0, count);
                } else if (removeEmpty) {
                    // Keeps only the non-null, non-empty entries, in their original order.
                    int[] keep = new int[result1.length];
                    int keepCount = 0;
                    for (int i = 0; i < result1.length; i++) {
                        String part = result1[i];
                        if (part != null && !part.equals(EMPTY)) {
                            keep[keepCount] = i;
                            keepCount++;
                        }
                    }
                    if (keepCount > 0) {
                        result = new String[keepCount];
                        for (int j = 0; j < keepCount; j++) {
                            result[j] = result1[keep[j]];
                        }
                        if (keepCount < count && indexOfAny(result[keepCount - 1], ch) != -1) {
                            if (keepCount == 1) {
                                result = splitInternal(result[keepCount - 1], ch, count, removeEmpty);
                            } else {
                                String[] lastInterm = splitInternal(result[keepCount - 1], ch, count - keepCount, removeEmpty);
                                for (int k = 0; k < lastInterm.length; k++) {
                                    result[keepCount - 1 + k] = lastInterm[0];
                                }
                            }
                        }
                    } else {
                        result = new String[0];
                    }
                } else {
                    // Empty pieces are kept and there was no cap, so every piece is returned as
                    // cut.
                    result = result1;
                }
            }
        }
        return result;
    }

    /**
     * index may equal the length, which appends text. An empty text returns value unchanged, and
     * an empty value returns text itself.
     */
    public static String insertAt(String value, int index, String text) {
        if (value == null) {
            throw new NullValueException();
        }
        if (text == null) {
            throw new NullValueException("");
        }
        if (index < 0 || index > value.length()) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (text.length() != 0) {
            if (value.length() == 0) {
                value = text;
            } else {
                value = new StringBuilder(value).insert(index, text).toString();
            }
        }
        return value;
    }

    /**
     * A length of 0 gives 0 before any null or range check. With a positive length, null sorts
     * before any string and two nulls are equal.
     */
    public static int compareRegionCulture(String str, int pos1, String strB, int posB, int length, boolean ignoreCase, CultureInfo culture) {
        if (culture == null) {
            throw new NullValueException(JniNamer.decode(""));
        }
        int result;
        if (length == 0) {
            result = 0;
        } else if (str == null) {
            result = strB == null ? 0 : -1;
        } else if (strB == null) {
            result = 1;
        } else {
            if (pos1 > str.length() || posB > strB.length() || pos1 < 0 || posB < 0 || length < 0) {
                throw new ArgumentException();
            }
            long compareOpts;
            if (ignoreCase) {
                compareOpts = 1L;
            } else {
                compareOpts = 0L;
            }
            // Each length is cut to what remains of its string. For example, "hello" from 3 with
            // length 5 compares only "lo".
            int lengthA = length > str.length() - pos1 ? str.length() - pos1 : length;
            int lengthB = length > strB.length() - posB ? strB.length() - posB : length;
            result = culture.getNumberInfo().compareRegion(str, pos1, lengthA, strB, posB, lengthB, compareOpts);
        }
        return result;
    }

    public static String checkNotNull(String value) {
        if (value == null) {
            throw new NullValueException();
        }
        // Returns the same instance, so it can be used inline where a non-null string is required.
        return value;
    }

    public static String byteToStringSingle(byte data) {
        // Decodes the single byte with the platform default charset.
        return new String(new byte[]{data});
    }

    /**
     * Drops trailing chars found in chars, or trailing white space when chars is null or empty. An
     * empty string gives EMPTY.
     */
    public static String trimEnd(String str, char... chars) {
        if (str == null) {
            throw new NullValueException();
        }
        if (str.length() == 0) {
            str = EMPTY;
        } else {
            int strLen = str.length();
            if (chars != null && chars.length != 0) {
                while (strLen > 0 && containsChar(chars, str.charAt(strLen - 1))) {
                    strLen--;
                }
            } else {
                // Walking backward, skipWhitespace returns the last non-white index, or -1 when
                // every char is white, so adding one gives the kept length. For example, "ab  "
                // gives 1 and keeps 2 chars.
                strLen = skipWhitespace(str, str.length() - 1, -1, -1) + 1;
            }
            if (strLen < str.length()) {
                str = str.substring(0, strLen);
            }
        }
        return str;
    }

    public static int indexOfChar(String value, char c, int startIndex) {
        if (value == null) {
            throw new NullValueException();
        }
        if (startIndex < 0) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        if (startIndex > value.length()) {
            throw new CalendarException(Skeletons.decode(""), JniNamer.decode(""));
        }
        // A start equal to the length gives -1 without searching. Otherwise String.indexOf scans
        // from startIndex to the end.
        return startIndex == 0 && value.length() == 0 || startIndex == value.length() ? -1 : value.indexOf(c, startIndex);
    }

    public static int lastIndexOfChar(String value, char c, int startIndex) {
        if (value == null) {
            throw new NullValueException();
        }
        // The count is startIndex+1, so positions 0 through startIndex are searched.
        return lastIndexOfChar(value, c, startIndex, startIndex + 1);
    }

    /**
     * Options 0 to 3 use compareRegionCulture with the system UI or invariant culture. Option 4
     * uses compareRegionOrdinal, which clamps each end, and option 5 uses compareRegionIgnoreCase,
     * which does not. Any other value throws ArgumentException.
     */
    public static int compareRegionOption(String value, int indexOfStart, String realCompare, int subCompareStart, int subCompareLength, short strOption) {
        int result;
        switch (strOption) {
            case 0:
                result = compareRegionCulture(value, indexOfStart, realCompare, subCompareStart, subCompareLength, false, CultureInfo.getSystemUICulture());
                break;
            case 1:
                result = compareRegionCulture(value, indexOfStart, realCompare, subCompareStart, subCompareLength, true, CultureInfo.getSystemUICulture());
                break;
            case 2:
                result = compareRegionCulture(value, indexOfStart, realCompare, subCompareStart, subCompareLength, false, CultureInfo.getCachedInvariant());
                break;
            case 3:
                result = compareRegionCulture(value, indexOfStart, realCompare, subCompareStart, subCompareLength, true, CultureInfo.getCachedInvariant());
                break;
            case 4:
                result = compareRegionOrdinal(value, indexOfStart, realCompare, subCompareStart, subCompareLength);
                break;
            case 5:
                result = compareRegionIgnoreCase(value, indexOfStart, realCompare, subCompareStart, subCompareLength);
                break;
            default:
                throw new ArgumentException(format(Skeletons.decode(""), strOption) + JniNamer.decode(""));
        }
        return result;
    }

    /**
     * startIndex must lie inside the string, so removing from the length throws. The result is the
     * part before startIndex.
     */
    public static String removeFrom(String str, int startIndex) {
        if (str == null) {
            throw new NullValueException();
        }
        if (startIndex < 0) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        if (startIndex >= str.length()) {
            throw new CalendarException(JniNamer.decode(""), Skeletons.decode(""));
        }
        return removeRange(str, startIndex, str.length() - startIndex);
    }

    public static char[] toCharArray(String value) {
        if (value == null) {
            throw new NullValueException();
        }
        // Copies all of the string's chars into a new array through toCharsRange.
        return toCharsRange(value, 0, value.length());
    }

    public static String padLeftSpaces(String str, int totalWidth) {
        if (str == null) {
            throw new NullValueException();
        }
        // Pads on the left with spaces to totalWidth. A longer string is returned unchanged.
        return padLeft(str, totalWidth, ' ');
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }

    // Further names that callers use for the operations above.
    public static String concat(String a, String b) {
        return concat2(a, b);
    }

    public static String concat(String a, String b, String c) {
        // Null parts are skipped by concatAll, so concat(null, "a", null) gives "a".
        return concatAll(a, b, c);
    }

    public static String concat(String a, char ch) {
        // A null a counts as empty, so only ch remains in the result.
        return concatChar(a, ch);
    }

    public static String join(String separator, String[] values) {
        // Joins every item; null items count as empty and a null separator as none.
        return joinWith(separator, values);
    }

    public static String[] split(String value, char ch) {
        // Ordinal split that keeps empty pieces, one more piece than there are separators.
        return splitOnChar(value, ch);
    }

    public static String[] splitAny(String value, char first, char second) {
        // Varargs builds a two-char set. The split has no cap and keeps empty pieces.
        return splitOnChars(value, first, second);
    }

    public static String trim(String str) {
        // Removes white space at both ends, as skipWhitespace defines it.
        return trimWhitespace(str);
    }

    public static String trim(String str, char c) {
        // Removes every leading and trailing c, not just one of each.
        return trimChars(str, c);
    }

    public static String replace(String value, String oldValue, String newValue) {
        // Every ordinal occurrence is replaced. A null newValue deletes the matches, and an empty
        // oldValue throws ArgumentException.
        return replaceText(value, oldValue, newValue);
    }

    public static String toLowerCurrent(String str) {
        // Lower-cases with the system UI culture.
        return toLower(str);
    }

    public static String toUpperCurrent(String str) {
        // Upper-cases with the system UI culture.
        return toUpper(str);
    }

    public static String normalize(String str) {
        // Composes to Unicode Normalization Form C, so 'e' followed by a combining acute accent
        // becomes the single precomposed char.
        return java.text.Normalizer.normalize(str, java.text.Normalizer.Form.NFC);
    }

    public static boolean startsWithInvariant(String value, String text) {
        // Case-sensitive prefix test with the invariant culture.
        return startsWith(value, text, false, CultureInfo.getInvariantCulture());
    }

    public static boolean endsWithInvariant(String value, String text) {
        // Case-sensitive suffix test with the invariant culture.
        return endsWith(value, text, false, CultureInfo.getInvariantCulture());
    }

    public static boolean areEqual(String a, String b) {
        // Ordinal equality in which two nulls are equal, as are isEqual, stringEquals and
        // equalsText.
        return equalsNullSafe(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return equalsNullSafe(a, b);
    }

    public static boolean stringEquals(String a, String b) {
        return equalsNullSafe(a, b);
    }

    public static int compareInvariant(String a, String b) {
        // Case-sensitive culture compare with the invariant culture.
        return compare(a, b, false, CultureInfo.getInvariantCulture());
    }

    public static int compareInvariantCase(String a, String b, boolean ignoreCase) {
        // Invariant-culture compare that passes flag 1 when case is ignored.
        return compare(a, b, ignoreCase, CultureInfo.getInvariantCulture());
    }

    public static int compareCulture(String a, String b, boolean ignoreCase, CultureInfo culture) {
        // The culture must be non-null, or NullValueException is thrown.
        return compare(a, b, ignoreCase, culture);
    }

    public static int compareRangeOrdinal(String strA, int indexA, String strB, int indexB, int length) {
        // Ordinal region compare in which each end is clamped to its own string's length.
        return compareRegionOrdinal(strA, indexA, strB, indexB, length);
    }

    public static int compareRegionInvariant(String strA, int indexA, String strB, int indexB, int length) {
        // Case-sensitive region compare with the invariant culture, in which each length is
        // clamped.
        return compareRegionCulture(strA, indexA, strB, indexB, length, false, CultureInfo.getInvariantCulture());
    }

    /** The string up to the index: what is left when all from the index on is removed. */
    public static String remove(String str, int startIndex) {
        // Calls String.substring directly, so a null string or a bad startIndex raises the
        // standard Java exceptions and not this class's.
        return str.substring(0, startIndex);
    }

    public static boolean equalsText(String a, String b) {
        // Ordinal equality in which two nulls are equal.
        return equalsNullSafe(a, b);
    }

    public static boolean matches(String value, String text, short strOption) {
        // Two strings match when compareOption under strOption returns 0, and two nulls match by
        // reference.
        return equalsOption(value, text, strOption);
    }

    /** The string without the character at its start and at its end. */
    public static String trimChar(String str, char c) {
        return trimChars(str, c);
    }

    /** The format filled with the arguments; the library's formats read the same in every culture. */
    public static String formatWithCulture(CultureInfo culture, String format, Object... args) {
        return format(format, args);
    }

    public static String format(FormatProvider2 provider, String format, Object... args) {
        // The provider is not passed on, so formatting uses FormatProviders.getCurrent().
        return format(format, args);
    }

    public static String formatLocalized(CultureInfo culture, String format, Object... args) {
        // The culture is not passed on, so formatting uses FormatProviders.getCurrent().
        return format(format, args);
    }

    public static String formatMessage(CultureInfo culture, String format, Object... args) {
        // The culture is not passed on, so formatting uses FormatProviders.getCurrent().
        return format(format, args);
    }

    public static int compareRegionInvariantCase(String strA, int indexA, String strB, int indexB, int length, boolean ignoreCase) {
        // Invariant-culture region compare that passes flag 1 when case is ignored.
        return compareRegionCulture(strA, indexA, strB, indexB, length, ignoreCase, CultureInfo.getInvariantCulture());
    }

    public static int indexOfCharInRange(String value, char c, int startIndex, int count) {
        // Searches only the window from startIndex through startIndex+count-1.
        return indexOfChar(value, c, startIndex, count);
    }

    public static int indexOfCharFrom(String value, char c, int startIndex) {
        // Searches from startIndex to the end. A start equal to the length gives -1.
        return indexOfChar(value, c, startIndex);
    }

    public static int indexOfRange(String value, String text, int startIndex, int count) {
        // An empty text returns startIndex, and an empty window gives -1.
        return indexOfInSubstring(value, text, startIndex, count);
    }

    public static int lastIndexOfString(String value, String text) {
        // Searches backward over the whole string with the system UI culture.
        return lastIndexOf(value, text);
    }

    public static int lastIndexOfAnyChars(String value, char[] anyOf) {
        // Scans the whole string backward for any of the chars.
        return lastIndexOfAny(value, anyOf);
    }

    public static void getCharsRange(String str, int sourceIndex, char[] destination, int destinationIndex, int count) {
        // Every bound is checked before any char is copied.
        copyToArray(str, sourceIndex, destination, destinationIndex, count);
    }

    public static String decode(String text) {
        // Returns text unchanged, as decodeString does.
        return text;
    }
}
