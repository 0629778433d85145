package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.LinkedListNode;

import java.math.BigInteger;

public final class UnsignedParser {
    public static boolean tryParseUnsigned(String s, boolean suppressErrors, long[] result, RuntimeException[] error) {
        result[0] = 0L;
        error[0] = null;
        if (s == null) {
            if (!suppressErrors) {
                error[0] = new NullValueException("");
            }
            return false;
        }
        int length = s.length();
        int pos = 0;
        for (int i = 0; i < length && CharClassifier.isWhitespace(s.charAt(pos)); ++pos, ++i) {}
        if (pos == length) {
            if (!suppressErrors) {
                error[0] = NumberParser.createFormatException();
            }
            return false;
        }
        long value2 = 0L;
        boolean negative = false;
        if (s.charAt(pos) == '+') {
            ++pos;
        } else if (s.charAt(pos) == '-') {
            negative = true;
            ++pos;
        }
        boolean hasDigits = false;
        while (pos < length) {
            char digit = s.charAt(pos);
            if (digit < '0' || digit > '9') {
                if (!NumberParser.checkTrailingWhitespace(suppressErrors, s, pos, error)) {
                    return false;
                }
                ++pos;
                continue;
            }
            digit = (char)(digit - 48);
            if (((long)((long)value2 & 0xFFFFFFFFL) <= 429496729L && ((long)((long)value2 & 0xFFFFFFFFL) != 429496729L || (long)((long)digit & 0xFFFFFFFFL) <= 5L))) {
                value2 = (long)((long)value2 & 0xFFFFFFFFL) * (10L & 0xFFFFFFFFL) + (long)((long)digit & 0xFFFFFFFFL);
                hasDigits = true;
                ++pos;
                continue;
            }
            if (!suppressErrors) {
                error[0] = new OverflowException2(LinkedListNode.eQ(""));
            }
            return false;
        }
        if (!hasDigits) {
            if (!suppressErrors) {
                error[0] = NumberParser.createFormatException();
            }
            return false;
        }
        if (negative && (long)((long)value2 & 0xFFFFFFFFL) > 0L) {
            if (!suppressErrors) {
                error[0] = new OverflowException2(StringDecoder.decodeString(""));
            }
            return false;
        }
        result[0] = value2;
        return true;
    }

    @UI(Xp=false)
    public static boolean tryParseWithStyle(String s, int style, FormatProvider2 provider, long[] result) {
        RuntimeException[] error = new RuntimeException[]{null};
        boolean returnValue = !UnsignedParser.tryParseWithStyleAndProvider(s, style, provider, true, result, error);
        if (returnValue) {
            result[0] = 0L;
        }
        return !returnValue;
    }

    @UI(Xp=false)
    public static boolean tryParse(String s, long[] result) {
        RuntimeException[] error = new RuntimeException[]{null};
        boolean returnValue = !UnsignedParser.tryParseUnsigned(s, true, result, error);
        if (returnValue) {
            result[0] = 0L;
        }
        return !returnValue;
    }

    @UI(Xp=false)
    public static long parseWithStyle(String s, int style) {
        return UnsignedParser.parseWithStyleAndProvider(s, style, null);
    }

    @UI(Xp=false)
    public static long parse(String s) {
        long[] result = new long[1];
        RuntimeException[] error = new RuntimeException[]{null};
        boolean returnValue = !UnsignedParser.tryParseUnsigned(s, false, result, error);
        long value2 = result[0];
        if (returnValue) {
            throw error[0];
        }
        return value2;
    }

    public static String xorDecode(Object object) {
        String input = (String)object;
        int inputLength = input.length();
        char[] xoredChars = new char[inputLength];
        int pos = inputLength - 1;
        // characters are decoded from the end, alternating between two keys
        while (pos >= 0) {
            char currentChar = input.charAt(pos);
            int nextPos = pos - 1;
            xoredChars[pos] = (char)(currentChar ^ 0x59);
            if (nextPos < 0) {
                break;
            }
            pos = nextPos - 1;
            xoredChars[nextPos] = (char)(input.charAt(nextPos) ^ 0x2a);
        }
        return new String(xoredChars);
    }

    @UI(Xp=false)
    public static long parseWithProvider(String s, FormatProvider2 provider) {
        return UnsignedParser.parseWithStyleAndProvider(s, 7, provider);
    }

    @UI(Xp=false)
    public static long parseWithStyleAndProvider(String s, int style, FormatProvider2 provider) {
        long[] result = new long[1];
        RuntimeException[] error = new RuntimeException[]{null};
        int returnValue = !UnsignedParser.tryParseWithStyleAndProvider(s, style, provider, false, result, error) ? 1 : 0;
        long value2 = result[0];
        if (returnValue != 0) {
            throw error[0];
        }
        return value2;
    }

    public static boolean tryParseWithStyleAndProvider(String s, int style, FormatProvider2 provider, boolean suppressErrors, long[] result, RuntimeException[] error) {
        result[0] = 0L;
        error[0] = null;
        if (s == null) {
            if (!suppressErrors) {
                error[0] = new NullValueException("");
            }
            return false;
        }
        if (s.length() == 0) {
            if (!suppressErrors) {
                error[0] = NumberParser.createFormatException();
            }
            return false;
        }
        PrintSettings printSettings = null;
        if (provider != null) {
            printSettings = PrintSettings.fromProvider(provider);
        }
        if (printSettings == null) {
            printSettings = CultureInfo.getSystemUICulture().getCollation();
        }
        if (!NumberParser.validateStyles(style, suppressErrors, error)) {
            return false;
        }
        boolean allowCurrencySymbol = (style & 0x100) != 0;
        boolean isHex = (style & 0x200) != 0;
        boolean scanThousandsSeparator = (style & 0x40) != 0;
        boolean scanDecimalSeparator = (style & 0x20) != 0;
        boolean allowParentheses = (style & 0x10) != 0;
        boolean allowTrailingSign = (style & 8) != 0;
        boolean allowLeadingSign = (style & 4) != 0;
        boolean allowTrailingWhite = (style & 2) != 0;
        boolean allowLeadingWhite = (style & 1) != 0;
        boolean scanExponent = (style & 0x80) != 0;
        int[] index = new int[]{0};
        boolean failed = allowLeadingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
        int _idx = index[0];
        if (failed) {
            return false;
        }
        boolean negative = false;
        boolean foundSign = false;
        boolean inParentheses = false;
        if (allowParentheses && s.charAt(_idx) == '(') {
            foundSign = true;
            negative = true;
            index[0] = _idx + 1;
            failed = allowLeadingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
            _idx = index[0];
            if (failed) {
                return false;
            }
            if (StringUtils2.equalsNullSafe(StringUtils2.substringRange(s, _idx, printSettings.getNaNSymbol().length()), printSettings.getNaNSymbol())) {
                if (!suppressErrors) {
                    error[0] = NumberParser.createFormatException();
                }
                return false;
            }
            if (StringUtils2.equalsNullSafe(StringUtils2.substringRange(s, _idx, printSettings.getInfinitySymbol().length()), printSettings.getInfinitySymbol())) {
                if (!suppressErrors) {
                    error[0] = NumberParser.createFormatException();
                }
                return false;
            }
            inParentheses = true;
        }
        boolean foundCurrency = false;
        // leading sign, optionally followed by a currency symbol
        if (allowLeadingSign && !foundSign) {
            index[0] = _idx;
            boolean[] foundSignBox = new boolean[]{foundSign};
            boolean[] negativeBox = new boolean[]{negative};
            NumberParser.parseSign(index, s, printSettings, foundSignBox, negativeBox);
            _idx = index[0];
            foundSign = foundSignBox[0];
            negative = negativeBox[0];
            if (foundSign) {
                index[0] = _idx;
                failed = allowLeadingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
                _idx = index[0];
                if (failed) {
                    return false;
                }
                if (allowCurrencySymbol) {
                    index[0] = _idx;
                    boolean[] foundCurrencyBox = new boolean[]{false};
                    NumberParser.findCurrency(index, s, printSettings, foundCurrencyBox);
                    foundCurrency = foundCurrencyBox[0];
                    failed = foundCurrency && allowLeadingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
                    _idx = index[0];
                    if (failed) {
                        return false;
                    }
                }
            }
        }
        // leading currency symbol, optionally followed by a sign
        if (allowCurrencySymbol && !foundCurrency) {
            index[0] = _idx;
            boolean[] foundCurrencyBox = new boolean[]{foundCurrency};
            NumberParser.findCurrency(index, s, printSettings, foundCurrencyBox);
            _idx = index[0];
            foundCurrency = foundCurrencyBox[0];
            if (foundCurrency) {
                index[0] = _idx;
                failed = allowLeadingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
                _idx = index[0];
                if (failed) {
                    return false;
                }
                if (foundCurrency && !foundSign && allowLeadingSign) {
                    index[0] = _idx;
                    boolean[] foundSignBox = new boolean[]{foundSign};
                    boolean[] negativeBox = new boolean[]{negative};
                    NumberParser.parseSign(index, s, printSettings, foundSignBox, negativeBox);
                    foundSign = foundSignBox[0];
                    negative = negativeBox[0];
                    failed = foundSign && allowLeadingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
                    _idx = index[0];
                    if (failed) {
                        return false;
                    }
                }
            }
        }
        long value2 = 0L;
        int digitCount = 0;
        boolean scanningFractionZeros = false;
        do {
            if (!NumberParser.isDigitOrHex(s.charAt(_idx), isHex)) {
                index[0] = _idx;
                boolean foundGroup = scanThousandsSeparator && (NumberParser.consumeToken(index, s, printSettings.getGroupSeparator()) || NumberParser.consumeToken(index, s, printSettings.getAltGroupSeparator()));
                _idx = index[0];
                if (!foundGroup) {
                    boolean foundDecimal = !scanningFractionZeros && scanDecimalSeparator && (NumberParser.consumeToken(index, s, printSettings.getDecimalSeparator()) || NumberParser.consumeToken(index, s, printSettings.getAltDecimalSeparator()));
                    _idx = index[0];
                    if (!foundDecimal) {
                        break;
                    }
                    scanningFractionZeros = true;
                }
            } else if (isHex) {
                int ch = s.charAt(_idx);
                ++_idx;
                ++digitCount;
                long digit;
                if (CharClassifier.isDecimalDigit((char)ch)) {
                    digit = ch - 48;
                } else if (CharClassifier.isLowerHexLetter((char)ch)) {
                    digit = ch - 97 + 10;
                } else {
                    digit = ch - 65 + 10;
                }
                if (suppressErrors) {
                    value2 = (long)((long)value2 & 0xFFFFFFFFL) * 16L + (long)((long)digit & 0xFFFFFFFFL);
                    if (value2 > 0xFFFFFFFFL) {
                        return false;
                    }
                } else {
                    BigInteger bignum = BigInteger.valueOf((long)((long)value2 & 0xFFFFFFFFL) * 16L + (long)((long)digit & 0xFFFFFFFFL));
                    if (bignum.compareTo(BigInteger.valueOf(0xFFFFFFFFL)) > 0 || bignum.compareTo(BigInteger.valueOf(0L)) < 0) {
                        throw new OverflowException2();
                    }
                    value2 = bignum.longValue();
                }
            } else if (scanningFractionZeros) {
                ++digitCount;
                // only zeros may follow the decimal separator
                if (s.charAt(_idx++) != '0') {
                    if (!suppressErrors) {
                        error[0] = new OverflowException2(LinkedListNode.eQ(""));
                    }
                    return false;
                }
            } else {
                ++digitCount;
                BigInteger newValue = BigInteger.valueOf(value2).multiply(BigInteger.valueOf(10L));
                newValue = newValue.add(BigInteger.valueOf(s.charAt(_idx++) - 48));
                if (newValue.compareTo(BigInteger.valueOf(0xFFFFFFFFL)) > 0 || newValue.compareTo(BigInteger.valueOf(0L)) < 0) {
                    if (!suppressErrors) {
                        error[0] = new OverflowException2(StringDecoder.decodeString(""));
                    }
                    return false;
                }
                value2 = newValue.longValue();
            }
        } while (_idx < s.length());
        if (digitCount == 0) {
            if (!suppressErrors) {
                error[0] = NumberParser.createFormatException();
            }
            return false;
        }
        int exponent;
        if (scanExponent) {
            index[0] = _idx;
            int[] exponentBox = new int[]{0};
            failed = NumberParser.parseSignedExponent(index, s, exponentBox, suppressErrors, error) && error[0] != null;
            _idx = index[0];
            exponent = exponentBox[0];
            if (failed) {
                return false;
            }
        } else {
            exponent = 0;
        }
        if (allowTrailingSign && !foundSign) {
            index[0] = _idx;
            boolean[] foundSignBox = new boolean[]{foundSign};
            boolean[] negativeBox = new boolean[]{negative};
            NumberParser.parseSign(index, s, printSettings, foundSignBox, negativeBox);
            _idx = index[0];
            foundSign = foundSignBox[0];
            negative = negativeBox[0];
            if (foundSign && _idx < s.length()) {
                index[0] = _idx;
                failed = allowTrailingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
                _idx = index[0];
                if (failed) {
                    return false;
                }
            }
        }
        if (allowCurrencySymbol && !foundCurrency) {
            index[0] = _idx;
            failed = allowTrailingWhite && _idx < s.length() && !NumberParser.skipWhitespace(index, s, false, suppressErrors, error);
            int afterWhitespace = index[0];
            if (failed) {
                return false;
            }
            index[0] = afterWhitespace;
            boolean[] foundCurrencyBox = new boolean[]{foundCurrency};
            NumberParser.findCurrency(index, s, printSettings, foundCurrencyBox);
            _idx = index[0];
            if (foundCurrencyBox[0] && _idx < s.length()) {
                index[0] = _idx;
                failed = allowTrailingWhite && !NumberParser.skipWhitespace(index, s, true, suppressErrors, error);
                _idx = index[0];
                if (failed) {
                    return false;
                }
                if (!foundSign && allowTrailingSign) {
                    index[0] = _idx;
                    boolean[] foundSignBox = new boolean[]{foundSign};
                    boolean[] negativeBox = new boolean[]{negative};
                    NumberParser.parseSign(index, s, printSettings, foundSignBox, negativeBox);
                    _idx = index[0];
                    negative = negativeBox[0];
                }
            }
        }
        index[0] = _idx;
        failed = allowTrailingWhite && _idx < s.length() && !NumberParser.skipWhitespace(index, s, false, suppressErrors, error);
        _idx = index[0];
        if (failed) {
            return false;
        }
        if (inParentheses) {
            if (_idx >= s.length() || s.charAt(_idx++) != ')') {
                if (!suppressErrors) {
                    error[0] = NumberParser.createFormatException();
                }
                return false;
            }
            index[0] = _idx;
            failed = allowTrailingWhite && _idx < s.length() && !NumberParser.skipWhitespace(index, s, false, suppressErrors, error);
            _idx = index[0];
            if (failed) {
                return false;
            }
        }
        if (_idx < s.length() && s.charAt(_idx) != '\u0000') {
            if (!suppressErrors) {
                error[0] = NumberParser.createFormatException();
            }
            return false;
        }
        if (negative && (long)((long)value2 & 0xFFFFFFFFL) > 0L) {
            if (!suppressErrors) {
                error[0] = new OverflowException2(LinkedListNode.eQ(""));
            }
            return false;
        }
        if (exponent > 0) {
            double dbl = Math.pow(10.0, exponent) * (long)((long)value2 & 0xFFFFFFFFL);
            if (dbl < Integer.MIN_VALUE || dbl > Integer.MAX_VALUE) {
                if (!suppressErrors) {
                    error[0] = new OverflowException2(StringDecoder.decodeString(""));
                }
                return false;
            }
            value2 = (long)dbl;
        }
        result[0] = value2;
        return true;
    }
}
