/*
 * Parses text into a double under an option bitmask and culture symbols, either in a try mode that
 * reports failure as false or in a throwing mode. The parse methods all lead into tryParseCore. It
 * trims white space, checks the NaN and infinity symbols, and then runs a character state machine.
 * The state machine copies digits, signs, a normalized '.' and exponent characters into a buffer
 * and skips group separators and currency symbols. Double.parseDouble reads the buffer, and an
 * infinite result is rejected. Value and exception come back through one-element arrays, and
 * parseOrThrow rethrows the stored exception.
 */
package com.spire.pdf.packages;

public final class NumberParser3
{
    // Parser states: leading sign, integer digits, fraction digits,
    // exponent sign, exponent digits, trailing white space, end.
    private static final int STATE_1 = 1;
    private static final int STATE_2 = 2;
    private static final int STATE_3 = 3;
    private static final int STATE_4 = 4;
    private static final int STATE_5 = 5;
    private static final int STATE_6 = 6;
    private static final int STATE_7 = 7;

    /**
     * 0x1ff is the largest mask that the range check in tryParseCore lets through, so every option
     * bit below 0x200 is on.
     */
    public static boolean tryParse(String source, double[] value)
    {
        return tryParseWithFlags(source, 0x1ff, null, value);
    }

    public static double parseWithFlags(String source, int options)
    {
        return parseOrThrow(source, options, null);
    }

    /**
     * Runs tryParseCore in try mode and, on failure, sets result[0] to 0.0 before returning false.
     */
    public static boolean tryParseWithFlags(
            String s,
            int flags,
            FormatProvider2 provider,
            double[] result)
    {
        com.spire.ms.System.Exception[] exceptionHolder = {null};
        boolean failed = !tryParseCore(s, flags, provider, true, result, exceptionHolder);
        com.spire.ms.System.Exception exception = exceptionHolder[0];

        if (failed) {
            result[0] = 0.0;
        }

        return !failed;
    }

    /**
     * 0xe7 allows leading and trailing white space, signs, a decimal separator, group separators
     * and an exponent, but not a currency symbol. With ',' as group separator and '.' as decimal
     * separator, " -1,234.5e2 " buffers "-1234.5e2" and returns -123450.0.
     */
    public static double parse(String s)
    {
        return parseOrThrow(s, 0xe7, null);
    }

    public static double parseWithProvider(String s, FormatProvider2 provider)
    {
        return parseOrThrow(s, 0xe7, provider);
    }

    /**
     * Runs tryParseCore in throwing mode and rethrows the exception it stored; option bit 0x200
     * and a missing format object throw from inside tryParseCore directly.
     */
    public static double parseOrThrow(String source, int options, FormatProvider2 provider)
    {
        double[] value = {0};
        RuntimeException[] exceptionHolder = {null};

        boolean failed = !tryParseCore(source, options, provider, false, value, exceptionHolder);
        double tempValue = value[0];
        RuntimeException exception = exceptionHolder[0];

        if (failed) {
            throw exception;
        }

        return tempValue;
    }

    /**
     * True only when the inclusive region from startIndex to endIndex has exactly the symbol's
     * length and matches it ordinally; for example, symbol "NaN" with start 2 and end 4 in "  NaN
     * " matches.
     */
    public static boolean regionMatches(
            String source,
            String value,
            int startIndex,
            int endIndex)
    {
        return endIndex - startIndex + 1 == source.length() &&
                StringUtils2.compareRangeOrdinal(source, 0, value, startIndex, source.length()) == 0;
    }

    public static boolean tryParseCore(
            String source,
            int options,
            FormatProvider2 provider,
            boolean tryParse,
            double[] value,
            RuntimeException[] exceptionHolder)
    {
        // Both outputs are reset first, so a failed call leaves 0.0 and no exception from an
        // earlier call.
        value[0] = 0.0;
        exceptionHolder[0] = null;

        // Null input and empty input fail with different exception types; in try mode each returns
        // only false.
        if (source == null) {
            if (!tryParse) {
                exceptionHolder[0] =
                        new NullValueException("");
            }

            return false;
        }

        int length = source.length();

        if (length == 0) {
            if (!tryParse) {
                exceptionHolder[0] = new AddressParseException();
            }

            return false;
        }

        // Bit 0x200 throws even in try mode, unlike the other option checks.
        if ((options & 0x200) != 0) {
            String message =
                    StringUtils2.format(ObjectUtil.decodeString(""),
                            PdfFlagName.decodeString(""));

            throw new ArgumentException(message);
        }

        // Any mask above 0x1ff is an ordinary failure, so try mode returns false here.
        if (options > 0x1ff) {



            if (!tryParse) {
                exceptionHolder[0] = new ArgumentException();
            }

            return false;
        }

        // numfmt supplies every culture symbol used below: NaN, both infinities, both signs, the
        // decimal and group separators and the currency symbol.
        PrintSettings numfmt = PrintSettings.getInstance(provider);

        if (numfmt == null) {
            throw new com.spire.ms.System.Exception(
                    ObjectUtil.decodeString(""));
        }

        // start and end bound the trimmed text for the special-symbol checks and for the currency
        // position rule; the main loop still runs to the real end of the string.
        int start = 0;
        int end = source.length() - 1;

        boolean trimChars = (options & 0x1) != 0;
        boolean trailingChars = (options & 0x2) != 0;
        char ch;

        if (trimChars) {
            int i = 0;

            // start moves past leading white space; if it reaches length, the text held only white
            // space, which fails as a format error.
            while (i < length && CharClassifier.isWhiteSpace(ch = source.charAt(start))) {
                i++;
                start++;
            }

            if (start == length) {
                if (!tryParse) {
                    exceptionHolder[0] = ExceptionFactory.createFormatException();
                }

                return false;
            }


        }





        if (trailingChars)
        {
            // When bit 0x1 is also set, the leading trim has already shown that a non-white-space
            // character exists, so this backward walk stops at it.
            while (CharClassifier.isWhiteSpace(ch = source.charAt(end)))
            {
                end--;
            }

        }
        // A special symbol must fill the whole trimmed region: with a NaN symbol "NaN", "NaNx"
        // falls through to the state machine and fails there on 'N'.
        if (regionMatches(numfmt.getNaNSymbol(), source, start, end))
        {
            value[0] = Double.NaN;

            return true;
        }

        if (regionMatches(numfmt.getPositiveInfinitySymbol(), source, start, end))
        {
            value[0] = Double.POSITIVE_INFINITY;

            return true;
        }

        if (regionMatches(numfmt.getNegativeInfinitySymbol(), source, start, end))
        {
            value[0] = Double.NEGATIVE_INFINITY;

            return true;
        }

        int state = STATE_1, statePointer = 0;

        // Sized length + 1 because each input character adds at most one buffered character, and
        // one slot is kept for the terminator.
        char[] numberBuffer = new char[length + 1];
        byte[] chBuffer = new byte[length + 1];

        // decimalChar replaces the culture decimal separator in the buffer so that
        // Double.parseDouble can read it; expChar - 32 is 'E', so either case starts an exponent.
        char expChar = 'e';
        char decimalChar = '.';
        char sign;

        String decSep = null;
        int decSepLen = 0;

        String groupSep = null;
        int groupSepLen = 0;

        String expSep = null;
        int expSepLen = 0;

        // Each separator is recognized only when its option bit is set; otherwise its length stays
        // 0, which turns off the matching branches in the loop.
        if ((options & 0x20) != 0)
        {
            decSep = numfmt.getDecimalSeparator();
            decSepLen = decSep.length();
        }

        if ((options & 0x40) != 0)
        {
            groupSep = numfmt.getGroupSeparator();
            groupSepLen = groupSep.length();
        }

        // Bit 0x100 loads the currency symbol into expSep. The symbol is skipped, not buffered,
        // and is allowed only at the start or end of the trimmed text or right after a leading
        // sign.
        if ((options & 0x100) != 0)
        {
            expSep = numfmt.getCurrencySymbol();
            expSepLen = expSep.length();
        }

        String posSign = numfmt.getPositiveSign();
        String negSign = numfmt.getNegativeSign();

        // The loop runs to length, not end, so trailing white space is consumed by STATE_6; each
        // multi-character symbol moves i on by its length minus one before the loop's own
        // increment.
        for (int i = start; i < length; i++)
        {
            // A null character ends the input.
            if ((ch = source.charAt(i)) == (char) 0x0)
            {
                // Setting i to length makes the continue leave the loop, so everything after the
                // null character is ignored.
                i = length;

                continue;
            }

            switch (state)
            {
                case STATE_1:
                case STATE_2:
                case STATE_3:
                    {
                        // A leading sign is taken only with bit 0x4; the positive sign is dropped
                        // and the negative sign is buffered as '-', whatever its culture text.
                        if (state == STATE_1)
                        {
                            if ((options & 0x4) != 0 && ch == posSign.charAt(0) &&
                                    StringUtils2.equalsNullSafe(StringUtils2.substringRange(
                                            source, i, posSign.length()), posSign))
                            {
                                state = STATE_2;

                                i += posSign.length() - 1;

                                continue;
                            }

                            if ((options & 0x4) != 0 && ch == negSign.charAt(0) &&
                                    StringUtils2.equalsNullSafe(StringUtils2.substringRange(
                                            source, i, negSign.length()), negSign))
                            {
                                sign = '-';
                                state = STATE_2;
                                numberBuffer[statePointer] = sign;
                                chBuffer[statePointer] = (byte) sign;

                                i += negSign.length() - 1;

                                statePointer++;

                                continue;
                            }

                            // Any other first character is not consumed here: with the state now
                            // STATE_2, the same character is examined by the block below.
                            state = STATE_2;
                        }

                        // On an exponent character the same character is handled again in STATE_3.
                        stateTwo:
                        if (state == STATE_2)
                        {
                            if (CharClassifier.isDigit(ch))
                            {
                                numberBuffer[statePointer] = ch;
                                chBuffer[statePointer] = (byte) ch;
                                statePointer++;

                                break;
                            }

                            // Because STATE_3 buffers the character, bit 0x80 alone decides
                            // whether an exponent with no fraction, as in "1e5", is allowed.
                            if (ch == expChar || ch == (char) (expChar - 32))
                            {
                                state = STATE_3;

                                break stateTwo;
                            }

                            // Tested before the group separator, so a symbol used for both is read
                            // as a decimal point; with ',' as decimal separator, "1,5" buffers
                            // "1.5".
                            if (decSepLen > 0 && decSep.charAt(0) == ch &&
                                    StringUtils2.compareRangeOrdinal(source,
                                            i, decSep, 0, decSepLen) == 0)
                            {
                                numberBuffer[statePointer] = decimalChar;
                                chBuffer[statePointer] = (byte) decimalChar;

                                i += decSepLen - 1;
                                state = STATE_3;
                                statePointer++;

                                break;
                            }

                            // Group separators are dropped wherever they sit, so "1,2,34" buffers
                            // "1234" when ',' is the group separator and not the decimal
                            // separator.
                            if (groupSepLen > 0 && groupSep.charAt(0) == ch &&
                                    StringUtils2.equalsNullSafe(StringUtils2.substringRange(
                                            source, i, groupSepLen), groupSep))
                            {
                                i += groupSepLen - 1;
                                state = STATE_2;

                                break;
                            }

                            if (expSepLen > 0 && expSep.charAt(0) == ch &&
                                    StringUtils2.equalsNullSafe(StringUtils2.substringRange(
                                            source, i, expSepLen), expSep))
                            {
                                // Currency position rule: the symbol may start the trimmed text or
                                // end exactly at end, so "$5" and "5$" pass.
                                if (i == start || i + expSepLen - 1 == end)
                                {
                                    i += expSepLen - 1;
                                    state = STATE_2;

                                    break;
                                }
                                else if (StringUtils2.substringRange(source,
                                        start, posSign.length()).equals(posSign) &&
                                        i == start + posSign.length() ||
                                        StringUtils2.substringRange(source,
                                                start, negSign.length()).equals(negSign) &&
                                                i == start + negSign.length())
                                {
                                    // Reached when the symbol directly follows a leading sign, as
                                    // in "-$5"; any other position fails just below.
                                    i += expSepLen - 1;
                                    state = STATE_2;
                                    break;
                                }
                                else
                                {
                                    if (!tryParse)
                                    {
                                        exceptionHolder[0] = new AddressParseException();
                                    }

                                    return false;
                                }
                            }

                            // Inner white space ends the number only when bit 0x2 is set; from
                            // STATE_6 no digit may follow, so "1 2" fails.
                            if (CharClassifier.isWhiteSpace(ch))
                            {
                                if (trailingChars && CharClassifier.isWhiteSpace(ch))
                                {
                                    state = STATE_6;
                                    break;
                                }

                                if (!tryParse)
                                {
                                    exceptionHolder[0] =
                                            new AddressParseException(
                                                    PdfFlagName.decodeString(""));
                                }

                                return false;
                            }

                            // Signs are taken again after digits, and a '-' is buffered as it is,
                            // so whether text such as "5-" is valid is left to Double.parseDouble
                            // at the end.
                            if ((options & 0x4) != 0 && ch == posSign.charAt(0) &&
                                    StringUtils2.equalsNullSafe(
                                            StringUtils2.substringRange(source, i, posSign.length()), posSign))
                            {
                                state = STATE_2;

                                i += posSign.length() - 1;

                                continue;
                            }

                            if ((options & 0x4) != 0 && ch == negSign.charAt(0) &&
                                    StringUtils2.equalsNullSafe(StringUtils2.substringRange(
                                            source, i, negSign.length()), negSign))
                            {
                                sign = '-';
                                state = STATE_2;
                                numberBuffer[statePointer] = sign;
                                chBuffer[statePointer] = (byte) sign;

                                i += negSign.length() - 1;

                                statePointer++;

                                continue;
                            }

                            // Any other character fails, and in throwing mode the message includes
                            // that character.
                            if (!tryParse)
                            {
                                exceptionHolder[0] =
                                        new AddressParseException(
                                                StringUtils2.concatObjects(
                                                        ObjectUtil.decodeString(""),
                                                        ch));
                            }

                            return false;
                        }

                        // STATE_3 holds fraction digits; it is also entered briefly with an
                        // exponent character handed down from STATE_2.
                        if (state == STATE_3)
                        {
                            if (CharClassifier.isDigit(ch))
                            {
                                numberBuffer[statePointer] = ch;
                                chBuffer[statePointer] = (byte) ch;
                                statePointer++;
                                break;
                            }

                            // The exponent character is buffered as typed, 'e' or 'E', and leads
                            // to the exponent sign state only when bit 0x80 is set.
                            if (ch == (char) expChar ||
                                    ch == (char) (expChar - 32))
                            {
                                if ((options & 0x80) != 0)
                                {
                                    numberBuffer[statePointer] = ch;
                                    chBuffer[statePointer] = (byte) ch;
                                    state = STATE_4;
                                    statePointer++;
                                    break;
                                }

                                if (!tryParse)
                                {
                                    exceptionHolder[0] =
                                            new AddressParseException(
                                                    StringUtils2.concatObjects(
                                                            PdfFlagName.decodeString(
                                                                    ""), ch));
                                }

                                return false;
                            }

                            // Same currency position rule as in STATE_2, after which parsing goes
                            // back to STATE_2.
                            if (expSepLen > 0 && expSep.charAt(0) == ch &&
                                    StringUtils2.equalsNullSafe(
                                            StringUtils2.substringRange(source, i, expSepLen), expSep))
                            {
                                if (i == start || i + expSepLen - 1 == end)
                                {
                                    i += expSepLen - 1;
                                    state = STATE_2;
                                    break;
                                }

                                else if (StringUtils2.substringRange(source,
                                        start, posSign.length()).equals(posSign) &&
                                        i == start + posSign.length() ||
                                        StringUtils2.substringRange(source,
                                                start, negSign.length()).equals(negSign) &&
                                                i == start + negSign.length())
                                {
                                    i += expSepLen - 1;
                                    state = STATE_2;
                                    break;
                                }
                                else
                                {
                                    if (!tryParse)
                                    {
                                        exceptionHolder[0] = new AddressParseException();
                                    }

                                    return false;
                                }
                            }

                            if (CharClassifier.isWhiteSpace(ch))
                            {
                                if (trailingChars && CharClassifier.isWhiteSpace(ch))
                                {
                                    state = STATE_6;
                                    break;
                                }

                                if (!tryParse)
                                {
                                    exceptionHolder[0] =
                                            new AddressParseException(
                                                    ObjectUtil.decodeString(
                                                            ""));
                                }

                                return false;
                            }

                            // A second decimal separator or a group separator ends up here, so
                            // "1.2.3" fails at the second '.'.
                            if (!tryParse)
                            {
                                exceptionHolder[0] =
                                        new AddressParseException(
                                                StringUtils2.concatObjects(
                                                        PdfFlagName.decodeString(
                                                                ""), ch));
                            }

                            return false;
                        }

                        break;
                    }
                // STATE_4 reads the exponent sign; signs here are accepted whether or not bit 0x4
                // is set.
                case STATE_4:
                case STATE_5:
                    if (state == STATE_4)
                    {
                        // A digit only changes the state here; control then reaches the STATE_5
                        // block below, which buffers that same digit.
                        if (CharClassifier.isDigit(ch))
                        {
                            state = STATE_5;
                        }
                        else if ((char) ch == posSign.charAt(0) &&
                                StringUtils2.equalsNullSafe(StringUtils2.substringRange(source, i, posSign.length()), posSign))
                        {
                            // After a positive sign, parsing goes back to STATE_2 and reads the
                            // exponent digits there, so "1e+5" buffers "1e5".
                            state = STATE_2;
                            i += posSign.length() - 1;
                            break;
                        }
                        else if ((char) ch == negSign.charAt(0) &&
                                StringUtils2.equalsNullSafe(StringUtils2.substringRange(source, i, negSign.length()), negSign))
                        {
                            // A negative sign is buffered, so "1e-5" buffers "1e-5", and its
                            // digits are again read in STATE_2.
                            sign = '-';
                            state = STATE_2;
                            numberBuffer[statePointer] = sign;
                            chBuffer[statePointer] = (byte) sign;
                            i += negSign.length() - 1;
                            statePointer++;
                            break;
                        }
                        else if (CharClassifier.isWhiteSpace(ch))
                        {
                            if (trailingChars && CharClassifier.isWhiteSpace(ch))
                            {
                                state = STATE_6;
                                break;
                            }

                            if (!tryParse)
                            {
                                exceptionHolder[0] =
                                        new AddressParseException(
                                                ObjectUtil.decodeString(
                                                        ""));
                            }

                            return false;
                        }
                        else
                        {
                            // Any other character after the exponent character fails, so "1ex" is
                            // rejected here.
                            if (!tryParse)
                            {
                                exceptionHolder[0] =
                                        new AddressParseException(
                                                StringUtils2.concatObjects(PdfFlagName.decodeString(
                                                        ""), ch));
                            }

                            return false;
                        }
                    }

                    // STATE_5 buffers exponent digits, and only white space may end them before
                    // the input runs out.
                    if (state == STATE_5)
                    {
                        if (CharClassifier.isDigit(ch))
                        {
                            numberBuffer[statePointer] = ch;
                            chBuffer[statePointer] = (byte) ch;
                            statePointer++;

                            break;
                        }

                        if (CharClassifier.isWhiteSpace(ch))
                        {
                            if (trailingChars && CharClassifier.isWhiteSpace(ch))
                            {
                                state = STATE_6;
                                break;
                            }

                            if (!tryParse)
                            {
                                exceptionHolder[0] =
                                        new AddressParseException(
                                                ObjectUtil.decodeString(
                                                        ""));
                            }

                            return false;
                        }

                        if (!tryParse)
                        {
                            exceptionHolder[0] =
                                    new AddressParseException(
                                            StringUtils2.concatObjects(PdfFlagName.decodeString(
                                                    ""), ch));
                        }

                        return false;
                    }

                    break;
                // STATE_6 accepts only more white space and a currency symbol placed by the same
                // position rule, so no digit may come after trailing white space.
                case STATE_6:
                    if (trailingChars && CharClassifier.isWhiteSpace(ch))
                    {
                        state = STATE_6;
                    }
                    else if (expSepLen > 0 && expSep.charAt(0) == ch &&
                            StringUtils2.equalsNullSafe(StringUtils2.substringRange(source, i, expSepLen), expSep))
                    {
                        if (i == start || i + expSepLen - 1 == end)
                        {
                            i += expSepLen - 1;
                            state = STATE_6;
                            break;
                        }

                        if ((StringUtils2.substringRange(source, start, posSign.length()).equals(posSign) &&
                                i == start + posSign.length()) ||
                                (StringUtils2.substringRange(source, start, negSign.length()).equals(negSign) &&
                                        i == start + negSign.length()))
                        {
                            i += expSepLen - 1;
                            state = STATE_6;
                            break;
                        }

                        if (!tryParse)
                        {
                            exceptionHolder[0] = new AddressParseException();
                        }

                        return false;
                    }
                    else
                    {
                        if (!tryParse)
                        {
                            exceptionHolder[0] =
                                    new AddressParseException(
                                            ObjectUtil.decodeString(
                                                    ""));
                        }

                        return false;
                    }

                    break;
                default:
                    break;
            }

            if (state == STATE_7)
            {
                break;
            }
        }

        // The terminator marks where the buffered characters end before they are turned into a
        // string.
        chBuffer[statePointer] = (byte) 0;
        numberBuffer[statePointer] = '\0';

        double r = 0.0;

        boolean parsedSuccessfully = true;

        try
        {
            // Any RuntimeException from building or parsing the string, such as
            // NumberFormatException from Double.parseDouble for an exponent with no digits,
            // becomes a format failure.
            String numberString = StringUtils2.charsToString(numberBuffer);
            r = Double.parseDouble(numberString);
        }
        catch (RuntimeException e)
        {
            parsedSuccessfully = false;
        }

        if (!parsedSuccessfully)
        {
            if (!tryParse)
            {
                exceptionHolder[0] = ExceptionFactory.createFormatException();
            }

            return false;
        }

        // Double.parseDouble returns infinity instead of throwing for out-of-range text such as
        // "1e400", so that case is reported here as an overflow.
        if (DoubleFormatter.isPositiveInfinity(r) || DoubleFormatter.isNegativeInfinity(r))
        {
            if (!tryParse)
            {
                exceptionHolder[0] = new OverflowException2();
            }

            return false;
        }

        value[0] = r;

        return true;
    }
}
