/*
 * Parses text into 16-bit values. tryParseShort is a hand-written parser that reports through its
 * return value and array out-parameters, and parseShort and tryParseShortValue wrap it either to
 * throw or to return false quietly. The remaining parse methods delegate to NumberParser with a
 * style and format provider and then range-check the int result. decodeString XORs characters with
 * alternating keys.
 */
package com.spire.pdf.packages;

public final class ShortParser {
    /**
     * The result and error arrays act as out-parameters and are cleared first. When
     * throwsExceptionOnError is false each failure stores an exception in error[0]; when true none
     * is stored and only false is returned.
     */
    public static boolean tryParseShort(String s, boolean throwsExceptionOnError, short[] result, RuntimeException[] error) {
        result[0] = 0;
        error[0] = null;
        if (s == null) {
            if (!throwsExceptionOnError) {
                error[0] = new NullValueException("");
            }

            return false;
        } else {
            int b = s.length();
            int i = 0;

            while(i < b) {
                char c = s.charAt(i);
                if (!CharClassifier.isWhiteSpace(c)) {
                    break;
                }

                ++i;
            }

            // Empty or all-whitespace text fails as a format error.
            if (i == b) {
                if (!throwsExceptionOnError) {
                    error[0] = NumberParser.createFormatException();
                }

                return false;
            } else {
                char ch = s.charAt(i);
                int indexOfTrailing;
                int idx;
                int sign;
                int result2;
                short radix;
                boolean neg;
                // radix accumulates the magnitude, sign is applied at the end, and neg records
                // whether any digit has been read.
                if (ch == '+') {
                    idx = i + 1;
                    indexOfTrailing = idx;
                    radix = 0;
                    sign = 1;
                    neg = false;
                } else if (ch == '-') {
                    idx = i + 1;
                    indexOfTrailing = idx;
                    radix = 0;
                    sign = -1;
                    neg = false;
                } else {
                    idx = i;
                    indexOfTrailing = i;
                    radix = 0;
                    sign = 1;
                    neg = false;
                }

                while(true) {
                    while(idx < b) {
                        // Characters are read at indexOfTrailing, which advances with idx; a
                        // non-digit hands the rest to checkTrailingWhitespace, and if that
                        // accepts, the loop still steps over the remaining characters.
                        char npov = s.charAt(indexOfTrailing);
                        if (npov >= 48 && npov <= 57) {
                            neg = true;
                            byte d = (byte)(npov - 48);
                            // Above 3276 another digit would exceed 32767, so input such as 40000
                            // fails here on its fifth digit.
                            if (radix > Short.MAX_VALUE / 10) {
                                if (!throwsExceptionOnError) {
                                    error[0] = new OverflowException2(PasswordEncryptor.unscramble(""));
                                }

                                return false;
                            }

                            // At exactly 3276 the next digit decides: positive values allow up to
                            // 7 and negative up to 8, so -32768 gives 3276 times -1 times 10 minus
                            // 8, while 32768 overflows. Anything after that digit must be trailing
                            // whitespace.
                            if (radix == 3276) {
                                if ((d & 255) > 7 && (sign == 1 || (d & 255) > 8)) {
                                    if (!throwsExceptionOnError) {
                                        error[0] = new OverflowException2(FontEntry.decryptString(""));
                                    }

                                    return false;
                                }

                                if (sign == -1) {
                                    result2 = radix * sign * 10 - (d & 255);
                                } else {
                                    result2 = radix * 10 + (d & 255);
                                }

                                if (!NumberParser.checkTrailingWhitespace(throwsExceptionOnError, s, indexOfTrailing + 1, error)) {
                                    if (!throwsExceptionOnError) {
                                        error[0] = new OverflowException2(PasswordEncryptor.unscramble(""));
                                    }

                                    return false;
                                } else {
                                    result[0] = (short)result2;
                                    return true;
                                }
                            }

                            radix = (short)(radix * 10 + (d & 255));
                        } else if (!NumberParser.checkTrailingWhitespace(throwsExceptionOnError, s, indexOfTrailing, error)) {
                            return false;
                        }

                        ++idx;
                        indexOfTrailing = indexOfTrailing + 1;
                    }

                    // A lone sign leaves neg false and fails as a format error.
                    if (!neg) {
                        if (!throwsExceptionOnError) {
                            error[0] = NumberParser.createFormatException();
                        }

                        return false;
                    } else {
                        if (sign == -1) {
                            result[0] = (short)(radix * sign);
                        } else {
                            result[0] = radix;
                        }

                        return true;
                    }
                }
            }
        }
    }

    /**
     * The int parameter named formatProvider is the parse style and is then reused to hold the
     * parsed int, which must fit -32768..32767 before index receives it.
     */
    public static boolean tryParseShortAt(String s, int formatProvider, FormatProvider2 style, short[] index) {
        index[0] = 0;
        int[] result = new int[]{0};
        boolean error = !NumberParser.tryParseStyled(s, formatProvider, style, result);
        formatProvider = result[0];
        if (!error && formatProvider <= 32767 && formatProvider >= -32768) {
            index[0] = (short)formatProvider;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Passes true so no exception objects are stored, and forces the result to 0 on failure.
     */
    public static boolean tryParseShortValue(String s, short[] result) {
        RuntimeException[] error = new RuntimeException[]{null};
        boolean ret = !tryParseShort(s, true, result, error);

        if (ret) {
            result[0] = 0;
            return false;
        } else {
            return true;
        }
    }

    /**
     * index is passed as the style argument with no format provider.
     */
    public static short parseShortAt(String text, int index) {
        return parseShortChecked(text, index, (FormatProvider2)null);
    }

    /**
     * Passes false so a failing parse leaves an exception in error[0], which is thrown.
     */
    public static short parseShort(String text) {
        short[] result = new short[]{0};
        RuntimeException[] error = new RuntimeException[]{null};
        boolean error_ = !tryParseShort(text, false, result, error);
        if (error_) {
            throw error[0];
        }
        return result[0];
    }

    /**
     * Walks the string from its last character backward, XOR-ing characters alternately with 0x21
     * and 0xB, so the key order depends on where the string ends.
     */
    public static String decodeString(Object o) {
        String s = (String)o;
        char[] chars = new char[s.length()];
        int i = s.length() -1;
        while (i >= 0) {
            char c = s.charAt(i);
            chars[i--] = (char) (c ^ 0x21);
            if (i < 0) {
                break;
            }
            c = s.charAt(i);
            chars[i--] = (char) (c ^ 0xB);
        }
        return new String(chars);
    }

    public static short parseShortWith(String s, FormatProvider2 formatProvider) {
        // Uses the fixed style value 7.
        return parseShortChecked(s, 7, formatProvider);
    }

    public static short parseShortChecked(String s, int style, FormatProvider2 formatProvider) {
        int modifier = NumberParser.parseOrThrow(s, style, formatProvider);
        // With style bit 512 set, values 0..65535 are accepted and cast, so 40000 becomes -25536;
        // otherwise only the signed 16-bit range passes, and anything outside throws
        // OverflowException2.
        if ((style & 512) != 0) {
            if (modifier >= 0 && modifier <= '\uffff') {
                return (short)modifier;
            }
        } else if (modifier <= 32767 && modifier >= -32768) {
            return (short)modifier;
        }

        throw new OverflowException2(FontEntry.decryptString(""));
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }
}
