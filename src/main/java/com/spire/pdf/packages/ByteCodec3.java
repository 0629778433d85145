/*
 * Static helpers used across the package: character-class tests over strings, hex and
 * little-endian byte encoding, argument checks that throw with a decoded message prefix, and
 * stream utilities over InputSource. The stream helpers share one path: readAllBytes,
 * readFileBytes, readResourceBytes, copyFileTo and toMemoryStream all go through copyStream, which
 * moves data in 4096-byte chunks until a read returns zero or less. Hex output is built by
 * toHexStringRange calling toHexChars once per byte, while hexValue parses a single digit back by
 * way of letterIndex. Case-insensitive comparison runs from equalsIgnoreCase through
 * equalsWithCase into compareIgnoringCase. The constructor is private and the class holds no
 * instance state.
 */
package com.spire.pdf.packages;

import com.spire.data.table.DataRowCollection;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;

public class ByteCodec3
{
    public static final int ZERO  = 0;
    public static final int FOUR  = 4;
    public static final int ONE   = 1;
    public static final int THREE = 3;
    public static final int TWO   = 2;

    public static String EMPTY = "";

    /** An array of no bytes. */
    public static byte[] emptyArray() {
        return new byte[0];
    }
    
    private ByteCodec3() {}

    private static char[] SEMICOLON_CHARS = { ';' };
    private static char[] COMMA_CHARS     = { ',' };
    
    
    /**
     * Tests a raw code against '0' (0x30) through '9' (0x39), so only ASCII digits pass.
     */
    public static boolean isDigitCode(int c)
    {
        return (c >= 0x30) && (c <= 0x39);
    }

    public static void dispose(ByteArrayStream lc)
    {
        lc.dispose();
    }

    /**
     * Index j of the result holds bit j of the byte, least significant first; for example 0x05
     * gives true, false, true, then five false entries.
     */
    public static boolean[] toBitArray(byte b)
    {
        boolean[] bits = new boolean[8];

        int i = 0;
        int j = 0;
        while (i < bits.length)
        {
            bits[j] = ((b & 0xFF) & (1 << j)) != 0;
            i = j + 1;
            j = i;
        }

        return bits;
    }

    /**
     * An empty string has no failing character, so it returns true; the first character that is
     * not a letter or digit ends the scan with false.
     */
    public static boolean allCharsAreLetterOrDigit(String s)
    {
        boolean result = false;

        int i = 0;
        int j = 0;
        while (i < s.length())
        {
            if (!CharClassifier.isLetterOrDigit(s.charAt(j)))
                return result;
            i = j + 1;
            j = i;
        }

        result = true;
        return result;
    }

    /**
     * Each char is cast to byte, so only its low 8 bits are written; a char such as U+0141 comes
     * out as 0x41.
     */
    public static void writeStringBytes(String s, InputStream os)
    {
        ByteSink2 bw = ByteSink2.fromStream(os);
        int i = 0;
        int j = 0;
        while (i < s.length())
        {
            i = j + 1;
            bw.writeByte((byte) s.charAt(j));
            j = i;
        }
    }

    /**
     * Reverses the character order rather than sorting, so "abc" becomes "cba".
     */
    public static String sortedChars(String s)
    {
        char[] chars = s.toCharArray();
        ArrayUtils4.reverseChars(chars);

        return new String(chars);
    }

    /**
     * Null and the empty string both fail isNonEmpty and throw, with the caller's msg appended
     * after a decoded prefix.
     */
    public static void checkNotEmpty(String s, String msg)
    {
        if (isNonEmpty(s))
            return;
        throw new IllegalArgumentException(DataRowCollection.decode("") + msg);
    }

    /**
     * Accepts only ASCII 'a'..'z' (0x61..0x7A) and 'A'..'Z' (0x41..0x5A); accented letters fail.
     */
    public static boolean isAsciiLetter(int c)
    {
        return ((c >= 0x61) && (c <= 0x7A)) || ((c >= 0x41) && (c <= 0x5A));
    }

    /**
     * Rounds getLength() up to the next multiple of alignment, calls setOffset when getSize() is
     * below that value, then always moves the position there; for example length 10 with alignment
     * 4 gives 12.
     */
    public static void alignStream(InputSource bs, int alignment)
    {
        int aligned = roundUpToMultiple(bs.getLength(), alignment);
        if (bs.getSize() < aligned)
            bs.setOffset(aligned);
        bs.setPosition(aligned);
    }

    /**
     * Stops at the first letter or digit; an empty string returns false.
     */
    public static boolean containsLetterOrDigit(String s)
    {
        boolean result = false;

        int i = 0;
        int j = 0;

        while (i < s.length())
        {
            if (CharClassifier.isLetterOrDigit(s.charAt(j)))
            {
                result = true;
                break;
            }
            i = j + 1;
            j = i;
        }

        return result;
    }

    public static void ignoreException(Exception e)
    {
        // Deliberately empty
    }

    /**
     * Adds one to the truncated quotient whenever there is a remainder, so 10 and 4 give 2 plus 1,
     * which is 3, while 8 and 4 give exactly 2. A zero denominator throws ArithmeticException from
     * the long division, and the final cast keeps only the low 32 bits.
     */
    public static int ceilDiv(long numerator, int denominator)
    {
        long quotient = numerator / denominator;
        long remainder = numerator % denominator;

        if (remainder != 0)
        {
            quotient = quotient + 1;
        }

        return (int) quotient;
    }

    /** The next n bytes of the source, read without moving it. */
    public static byte[] peekBytes(InputSource bs, int n)
    {
        // The position is saved first so it can be restored after the read advances the source.
        long originalPos = bs.getPosition();

        byte[] bytes = new byte[n];
        bs.read(bytes, 0, bytes.length);
        bs.setPosition(originalPos);

        return bytes;
    }

    /**
     * Accepts 0-9, A-F and a-f through isHexChar; an empty string returns true.
     */
    public static boolean allCharsAreHex(String s)
    {
        boolean result = false;
        int i = 0;
        int j = 0;

        while (i < s.length())
        {
            if (!isHexChar(s.charAt(j)))
            {
                return result;
            }
            i = j + 1;
            j = i;
        }

        result = true;
        return result;
    }

    /**
     * Characters up to 'Z' are measured from 'A', the rest from 'a', and anything outside 0..25
     * throws; for example 'c' gives 2, and '[' gives 26 and throws.
     */
    public static int letterIndex(char c)
    {
        int code;
        if (c <= 'Z')
        {
            code = c - 0x41;
        }
        else
        {
            code = c - 0x61;
        }

        if (code < 0 || code > 25)
        {
            throw new IllegalArgumentException(EncodedText.decode(""));
        }

        return code;
    }

    /**
     * With partialMatchAllowed, a may be longer than b and only the first b.length() characters
     * are compared, so "ABCD" matches "ab"; without it the lengths must be equal. Strings that are
     * already equal skip the character comparison.
     */
    private static boolean equalsWithCase(String a, String b, boolean partialMatchAllowed)
    {
        boolean result = true;

        if (!a.equals(b))
        {
            if (a == null || b == null)
            {
                result = false;
            }
            else
            {
                int lenA = a.length();
                int lenB = b.length();

                
                if ((partialMatchAllowed && lenA < lenB) || (!partialMatchAllowed && lenA != lenB))
                {
                    result = false;
                }
                else if (compareIgnoringCase(a, b, lenB) != 0)
                {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Characters above '9' become letterIndex plus 10, so 'F' gives 15; 'G' gives 16 and is
     * rejected here, while a non-letter such as ':' is already rejected inside letterIndex.
     * Characters below '0' give a negative value and throw.
     */
    public static int hexValue(char ch)
    {
        int code;

        if (ch > '9')
        {
            code = letterIndex(ch) + 10;
        }
        else
        {
            code = ch - 0x30;
        }

        if (code < 0 || code > 15)
        {
            throw new IllegalArgumentException(DataRowCollection.decode(""));
        }

        return code;
    }

    /**
     * Uppercase digits indexed by nibble value; toHexChars relies on its 16 entries.
     */
    private static char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F',  };

    
    /**
     * The first character comes from the upper four bits and the second from the lower four, so
     * 0xAB gives 'A' then 'B'; the 0xFF mask keeps negative bytes from sign-extending.
     */
    public static char[] toHexChars(byte b)
    {
        char[] result = new char[2];

        int low = (b & 0xFF) >> 4;
        low = HEX_DIGITS[low & 0x0F];
        result[0] = (char) low;

        int high = (b & 0xFF) & 0x0F;
        high = HEX_DIGITS[high];
        result[1] = (char) high;

        return result;
    }
    
    

    /**
     * Zero passes; only negative values throw.
     */
    public static void checkNotNegative(int value, String message)
    {
        if (value >= 0)
        {
            return;
        }
        throw new IllegalArgumentException(DataRowCollection.decode("") + message);
    }

    /**
     * Uses isDigitCode, so only ASCII digits count; an empty string returns true.
     */
    public static boolean allCharsAreDigits(String s)
    {
        boolean result = false;

        int i = 0;
        int j = 0;
        while (i < s.length())
        {
            if (!isDigitCode(s.charAt(j)))
            {
                return result;
            }
            i = j + 1;
            j = i;
        }

        result = true;

        return result;
    }

    public static boolean isHexChar(char c)
    {
        if ((c >= 0x30) && (c <= 0x39))
        {
            return true;
        }

        if ((c >= 0x41) && (c <= 0x46))
        {
            return true;
        }

        return ((c >= 0x61) && (c <= 0x66));
    }

    /**
     * Passes false, so the lengths must be equal and the whole strings are compared without case.
     */
    public static boolean equalsIgnoreCase(String a, String b)
    {
        return equalsWithCase(a, b, false); 
    }

    /**
     * Only the space character counts; tabs or newlines make it false, and an empty string returns
     * true.
     */
    public static boolean isBlankSpaces(String s)
    {
        boolean result = false;

        int i = 0;
        int j = 0;

        while (i < s.length())
        {

            if (!(s.charAt(j) == ' '))
            {
                return result;
            }

            i = j + 1;
            j = i;
        }

        result = true;

        return result;
    }

    /**
     * True when length is no more than getSize() minus getLength() of the reader's stream; for
     * example a size of 100 and a length of 90 allow up to 10.
     */
    public static boolean fitsInRange(InputReader r, int length)
    {
        return length <= r.getStream().getSize() - r.getStream().getLength();
    }

    public static Point4 offsetPoint(Point4 pt, SizeVector delta)
    {
        return new Point4(pt.getX() + delta.getWidth(), pt.getY() + delta.getHeight());
    }

    /**
     * Cuts off everything after the last digit, so "ab12cd" becomes "ab12"; a string with no digit
     * comes back unchanged.
     */
    public static String trimAfterLastDigit(String s)
    {
        for (int i = s.length() - 1; i >= 0; i--)
        {
            if (Character.isDigit(s.charAt(i)))
            {
                s = s.substring(0, 0 + i + 1);
                break;
            }
        }
        return s;
    }

    /**
     * The resource stream is closed in finally even when reading throws.
     */
    public static byte[] readResourceBytes()
    {
        InputSource is = openResourceStream();
        try
        {
            return readAllBytes(is);

        }
        finally
        {
            if (is != null)
            {
                is.close();
            }
        }
    }

    /**
     * Linear scan that stops at the first match; an empty array returns false.
     */
    public static boolean containsInt(int[] arr, int val)
    {
        boolean result = false;
        int i = 0;
        int j = 0;
        int length = arr.length;
        while (i < length)
        {
            if (val == arr[j])
            {
                result = true;
                break;
            }
            i = j + 1;
            j = i;
        }

        return result;
    }

    /**
     * When the locale uses ',' as its decimal separator, ';' is returned so list items stay
     * distinguishable from decimals. The shared static array is returned, so a caller that writes
     * into it changes every later result.
     */
    public static char[] listSeparatorChars()
    {
        char[] chars;
        switch (LocaleSettings.getDecimalSeparator())
        {
            case ',':
                chars = SEMICOLON_CHARS;
                break;
            default:
                chars = COMMA_CHARS;
                break;
        }

        return chars;
    }

    /**
     * Writes exactly four bytes, lowest first, so 0x01020304 is written as 04 03 02 01; bits above
     * the low 32 are masked away.
     */
    public static void writeLongLE(long value, InputStream os)
    {
        ByteSink2 bw = ByteSink2.fromStream(os);
        int i = 0;
        int j = 0;
        while (i < 4)
        {
            bw.writeByte((byte) (value & 0xFFFFFFFFL));
            i = j + 1;
            value = (value & 0xFFFFFFFFL) >> 8;
            j = i;
        }
    }

    /**
     * With swapped set, a's width is compared with b's height and a's height with b's width, which
     * matches a rotated size. Both differences must be within threshold, inclusive.
     */
    public static boolean pointsClose(SizeVector a, SizeVector b, boolean swapped,
        double threshold)
    {
        if (swapped)
        {
            return Math.abs(a.getWidth() - b.getHeight()) <= threshold
                && Math.abs(a.getHeight() - b.getWidth()) <= threshold;
        }

        return Math.abs(a.getWidth() - b.getWidth()) <= threshold
            && Math.abs(a.getHeight() - b.getHeight()) <= threshold;
    }

    /**
     * Both bounds are inclusive; the message is built from min and max formatted into a decoded
     * pattern, followed by a decoded separator and the caller's text.
     */
    public static void checkInRange(int value, int min, int max, String message)
    {
        if (value < min || value > max)
        {
            throw new IllegalArgumentException(StringUtils2.format(EncodedText.decode(""), min, max)
                + DataRowCollection.decode("") + message);
        }
    }

    /**
     * Iteration stops at the first code point 0, so anything after an embedded zero is dropped;
     * each decoded piece goes through StringBuilderHelper.appendIfNotNull.
     */
    public static String decodeCodePoints(String s)
    {
        StringBuilder sb = new StringBuilder();

        Iterator it = new CodePointSequence(s).iterator();
        while (it.hasNext())
        {
            int cp = (Integer) it.next();
            if (cp == 0)
            {
                break;
            }

            String decoded = CodePointText.fromCodePoint(cp);

            StringBuilderHelper.appendIfNotNull(sb, decoded);
        }

        return sb.toString();
    }

    /**
     * Returns the difference of the first pair of characters that still differ after case folding,
     * or 0 when the first length characters match; both strings must be at least length long.
     * ASCII pairs are folded by clearing bit 0x20 on lowercase letters, so 'a' (0x61) becomes 'A'
     * (0x41). A pair with any code above 127 is compared through upper case, then lower case.
     */
    private static int compareIgnoringCase(String a, String b, int length)
    {
        int result = 0;

        int i = 0;
        int j = 0;
        while (i < length)
        {
            int ca = a.charAt(j);
            int cb = b.charAt(j);

            if (ca != cb)
            {

                if (((ca | cb) > 127))
                {

                    char ua = UnicodeFolder.toUpper((char) ca);
                    char ub = UnicodeFolder.toUpper((char) cb);

                    if (ua != ub)
                    {
                        ua = UnicodeFolder.toLower((char) ua);
                        ub = UnicodeFolder.toLower((char) ub);
                        if (ua != ub)
                        {
                            return ua - ub;
                        }
                    }
                }
                else
                {

                    if (ca >= 0x61 && ca <= 0x7A)
                    {
                        ca ^= 0x20;
                    }
                    if (cb >= 0x61 && cb <= 0x7A)
                    {
                        cb ^= 0x20;
                    }

                    if (ca != cb)
                    {
                        return ca - cb;
                    }
                }
            }
            i = j + 1;
            j = i;
        }
        return result;
    }

    /**
     * The double is truncated toward zero into a long, then only its low 32 bits are kept, so 3.9
     * gives 3 and 4294967301.0 gives 5.
     */
    public static int toInt(double value)
    {
        long longValue = (long) value;
        return (int) longValue;
    }

    /**
     * Only the opened source is closed; output is left open for the caller.
     */
    public static void copyFileTo(String sourceFile, ByteSink2 output)
    {
        ByteSink2 is = FileUtil.openBinaryRead(sourceFile);
        try
        {
            copyStream(is, output);
        }
        finally
        {
            if (is != null)
                is.close();
        }
    }

    public static String toHexString(byte[] bytes)
    {
        return toHexStringRange(bytes, 0, bytes.length, false);
    }

    public static boolean startsWithSame(String a, String b)
    {
        return StringMatching.startsWithSame(a, b);
    }

    /**
     * With includeFiles the walk recurses through splitAllInto; otherwise only the top-level
     * entries of path are listed.
     */
    public static ArrayList<String> splitRecursive(String path, boolean includeFiles)
    {
        ArrayList<String> list = new ArrayList<String>();

        if (includeFiles)
            splitAllInto(list, path);
        else
            msArrayList.addRange(list, DirectoryUtil.listEntriesIn(path));
        return list;
    }

    /**
     * The result is sized from getSize() and the source is rewound to 0 before copying, so the
     * whole stream is read whatever its current position was, and the position is left at the end
     * afterward.
     */
    public static byte[] readAllBytes(InputSource ms)
    {
        if (ms == null)
        {
            throw new NullPointerException(EncodedText.decode(""));
        }
        byte[] result = new byte[(int) ms.getSize()];
        ByteArrayStream bs = new ByteArrayStream(result);
        try
        {
            ms.setPosition(0);
            copyStream(ms, bs);

        }
        finally
        {
            if (bs != null)
            {
                bs.close();
            }
        }

        return result;
    }

    /**
     * A null or empty path gives null instead of an object.
     */
    public static ContentStream5 newOrNull(String sourcePath)
    {
        return !isNonEmpty(sourcePath) ? null : new ContentStream5(sourcePath);
    }

    /**
     * A null or empty haystack returns false without looking at needle; an empty needle is found
     * at index 0, so it returns true. With ignoreCase both strings are upper-cased first.
     */
    public static boolean containsText(String haystack, String needle, boolean ignoreCase)
    {
        boolean result = false;
        if (!StringUtils2.isNullOrEmpty(haystack))
        {

            if (ignoreCase)
            {
                haystack = haystack.toUpperCase();
                needle = needle.toUpperCase();
            }

            if (haystack.indexOf(needle) >= 0)
            {
                result = true;
            }
        }
        return result;
    }

    public static InputSource openResourceStream()
    {
        return PsSystem.fetchResourceStream(DataRowCollection.decode(""));
    }

    /**
     * Null for either stream throws NullPointerException before anything is read. Copying starts
     * from inStream's current position and ends at the first read that returns zero or less.
     */
    public static void copyStream(InputSource inStream, InputSource outStream)
    {
        if (inStream == null)
        {
            throw new NullPointerException(EncodedText.decode(""));
        }

        if (outStream == null)
        {
            throw new NullPointerException(DataRowCollection.decode(""));
        }

        byte[] buf = new byte[4096];
        while (true)
        {
            int numRead = inStream.read(buf, 0, buf.length);

            if (numRead <= 0)
            {
                break;
            }

            outStream.write(buf, 0, numRead);
        }
    }

    /**
     * getFields returns only public fields, inherited ones included. Each field's name and its
     * value twice are passed to a decoded format pattern; a field that cannot be read has its
     * stack trace printed and is skipped.
     */
    public static String reflectFieldsToString(Object target, String indent)
    {
        StringBuilder sb = new StringBuilder();

        StringBuilderHelper.appendFormatTo(sb, EncodedText.decode(""), indent);

        Field[] fields = target.getClass().getFields();

        for (Field field : fields)
        {
            try
            {
                StringBuilderHelper.appendFormatTo(sb, DataRowCollection.decode(""),
                    new Object[] { field.getName(), field.get(target), field.get(target) });

            }
            catch (IllegalAccessException e)
            {
                e.printStackTrace();
            }
        }

        StringBuilderHelper.appendFormatTo(sb, EncodedText.decode(""), indent);
        String info = sb.toString();
        return info;
    }

    /**
     * A suffix is appended only when the input is cut and maxLength is longer than the suffix;
     * then maxLength minus the suffix length characters are kept, so the result is exactly
     * maxLength long. When maxLength does not exceed the suffix length, the input is cut with no
     * suffix. A null or empty input, or a maxLength of zero or less, gives "".
     */
    public static String truncateWithSuffix(String input, int maxLength)
    {
        final String suffix = EncodedText.decode("");
        if (maxLength <= 0 || !isNonEmpty(input))
        {
            return "";
        }
        if (maxLength >= input.length())
        {
            return input;
        }
        if (maxLength <= suffix.length())
        {
            return input.substring(0, 0 + maxLength);
        }
        return new StringBuilder()
            .insert(0, input.substring(0, 0 + (maxLength - suffix.length()))).append(suffix)
            .toString();
    }

    /**
     * The file stream is closed in finally even when reading throws.
     */
    public static byte[] readFileBytes(String path)
    {
        ByteSink2 is = FileUtil.openBinaryRead(path);

        try

        {
            return readAllBytes(is);
        }
        finally
        {
            if (is != null)
                is.close();
        }
    }

    /**
     * Only space, tab, line feed and carriage return count; form feed and other Unicode spaces
     * return false.
     */
    public static boolean isWhitespace(int c)
    {
        switch (c)
        {
            case 0x20:
            case 0x09:
            case 0x0A:
            case 0x0D:
                return true;
            default:
                return false;

        }
    }

    /**
     * Zero throws as well as negative values.
     */
    public static void checkPositive(int amount, String message)
    {
        if (amount > 0)
            return;
        throw new IllegalArgumentException(EncodedText.decode("") + message);
    }

    /**
     * Reverses the byte order within the groups starting at offsets 0, 4 and 6 of the array's copy
     * of the source.
     */
    public static byte[] fixHeaderBytes(ByteSource2 byteSource2)
    {

        byte[] b = byteSource2.toByteArray();

        ArrayUtils4.reverseByteRange(b, 0, 4);
        ArrayUtils4.reverseByteRange(b, 4, 2);
        ArrayUtils4.reverseByteRange(b, 6, 2);

        return b;
    }

   
    /**
     * A ByteArrayStream input is returned as the same object, sharing its position; any other
     * stream is copied from its current position into a new stream sized from getSize().
     */
    public static ByteArrayStream toMemoryStream(ByteSink2 inStream)
    {
        ByteArrayStream memStream;
        if (inStream instanceof ByteArrayStream)
        {
            memStream = (ByteArrayStream) inStream;
        }
        else
        {
            memStream = new ByteArrayStream((int)inStream.getSize());
            copyStream(inStream, memStream);
        }
        return memStream;
    }

    public static void checkNotNull(Object obj, String msg)
    {
        if (obj != null)
            return;
        throw new NullPointerException(msg);
    }

    /**
     * Both bounds are inclusive. Below minVal the result is fallback and above maxVal it is sub3,
     * unless throwOnInvalid is set, in which case either case throws. A NaN value fails both
     * comparisons and comes back unchanged.
     */
    public static double clampValue(double value, double minVal, double fallback, double maxVal,
        double sub3, boolean throwOnInvalid, String errorMsg)
    {
        double result;
        if (value < minVal)
        {
            if (throwOnInvalid)
            {
                throw new IllegalArgumentException(DataRowCollection.decode("") + errorMsg);
            }
            result = fallback;
        }
        else if (value > maxVal)
        {
            if (throwOnInvalid)
            {
                throw new IllegalArgumentException(EncodedText.decode("") + errorMsg);
            }
            result = sub3;
        }
        else
        {
            result = value;
        }

        return result;
    }

    /**
     * With reverse, the walk starts at the last byte of the range and moves backward, so {0x01,
     * 0x02} gives "0201" instead of "0102". The builder is pre-sized to two characters per byte.
     */
    public static String toHexStringRange(byte[] bytes, int offset, int length, boolean reverse)
    {
        StringBuilder sb = new StringBuilder(length * 2);

        int direction = reverse ? -1 : 1;
        int index = reverse ? offset + length - 1 : offset;

        int i = 0;
        int j = 0;

        while (i < length)
        {
            sb.append(toHexChars(bytes[index]));
            i = j + 1;
            index += direction;
            j = i;
        }

        return sb.toString();
    }

    public static String nullToEmpty(String value)
    {
        return value == null ? "" : value;
    }

    public static String getConstantText()
    {
        return DataRowCollection.decode("");
    }

    /**
     * Stores four bytes at offset through offset + 3, lowest first, so 0x11223344 becomes 44 33 22
     * 11; the arithmetic shift does no harm because each cast keeps only the low 8 bits.
     */
    public static void writeIntLE(int value, byte[] buffer, int offset)
    {
        int i = 0;
        int j = 0;
        while (i < 4)
        {
            buffer[offset + j] = (byte) value;
            i = j + 1;
            value = value >> 8;
            j = i;
        }
    }

    /**
     * Stops at the first match; an empty array returns false.
     */
    public static boolean containsChar(char[] chars, char c)
    {
        boolean result = false;
        for (int i = 0, len = chars.length, j = 0; i < len; i++, j = i)
        {
            if (c == chars[j])
            {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * ASCII only: letters through isAsciiLetter and digits through isDigitCode.
     */
    public static boolean isLetterOrDigit(int c)
    {
        return isAsciiLetter(c) || isDigitCode(c);
    }

    /**
     * Multiplies the ceiling quotient back by quantum, so 10 and 4 give 3 times 4, which is 12,
     * and an exact multiple such as 12 stays 12.
     */
    public static int roundUpToMultiple(long value, int quantum)
    {
        int quotient = ceilDiv(value, quantum);
        return quotient * quantum;
    }

    /**
     * Tests the low bit, which also works for negative values under two's complement: -3 has its
     * low bit set and is odd.
     */
    public static boolean isOddLong(long value)
    {
        long remainder = value & 1L;
        return remainder != 0L;
    }

    /**
     * Adds the entries listed for path, then recurses into each path returned by listFilesAll, so
     * entries of parent levels come before those of deeper levels.
     */
    private static void splitAllInto(ArrayList<String> list, String path)
    {
        msArrayList.addRange(list, DirectoryUtil.listEntriesIn(path));

        String[] dirs = DirectoryUtil.listFilesAll(path);
        for (String d : dirs)
        {
            splitAllInto(list, d);
        }
    }

    /**
     * Starts from Float.MAX_VALUE, so an empty argument list returns Float.MAX_VALUE; a NaN
     * argument makes the result NaN through Math.min.
     */
    public static float minFloat(float... data)
    {
        float result = Float.MAX_VALUE;

        int i = 0;
        int j = 0;
        while (i < data.length)
        {
            i = j + 1;
            result = Math.min(result, data[j]);
            j = i;
        }

        return result;
    }

    public static boolean isNonEmpty(String s)
    {
        return s != null && s.length() > 0;
    }

    /**
     * Any char above 127 gives false; an empty string returns true.
     */
    public static boolean isAsciiOnly(String s)
    {
        boolean result = false;

        int i = 0;
        int j = 0;

        while (i < s.length())
        {
            if (s.charAt(j) > 127)
            {
                return result;
            }

            i = j + 1;
            j = i;
        }

        result = true;
        return result;
    }
}
