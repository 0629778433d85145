package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class NumberParser {

    public static void parseSign(int[] pos, String text, PrintSettings cult, boolean[] outSign, boolean[] outNeg) {
        if (pos[0] + cult.negativeSign().length() <= text.length() &&
                StringUtils2.indexOfRange(text, cult.negativeSign(), pos[0], cult.negativeSign().length()) == pos[0]) {
            outNeg[0] = true;
            outSign[0] = true;
            pos[0] += cult.negativeSign().length();
        } else if (pos[0] + cult.positiveSign().length() <= text.length() &&
                StringUtils2.indexOfRange(text, cult.positiveSign(), pos[0], cult.positiveSign().length()) == pos[0]) {
            outNeg[0] = false;
            pos[0] += cult.positiveSign().length();
            outSign[0] = true;
        }
    }

    public static boolean skipWhitespace(int[] pos, String text, boolean failAtEnd, boolean throwOnError, RuntimeException[] ex) {
        while (pos[0] < text.length() && CharClassifier.isWhitespace(text.charAt(pos[0]))) {
            pos[0]++;
        }
        if (failAtEnd && pos[0] >= text.length()) {
            if (!throwOnError)
                ex[0] = createFormatException();
            return false;
        }
        return true;
    }

    public static boolean tryParseInt(String text, int[] result) {
        boolean ok = false;
        boolean[] fail = {false};
        RuntimeException[] ex = {null};
        fail[0] = !parseIntCore(text, true, result, ex);
        ex[0] = (RuntimeException) ex[0];
        if (fail[0]) {
            result[0] = 0;
        } else {
            ok = true;
        }
        return ok;
    }

    public static boolean consumeToken(int[] pos, String text, String token) {
        boolean result;
        if (pos[0] + token.length() <= text.length() &&
                StringUtils2.equalsNullSafe(StringUtils2.substringRange(text, pos[0], token.length()), token)) {
            result = true;
            pos[0] += token.length();
        } else {
            result = false;
        }
        return result;
    }

    public static int parseStyled(String text, int styles) {
        return parseOrThrow(text, styles, null);
    }

    public static boolean validateStyles(int styles, boolean throwOnError, RuntimeException[] ex) {
        if ((styles & 512) != 0) {
            // the hex style may only be combined with the two whitespace styles
            int invalidMask = styles ^ 512;
            if ((invalidMask & 1) != 0) {
                invalidMask ^= 1;
            }
            if ((invalidMask & 2) != 0) {
                invalidMask ^= 2;
            }
            if (invalidMask != 0) {
                if (!throwOnError) {
                    ex[0] = new ArgumentException(StringUtils2.concatAll(
                            ProcessingException.decodeString(""),
                            LinkedListNode.decodeString(""),
                            ProcessingException.decodeString("")));
                }
                return false;
            }
        } else {
            if (styles > 511) {
                if (!throwOnError)
                    ex[0] = new ArgumentException(LinkedListNode.decodeString(""));
                return false;
            }
        }
        return true;
    }

    public static boolean tryParseStyled(String text, int styles, FormatProvider2 provider, int[] result) {
        boolean ok = false;
        boolean[] fail = {false};
        RuntimeException[] ex = {null};
        fail[0] = !parseNumberCore(text, styles, provider, true, result, ex);
        ex[0] = (RuntimeException) ex[0];
        if (fail[0]) {
            result[0] = 0;
        } else {
            ok = true;
        }
        return ok;
    }

    public static void consumeTrailingSign(int[] pos, String text, PrintSettings cult, boolean[] foundSign) {
        if (pos[0] + cult.currencySymbol().length() <= text.length() &&
                StringUtils2.equalsNullSafe(StringUtils2.substringRange(text, pos[0], cult.currencySymbol().length()), cult.currencySymbol())) {
            foundSign[0] = true;
            pos[0] += cult.currencySymbol().length();
        }
    }

    /** Advances past the culture's currency symbol where it stands at the position. */
    public static void findCurrency(int[] pos, String text, PrintSettings cult, boolean[] foundCurrency) {
        consumeTrailingSign(pos, text, cult, foundCurrency);
    }

    /** A number in invariant form. */
    public static double parseDouble(String text) {
        return DoubleFormatter.parseDouble(text);
    }

    public static boolean tryParseFloat(String text, float[] result) {
        return FloatParser.tryParseFloat(text, result);
    }

    public static int parseInt(String text) {
        int[] result = {0};
        boolean[] fail = {false};
        RuntimeException[] ex = {null};
        fail[0] = parseIntCore(text, false, result, ex) ? false : true;
        int returnVal = result[0];
        ex[0] = (RuntimeException) ex[0];
        if (fail[0])
            throw ex[0];
        return returnVal;
    }

    public static boolean checkTrailingWhitespace(boolean throwOnError, String text, int idx, RuntimeException[] ex) {
        int len = text.length();
        while (idx < len) {
            char ch = text.charAt(idx);
            if (ch == '\u0000' || CharClassifier.isWhitespace(ch)) {
                idx++;
                continue;
            } else {
                if (!throwOnError)
                    ex[0] = createFormatException();
                return false;
            }
        }
        return true;
    }

    // Undoes the XOR masking of embedded strings, alternating masks from the end.
    public static String decodeString(Object encodedString) {
        String encodedStr = (String) encodedString;
        int encodedStrLen = encodedStr.length();
        char arr[] = new char[encodedStrLen];

        for (int i1 = encodedStrLen - 1; i1 >= 0; i1--)
        {
            arr[i1] = (char) (encodedStr.charAt(i1) ^ 4);
            if (--i1 < 0)
                break;
            arr[i1] = (char) (encodedStr.charAt(i1) ^ 0x20);
        }

        return new String(arr);
    }

    public static boolean parseIntCore(String text, boolean throwOnError, int[] result, RuntimeException[] ex) {
        result[0] = 0;
        ex[0] = null;
        PrintSettings cult = CultureInfo.getSystemUICulture().getCollation();
        if (text == null) {
            if (!throwOnError)
                ex[0] = new NullValueException("");
            return false;
        }
        int i = 0;
        int len = text.length();
        while (i < len) {
            if (!CharClassifier.isWhitespace(text.charAt(i)))
                break;
            i++;
        }
        if (i == len) {
            if (!throwOnError)
                ex[0] = createFormatException();
            return false;
        }
        boolean digitsSeen = false;
        boolean neg = false;
        int sum = 0;
        if (StringUtils2.compareRegionInvariant(text, i, cult.positiveSign(), 0, cult.positiveSign().length()) == 0) {
            i += cult.positiveSign().length();
        } else if (StringUtils2.compareRegionInvariant(text, i, cult.negativeSign(), 0, cult.negativeSign().length()) == 0) {
            i += cult.negativeSign().length();
            neg = true;
        }
        for (; i < len; i++) {
            char ch = text.charAt(i);
            if (ch == '\u0000') {
                i = len;
            } else if (ch >= '0' && ch <= '9') {
                int digit = ch - '0';
                if (sum > 214748364) {
                    if (!throwOnError)
                        ex[0] = new OverflowException2(LinkedListNode.decodeString(""));
                    return false;
                }
                if (sum == 214748364) {
                    // the last possible digit: only trailing whitespace may follow it
                    if ((digit & 255) > 7 && (!neg || (digit & 255) > 8)) {
                        if (!throwOnError)
                            ex[0] = new OverflowException2(ProcessingException.decodeString(""));
                        return false;
                    }
                    int last = neg ? sum * -1 * 10 - (digit & 255) : (digit & 255) + sum * 10;
                    i++;
                    if (checkTrailingWhitespace(throwOnError, text, i, ex)) {
                        result[0] = last;
                        return true;
                    }
                    if (!throwOnError)
                        ex[0] = new OverflowException2(LinkedListNode.decodeString(""));
                    return false;
                }
                sum = (digit & 255) + sum * 10;
                digitsSeen = true;
            } else if (!checkTrailingWhitespace(throwOnError, text, i, ex)) {
                return false;
            }
        }
        if (!digitsSeen) {
            if (!throwOnError)
                ex[0] = createFormatException();
            return false;
        }
        if (neg)
            result[0] = sum * (neg ? -1 : 1);
        else
            result[0] = sum;
        return true;
    }

    public static boolean parseSignedExponent(int[] pos, String text, int[] exponent, boolean throwOnError, RuntimeException[] ex) {
        exponent[0] = 0;
        int exp = StringUtils2.indexOfAnyFrom(text, new char[] {
            }
            , pos[0]);
        if (exp < 0) {
            ex[0] = null;
            return false;
        }
        exp += 1;
        if (exp == text.length()) {
            ex[0] = !throwOnError ? createFormatException() : null;
            return true;
        }
        if (text.charAt(exp) == '-') {
            ex[0] = !throwOnError ? new OverflowException2(ProcessingException.decodeString("")) : null;
            return true;
        } else if (text.charAt(exp) == '+') {
            exp += 1;
            if (exp == text.length()) {
                ex[0] = !throwOnError ? createFormatException() : null;
                return true;
            }
        }
        // accumulated as a negative value and negated at the end
        long explong = 0;
        while (exp < text.length()) {
            if (!CharClassifier.isDigit(text.charAt(exp))) {
                ex[0] = !throwOnError ? createFormatException() : null;
                return true;
            }
            BigInteger bigExpBase = BigInteger.valueOf(explong);
            BigInteger bigExpTen = BigInteger.valueOf(10);
            bigExpBase = bigExpBase.multiply(bigExpTen);
            BigInteger bigCh = BigInteger.valueOf(text.charAt(exp) - '0');
            BigInteger bigResult = bigExpBase.subtract(bigCh);
            if (bigResult.compareTo(BigInteger.valueOf(Integer.MIN_VALUE)) < 0 ||
                    bigResult.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0) {
                ex[0] = !throwOnError ? new OverflowException2(LinkedListNode.decodeString("")) : null;
                return true;
            }
            exp += 1;
            explong = bigResult.longValue();
        }
        ex[0] = null;
        int intexp = (int) -explong;
        exponent[0] = intexp;
        pos[0] = exp;
        return true;
    }

    public static int parseWithProvider(String text, FormatProvider2 provider) {
        return parseOrThrow(text, 7, provider);
    }

    public static boolean parseNumberCore(String text, int styles, FormatProvider2 provider, boolean throwOnError, int[] result, RuntimeException[] ex) {
        result[0] = 0;
        ex[0] = null;
        if (text == null) {
            if (!throwOnError)
                ex[0] = new NullValueException("");
            return false;
        }
        if (text.length() == 0) {
            if (!throwOnError)
                ex[0] = createFormatException();
            return false;
        }
        PrintSettings cult = null;
        if (provider != null) {
            cult = PrintSettings.fromProvider(provider);
        }
        if (cult == null) {
            cult = CultureInfo.getSystemUICulture().getCollation();
        }
        if (!validateStyles(styles, throwOnError, ex)) {
            return false;
        }
        boolean allowCurrency = (styles & 256) != 0;
        boolean allowHex = (styles & 512) != 0;
        boolean allowThousands = (styles & 64) != 0;
        boolean allowDecimal = (styles & 32) != 0;
        boolean allowParens = (styles & 16) != 0;
        boolean allowTrailingSign = (styles & 8) != 0;
        boolean allowLeadingSign = (styles & 4) != 0;
        boolean allowTrailingWhite = (styles & 2) != 0;
        boolean allowLeadingWhite = (styles & 1) != 0;
        boolean allowExponent = (styles & 128) != 0;
        int[] pos = {0};
        boolean foundCurrency = false;
        boolean foundSign = false;
        boolean closeParens = false;
        boolean negResult = false;
        int sum = 0;
        boolean digitsSeen = false;
        if (!allowLeadingWhite || skipWhitespace(pos, text, true, throwOnError, ex)) {
            int idx = pos[0];
            if (allowParens && text.charAt(idx) == '(') {
                foundSign = true;
                negResult = true;
                pos[0] = idx + 1;
                if (allowLeadingWhite && !skipWhitespace(pos, text, true, throwOnError, ex)) {
                    return false;
                }
                idx = pos[0];
                if (StringUtils2.equalsNullSafe(StringUtils2.substringRange(text, idx, cult.negativeSign().length()), cult.negativeSign())) {
                    if (!throwOnError)
                        ex[0] = createFormatException();
                    return false;
                }
                if (StringUtils2.equalsNullSafe(StringUtils2.substringRange(text, idx, cult.positiveSign().length()), cult.positiveSign())) {
                    if (!throwOnError)
                        ex[0] = createFormatException();
                    return false;
                }
                closeParens = true;
            }
            if (allowLeadingSign && foundSign == false) {
                pos[0] = idx;
                boolean[] signFound = {foundSign};
                boolean[] signNeg = {negResult};
                parseSign(pos, text, cult, signFound, signNeg);
                int oldPos = pos[0];
                foundSign = signFound[0];
                negResult = signNeg[0];
                if (foundSign) {
                    pos[0] = oldPos;
                    if (allowLeadingWhite && !skipWhitespace(pos, text, true, throwOnError, ex)) {
                        return false;
                    }
                    idx = pos[0];
                    // no whitespace may follow a leading negative sign
                    if (negResult && idx > oldPos) {
                        if (!throwOnError)
                            ex[0] = createFormatException();
                        return false;
                    }
                    if (allowCurrency) {
                        pos[0] = idx;
                        boolean[] currencyFound = {false};
                        consumeTrailingSign(pos, text, cult, currencyFound);
                        oldPos = pos[0];
                        foundCurrency = currencyFound[0];
                        pos[0] = oldPos;
                        if (foundCurrency && allowLeadingWhite && !skipWhitespace(pos, text, true, throwOnError, ex)) {
                            return false;
                        }
                        idx = pos[0];
                    }
                } else {
                    idx = oldPos;
                }
            }
            if (allowCurrency && foundCurrency == false) {
                pos[0] = idx;
                boolean[] currencyFound = {foundCurrency};
                consumeTrailingSign(pos, text, cult, currencyFound);
                idx = pos[0];
                foundCurrency = currencyFound[0];
                if (foundCurrency) {
                    pos[0] = idx;
                    if (allowLeadingWhite && !skipWhitespace(pos, text, true, throwOnError, ex)) {
                        return false;
                    }
                    idx = pos[0];
                    if (foundCurrency && !foundSign && allowLeadingSign) {
                        pos[0] = idx;
                        boolean[] signFound = {foundSign};
                        boolean[] signNeg = {negResult};
                        parseSign(pos, text, cult, signFound, signNeg);
                        int oldPos = pos[0];
                        foundSign = signFound[0];
                        negResult = signNeg[0];
                        pos[0] = oldPos;
                        if (foundSign && allowLeadingWhite && !skipWhitespace(pos, text, true, throwOnError, ex)) {
                            return false;
                        }
                        idx = pos[0];
                    }
                }
            }
            // decimal digits are accumulated as a negative value to reach Integer.MIN_VALUE
            boolean decimalSeen = false;
            do {
                if (!isDigitOrHex(text.charAt(idx), allowHex)) {
                    pos[0] = idx;
                    boolean innerSeen = allowThousands && (consumeToken(pos, text, cult.thousandsSeparator()) || consumeToken(pos, text, cult.groupSeparator()));
                    idx = pos[0];
                    if (!innerSeen) {
                        pos[0] = idx;
                        boolean pointSeen = decimalSeen == false && allowDecimal && (consumeToken(pos, text, cult.decimalSeparator()) || consumeToken(pos, text, cult.decimalSeparator2()));
                        idx = pos[0];
                        if (!pointSeen) {
                            if (allowCurrency) {
                                pos[0] = idx;
                                boolean symbolSeen = allowCurrency && consumeToken(pos, text, cult.currencySymbol());
                                idx = pos[0];
                                if (symbolSeen) {
                                    continue;
                                }
                            }
                            break;
                        }
                        decimalSeen = true;
                    }
                } else {
                    int next;
                    if (allowHex) {
                        next = idx + 1;
                        digitsSeen = true;
                        int digit = text.charAt(idx);
                        if (CharClassifier.isDigit((char) digit))
                            digit -= 48;
                        else if (CharClassifier.isLowerAsciiLetter((char) digit))
                            digit = digit - 97 + 10;
                        else digit = digit - 65 + 10;
                        long l = sum;
                        if (throwOnError) {
                            if ((0xffffffffL & l & 0xf0000000L) != 0L) {
                                return false;
                            }
                            sum = (int) ((l & 0xffffffffL) * 16L + (digit & 0xffffffffL));
                            idx = next;
                            continue;
                        }
                        sum = (int) ((0xffffffffL & l) * 16L + (digit & 0xffffffffL) & 0xffffffffL);
                        if (sum == 0 && l != 0L) {
                            ex[0] = new OverflowException2(LinkedListNode.decodeString(""));
                            return false;
                        }
                    }
                    else {
                        if (!decimalSeen) {
                            digitsSeen = true;
                            BigInteger mixedInt = BigInteger.valueOf(sum);
                            BigInteger tenInt = BigInteger.valueOf(10);
                            mixedInt = mixedInt.multiply(tenInt);
                            int mixed = text.charAt(idx++) - '0';
                            BigInteger numResultInt = mixedInt.subtract(BigInteger.valueOf(mixed));
                            if (numResultInt.compareTo(BigInteger.valueOf(Integer.MAX_VALUE)) > 0 ||
                                    numResultInt.compareTo(BigInteger.valueOf(Integer.MIN_VALUE)) < 0)
                            {
                                if (!throwOnError)
                                    ex[0] =  new OverflowException2(LinkedListNode.decodeString(""));
                                return false;
                            }

                            sum = numResultInt.intValue();
                            continue;
                        }
                        next = idx + 1;
                        digitsSeen = true;
                        if (text.charAt(idx) != '0') {
                            if (!throwOnError)
                                ex[0] = new OverflowException2(ProcessingException.decodeString(""));
                            return false;
                        }
                    }
                    idx = next;
                }
            } while (idx < text.length());
            if (!digitsSeen) {
                if (!throwOnError)
                    ex[0] = createFormatException();
                return false;
            }
            int exponent = 0;
            if (allowExponent) {
                pos[0] = idx;
                int[] expValue = {0};
                boolean preciseCheck = parseSignedExponent(pos, text, expValue, throwOnError, ex) && ex[0] != null;
                idx = pos[0];
                exponent = expValue[0];
                if (preciseCheck)
                    return false;
            }
            if (allowTrailingSign && foundSign == false) {
                pos[0] = idx;
                boolean[] signFound = {foundSign};
                boolean[] signNeg = {negResult};
                parseSign(pos, text, cult, signFound, signNeg);
                idx = pos[0];
                foundSign = signFound[0];
                negResult = signNeg[0];
                if (foundSign && idx < text.length()) {
                    pos[0] = idx;
                    if (allowTrailingWhite && !skipWhitespace(pos, text, true, throwOnError, ex))
                        return false;
                    idx = pos[0];
                }
            }
            if (allowCurrency) {
                if (foundCurrency == false) {
                    pos[0] = idx;
                    if (allowTrailingWhite && idx < text.length() && !skipWhitespace(pos, text, false, throwOnError, ex)) {
                        return false;
                    }
                    int oldPos = pos[0];
                    pos[0] = oldPos;
                    boolean[] currencyFound = {foundCurrency};
                    consumeTrailingSign(pos, text, cult, currencyFound);
                    idx = pos[0];
                    if (currencyFound[0] && idx < text.length()) {
                        pos[0] = idx;
                        if (allowTrailingWhite && !skipWhitespace(pos, text, true, throwOnError, ex))
                            return false;
                        idx = pos[0];
                        if (foundSign == false && allowTrailingSign) {
                            pos[0] = idx;
                            boolean[] signFound = {foundSign};
                            boolean[] signNeg = {negResult};
                            parseSign(pos, text, cult, signFound, signNeg);
                            idx = pos[0];
                            negResult = signNeg[0];
                        }
                    }
                }
            }
            pos[0] = idx;
            if (allowTrailingWhite && idx < text.length() && !skipWhitespace(pos, text, false, throwOnError, ex)) {
                return false;
            }
            int oldPos = pos[0];
            if (closeParens) {
                char c = (oldPos >= text.length()) ? '\0' : text.charAt(oldPos++);
                if (c != ')') {
                    if (!throwOnError)
                        ex[0] = createFormatException();
                    return false;
                }
                pos[0] = oldPos;
                if (allowTrailingWhite && oldPos < text.length() && !skipWhitespace(pos, text, false, throwOnError, ex)) {
                    return false;
                }
                oldPos = pos[0];
            }
            if (!negResult && !allowHex) {
                if (throwOnError) {
                    long negsum = -(long) sum;
                    if (negsum < -2147483648L || negsum > 2147483647L) {
                        return false;
                    }

                    sum = (int) negsum;
                } else {
                    long negsum = -(long) sum;
                    if (negsum > 2147483647L || negsum < -2147483648L) {
                        ex[0] = new OverflowException2(ProcessingException.decodeString(""));
                        return false;
                    } else {
                        sum = -sum;
                    }
                }
            }
            if (exponent > 0) {
                BigDecimal bigResult = BigDecimal.valueOf(Math.pow(10, exponent));
                BigDecimal bigNum = BigDecimal.valueOf(sum);
                bigResult = bigResult.multiply(bigNum);
                if (bigResult.compareTo(BigDecimal.valueOf(-2147483648L)) < 0 ||
                        bigResult.compareTo(BigDecimal.valueOf(2147483647L)) > 0)
                {
                    if (!throwOnError)
                        ex[0] = new OverflowException2(LinkedListNode.decodeString(""));
                    return false;
                }

                sum = bigResult.intValue();
            }

            result[0] = sum;
        } else {
            return false;
        }
        return true;
    }

    public static boolean isDigitOrHex(char ch, boolean allowHex) {
        if (!allowHex)
            return CharClassifier.isDigit(ch);
        if (CharClassifier.isDigit(ch) || ch >= 65 && ch <= 70 || ch >= 97 && ch <= 102)
            return true;
        return false;
    }

    public static int parseOrThrow(String text, int styles, FormatProvider2 provider) {
        int[] result = {0};
        boolean[] fail = {false};
        RuntimeException[] ex = {null};
        fail[0] = parseNumberCore(text, styles, provider, false, result, ex) ? false : true;
        int result_val = result[0];
        RuntimeException ex_val = ex[0];
        if (fail[0]) {
            throw ex_val;
        }
        return result_val;
    }

    /**
     * A whole number in invariant form, as XML Schema's long gives it: an optional sign and
     * digits, white space around them allowed. Text of another form is a format error; a number
     * beyond the range of a long is an overflow.
     */
    public static long toLong(String text) {
        String digits = toNumericText(text);
        int start = digits.startsWith("-") || digits.startsWith("+") ? 1 : 0;
        if (digits.length() == start) {
            throw createFormatException();
        }
        for (int i = start; i < digits.length(); i++) {
            if (digits.charAt(i) < '0' || digits.charAt(i) > '9') {
                throw createFormatException();
            }
        }
        try {
            return Long.parseLong(digits.charAt(0) == '+' ? digits.substring(1) : digits);
        } catch (NumberFormatException e) {
            throw new ArithmeticException("Value was either too large or too small for an Int64.");
        }
    }

    /** The text without the XML white space (space, tab, carriage return, line feed) around it. */
    public static String toNumericText(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && isXmlWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && isXmlWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.substring(start, end);
    }

    private static boolean isXmlWhitespace(char ch) {
        return ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n';
    }

    public static RuntimeException createFormatException() {
        return new AddressParseException(ProcessingException.decodeString(""));
    }

}
