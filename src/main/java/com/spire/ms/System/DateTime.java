package com.spire.ms.System;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.pdf.packages.AddressParseException;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.AbstractCalendar;
import com.spire.pdf.packages.CalendarException;
import com.spire.pdf.packages.CallbackHandle;
import com.spire.pdf.packages.CharClassifier;
import com.spire.pdf.packages.CloneableBase;
import com.spire.pdf.packages.ContentException;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.DateTimeFormatter;
import com.spire.pdf.packages.DateTimeOffset;
import com.spire.pdf.packages.FormatProvider2;
import com.spire.pdf.packages.FormatSettings;
import com.spire.pdf.packages.Formattable;
import com.spire.pdf.packages.Handler3;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeUtil;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Instance arithmetic returns new objects (or this, when no conversion is needed) instead of
 * changing the receiver; the word is written in place only by the constructors,
 * dateTimeFromDateData, CloneTo on its target, and _DoParse when it sets kind bits on its result.
 */
public final class DateTime extends CloneableBase<DateTime> implements Comparable<DateTime>, Formattable {
    /**
     * Milliseconds that fromJavaTicks adds to Unix-epoch milliseconds so they count from tick
     * zero, and that toJavaTicks subtracts again; 62135596800000 ms is exactly 719162 days.
     */
    public static final long UnixToDateTimeOffset = 62135596800000L;
    /**
     * Milliseconds added to System.currentTimeMillis() by getSystemTimeAsFileTime; 11644473600000
     * ms is 134774 days, which is 719162 minus DAYS_TO_1601, so the result counts from the same
     * zero day that fromFileTimeUtc and toFileTimeUtc use.
     */
    public static final long UnixToFileTimeOffset = 11644473600000L;
    public static final long WindowsTicksInUnixOne = 10000;

    private static final int ONE_UNUSED = 1;
    private static final int ZERO_INT = 0;
    /**
     * Ten million ticks make a second, so one tick is 100 ns; the other TICKS_PER_ constants
     * follow from this value.
     */
    private static final long TICKS_PER_SECOND = 10000000;
    private static final int MILLIS_PER_MINUTE = 60000;
    private static final int DAYS_PER_10000_YEARS = 3652059;
    private static final long TICKS_PER_MILLISECOND = 10000;
    private static final int KIND_COUNT = 3;
    public static final long MIN_KIND_TICKS = 0L;
    /**
     * 86400 seconds times TICKS_PER_SECOND; dividing ticks by it gives the whole day number that
     * getDatePart and getDayOfWeek start from.
     */
    private static final long TICKS_PER_DAY = 864000000000L;
    private static final int MILLIS_PER_DAY = 86400000;
    private static final long TICKS_PER_MINUTE = 600000000L;
    /**
     * Multiplied by TICKS_PER_DAY this gives OADATE_EPOCH_TICKS, and by MILLIS_PER_DAY the
     * 59926435200000 ms that doubleDateToTicks adds, so day number 0.0 of fromOADate and toOADate
     * falls on this day.
     */
    private static final int DAYS_TO_1899 = 693593;
    /**
     * Equals 36159 days in ticks, which is DAYS_TO_1899 minus 657434, the first whole day above
     * MIN_OADATE; ticksToOADate rejects anything earlier.
     */
    private static final long MIN_OADATE_TICKS = 31241376000000000L;
    /**
     * Equals DAYS_PER_10000_YEARS days in milliseconds (3652059 × 86400000); add and
     * doubleDateToTicks use it as the exclusive millisecond bound.
     */
    private static final long MAX_MILLIS = 315537897600000L;
    /**
     * One tick before day DAYS_PER_10000_YEARS, i.e. the last tick of 31 December 9999
     * (dateToTicks gives that date day 3652058); it is below 2^62, so every valid tick count fits
     * under TICKS_MASK.
     */
    public static final long MAX_TICKS = 3155378975999999999L;
    /**
     * DAYS_TO_1601 days in ticks; fromFileTimeUtc adds it and toFileTimeUtc subtracts it.
     */
    private static final long FILETIME_EPOCH_TICKS = 504911232000000000L;
    private static final int MILLIS_PER_HOUR = 3600000;
    /**
     * DAYS_TO_1899 days in ticks, the zero point of the day-number doubles.
     */
    private static final long OADATE_EPOCH_TICKS = 599264352000000000L;
    /**
     * Day 2958466 after the day-number zero is day 3652059 (DAYS_TO_1899 + 2958466), one past the
     * last valid day, so doubleDateToTicks rejects it and anything above.
     */
    private static final double MAX_OADATE = 2958466;
    private static final int DAYS_PER_4_YEARS = 1461;
    private static final int DAYS_PER_400_YEARS = 146097;
    /**
     * Both top bits set; getInternalKind masks the word with it, and the forced local constructor
     * writes both bits.
     */
    private static final long KIND_MASK = -4611686018427387904L;
    private static final long KIND_UNSPECIFIED = 0;
    private static final String EMPTY_TEXT_A = "";
    private static final long KIND_MASK_COPY = -4611686018427387904L;
    /**
     * Bit 63, the value kind 2 produces when shifted left by KIND_SHIFT; testing it alone finds a
     * local value whether or not bit 62 is also set.
     */
    private static final long KIND_LOCAL_BIT = Long.MIN_VALUE;
    private static final String EMPTY_TEXT_B = "";
    /**
     * Bit 62, the value kind 1 produces when shifted left by KIND_SHIFT; getKind reports 1 only
     * when this is the sole kind bit.
     */
    private static final long KIND_UTC_BIT = 4611686018427387904L;
    private static final long KIND_LOCAL_FLAG = Long.MIN_VALUE;
    private static final double MIN_OADATE = -657435.0d;
    private static final int MILLIS_PER_SECOND = 1000;
    private static final int KIND_SHIFT = 62;
    private static final int DAYS_TO_1601 = 584388;
    private static final String EMPTY_TEXT_C = "";
    private static final int DAYS_PER_100_YEARS = 36524;
    private static final long KIND_UTC_FLAG = 4611686018427387904L;
    private static final int DAYS_PER_YEAR = 365;
    private static final long TICKS_PER_HOUR = 36000000000L;
    /**
     * Low 62 bits; getInternalTicks masks with it so the kind bits never leak into tick
     * arithmetic.
     */
    private static final long TICKS_MASK = 4611686018427387903L;
    private static final int KIND_LOCAL = 2;
    /**
     * Days before the start of each month in a common year; entry m−1 is the offset of month m and
     * entry 12 is the year length, so entry m minus entry m−1 is a month length, e.g. 59 − 31 = 28
     * for February.
     */
    private static final int[] DAYS_TO_MONTH_COMMON = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};
    /**
     * Same table for leap years, one day larger from March on, e.g. 60 − 31 = 29 for February.
     */
    private static final int[] DAYS_TO_MONTH_LEAP = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};
    /**
     * Extremes of the valid tick range, both kind 0; the parsing methods copy MinValue into their
     * result slot on failure.
     */
    public static final DateTime MinValue = new DateTime(0, KIND_UNSPECIFIED);
    public static final DateTime MaxValue = new DateTime(MAX_TICKS, KIND_UNSPECIFIED);
    /**
     * Fixed Date millisecond value that toJava returns for a value equal to MinValue instead of
     * converting it.
     */
    public static final long MinValueToUnixTicks = (-62135769599766L) - TimeZone.getDefault()
            .getOffset(DateTime.MinValueToUnixTicks);
    /**
     * Fallback pattern list that yearMonthDayFormats returns when the culture's date-order string
     * lacks a day, month or year letter or orders them in a way none of the four dedicated lists
     * covers; coreParse tries each entry first.
     */
    private static String[] YEAR_MONTH_DAY_FORMATS_DEFAULT = {Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode("")
    };
    /**
     * Pattern list chosen when the year letter precedes the month letter and the month letter
     * precedes the day letter.
     */
    private static String[] YEAR_MONTH_DAY_FORMATS_YMD = {ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode("")
    };
    /**
     * Pattern list chosen when the order is year, then day, then month.
     */
    private static String[] YEAR_MONTH_DAY_FORMATS_YDM = {ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText("")
    };
    /**
     * Pattern list chosen when the day letter comes before the month letter and the month letter
     * before the year letter.
     */
    private static String[] YEAR_MONTH_DAY_FORMATS_DMY = {Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode("")
    };
    /**
     * Pattern list chosen when the order is month, then day, then year.
     */
    private static String[] YEAR_MONTH_DAY_FORMATS_MDY = {ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode("")
    };
    /**
     * coreParse tries these as primary patterns after the ordered lists, and also as continuation
     * patterns for an ordered pattern that matched only a prefix of the input.
     */
    private static String[] GENERAL_FORMATS = {ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode(""), ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText(""), Handler3.decode(""),
            ContentException.xorText("")
    };
    /**
     * Month-day patterns used when the month letter comes first in the culture string coreParse
     * inspects, both as primary patterns and as continuations after a general pattern.
     */
    private static String[] MONTH_DAY_FORMATS = {Handler3.decode(""),
            ContentException.xorText(""), Handler3.decode("")
    };
    /**
     * Month-day patterns used when the day letter comes before the month letter in that string.
     */
    private static String[] MONTH_DAY_FORMATS_ALT = {ContentException.xorText(""),
            Handler3.decode(""), ContentException.xorText("")
    };
    /**
     * Specifier characters that getDateTimeFormats(FormatProvider2) expands one by one; it starts
     * empty, so that overload yields an empty array until a caller fills this public array.
     */
    public char[] formatChars = {};
    /**
     * Copied by Clone and CloneTo and exposed through getLocale and setLocale; results built
     * through dateTimeFromDateData start with the default locale again.
     */
    private Locale locale = Locale.getDefault();
    /**
     * Ticks in the low 62 bits and kind in the top two; see TICKS_MASK and KIND_MASK.
     */
    private long dateData;

    /**
     * Tick zero with kind 0, the same instant as MinValue.
     */
    public DateTime() {
        this.dateData = KIND_UNSPECIFIED;
    }

    /**
     * Takes a raw tick count with kind 0; a count outside 0..MAX_TICKS throws.
     */
    public DateTime(long ticks) {
        if (ticks < KIND_UNSPECIFIED || ticks > MAX_TICKS) {
            throw new CalendarException("", Handler3.decode(""));
        }

        this.dateData = ticks;
    }

    /**
     * Shifts kind (0, 1 or 2) into bits 62–63 and ORs in the ticks; e.g. ticks 5 with kind 1
     * stores 0x4000000000000005.
     */
    public DateTime(long ticks, long kind) {
        if (ticks < KIND_UNSPECIFIED || ticks > MAX_TICKS) {
            throw new CalendarException("", ContentException.xorText(""));
        }

        if (kind < KIND_UNSPECIFIED || kind > (long) KIND_LOCAL) {
            throw new ArgumentException(Handler3.decode(""));
        }

        this.dateData = (kind << KIND_SHIFT) | ticks;
    }

    /**
     * Builds a local value only (the assertion checks kind 2 when assertions are enabled): force
     * sets both kind bits, otherwise only bit 63; getKind reports 2 for either form, while
     * toBinaryRaw keeps the difference.
     */
    public DateTime(long ticks, long kind, boolean force) {
        if (ticks < KIND_UNSPECIFIED || ticks > MAX_TICKS) {
            throw new CalendarException("", ContentException.xorText(""));
        }

        assert kind == (long) KIND_LOCAL : Handler3.decode("");
        this.dateData = ticks | (force ? KIND_MASK : Long.MIN_VALUE);
    }

    /**
     * dateToTicks validates the fields and throws for an impossible date such as 29 February 2001;
     * the result has kind 0.
     */
    public DateTime(int year, int month, int day) {
        long date = dateToTicks(year, month, day);
        this.dateData = date;
    }

    /**
     * The time part is validated by timeToTicks (hours 0–23, minutes and seconds 0–59) and added
     * to midnight of the date.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second) {
        long date = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);
        this.dateData = date;
    }

    /**
     * Milliseconds are checked to 0–999 and added as 10000 ticks each after the date and time have
     * been validated.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        long val = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);
        if (millisecond < 0 || millisecond >= MILLIS_PER_SECOND) {
            throw new CalendarException(Handler3.decode(""));
        }
        long r2 = val + ((long) millisecond * TICKS_PER_MILLISECOND);
        if (r2 < KIND_UNSPECIFIED || r2 > MAX_TICKS) {
            throw new ArgumentException(ContentException.xorText(""));
        }
        this.dateData = r2;
    }

    /**
     * The calendar converts the fields with a zero millisecond; this class then adds the
     * milliseconds and validates the resulting ticks and then the kind before packing them
     * together.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond,
            AbstractCalendar calendar, long kind) {
        if (calendar == null) {
            throw new NullValueException(Handler3.decode(""));
        }
        long val = calendar.toDateTime(year, month, day, hour, minute, second, 0).getTicks();
        if (millisecond < 0 || millisecond >= MILLIS_PER_SECOND) {
            throw new CalendarException(ContentException.xorText(""));
        }
        long r2 = val + ((long) millisecond * TICKS_PER_MILLISECOND);
        if (r2 < KIND_UNSPECIFIED || r2 > MAX_TICKS) {
            throw new ArgumentException(Handler3.decode(""));
        }
        if (kind < KIND_UNSPECIFIED || kind > (long) KIND_LOCAL) {
            throw new ArgumentException(ContentException.xorText(""));
        }
        this.dateData = r2 | (kind << KIND_SHIFT);
    }

    /**
     * Same as the millisecond constructor, then packs kind 0–2 into the top bits; the tick range
     * check comes before the kind check.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, long kind) {
        long val = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);
        if (millisecond < 0 || millisecond >= MILLIS_PER_SECOND) {
            throw new CalendarException(Handler3.decode(""));
        }
        long r2 = val + ((long) millisecond * TICKS_PER_MILLISECOND);
        if (r2 < KIND_UNSPECIFIED || r2 > MAX_TICKS) {
            throw new ArgumentException(ContentException.xorText(""));
        }
        if (kind < KIND_UNSPECIFIED || kind > (long) KIND_LOCAL) {
            throw new ArgumentException(Handler3.decode(""));
        }
        this.dateData = r2 | (kind << KIND_SHIFT);
    }

    /**
     * The kind is checked after the date and time are converted, so bad fields throw before a bad
     * kind does.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, long kind) {
        long val = dateToTicks(year, month, day) + timeToTicks(hour, minute, second);
        if (kind < KIND_UNSPECIFIED || kind > (long) KIND_LOCAL) {
            throw new ArgumentException(ContentException.xorText(""));
        }
        this.dateData = val | (kind << KIND_SHIFT);
    }

    /**
     * Calendar-based conversion without a kind argument; the result has kind 0.
     */
    public DateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, AbstractCalendar calendar) {
        if (calendar == null) {
            throw new NullValueException(ContentException.xorText(""));
        }
        long val = calendar.toDateTime(year, month, day, hour, minute, second, 0).getTicks();
        if (millisecond < 0 || millisecond >= MILLIS_PER_SECOND) {
            throw new CalendarException(Handler3.decode(""));
        }
        long r2 = val + ((long) millisecond * TICKS_PER_MILLISECOND);
        if (r2 < KIND_UNSPECIFIED || r2 > MAX_TICKS) {
            throw new ArgumentException(ContentException.xorText(""));
        }
        this.dateData = r2;
    }

    /**
     * Matches str against one pattern, walking posInSource over the input and posInPattern over
     * the pattern, while each field starts at −1 to mean not seen. It returns true only when the
     * input is consumed, the remaining pattern is optional, and the fields form a valid date;
     * outDateTime and offset then hold the result. When the pattern is used up with input left at
     * a token boundary, bHalfParsed is set and false returned, so the caller can retry with a
     * continuation pattern. bOverflow is shared across calls and records a year wider than four
     * digits.
     */
    private static boolean _DoParse(String str, String format, String alterOutputString, boolean parseExact,
            DateTime[] outDateTime, DateTimeOffset[] offset, FormatSettings dtfi, int styles, boolean firstParse,
            boolean[] bHalfParsed, boolean[] bOverflow) {
        boolean dateUtcZone = false;
        boolean formatIsInvariant = false;
        // Reset first so every early return leaves a zero offset behind.
        offset[0] = new DateTimeOffset(KIND_UNSPECIFIED, CallbackHandle.ZERO.Clone());
        // Loose mode applies only outside exact parsing and only when a continuation pattern is
        // given; in it free-standing zone letters, am/pm text, day names, white space and commas
        // may be skipped at the start of a pattern, and the continuation takes over when the first
        // pattern runs out.
        boolean useAlternate = !parseExact && alterOutputString != null;
        int posInSource = 0;
        bHalfParsed[0] = false;
        FormatSettings invariantFormatSettings = FormatSettings.getInstance();
        String sLocalFormat;
        // A one-character format is a standard specifier: DateTimeFormatter.expandFormat returns
        // the full pattern and reports whether it implies UTC and whether it must be read with
        // invariant settings.
        if (format.length() == 1) {
            boolean[] utcOut = new boolean[]{false};
            boolean[] invOut = new boolean[]{false};
            sLocalFormat = DateTimeFormatter.expandFormat(format.charAt(0), dtfi, utcOut, invOut);
            dateUtcZone = utcOut[0];
            formatIsInvariant = invOut[0];
        } else {
            sLocalFormat = format;
        }
        // Set before the null checks so a failed call still leaves a tick-zero value in the slot.
        outDateTime[0] = new DateTime(KIND_UNSPECIFIED);
        if (sLocalFormat == null) {
            return false;
        }
        if (str == null) {
            return false;
        }
        // Style bit 1 trims leading and bit 2 trailing white space, from pattern and input alike
        // so their positions stay aligned.
        if ((styles & 1) != 0) {
            sLocalFormat = StringUtils2.trimStart(sLocalFormat, null);
            str = StringUtils2.trimStart(str, null);
        }
        if ((styles & 2) != 0) {
            sLocalFormat = StringUtils2.trimEnd(sLocalFormat, null);
            str = StringUtils2.trimEnd(str, null);
        }
        // Invariant settings apply to a specifier whose expansion asked for them; otherwise the
        // caller's culture settings are used.
        FormatSettings formatInfo = formatIsInvariant ? invariantFormatSettings : dtfi;
        // Style bit 4 lets _ParseNumber shrink fields to the digits actually present and lets
        // white space in the input be skipped loosely below.
        boolean allowInnerWhite = (styles & 4) != 0;
        int patternLength = sLocalFormat.length();
        // After trimming, an empty pattern cannot match anything.
        if (patternLength == 0) {
            return false;
        }
        // Marks an hour read with H, so exact parsing can reject an am/pm marker that contradicts
        // it.
        boolean hourParsed24 = false;
        // True only until the loose-mode switch to the continuation pattern.
        boolean firstPattern = true;
        // −1 means the field did not appear in the input; defaults are filled in after matching,
        // and frac uses −1.0 the same way.
        int tzMinute = -1;
        int tzHour = -1;
        int tzSign = -1;
        int amPm = -1;
        double frac = -1.0d;
        int minute = -1;
        int sec = -1;
        int hour = -1;
        int year = -1;
        int month = -1;
        int dayOfWeek = -1;
        int day = -1;
        int posInPattern = 0;
        // Turns off am/pm and day-name skipping in loose mode when the original format ends with
        // 'T'.
        boolean endsWithT = false;
        // Records which pattern is active, so the pattern switch happens at most twice: to
        // alterOutputString, then to an empty pattern.
        String currentFormat = sLocalFormat;
        // number of further repetitions of the current pattern character
        int repeat = 0;
        // Each pass consumes input, pattern or both and continues; the block after the input
        // branch runs once the input is exhausted or the pattern cannot advance, and every path
        // through it returns.
        while (true) {
            if (posInSource != str.length()) {
                // In loose mode, before the first character of a pattern is matched, free tokens
                // are skipped one per pass.
                if (useAlternate && posInPattern + repeat == 0) {
                    int tokenLength = 0;
                    // The letter test is reused below for the day-name check.
                    boolean letter = isLetter(str, posInSource);
                    if (letter) {
                        // A lone 'Z' is one character; any other letter is tried against a fixed
                        // token via _ParseString.
                        if (str.charAt(posInSource) == 'Z') {
                            tokenLength = 1;
                        } else {
                            int[] len = new int[]{0};
                            _ParseString(str, posInSource, 0, ContentException.xorText(""), len);
                            tokenLength = len[0];
                        }
                        // The token counts only as a whole word, not as the prefix of a longer
                        // one, and it sets the UTC marker.
                        if (tokenLength > 0 && !isLetter(str, posInSource + tokenLength)) {
                            posInSource += tokenLength;
                            dateUtcZone = true;
                            continue;
                        }
                    }
                    int[] amPmLen = new int[]{tokenLength};
                    int[] amPmOut = new int[]{amPm};
                    boolean amPmFound = !endsWithT
                            && _ParseAmPm(str, posInSource, 0, formatInfo, parseExact, amPmLen, amPmOut);
                    int amPmLength = amPmLen[0];
                    amPm = amPmOut[0];
                    if (amPmFound) {
                        // Am/pm text followed directly by a letter belongs to a longer word, so
                        // the marker is undone and the input is left for the checks below.
                        if (isLetter(str, posInSource + amPmLength)) {
                            amPm = -1;
                        } else if (amPmLength > 0) {
                            posInSource += amPmLength;
                            continue;
                        }
                    }
                    // A day name (long names first, then short) is skipped only when followed by a
                    // non-letter; on a partial match dayOfWeek returns to −1 so a pattern field
                    // can still set it.
                    if (!endsWithT && dayOfWeek == -1 && letter) {
                        int[] nameLen = new int[]{amPmLength};
                        dayOfWeek = _ParseEnum(str, posInSource, formatInfo.getLongNames(),
                                invariantFormatSettings.getLongNames(), parseExact, nameLen);
                        if (dayOfWeek == -1) {
                            dayOfWeek = _ParseEnum(str, posInSource, formatInfo.getShortNamesRaw(),
                                    invariantFormatSettings.getShortNamesRaw(), parseExact, nameLen);
                        }
                        if (dayOfWeek != -1 && !isLetter(str, posInSource + nameLen[0])) {
                            posInSource += nameLen[0];
                            continue;
                        }
                        dayOfWeek = -1;
                    }
                    // White space and commas are dropped one character per pass.
                    if (CharClassifier.isWhiteSpace(str.charAt(posInSource)) || str.charAt(posInSource) == ',') {
                        posInSource++;
                        continue;
                    }
                }
                // The pattern still has a character or run to match.
                if (posInPattern + repeat < patternLength) {
                    boolean fixedDigits = true;
                    // A single-quoted literal must appear in the input character for character;
                    // posInPattern then moves past the closing quote, e.g. 'at' advances the
                    // pattern by 4 and the input by 2.
                    if (sLocalFormat.charAt(posInPattern) == '\'') {
                        int quoted = 1;
                        while (posInPattern + quoted < patternLength
                                && sLocalFormat.charAt(posInPattern + quoted) != '\'') {
                            if (posInSource == str.length()
                                    || str.charAt(posInSource) != sLocalFormat.charAt(posInPattern + quoted)) {
                                return false;
                            }
                            quoted++;
                            posInSource++;
                        }
                        repeat = 0;
                        posInPattern += quoted + 1;
                        continue;
                    }
                    // Double-quoted literals follow the same rule as single-quoted ones.
                    if (sLocalFormat.charAt(posInPattern) == '"') {
                        int quoted = 1;
                        while (posInPattern + quoted < patternLength
                                && sLocalFormat.charAt(posInPattern + quoted) != '"') {
                            if (posInSource == str.length()
                                    || str.charAt(posInSource) != sLocalFormat.charAt(posInPattern + quoted)) {
                                return false;
                            }
                            quoted++;
                            posInSource++;
                        }
                        repeat = 0;
                        posInPattern += quoted + 1;
                        continue;
                    }
                    // A backslash makes the next pattern character a literal that the input must
                    // repeat exactly.
                    if (sLocalFormat.charAt(posInPattern) == '\\') {
                        posInPattern += repeat + 1;
                        if (posInPattern >= patternLength) {
                            return false;
                        }
                        if (str.charAt(posInSource) != sLocalFormat.charAt(posInPattern)) {
                            return false;
                        }
                        posInSource++;
                        posInPattern++;
                        repeat = 0;
                        continue;
                    }
                    // A '%' only marks the following character as a pattern field, so it is
                    // skipped.
                    if (sLocalFormat.charAt(posInPattern) == '%') {
                        posInPattern++;
                        continue;
                    }
                    // Fields are matched here unless the input character is white space, or is a
                    // comma where the pattern has white space or, in non-exact parsing, a '/';
                    // those cases fall to the white-space handling further down.
                    if (!CharClassifier.isWhiteSpace(str.charAt(posInSource)) && (str.charAt(posInSource) != ','
                            || (parseExact || sLocalFormat.charAt(posInPattern) != '/')
                            && !CharClassifier.isWhiteSpace(sLocalFormat.charAt(posInPattern)))) {
                        // A run of identical pattern characters is counted in repeat before
                        // dispatching, so "yyyy" reaches the 'y' case with repeat 3 while
                        // posInPattern stays on the first 'y'.
                        if (posInPattern + repeat + 1 < patternLength
                                && sLocalFormat.charAt(posInPattern + repeat + 1) == sLocalFormat.charAt(posInPattern + repeat)) {
                            repeat++;
                            continue;
                        }
                        int matchLength;
                        switch (sLocalFormat.charAt(posInPattern)) {
                            // A literal dot is matched; if the input lacks it but the pattern
                            // continues with 'F', the whole optional ".FFF" part is skipped
                            // without consuming input.
                            case '.': {
                                if (str.charAt(posInSource) == '.') {
                                    repeat = 0;
                                    matchLength = 1;
                                    break;
                                }
                                if (posInPattern + 1 < patternLength && sLocalFormat.charAt(posInPattern + 1) == 'F') {
                                    posInPattern++;
                                    while (posInPattern + 1 < patternLength
                                            && sLocalFormat.charAt(posInPattern + 1) == 'F') {
                                        posInPattern++;
                                    }
                                    repeat = 0;
                                    matchLength = 0;
                                    break;
                                }
                                return false;
                            }
                            // '/' stands for the culture's date separator, read by
                            // _ParseDateSeparator.
                            case '/': {
                                int[] len = new int[]{0};
                                boolean failed = !_ParseDateSeparator(str, posInSource, formatInfo, parseExact, len);
                                matchLength = len[0];
                                if (failed) {
                                    return false;
                                }
                                repeat = 0;
                                break;
                            }
                            // ':' stands for the culture's time separator.
                            case ':': {
                                int[] len = new int[]{0};
                                boolean failed = !_ParseTimeSeparator(str, posInSource, formatInfo, parseExact, len);
                                matchLength = len[0];
                                if (failed) {
                                    return false;
                                }
                                break;
                            }
                            // 'EEE' (repeat 2) reads a short day name, any other run a long one; a
                            // second day-of-week field fails the parse.
                            case 'E': {
                                if (dayOfWeek != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                if (repeat == 2) {
                                    dayOfWeek = _ParseEnum(str, posInSource, formatInfo.getShortNamesRaw(),
                                            invariantFormatSettings.getShortNamesRaw(), parseExact, len);
                                } else {
                                    dayOfWeek = _ParseEnum(str, posInSource, formatInfo.getLongNames(),
                                            invariantFormatSettings.getLongNames(), parseExact, len);
                                }
                                matchLength = len[0];
                                break;
                            }
                            // Fractional seconds: 'f' digits are fixed-width and 'F' digits
                            // optional. Exact parsing reads repeat+1 digits; loose parsing counts
                            // the digits present. The digit count scales the value, e.g. "123"
                            // gives 123 / 10^3 = 0.123 s. Runs longer than seven, or a second
                            // fraction, fail.
                            case 'F':
                            case 'f': {
                                if (sLocalFormat.charAt(posInPattern) == 'F') {
                                    fixedDigits = false;
                                }
                                if (repeat <= 6 && frac == -1.0d) {
                                    int digits;
                                    if (!parseExact) {
                                        digits = 0;
                                        for (int p = posInSource; p < str.length() && Character.isDigit(str.charAt(p)); p++) {
                                            digits++;
                                        }
                                    } else {
                                        digits = repeat + 1;
                                    }
                                    int[] len = new int[]{0};
                                    double value = _ParseNumber(str, posInSource, 0, digits, fixedDigits,
                                            allowInnerWhite, len);
                                    matchLength = len[0];
                                    if (matchLength == -1) {
                                        return false;
                                    }
                                    frac = value / Math.pow(10.0, matchLength);
                                    break;
                                }
                                return false;
                            }
                            // 'G' followed by "MT" in both pattern and input consumes three
                            // characters and marks UTC; otherwise 'G' matches itself.
                            case 'G': {
                                if (str.charAt(posInSource) != 'G') {
                                    return false;
                                }
                                if (posInPattern + 2 < patternLength && posInSource + 2 < str.length()
                                        && sLocalFormat.charAt(posInPattern + 1) == 'M' && str.charAt(posInSource + 1) == 'M'
                                        && sLocalFormat.charAt(posInPattern + 2) == 'T' && str.charAt(posInSource + 2) == 'T') {
                                    dateUtcZone = true;
                                    repeat = 2;
                                    matchLength = 3;
                                    break;
                                }
                                repeat = 0;
                                matchLength = 1;
                                break;
                            }
                            // 24-hour field: allowed once, and outside loose mode only before an
                            // am/pm marker was seen; values of 24 or more fail.
                            case 'H': {
                                if (hour == -1 && (useAlternate || amPm < 0)) {
                                    int[] len = new int[]{0};
                                    // H reads one or two digits and HH exactly two, unless style
                                    // bit 4 lets the width shrink to the digits present.
                                    hour = _ParseNumber(str, posInSource, 1, 2, repeat != 0, allowInnerWhite, len);
                                    matchLength = len[0];
                                    if (hour >= 24) {
                                        return false;
                                    }
                                    hourParsed24 = true;
                                    break;
                                }
                                return false;
                            }
                            // 'K': "Z" marks UTC, no sign means nothing to read, and a sign starts
                            // an offset of two hour digits, an optional time separator and two
                            // minute digits; a second offset fails.
                            case 'K': {
                                if (str.charAt(posInSource) == 'Z') {
                                    dateUtcZone = true;
                                    // The 'Z' is consumed here directly, so matchLength stays 0.
                                    posInSource++;
                                    matchLength = 0;
                                    break;
                                }
                                if (str.charAt(posInSource) != '+' && str.charAt(posInSource) != '-') {
                                    matchLength = 0;
                                    break;
                                }
                                if (tzSign != -1) {
                                    return false;
                                }
                                if (str.charAt(posInSource) == '+') {
                                    tzSign = 0;
                                } else if (str.charAt(posInSource) == '-') {
                                    tzSign = 1;
                                }
                                int start = posInSource + 1;
                                int[] len = new int[]{0};
                                tzHour = _ParseNumber(str, start, 0, 2, true, allowInnerWhite, len);
                                int hourLength = len[0];
                                int next = start + hourLength;
                                if (hourLength < 0) {
                                    return false;
                                }
                                int separatorLength;
                                // Minutes may follow the hours directly or after the culture's
                                // time separator.
                                if (Character.isDigit(str.charAt(next))) {
                                    separatorLength = 0;
                                } else {
                                    boolean failed = !_ParseString(str, next, 0, formatInfo.getTimeSeparator(), len);
                                    separatorLength = len[0];
                                    if (failed) {
                                        return false;
                                    }
                                }
                                posInSource = next + separatorLength;
                                tzMinute = _ParseNumber(str, posInSource, 0, 2, true, allowInnerWhite, len);
                                matchLength = len[0];
                                repeat = 2;
                                if (matchLength < 0) {
                                    return false;
                                }
                                break;
                            }
                            // Month, set only once. In loose mode M and MMMM try digits first, and
                            // runs of three or more then try long and short month names. Otherwise
                            // M reads 1–2 digits, MM two, MMM a short name and MMMM+ a long name;
                            // _ParseEnum's index is zero-based, hence the +1.
                            case 'M': {
                                if (month != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                if (useAlternate) {
                                    matchLength = -1;
                                    if (repeat == 0 || repeat == 3) {
                                        month = _ParseNumber(str, posInSource, 1, 2, false, allowInnerWhite, len);
                                        matchLength = len[0];
                                    }
                                    if (repeat > 1 && matchLength == -1) {
                                        month = _ParseEnum(str, posInSource, formatInfo.getLongMonthNames(),
                                                invariantFormatSettings.getLongMonthNames(), parseExact, len) + 1;
                                        matchLength = len[0];
                                    }
                                    if (repeat > 1 && matchLength == -1) {
                                        month = _ParseEnum(str, posInSource, formatInfo.getShortMonthNames(),
                                                invariantFormatSettings.getShortMonthNames(), parseExact, len) + 1;
                                        matchLength = len[0];
                                    }
                                    break;
                                }
                                if (repeat == 0) {
                                    month = _ParseNumber(str, posInSource, 1, 2, false, allowInnerWhite, len);
                                } else if (repeat == 1) {
                                    month = _ParseNumber(str, posInSource, 1, 2, true, allowInnerWhite, len);
                                } else if (repeat == 2) {
                                    month = _ParseEnum(str, posInSource, formatInfo.getShortMonthNames(),
                                            invariantFormatSettings.getShortMonthNames(), parseExact, len) + 1;
                                } else {
                                    month = _ParseEnum(str, posInSource, formatInfo.getLongMonthNames(),
                                            invariantFormatSettings.getLongMonthNames(), parseExact, len) + 1;
                                }
                                matchLength = len[0];
                                break;
                            }
                            // A literal 'Z' in the pattern must appear in the input and marks the
                            // value as UTC.
                            case 'Z': {
                                if (str.charAt(posInSource) != 'Z') {
                                    return false;
                                }
                                repeat = 0;
                                matchLength = 1;
                                dateUtcZone = true;
                                break;
                            }
                            // d and dd read the day number, ddd a short and dddd a long day name;
                            // each of the two fields may appear only once.
                            case 'd': {
                                if (repeat < 2 && day != -1 || repeat >= 2 && dayOfWeek != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                if (repeat == 0) {
                                    day = _ParseNumber(str, posInSource, 1, 2, false, allowInnerWhite, len);
                                } else if (repeat == 1) {
                                    day = _ParseNumber(str, posInSource, 1, 2, true, allowInnerWhite, len);
                                } else if (repeat == 2) {
                                    dayOfWeek = _ParseEnum(str, posInSource, formatInfo.getShortNamesRaw(),
                                            invariantFormatSettings.getShortNamesRaw(), parseExact, len);
                                } else {
                                    dayOfWeek = _ParseEnum(str, posInSource, formatInfo.getLongNames(),
                                            invariantFormatSettings.getLongNames(), parseExact, len);
                                }
                                matchLength = len[0];
                                break;
                            }
                            // 12-hour field: values above 12 fail and 12 becomes 0, so the am/pm
                            // step later yields 0 for "12" with marker 0 and 12 for "12" with
                            // marker 1.
                            case 'h': {
                                if (hour != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                hour = _ParseNumber(str, posInSource, 1, 2, repeat != 0, allowInnerWhite, len);
                                matchLength = len[0];
                                if (hour > 12) {
                                    return false;
                                }
                                if (hour == 12) {
                                    hour = 0;
                                }
                                break;
                            }
                            // Minutes and seconds follow the hour's digit rules and reject 60 and
                            // above.
                            case 'm': {
                                if (minute != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                minute = _ParseNumber(str, posInSource, 1, 2, repeat != 0, allowInnerWhite, len);
                                matchLength = len[0];
                                if (minute >= 60) {
                                    return false;
                                }
                                break;
                            }
                            case 's': {
                                if (sec != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                sec = _ParseNumber(str, posInSource, 1, 2, repeat != 0, allowInnerWhite, len);
                                matchLength = len[0];
                                if (sec >= 60) {
                                    return false;
                                }
                                break;
                            }
                            // A single 't' matches only the first character of the marker text
                            // (length 1), 'tt' the whole text (length 0 means the full token).
                            case 't': {
                                int[] len = new int[]{0};
                                int[] amPmValue = new int[]{amPm};
                                boolean failed = !_ParseAmPm(str, posInSource, repeat > 0 ? 0 : 1, formatInfo,
                                        parseExact, len, amPmValue);
                                matchLength = len[0];
                                amPm = amPmValue[0];
                                if (failed) {
                                    return false;
                                }
                                break;
                            }
                            // Year: y reads 1–2 digits, yy and yyy exactly two, yyyy and longer
                            // three or four digits in loose parsing and four in exact parsing.
                            case 'y': {
                                if (year != -1) {
                                    return false;
                                }
                                int[] len = new int[]{0};
                                if (repeat == 0) {
                                    year = _ParseNumber(str, posInSource, 1, 2, false, allowInnerWhite, len);
                                    matchLength = len[0];
                                } else if (repeat < 3) {
                                    year = _ParseNumber(str, posInSource, 1, 2, true, allowInnerWhite, len);
                                    matchLength = len[0];
                                } else {
                                    year = _ParseNumber(str, posInSource, parseExact ? 4 : 3, 4, false,
                                            allowInnerWhite, len);
                                    matchLength = len[0];
                                    // When four digits were read and more input follows, a
                                    // five-digit probe checks whether the year is really wider;
                                    // the answer is kept in bOverflow for later calls.
                                    if (year >= 1000 && matchLength == 4 && !bOverflow[0]
                                            && str.length() > posInSource + 4) {
                                        // a fifth digit means the year does not fit into four digits
                                        int[] longLen = new int[]{0};
                                        int longYear = _ParseNumber(str, posInSource, 5, 5, false, allowInnerWhite,
                                                longLen);
                                        bOverflow[0] = longYear > 9999;
                                    }
                                    // repeat is forced to 3 so the pattern advances by four
                                    // characters.
                                    repeat = 3;
                                }
                                // Two-digit years pivot at 30: "29" becomes 2029 and "30" becomes
                                // 1930; a single digit such as "5" becomes 2005.
                                if (matchLength <= 2) {
                                    year += year < 30 ? 2000 : 1900;
                                }
                                break;
                            }
                            // Offset field: a '+' or '-' is required. z reads 1–2 hour digits, zz
                            // exactly two, zzz hours and then minutes, the latter either directly
                            // or after a time separator.
                            case 'z': {
                                if (tzSign != -1) {
                                    return false;
                                }
                                if (str.charAt(posInSource) == '+') {
                                    tzSign = 0;
                                } else {
                                    if (str.charAt(posInSource) != '-') {
                                        return false;
                                    }
                                    tzSign = 1;
                                }
                                posInSource++;
                                int[] len = new int[]{0};
                                if (repeat == 0) {
                                    tzHour = _ParseNumber(str, posInSource, 1, 2, false, allowInnerWhite, len);
                                    matchLength = len[0];
                                    break;
                                }
                                if (repeat == 1) {
                                    tzHour = _ParseNumber(str, posInSource, 1, 2, true, allowInnerWhite, len);
                                    matchLength = len[0];
                                    break;
                                }
                                tzHour = _ParseNumber(str, posInSource, 1, 2, true, true, len);
                                int hourLength = len[0];
                                posInSource += hourLength;
                                if (hourLength < 0) {
                                    return false;
                                }
                                len[0] = 0;
                                if (posInSource < str.length() && Character.isDigit(str.charAt(posInSource))
                                        || _ParseTimeSeparator(str, posInSource, formatInfo, parseExact, len)) {
                                    posInSource += len[0];
                                    tzMinute = _ParseNumber(str, posInSource, 1, 2, true, allowInnerWhite, len);
                                    matchLength = len[0];
                                    if (matchLength < 0) {
                                        return false;
                                    }
                                    break;
                                }
                                // Without minutes, zzz fails except in loose mode, where the hours
                                // alone are accepted.
                                if (!useAlternate) {
                                    return false;
                                }
                                matchLength = 0;
                                break;
                            }
                            // Any other pattern character is a literal the input must repeat.
                            default: {
                                if (str.charAt(posInSource) != sLocalFormat.charAt(posInPattern)) {
                                    return false;
                                }
                                repeat = 0;
                                matchLength = 1;
                                break;
                            }
                        }
                        // A negative length is how the helpers report failure.
                        if (matchLength < 0) {
                            return false;
                        }
                        posInSource += matchLength;
                        // In plain loose parsing a 'Z' right after a fraction, minute, second or
                        // offset field marks UTC and is consumed, unless the pattern's next
                        // character is itself a 'Z'.
                        if (!parseExact && !useAlternate) {
                            switch (sLocalFormat.charAt(posInPattern)) {
                                case 'F':
                                case 'f':
                                case 'm':
                                case 's':
                                case 'z':
                                    if (str.length() > posInSource && str.charAt(posInSource) == 'Z'
                                            && (posInPattern + 1 == sLocalFormat.length()
                                            || sLocalFormat.charAt(posInPattern + 1) != 'Z')) {
                                        dateUtcZone = true;
                                        posInSource++;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Moves past the whole run of repeated characters and starts the next
                        // count at zero.
                        posInPattern = posInPattern + repeat + 1;
                        repeat = 0;
                        continue;
                    }
                    // White space or a comma in the input: exact parsing without style bit 4 needs
                    // white space at the same pattern position and consumes one character of each.
                    int nextPos = posInSource + 1;
                    if (parseExact && (styles & 4) == 0) {
                        if (!CharClassifier.isWhiteSpace(sLocalFormat.charAt(posInPattern))) {
                            return false;
                        }
                        repeat = 0;
                        posInPattern++;
                        posInSource = nextPos;
                        continue;
                    }
                    // Otherwise runs of white space and commas are skipped in both input and
                    // pattern. In loose parsing a '/' that the input does not supply is dropped
                    // too, so "3 4 2020" fits "M/d/yyyy": after "3" the space is skipped, '4' is
                    // no date separator, and the '/' is passed over.
                    while (nextPos < str.length()
                            && (CharClassifier.isWhiteSpace(str.charAt(nextPos)) || str.charAt(nextPos) == ',')) {
                        nextPos++;
                    }
                    while (posInPattern < sLocalFormat.length()
                            && (CharClassifier.isWhiteSpace(sLocalFormat.charAt(posInPattern))
                            || sLocalFormat.charAt(posInPattern) == ',')) {
                        posInPattern++;
                    }
                    if (!parseExact && posInPattern < sLocalFormat.length() && sLocalFormat.charAt(posInPattern) == '/') {
                        int[] len = new int[]{0};
                        if (!_ParseDateSeparator(str, nextPos, formatInfo, parseExact, len)) {
                            posInPattern++;
                        }
                    }
                    posInSource = nextPos;
                    repeat = 0;
                    continue;
                }
                // In loose mode a used-up pattern with input left switches once to
                // alterOutputString and then once to an empty pattern, on which only free tokens
                // can still be skipped; endsWithT is taken from the original format at the first
                // switch.
                if (useAlternate && repeat == 0) {
                    endsWithT = firstPattern && format.charAt(format.length() - 1) == 'T';
                    if (firstPattern || !"".equals(currentFormat)) {
                        // continue with the alternate format, then with an empty one
                        if (firstPattern) {
                            sLocalFormat = alterOutputString;
                            currentFormat = alterOutputString;
                        } else {
                            sLocalFormat = "";
                            currentFormat = "";
                        }
                        patternLength = sLocalFormat.length();
                        firstPattern = false;
                        posInPattern = 0;
                        continue;
                    }
                }
            }
            // Reached when the input has ended or no pattern remains: a trailing optional fraction
            // ".F…" and any 'K' characters may stay unmatched, while anything else left in the
            // pattern fails.
            if (posInPattern + 1 < patternLength && sLocalFormat.charAt(posInPattern) == '.'
                    && sLocalFormat.charAt(posInPattern + 1) == 'F') {
                posInPattern++;
                while (posInPattern < patternLength && sLocalFormat.charAt(posInPattern) == 'F') {
                    posInPattern++;
                }
            }
            while (posInPattern < patternLength && sLocalFormat.charAt(posInPattern) == 'K') {
                posInPattern++;
            }
            if (posInPattern < patternLength) {
                return false;
            }
            // Leftover input fails outright when nothing was read or when the stop point splits a
            // digit run or a letter run; otherwise bHalfParsed tells the caller a continuation
            // pattern might finish the job.
            if (str.length() > posInSource) {
                if (posInSource == 0) {
                    return false;
                }
                if (Character.isDigit(str.charAt(posInSource)) && Character.isDigit(str.charAt(posInSource - 1))) {
                    return false;
                }
                if (Character.isLetter(str.charAt(posInSource)) && Character.isLetter(str.charAt(posInSource - 1))) {
                    return false;
                }
                bHalfParsed[0] = true;
                return false;
            }
            // Missing time fields default to zero.
            if (hour == -1) {
                hour = 0;
            }
            if (minute == -1) {
                minute = 0;
            }
            if (sec == -1) {
                sec = 0;
            }
            if (frac == -1.0d) {
                frac = 0.0d;
            }
            // With no date fields at all, style bit 8 gives 1 January of year 1 and otherwise
            // today's date; a partial date fills a missing day or month with 1 and a missing year
            // by the same style rule.
            if (day == -1 && month == -1 && year == -1) {
                if ((styles & 8) != 0) {
                    day = 1;
                    month = 1;
                    year = 1;
                } else {
                    day = getToday().getDay();
                    month = getToday().getMonth();
                    year = getToday().getYear();
                }
            }
            if (day == -1) {
                day = 1;
            }
            if (month == -1) {
                month = 1;
            }
            if (year == -1) {
                if ((styles & 8) != 0) {
                    year = 1;
                } else {
                    year = getToday().getYear();
                }
            }
            // Marker 0 keeps hours below 12 and turns 12 into 0; marker 1 adds 12 below 12. Exact
            // parsing rejects a marker that contradicts an hour read with H, such as "15" with
            // marker 0.
            if (amPm == 0) {
                if (hour >= 12 && hourParsed24 && parseExact) {
                    return false;
                }
                if (hour == 12) {
                    hour = 0;
                }
            } else if (amPm == 1 && hour < 12) {
                if (hourParsed24 && parseExact) {
                    return false;
                }
                hour += 12;
            }
            // Final range check, including the real month length, so day 31 with month 4 returns
            // false here instead of throwing in the constructor.
            if (year < 1 || year > 9999 || month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)
                    || hour < 0 || hour > 23 || minute < 0 || minute > 59 || sec < 0 || sec > 59) {
                return false;
            }
            // The fraction is added as seconds after the whole seconds are built, e.g. 0.123 adds
            // 1230000 ticks.
            outDateTime[0] = new DateTime(year, month, day, hour, minute, sec, 0);
            outDateTime[0].addSeconds(frac).CloneTo(outDateTime[0]);
            // A parsed day name must agree with the computed date; indexes into the day-name
            // arrays follow the same numbering as getDayOfWeek.
            if (dayOfWeek != -1 && dayOfWeek != outDateTime[0].getDayOfWeek()) {
                return false;
            }
            // Without an explicit offset, the offset is derived from the value itself, except for
            // MinValue; a failure there keeps the zero offset set at the start.
            if (tzSign == -1) {
                if (!equals(outDateTime[0], MinValue)) {
                    try {
                        offset[0] = new DateTimeOffset(outDateTime[0].Clone());
                    } catch (Exception e) {
                        // the initial offset is kept
                    }
                }
            } else {
                if (tzMinute == -1) {
                    tzMinute = 0;
                }
                if (tzHour == -1) {
                    tzHour = 0;
                }
                // A '-' sign negates both parts, e.g. "-05:30" becomes −5 h and −30 min.
                if (tzSign == 1) {
                    tzHour = -tzHour;
                    tzMinute = -tzMinute;
                }
                try {
                    offset[0] = new DateTimeOffset(outDateTime[0].Clone(), new CallbackHandle(tzHour, tzMinute, 0));
                } catch (Exception e) {
                    // the initial offset is kept
                }
            }
            // Style bit 16 asks for a universal result.
            boolean coreUtc = (styles & 16) != 0;
            // An explicit offset is removed to get a UTC value; a result before tick zero wraps by
            // one day, e.g. 00:30 on 1 January of year 1 at +01:00 becomes 23:30 of that same day.
            // Style bit 128 then turns it into local time.
            if (tzSign != -1) {
                long newTicks = op_Subtraction(outDateTime[0], offset[0].getOffset()).getTicks();
                if (newTicks < 0) {
                    newTicks += TICKS_PER_DAY;
                }
                outDateTime[0] = new DateTime(newTicks, 1L);
                if ((styles & 128) != 0) {
                    outDateTime[0].toLocalTime().CloneTo(outDateTime[0]);
                }
            } else if (!dateUtcZone && (styles & 64) == 0) {
                if ((styles & 32) != 0) {
                    outDateTime[0].dateData |= KIND_LOCAL_BIT;
                }
            } else {
                outDateTime[0].dateData |= KIND_UTC_BIT;
            }
            // Any tagged value is then converted: to universal under style 16, otherwise to local
            // unless style 128 is set, so a "Z" input with default styles comes back as local
            // time.
            boolean bAdjustToLocal = !coreUtc && (styles & 128) == 0;
            if ((int) (outDateTime[0].dateData >> KIND_SHIFT) != 0) {
                if (coreUtc) {
                    outDateTime[0].toUniversalTime().CloneTo(outDateTime[0]);
                } else if (bAdjustToLocal) {
                    outDateTime[0].toLocalTime().CloneTo(outDateTime[0]);
                }
            }
            return true;
        }
    }

    /**
     * Reads an am/pm marker at index, failing at once if one was already found. At a letter, a
     * match of getPrefix text (invariant first in loose parsing, then the culture's unless it is
     * empty) sets marker 1; otherwise a match of getSeparator text sets marker 0, in loose parsing
     * only when the matched length is non-zero. Where no letter stands and the culture's separator
     * text is empty, it succeeds with length 0, setting marker 0 only in exact parsing. nDsOffset
     * receives the matched length or −1.
     */
    private static boolean _ParseAmPm(String str, int index, int nMatchLen, FormatSettings dtfi, boolean parseExact,
            int[] nDsOffset, int[] amPm) {
        boolean dsl = false;
        nDsOffset[0] = -1;
        if (amPm[0] != -1) {
            return false;
        }
        if (isLetter(str, index)) {
            FormatSettings invariant = FormatSettings.getInstance();
            if ((parseExact || !_ParseString(str, index, nMatchLen, invariant.getPrefix(), nDsOffset))
                    && ("".equals(dtfi.getPrefix()) || !_ParseString(str, index, nMatchLen, dtfi.getPrefix(), nDsOffset))) {
                if (!parseExact && _ParseString(str, index, nMatchLen, invariant.getSeparator(), nDsOffset)
                        || _ParseString(str, index, nMatchLen, dtfi.getSeparator(), nDsOffset)) {
                    if (parseExact || nDsOffset[0] != 0) {
                        amPm[0] = 0;
                    }
                    dsl = true;
                }
            } else {
                amPm[0] = 1;
                dsl = true;
            }
        } else if ("".equals(dtfi.getSeparator())) {
            if (parseExact) {
                amPm[0] = 0;
            }
            nDsOffset[0] = 0;
            dsl = true;
        }
        return dsl;
    }

    /**
     * Accepts one character as the date separator: exact parsing requires '/', and in either mode
     * a time separator, a digit or a letter is refused. In loose parsing "-" or "." thus pass
     * unless they match the time separator; the length on success is always 1.
     */
    private static boolean _ParseDateSeparator(String str, int index, FormatSettings dtfi, boolean parseExact,
            int[] pDsOffset) {
        pDsOffset[0] = -1;
        if (parseExact && !(str.charAt(index) == '/')) {
            return false;
        }
        if (_ParseTimeSeparator(str, index, dtfi, parseExact, pDsOffset)) {
            return false;
        }
        if (Character.isDigit(str.charAt(index))) {
            return false;
        }
        if (Character.isLetter(str.charAt(index))) {
            return false;
        }
        pDsOffset[0] = 1;
        return true;
    }

    /**
     * Returns the index of the first name matching at index, scanning from the last entry down.
     * Exact parsing checks only array1; loose parsing also tries array2, and tries it first when
     * its entry is longer, so a longer name wins over its prefix. Empty names are skipped; array2
     * must be at least as long as array1. No match gives −1 and a −1 length.
     */
    private static int _ParseEnum(String str, int index, String[] array1, String[] array2, boolean parseExact,
            int[] dsOffset) {
        for (int i = array1.length - 1; i >= 0; i--) {
            boolean preferInvariant = !parseExact && array2[i].length() > array1[i].length();
            boolean matched = preferInvariant
                    ? array2[i].length() > 0 && _ParseString(str, index, 0, array2[i], dsOffset)
                    || array1[i].length() > 0 && _ParseString(str, index, 0, array1[i], dsOffset)
                    : array1[i].length() > 0 && _ParseString(str, index, 0, array1[i], dsOffset)
                    || !parseExact && array2[i].length() > 0 && _ParseString(str, index, 0, array2[i], dsOffset);
            if (matched) {
                return i;
            }
        }
        dsOffset[0] = -1;
        return -1;
    }

    /**
     * Reads a decimal number of minWidth to maxWidth digits at offset. When noSpaces is set or
     * greedy is not, the width shrinks to the digits actually present; otherwise exactly maxWidth
     * characters must be digits. E.g. "7/" with widths 1..2 gives 7 (length 1) when not greedy but
     * fails when greedy. On failure the length slot is −1 and the value 0.
     */
    private static int _ParseNumber(String str, int offset, int minWidth, int maxWidth, boolean greedy,
            boolean noSpaces, int[] pDsOffset) {
        int value = 0;
        if (noSpaces || !greedy) {
            // the width is the number of digits actually present, at most maxWidth
            int maxCount = 0;
            for (int current = offset; current < str.length() && current < offset + maxWidth
                    && Character.isDigit(str.charAt(current)); current++) {
                maxCount++;
            }
            maxWidth = maxCount;
        }
        if (maxWidth < minWidth) {
            pDsOffset[0] = -1;
        } else if (str.length() - offset < maxWidth) {
            pDsOffset[0] = -1;
        } else {
            int pdwMatch = 0;
            for (int current = offset; current < offset + maxWidth; current++) {
                char ch = str.charAt(current);
                if (!Character.isDigit(ch)) {
                    pDsOffset[0] = -1;
                    return value;
                }
                pdwMatch = ((byte) (ch - '0') & 0xff) + pdwMatch * 10;
            }
            pDsOffset[0] = maxWidth;
            value = pdwMatch;
        }
        return value;
    }

    /**
     * Compares token, or its first nMatchLen characters when that is positive, with the input at
     * index through StringUtils2.compareRegionCulture under the invariant culture; running past
     * the end of str counts as no match. The slot gets the compared length or −1.
     */
    private static boolean _ParseString(String str, int index, int nMatchLen, String token, int[] pDsOffset) {
        boolean dsl = true;
        if (nMatchLen <= 0) {
            nMatchLen = token.length();
        }
        if (index + nMatchLen > str.length() || StringUtils2.compareRegionCulture(str, index, token, 0, nMatchLen, true,
                CultureInfo.getCachedInvariant()) != 0) {
            pDsOffset[0] = -1;
            dsl = false;
        } else {
            pDsOffset[0] = nMatchLen;
        }
        return dsl;
    }

    /**
     * Tries the culture's time separator first; outside exact parsing a second fixed token is
     * tried as well. The slot holds the length matched.
     */
    private static boolean _ParseTimeSeparator(String str, int index, FormatSettings dtfi, boolean parseExact,
            int[] pDsOffset) {
        if (_ParseString(str, index, 0, dtfi.getTimeSeparator(), pDsOffset)) {
            return true;
        }
        if (parseExact || !_ParseString(str, index, 0, "", pDsOffset)) {
            return false;
        }
        return true;
    }

    /**
     * Scales value to milliseconds by scale, rejects results at or beyond ±MAX_MILLIS, then
     * converts to ticks, e.g. addHours(1.5) gives 5400000 ms and 54000000000 ticks. The tick count
     * is truncated toward zero, and addTicks still enforces the valid range.
     */
    private DateTime add(double value, int scale) {
        long millis = (long) (((double) scale) * value);
        if (millis <= -315537897600000L || millis >= MAX_MILLIS) {
            throw new CalendarException("");
        }
        return addTicks((long) (scale * value * 10000.0));
    }

    /**
     * Style 128 cannot be combined with 16, 32 or 64, and 32 and 64 exclude each other.
     */
    private static void checkStyle(int styles) {
        if ((styles & 128) != 0 && ((styles & 16) != 0 || (styles & 32) != 0 || (styles & 64) != 0)) {
            throw new ArgumentException(Handler3.decode(""), "");
        } else if ((styles & 64) != 0 && (styles & 32) != 0) {
            throw new ArgumentException(ContentException.xorText(""), "");
        }
    }

    /**
     * Orders by ticks only, so values that differ only in kind compare equal; a null counts as
     * MinValue, and the same reference gives 0 without reading ticks.
     */
    public static int compare(DateTime d1, DateTime d2) {
        int cmp = 0;
        if (d1 != d2) {
            if (d1 == null) {
                d1 = MinValue.Clone();
            }
            if (d2 == null) {
                d2 = MinValue.Clone();
            }
            long r1 = d1.getInternalTicks();
            long r3 = d2.getInternalTicks();
            if (r1 > r3) {
                cmp = 1;
            } else if (r1 < r3) {
                cmp = -1;
            }
        }
        return cmp;
    }

    /**
     * Loose parse in stages until one succeeds: the culture-ordered year-month-day patterns (each
     * retried with general patterns as continuations after a prefix match), the month-day
     * patterns, the general patterns (retried with month-day and year-month-day continuations),
     * and finally every culture pattern in non-exact mode. A null or empty string fails at once.
     * Failures copy MinValue into result[0] and, when exceptionOnError is set, leave an exception
     * in exception[0] for the caller to throw.
     */
    public static boolean coreParse(String s, FormatProvider2 fp, int styles, DateTime[] result, DateTimeOffset[] parsedDto,
            boolean exceptionOnError, RuntimeException[] exception) {
        parsedDto[0] = new DateTimeOffset(KIND_UNSPECIFIED, CallbackHandle.ZERO.Clone());
        if (s == null || s.length() == 0) {
            if (exceptionOnError) {
                exception[0] = new AddressParseException("");
            }
            MinValue.CloneTo(result[0]);
            return false;
        }
        // Without a provider the system UI culture supplies names, separators and orders.
        FormatSettings dtfi = FormatSettings.from(fp == null ? CultureInfo.getSystemUICulture() : fp);
        String[] ymdFormats = yearMonthDayFormats(dtfi);
        if (ymdFormats != null) {
            boolean[] bHalfParsed = new boolean[]{false};
            boolean[] bOverflow = new boolean[]{false};
            for (int i = 0; i < ymdFormats.length; i++) {
                String ymdFormat = ymdFormats[i];
                // On a prefix-only match bHalfParsed drives the retry with each general pattern as
                // continuation.
                if (_DoParse(s, ymdFormat, "", false, result, parsedDto, dtfi, styles, true, bHalfParsed, bOverflow)) {
                    return true;
                }
                if (bHalfParsed[0]) {
                    for (int j = 0; j < GENERAL_FORMATS.length; j++) {
                        if (_DoParse(s, ymdFormat, GENERAL_FORMATS[j], false, result, parsedDto, dtfi, styles, true,
                                bHalfParsed, bOverflow)) {
                            return true;
                        }
                    }
                }
            }
            // The positions of 'd' (code 100) and 'M' (code 77) in the string from
            // getDecimalSeparator decide which month-day list is used; lacking either letter ends
            // the parse with an error.
            String monthDayPattern = dtfi.getDecimalSeparator();
            int dayIdx = monthDayPattern.indexOf(100);
            int monthIdx = monthDayPattern.indexOf(77);
            if (dayIdx == -1 || monthIdx == -1) {
                MinValue.CloneTo(result[0]);
                if (exceptionOnError) {
                    exception[0] = new AddressParseException(StringUtils2.format(ContentException.xorText(""),
                            dtfi.getDecimalSeparator()));
                }
                return false;
            }
            String[] monthDayFormats = dayIdx < monthIdx ? MONTH_DAY_FORMATS_ALT : MONTH_DAY_FORMATS;
            for (int i2 = 0; i2 < monthDayFormats.length; i2++) {
                if (_DoParse(s, monthDayFormats[i2], "", false, result, parsedDto, dtfi, styles, true, bHalfParsed,
                        bOverflow)) {
                    return true;
                }
            }
            // General patterns run here with firstParse false; on a prefix match they get
            // month-day continuations, then year-month-day continuations whose pattern does not
            // end in 'T'.
            for (int i4 = 0; i4 < GENERAL_FORMATS.length; i4++) {
                String defaultFormat = GENERAL_FORMATS[i4];
                if (_DoParse(s, defaultFormat, "", false, result, parsedDto, dtfi, styles, false, bHalfParsed,
                        bOverflow)) {
                    return true;
                }
                if (bHalfParsed[0]) {
                    for (int i6 = 0; i6 < monthDayFormats.length; i6++) {
                        if (_DoParse(s, defaultFormat, monthDayFormats[i6], false, result, parsedDto, dtfi, styles,
                                false, bHalfParsed, bOverflow)) {
                            return true;
                        }
                    }
                    for (int i8 = 0; i8 < ymdFormats.length; i8++) {
                        String ymdFormat2 = ymdFormats[i8];
                        if (ymdFormat2.charAt(ymdFormat2.length() - 1) != 'T'
                                && _DoParse(s, defaultFormat, ymdFormat2, false, result, parsedDto, dtfi, styles, false,
                                bHalfParsed, bOverflow)) {
                            return true;
                        }
                    }
                }
            }
            // Last resort: every pattern the culture lists, tried in non-exact mode.
            if (parseExact(s, dtfi.getAllDateTimePatterns(), dtfi, styles, result, false, bOverflow, exceptionOnError,
                    exception)) {
                return true;
            }
            if (!exceptionOnError) {
                return false;
            }
            exception[0] = new AddressParseException("");
            return false;
        }
        MinValue.CloneTo(result[0]);
        return false;
    }

    /**
     * Wraps a raw word, kind bits included, without range checks; callers must have validated the
     * ticks.
     */
    private static DateTime dateTimeFromDateData(long dateData) {
        DateTime dt = new DateTime();
        dt.dateData = dateData;
        return dt;
    }

    /**
     * Counts whole days before the year with the leap rules (y·365 + y/4 − y/100 + y/400 for y =
     * year − 1), adds the days before the month and the day offset, then scales to ticks. E.g. 1
     * March 2000: 1999·365 + 499 − 19 + 4 = 730119, plus 60 gives day 730179. Out-of-range fields
     * throw.
     */
    private static long dateToTicks(int year, int month, int day) {
        if (year >= 1 && year <= 9999 && month >= 1 && month <= 12) {
            int[] r1 = isLeapYear(year) ? DAYS_TO_MONTH_LEAP : DAYS_TO_MONTH_COMMON;
            if (day >= 1 && day <= r1[month] - r1[month - 1]) {
                int r3 = year - 1;
                int days = r3 * 365 + r3 / 4 - r3 / 100 + r3 / 400;
                return (r1[month - 1] + days + day - 1) * TICKS_PER_DAY;
            }
        }
        throw new CalendarException(ContentException.xorText(""));
    }

    /**
     * Difference of consecutive cumulative entries; isLeapYear throws for a year outside 1–9999.
     */
    public static int daysInMonth(int year, int month) {
        if (month < 1 || month > 12) {
            throw new CalendarException(ContentException.xorText(""), Handler3.decode(""));
        }
        return (isLeapYear(year) ? DAYS_TO_MONTH_LEAP : DAYS_TO_MONTH_COMMON)[month] - (isLeapYear(year) ? DAYS_TO_MONTH_LEAP : DAYS_TO_MONTH_COMMON)[month - 1];
    }

    /**
     * Converts a day-number double (whole part days from the zero day, fraction the time of day)
     * to ticks. Milliseconds round half away from zero. For negative values the fraction still
     * counts forward within the day, so it is reflected: −1.25 gives −108000000 ms, and
     * subtracting twice the −21600000 remainder yields −64800000, one day back plus six hours. The
     * zero day's offset is then added and the range checked.
     */
    public static long doubleDateToTicks(double value) {
        if (value >= MAX_OADATE || value <= MIN_OADATE) {
            throw new ArgumentException(ContentException.xorText(""));
        }
        long millis = (long) ((value >= 0.0d ? 0.5d : -0.5d) + (86400000.0d * value));
        if (millis < 0) {
            millis -= 2 * (millis % MILLIS_PER_DAY);
        }
        long millis2 = millis + 59926435200000L;
        if (millis2 < 0 || millis2 >= MAX_MILLIS) {
            throw new ArgumentException(Handler3.decode(""));
        }
        return millis2 * 10000;
    }

    /**
     * Same rule as compare: equal ticks, any kinds.
     */
    public static boolean equals(DateTime d1, DateTime d2) {
        return op_Equality(d1, d2);
    }

    /**
     * Reverses toBinary: (int)(dateData >> 62) is 0 for kind 0, 1 for UTC, and negative for either
     * local form; local words are read as UTC ticks and converted back to local time.
     */
    public static DateTime fromBinary(long dateData) {
        DateTime returnVal;
        switch ((int) (dateData >> KIND_SHIFT)) {
            case 0:
                returnVal = new DateTime(dateData, KIND_UNSPECIFIED);
                break;
            case 1:
                returnVal = new DateTime(TICKS_MASK & dateData, 1);
                break;
            default:
                returnVal = new DateTime((TICKS_MASK & dateData), 1).toLocalTime();
                break;
        }
        return returnVal;
    }

    /**
     * Interprets fileTime as UTC, then converts it to local time.
     */
    public static DateTime fromFileTime(long fileTime) {
        return fromFileTimeUtc(fileTime).toLocalTime();
    }

    /**
     * Counts 100-ns ticks from day DAYS_TO_1601; the upper bound 2650467743999999999 is MAX_TICKS
     * minus FILETIME_EPOCH_TICKS, so the sum stays valid.
     */
    public static DateTime fromFileTimeUtc(long fileTime) {
        if (fileTime < KIND_UNSPECIFIED || fileTime > 2650467743999999999L) {
            throw new CalendarException(ContentException.xorText(""));
        }
        return new DateTime(FILETIME_EPOCH_TICKS + fileTime, 1);
    }

    /**
     * Null gives tick zero. Otherwise the default zone's offset at that instant is added, so the
     * result holds local wall-clock time with kind 0.
     */
    public static DateTime fromJava(Date viaJavaDate) {
        DateTime result;
        if (viaJavaDate == null) {
            result = new DateTime();
        } else {
            long millis1 = viaJavaDate.getTime();
            result = new DateTime(fromJavaTicks(millis1 + TimeZone.getDefault().getOffset(millis1)), KIND_UNSPECIFIED);
        }
        return result;
    }

    /**
     * Unix milliseconds to ticks; anything before tick zero clamps to 0 rather than throwing.
     */
    public static long fromJavaTicks(long millis1) {
        long millis = millis1 + UnixToDateTimeOffset;
        if (millis < KIND_UNSPECIFIED) {
            millis = KIND_UNSPECIFIED;
        }
        return millis * TICKS_PER_MILLISECOND;
    }

    /**
     * The result has kind 0.
     */
    public static DateTime fromOADate(double d) {
        return new DateTime(doubleDateToTicks(d), KIND_UNSPECIFIED);
    }

    /**
     * Formats this value with every pattern the culture lists for the specifier; O, o, s and u
     * give a single string, R and r use invariant settings, and U formats the universal time.
     * Unknown specifiers throw.
     */
    private String[] getAllDateTimes(char format, FormatSettings dtfi) {
        String[] results;
        String[] allDateTimePatterns;
        switch (format) {
            case 'D':
            case 'F':
            case 'G':
            case 'M':
            case 'T':
            case 'Y':
            case 'd':
            case 'f':
            case 'g':
            case 'm':
            case 't':
            case 'y':
                allDateTimePatterns = dtfi.getFormatPatterns(format);
                results = new String[allDateTimePatterns.length];
                for (int i = 0; i < allDateTimePatterns.length; i++) {
                    results[i] = toString(allDateTimePatterns[i], dtfi);
                }
                break;
            case 'O':
            case 'o':
            case 's':
            case 'u':
                results = new String[]{toString(
                        new String(new char[]{format}), dtfi)};
                break;
            case 'R':
            case 'r':
                results = new String[]{toString(new String(new char[]{format}), FormatSettings.getInstance())};
                break;
            case 'U':
                DateTime universalTime = toUniversalTime();
                allDateTimePatterns = dtfi.getFormatPatterns(format);
                results = new String[allDateTimePatterns.length];
                for (int i = 0; i < allDateTimePatterns.length; i++) {
                    results[i] = universalTime.toString(allDateTimePatterns[i], dtfi);
                }
                break;
            default:
                throw new AddressParseException();
        }
        return results;
    }

    /**
     * Concatenates the strings for each character in formatChars, in order.
     */
    private String[] getAllDateTimes(FormatSettings settings) {
        ArrayList l1 = new ArrayList();
        for (int i = 0; i < formatChars.length; i++) {
            String[] sList = getAllDateTimes(formatChars[i], settings);
            for (int j = 0; j < sList.length; j++) {
                l1.addItem(sList[j]);
            }
        }
        return (String[]) l1.toArray(new String[0]);
    }

    /**
     * part 0 is the year, 1 the day of year, 2 the month, 3 the day. The day number is split into
     * 400-, 100-, 4- and 1-year cycles; y100 and y clamp from 4 to 3 so the last day of a 400-year
     * or 4-year cycle stays in the final, longer year. E.g. 1 January 2001 is day 730485, exactly
     * five 400-year cycles, so all remainders are 0 and the year is 2001.
     */
    private int getDatePart(int part) {
        int whole = (int) (getInternalTicks() / TICKS_PER_DAY);
        int y400 = whole / DAYS_PER_400_YEARS;
        whole -= DAYS_PER_400_YEARS * y400;
        int y100 = whole / DAYS_PER_100_YEARS;
        if (y100 == 4) {
            y100 = 3;
        }
        whole -= DAYS_PER_100_YEARS * y100;
        int y4 = whole / DAYS_PER_4_YEARS;
        whole -= DAYS_PER_4_YEARS * y4;
        int y = whole / DAYS_PER_YEAR;
        if (y == 4) {
            y = 3;
        }
        if (part == 0) {
            return ((((y400 * 400) + (y100 * 100)) + (y4 * 4)) + y) + 1;
        }
        int[] ptr;
        whole -= DAYS_PER_YEAR * y;
        if (part == 1) {
            return whole + 1;
        }
        // The leap table applies to the fourth year of a 4-year block, except in the last block of
        // a century that is not the fourth century of the 400-year cycle.
        if (y != 3 || (y4 == 24 && y100 != 3)) {
            ptr = DAYS_TO_MONTH_COMMON;
        } else {
            ptr = DAYS_TO_MONTH_LEAP;
        }
        // whole / 64 is always below the true month number because a month has at most 31 days, so
        // the loop only counts upward; e.g. day index 365 of a leap year starts at 5 and stops at
        // 12.
        int month = whole >> 6;
        while (whole >= ptr[month]) {
            month++;
        }
        if (part == 2) {
            return month;
        }
        return (whole - ptr[month - 1]) + 1;
    }

    private long getInternalKind() {
        return this.dateData & KIND_MASK;
    }

    private long getInternalTicks() {
        return this.dateData & TICKS_MASK;
    }

    /**
     * Current UTC time converted with the default zone.
     */
    public static DateTime getNow() {
        return getUtcNow().toLocalTime();
    }

    /**
     * Current time as ticks counted from the file-time zero day.
     */
    public static long getSystemTimeAsFileTime() {
        return (System.currentTimeMillis() + UnixToFileTimeOffset) * TICKS_PER_MILLISECOND;
    }

    /**
     * Null gives 0.
     */
    public static long getTicks(DateTime d) {
        return d == null ? 0 : d.getTicks();
    }

    /**
     * Local date at midnight, kind 2.
     */
    public static DateTime getToday() {
        return getNow().getDate();
    }

    /**
     * Current Unix milliseconds scaled to ticks and tagged UTC, so the resolution is one
     * millisecond.
     */
    public static DateTime getUtcNow() {
        return dateTimeFromDateData(fromJavaTicks(System.currentTimeMillis()) | KIND_UTC_FLAG);
    }

    /**
     * Reads the ticks as a UTC instant: javaTicks is Unix milliseconds, the zone offset at that
     * instant is added to the milliseconds from tick zero, negatives clamp to 0, and the result is
     * scaled back to ticks.
     */
    private long getWindowsTicksFromJavaTicksLocal() {
        double javaTicks = (((double) getInternalTicks()) / 10000.0d) - 6.21355968E13d;
        double windowsTicks = javaTicks + 6.21355968E13d;
        windowsTicks += (double) TimeZone.getDefault().getOffset((long) javaTicks);
        if (windowsTicks < 0.0d) {
            windowsTicks = 0.0d;
        }
        return (long) (windowsTicks * 10000.0d);
    }

    /**
     * Reverse direction: the ticks are read as local wall-clock time and the offset from
     * offsetAtWallTime is subtracted.
     */
    private long getWindowsTicksFromJavaTicksUniversal() {
        double javaTicks = (((double) getInternalTicks()) / 10000.0d) - 6.21355968E13d;
        double windowsTicks = javaTicks + 6.21355968E13d;
        windowsTicks -= (double) offsetAtWallTime((long) javaTicks);
        if (windowsTicks < 0.0d) {
            windowsTicks = 0.0d;
        }
        return (long) (windowsTicks * 10000.0d);
    }

    // The offset in force at a wall-clock time (its millis read as if in UTC): an ambiguous or skipped time takes the standard one.
    private static int offsetAtWallTime(long wallMillis) {
        TimeZone zone = TimeZone.getDefault();
        // First guesses the offset at wallMillis minus the raw offset, then checks that
        // subtracting the guess lands where the same offset applies; e.g. in a +1 h zone at +2 h
        // in summer, noon tests 11:00 UTC (+2) and then 10:00 UTC (+2), so +2 is used.
        int offset = zone.getOffset(wallMillis - zone.getRawOffset());
        return zone.getOffset(wallMillis - offset) == offset ? offset : zone.getRawOffset();
    }

    /**
     * Gregorian rule; throws for years outside 1–9999 (ONE_UNUSED is 1).
     */
    public static boolean isLeapYear(int value) {
        if (value < ONE_UNUSED || value > 9999) {
            throw new CalendarException(Handler3.decode(""));
        } else if (value % 4 != 0 || (value % 100 == 0 && value % 400 != 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * False past the end of the string instead of throwing.
     */
    private static boolean isLetter(String str, int index) {
        return index < str.length() && Character.isLetter(str.charAt(index));
    }

    public static DateTime op_Addition(DateTime d, CallbackHandle t) {
        return d.add(t);
    }

    public static boolean op_Equality(DateTime t1, DateTime t2) {
        return compare(t1, t2) == 0;
    }

    /**
     * Greater by ticks: a null t1 is never greater, and a non-null t1 is greater than a null t2.
     */
    public static boolean op_GreaterThan(DateTime t1, DateTime t2) {
        if (t1 == null || (t2 != null && t1.getInternalTicks() <= t2.getInternalTicks())) {
            return false;
        }
        return true;
    }

    /**
     * A null t1 gives false; a non-null t1 against a null t2 gives true.
     */
    public static boolean op_GreaterThanOrEqual(DateTime t1, DateTime t2) {
        if (t1 == null || (t2 != null && t1.getInternalTicks() < t2.getInternalTicks())) {
            return false;
        }
        return true;
    }

    public static boolean op_Inequality(DateTime t1, DateTime t2) {
        return !op_Equality(t1, t2);
    }

    /**
     * Less by ticks: a null t1 counts as less, and a non-null t1 against a null t2 does not.
     */
    public static boolean op_LessThan(DateTime t1, DateTime t2) {
        if (t1 != null && (t2 == null || t1.getInternalTicks() >= t2.getInternalTicks())) {
            return false;
        }
        return true;
    }

    /**
     * Same null rules as op_LessThan, with equal ticks also giving true.
     */
    public static boolean op_LessThanOrEqual(DateTime t1, DateTime t2) {
        if (t1 != null && (t2 == null || t1.getInternalTicks() > t2.getInternalTicks())) {
            return false;
        }
        return true;
    }

    /**
     * Rejects a result below 0 or above MAX_TICKS by comparing against ticks − 0 and ticks −
     * MAX_TICKS, so no sum can overflow; the kind bits carry over.
     */
    public static DateTime op_Subtraction(DateTime d, CallbackHandle t) {
        long ticks = d.getInternalTicks();
        long valueTicks = t.getTicks();
        if (ticks - KIND_UNSPECIFIED < valueTicks || ticks - MAX_TICKS > valueTicks) {
            throw new CalendarException(ContentException.xorText(""));
        }
        return dateTimeFromDateData((ticks - valueTicks) | d.getInternalKind());
    }

    /**
     * Difference of raw ticks with kinds ignored.
     */
    public static CallbackHandle op_Subtraction(DateTime d1, DateTime d2) {
        return new CallbackHandle(d1.getInternalTicks() - d2.getInternalTicks());
    }

    public static DateTime parse(String s) {
        return parse(s, (FormatProvider2) null);
    }

    /**
     * Styles 7 are bits 1, 2 and 4: trim leading, trim trailing and allow inner white space.
     */
    public static DateTime parse(String s, FormatProvider2 provider) {
        return parse(s, provider, 7);
    }

    /**
     * coreParse reports failure through the exception slot; result and offset are copied out
     * before the stored exception is thrown.
     */
    public static DateTime parse(String s, FormatProvider2 provider, int styles) {
        if (s == null) {
            throw new NullValueException("");
        }
        DateTime time = new DateTime();
        DateTimeOffset parsedOffset = new DateTimeOffset();
        DateTime[] result = new DateTime[]{time};
        DateTimeOffset[] offset = new DateTimeOffset[]{parsedOffset};
        RuntimeException[] exception = new RuntimeException[]{null};
        boolean throwNow = false;
        if (!coreParse(s, provider, styles, result, offset, true, exception)) {
            throwNow = true;
        }
        result[0].CloneTo(time);
        offset[0].CloneTo(parsedOffset);
        RuntimeException ex = exception[0];
        if (throwNow) {
            throw ex;
        }
        return time;
    }

    public static DateTime parseExact(String s, String format, FormatProvider2 provider) {
        return parseExact(s, format, provider, 0);
    }

    public static DateTime parseExact(String s, String format, FormatProvider2 provider, int style) {
        if (format == null) {
            throw new NullValueException("");
        }
        return parseExact(s, new String[]{format}, provider, style);
    }

    /**
     * Public entry for exact parsing: style is validated before s and formats, and failure throws
     * the exception the private overload stored.
     */
    public static DateTime parseExact(String s, String[] formats, FormatProvider2 provider, int style) {
        boolean throwNow = false;
        FormatSettings fmt = FormatSettings.from(provider);
        checkStyle(style);
        if (s == null) {
            throw new NullValueException("");
        } else if (formats == null) {
            throw new NullValueException(Handler3.decode(""));
        } else if (formats.length == 0) {
            throw new AddressParseException(ContentException.xorText(""));
        } else {
            DateTime time = new DateTime();
            DateTime[] result = new DateTime[]{time};
            boolean[] bOverflow = new boolean[]{false};
            RuntimeException[] exception = new RuntimeException[]{null};
            if (!parseExact(s, formats, fmt, style, result, true, bOverflow, true, exception)) {
                throwNow = true;
            }
            result[0].CloneTo(time);
            RuntimeException ex = exception[0];
            if (throwNow) {
                throw ex;
            }
            return time;
        }
    }

    /**
     * Tries each format in order with fresh output slots and returns at the first success; a null
     * or empty entry ends the search, so later formats are not tried. exactMatch selects exact or
     * loose matching in _DoParse.
     */
    private static boolean parseExact(String s, String[] formats, FormatSettings fmt, int style, DateTime[] result,
            boolean exactMatch, boolean[] bOverflow, boolean exceptionOnError, RuntimeException[] exceptionOut) {
        for (int i = 0; i < formats.length; i++) {
            DateTime pdt = new DateTime();
            String format = formats[i];
            if (format == null || StringUtils2.equalsNullSafe(format, "")) {
                break;
            }
            DateTimeOffset pdo = new DateTimeOffset();
            DateTime[] pdtOut = new DateTime[]{pdt};
            DateTimeOffset[] pdoOut = new DateTimeOffset[]{pdo};
            boolean parsed = _DoParse(s, formats[i], null, exactMatch, pdtOut, pdoOut, fmt, style, false,
                    new boolean[]{false}, bOverflow);
            pdtOut[0].CloneTo(pdt);
            pdoOut[0].CloneTo(pdo);
            if (parsed) {
                pdt.CloneTo(result[0]);
                return true;
            }
        }
        if (exceptionOnError) {
            exceptionOut[0] = new AddressParseException(Handler3.decode(""));
        }
        MinValue.CloneTo(result[0]);
        return false;
    }

    /**
     * Keeps the ticks and validates the new kind through the constructor.
     */
    public static DateTime specifyKind(DateTime d, long kind) {
        return new DateTime(d.getInternalTicks(), kind);
    }

    /**
     * Inverse of doubleDateToTicks. Tick 0 gives 0.0, and values under one day are treated as a
     * bare time of day on the zero day. Negative results reflect the fraction, e.g. −64800000 ms
     * has remainder −64800000 and becomes −108000000, i.e. −1.25.
     */
    private static double ticksToOADate(long value) {
        if (value == KIND_UNSPECIFIED) {
            return 0.0d;
        }
        long millis = value < TICKS_PER_DAY ? value + OADATE_EPOCH_TICKS : value;
        if (millis < MIN_OADATE_TICKS) {
            throw new IllegalStateException(Handler3.decode(""));
        }
        millis = (millis - OADATE_EPOCH_TICKS) / TICKS_PER_MILLISECOND;
        if (millis < 0) {
            long frac = millis % MILLIS_PER_DAY;
            if (frac != 0) {
                millis -= 2 * (MILLIS_PER_DAY + frac);
            }
        }
        return ((double) millis) / 8.64E7d;
    }

    /**
     * Validates hours 0–23 and minutes and seconds 0–59 before CallbackHandle supplies the tick
     * count.
     */
    private static long timeToTicks(int h, int m, int s) {
        if (h < 0 || h >= 24 || m < 0 || m >= 60 || s < 0 || s >= 60) {
            throw new CalendarException(Handler3.decode(""));
        }
        return new CallbackHandle(h, m, s).getTicks();
    }

    /**
     * Null gives null and MinValue the fixed MinValueToUnixTicks; otherwise the wall-clock ticks
     * become Unix milliseconds and the offset in force at that wall time is subtracted.
     */
    public static Date toJava(DateTime d) {
        long millis1;
        Date result;
        if (d == null) {
            result = null;
        } else {
            if (MinValue.equals(d)) {
                millis1 = MinValueToUnixTicks;
            } else {
                long millis = d.toJavaTicks();
                millis1 = millis - offsetAtWallTime(millis);
            }
            result = new Date(millis1);
        }
        return result;
    }

    /**
     * Splits the pattern into pieces and alternates: even-indexed pieces are split again, their
     * even-indexed parts rewritten by a chain of regular-expression replacements and their
     * odd-indexed parts copied, while odd-indexed top-level pieces are copied as they are;
     * separator text is appended between pieces.
     */
    public static String toJavaPattern(String format) {
        StringBuffer stns = new StringBuffer();
        String[] patterns = format.split("");
        for (int i2 = 0; i2 < patterns.length; i2++) {
            if (i2 % 2 == 0) {
                String[] strs = patterns[i2].split("");
                StringBuffer localStns = new StringBuffer();
                for (int i3 = 0; i3 < strs.length; i3++) {
                    if (i3 % 2 == 0) {
                        localStns.append(strs[i3]
                                .replaceAll(Handler3.decode(""), ContentException.xorText(""))
                                .replaceAll(Handler3.decode(""), ContentException.xorText(""))
                                .replaceAll("", "").replaceAll("", "")
                                .replaceAll(Handler3.decode(""), "").replaceAll("", "")
                                .replaceAll(ContentException.xorText(""), Handler3.decode(""))
                                .replaceAll(ContentException.xorText(""), Handler3.decode("")));
                        if (i3 < strs.length - 1) {
                            localStns.append("");
                        }
                    } else {
                        localStns.append(strs[i3]);
                        localStns.append("");
                    }
                }
                stns.append(localStns);
                if (i2 < patterns.length - 1) {
                    stns.append("");
                }
            } else {
                stns.append(patterns[i2]);
                stns.append("");
            }
        }
        return stns.toString();
    }

    /**
     * These static overloads delegate to the instance methods and throw NullValueException for a
     * null value.
     */
    public static String toString(DateTime d) {
        if (d != null) {
            return d.toString();
        }
        throw new NullValueException();
    }

    public static String toString(DateTime d, CultureInfo culture) {
        if (d != null) {
            return d.toString(culture);
        }
        throw new NullValueException();
    }

    public static String toString(DateTime d, String format) {
        if (d != null) {
            return d.toString(format);
        }
        throw new NullValueException();
    }

    public static String toString(DateTime d, String format, FormatSettings fmt) {
        if (d != null) {
            return d.toString(format, fmt);
        }
        throw new NullValueException();
    }

    public static String toString(DateTime d, String format, CultureInfo culture) {
        if (d != null) {
            return d.toString(format, culture);
        }
        throw new NullValueException();
    }

    /**
     * Exceptions from coreParse are swallowed; failure copies MinValue into result[0], so
     * result[0] must already hold an object.
     */
    public static boolean tryParse(String s, FormatProvider2 provider, int styles, DateTime[] result) {
        if (s != null) {
            try {
                return coreParse(s, provider, styles, result, new DateTimeOffset[]{new DateTimeOffset()}, false,
                        new RuntimeException[]{null});
            } catch (Exception e) {
                // fall through to the failure result
            }
        }
        MinValue.CloneTo(result[0]);
        return false;
    }

    /**
     * Invariant culture with the default styles; failure puts a new MinValue clone in the slot
     * instead of copying into it.
     */
    public static boolean tryParse(String s, DateTime[] result) {
        boolean success = false;
        try {
            result[0] = parse(s, CultureInfo.getCachedInvariant());
            success = true;
        } catch (RuntimeException e) {
            result[0] = MinValue.Clone();
        }
        return success;
    }

    public static boolean tryParseExact(String s, String format, FormatProvider2 provider, int style,
            DateTime[] result) {
        return tryParseExact(s, new String[]{format}, provider, style, result);
    }

    public static boolean tryParseExact(String s, String[] formats, FormatProvider2 provider, int style,
            DateTime[] result) {
        try {
            FormatSettings fmt = FormatSettings.from(provider);
            return parseExact(s, formats, fmt, style, result, true, new boolean[]{false}, false,
                    new RuntimeException[]{null});
        } catch (RuntimeException e) {
            result[0] = MinValue.Clone();
            return false;
        }
    }

    /**
     * Locates 'd' (100), 'M' (77) and 'y' (121) in the culture's date-order string and picks the
     * list matching their order; a missing letter, or the orders day-year-month and
     * month-year-day, keep the default list.
     */
    private static String[] yearMonthDayFormats(FormatSettings dtfi) {
        String[] rg = YEAR_MONTH_DAY_FORMATS_DEFAULT;
        int _day = dtfi.getDateOrder().indexOf(100);
        int _month = dtfi.getDateOrder().indexOf(77);
        int _year = dtfi.getDateOrder().indexOf(121);
        if (_day == -1 || _month == -1 || _year == -1) {
            return rg;
        }
        if (_year < _month) {
            if (_month < _day) {
                rg = YEAR_MONTH_DAY_FORMATS_YMD;
            } else if (_year < _day) {
                rg = YEAR_MONTH_DAY_FORMATS_YDM;
            }
        } else if (_day < _month) {
            rg = YEAR_MONTH_DAY_FORMATS_DMY;
        } else if (_day < _year) {
            rg = YEAR_MONTH_DAY_FORMATS_MDY;
        }
        return rg;
    }

    /**
     * Copies the word and the locale into a new object.
     */
    @Override
    public DateTime Clone() {
        DateTime result = new DateTime();
        result.dateData = this.dateData;
        result.locale = this.locale;
        return result;
    }

    /**
     * Overwrites target in place; the parse methods use it to fill objects the caller already
     * holds.
     */
    @Override
    public void CloneTo(DateTime target) {
        target.dateData = this.dateData;
        target.locale = this.locale;
    }

    public DateTime add(CallbackHandle value) {
        return addTicks(value.getTicks());
    }

    public DateTime addDays(double value) {
        return add(value, MILLIS_PER_DAY);
    }

    public DateTime addHours(double value) {
        return add(value, MILLIS_PER_HOUR);
    }

    public DateTime addMilliseconds(double value) {
        return add(value, 1);
    }

    public DateTime addMinutes(double value) {
        return add(value, MILLIS_PER_MINUTE);
    }

    /**
     * Moves the month index by months, carrying into the year, and clamps the day to the target
     * month's length while keeping time of day and kind. For negative totals the month is ((i+1) %
     * 12) + 12 and the year shift (i − 11) / 12, e.g. January minus 1 gives i = −1, month 12 and a
     * year shift of −1. 31 January 2001 plus one month gives 28 February 2001.
     */
    public DateTime addMonths(int months) {
        if (months < -120000 || months > 120000) {
            throw new CalendarException(Handler3.decode(""));
        }
        int y = getDatePart(0);
        int m = getDatePart(2);
        int d = getDatePart(3);
        int i = (m - 1) + months;
        if (i >= 0) {
            m = (i % 12) + 1;
            y += i / 12;
        } else {
            m = ((i + 1) % 12) + 12;
            y += (i - 11) / 12;
        }
        if (y < 1 || y > 9999) {
            throw new IndexOutOfBoundsException(ContentException.xorText(""));
        }
        long ticks = dateToTicks(y, m, d > daysInMonth(y, m) ? daysInMonth(y, m) : d);
        ticks += getInternalTicks() % TICKS_PER_DAY;
        return dateTimeFromDateData(ticks | getInternalKind());
    }

    public DateTime addSeconds(double value) {
        return add(value, MILLIS_PER_SECOND);
    }

    /**
     * Compares value with MAX_TICKS − ticks and −ticks instead of adding first, so the check
     * itself cannot overflow; the kind is kept.
     */
    public DateTime addTicks(long value) {
        long ticks = getInternalTicks();
        if (value > MAX_TICKS - ticks || value < KIND_UNSPECIFIED - ticks) {
            throw new CalendarException("");
        }
        return dateTimeFromDateData(ticks + value | getInternalKind());
    }

    /**
     * Converted to months so addMonths applies the day clamp, e.g. 29 February 2000 plus one year
     * gives 28 February 2001.
     */
    public DateTime addYears(int value) {
        if (value < -10000 || value > 10000) {
            throw new CalendarException(Handler3.decode(""));
        }
        return addMonths(value * 12);
    }

    @Override
    public Object clone() {
        return this.Clone();
    }

    /**
     * Ticks only; a null argument sorts before this value.
     */
    @Override
    public int compareTo(DateTime d) {
        if (d == null) {
            return 1;
        }
        long t = d.getInternalTicks();
        long t2 = this.getInternalTicks();
        if (t2 > t) {
            return 1;
        }
        if (t2 < t) {
            return -1;
        }
        return 0;
    }

    /**
     * Equal ticks make equal objects whatever the kind, consistent with hashCode.
     */
    @Override
    public boolean equals(Object srcObj) {
        if (srcObj instanceof DateTime) {
            return DateTime.equals(this, (DateTime) srcObj);
        }
        return false;
    }

    /**
     * Truncates to midnight, keeping the kind.
     */
    public DateTime getDate() {
        long ticks = getInternalTicks();
        return dateTimeFromDateData((ticks - (ticks % TICKS_PER_DAY)) | getInternalKind());
    }

    public String[] getDateTimeFormats() {
        return getDateTimeFormats(CultureInfo.getSystemUICulture());
    }

    public String[] getDateTimeFormats(char format) {
        return getDateTimeFormats(format, CultureInfo.getSystemUICulture());
    }

    public String[] getDateTimeFormats(char format, FormatProvider2 provider) {
        return getAllDateTimes(format, FormatSettings.from(provider));
    }

    public String[] getDateTimeFormats(FormatProvider2 provider) {
        return getAllDateTimes(FormatSettings.from(provider));
    }

    public int getDay() {
        return getDatePart(3);
    }

    /**
     * Day zero (tick 0) maps to 1 and each later day adds one modulo 7; parsed day names are
     * checked against this numbering.
     */
    public int getDayOfWeek() {
        return (int) ((this.getInternalTicks() / TICKS_PER_DAY + 1L) % 7L);
    }

    public int getDayOfYear() {
        return getDatePart(1);
    }

    public int getHashCode() {
        return this.hashCode();
    }

    /**
     * Whole hours modulo 24; the minute, second and millisecond getters below work the same way at
     * their own unit.
     */
    public int getHour() {
        return (int) ((this.getInternalTicks() / TICKS_PER_HOUR) % 24);
    }

    /**
     * Both-bit words from the forced constructor also report 2.
     */
    public long getKind() {
        long val = getInternalKind();
        if (val == KIND_UNSPECIFIED) {
            return KIND_UNSPECIFIED;
        }
        if (val == KIND_UTC_FLAG) {
            return 1;
        }
        return KIND_LOCAL;
    }

    public Locale getLocale() {
        return locale;
    }

    public int getMillisecond() {
        return (int) ((this.getInternalTicks() / TICKS_PER_MILLISECOND) % MILLIS_PER_SECOND);
    }

    public int getMinute() {
        return (int) ((this.getInternalTicks() / TICKS_PER_MINUTE) % 60);
    }

    public int getMonth() {
        return getDatePart(2);
    }

    public int getSecond() {
        return (int) ((this.getInternalTicks() / TICKS_PER_SECOND) % 60);
    }

    public long getTicks() {
        return getInternalTicks();
    }

    /**
     * Ticks since midnight, e.g. 01:30 gives 54000000000.
     */
    public CallbackHandle getTimeOfDay() {
        return new CallbackHandle(this.getInternalTicks() % TICKS_PER_DAY);
    }

    public int getTypeCode() {
        return 16;
    }

    public int getYear() {
        return getDatePart(0);
    }

    /**
     * Folds the 64-bit tick count into 32 bits; kind bits are excluded so it agrees with equals.
     */
    @Override
    public int hashCode() {
        long ticks = getInternalTicks();
        return ((int) ticks) ^ ((int) (ticks >> 32));
    }

    /**
     * Goes through toJava, so a kind-0 or UTC value is read as local wall time.
     */
    public boolean isDaylightSavingTime() {
        return TimeZone.getDefault().inDaylightTime(toJava(this));
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public DateTime subtract(CallbackHandle t) {
        return op_Subtraction(this, t);
    }

    public CallbackHandle subtract(DateTime d) {
        return op_Subtraction(this, d);
    }

    /**
     * Local values are stored as their UTC ticks with bit 63 set, so fromBinary can restore them
     * in another zone; other values return the word unchanged.
     */
    public long toBinary() {
        if ((this.dateData & KIND_LOCAL_BIT) != KIND_UNSPECIFIED) {
            return toUniversalTime().getTicks() | Long.MIN_VALUE;
        }
        return this.dateData;
    }

    /**
     * The word exactly as stored, including both-bit local forms.
     */
    public long toBinaryRaw() {
        return this.dateData;
    }

    /**
     * Converted to universal first, so kind 0 is read as local time here, unlike in toFileTimeUtc.
     */
    public long toFileTime() {
        return toUniversalTime().toFileTimeUtc();
    }

    /**
     * Only a local-flagged value is converted; kind 0 counts as UTC. Results before the file-time
     * zero day throw.
     */
    public long toFileTimeUtc() {
        long ticks = getInternalKind() & KIND_LOCAL_BIT;
        DateTime r1 = this;
        if (ticks != 0) {
            r1 = toUniversalTime();
        }
        ticks = (r1.getInternalTicks() - FILETIME_EPOCH_TICKS);
        if (ticks >= 0) {
            return ticks;
        }
        throw new CalendarException(ContentException.xorText(""));
    }

    /**
     * Reads the ticks as UTC, ignoring the kind.
     */
    public long toJavaTicks() {
        return (getInternalTicks() / TICKS_PER_MILLISECOND) - 62135596800000L;
    }

    /**
     * Kind 2 is returned unchanged; kinds 0 and 1 are read as UTC and shifted by the zone offset,
     * clamped to the valid range.
     */
    public DateTime toLocalTime() {
        if (getKind() == 2) {
            return this;
        }
        long utcTicks = getWindowsTicksFromJavaTicksLocal();
        if (utcTicks > MAX_TICKS) {
            return new DateTime(MAX_TICKS, 2);
        }
        if (utcTicks < KIND_UNSPECIFIED) {
            return new DateTime(KIND_UNSPECIFIED, 2);
        }
        return new DateTime(utcTicks, 2);
    }

    public String toLongDateString() {
        return toString("");
    }

    public String toLongTimeString() {
        return toString("");
    }

    public double toOADate() {
        return ticksToOADate(this.getInternalTicks());
    }

    public String toShortDateString() {
        return toString("");
    }

    public String toShortTimeString() {
        return toString(ContentException.xorText(""));
    }

    @Override
    public String toString() {
        return toString("", null);
    }

    /**
     * A null format falls back to the default pattern in the two-argument overload.
     */
    public String toString(FormatProvider2 provider) {
        return toString(null, provider);
    }

    public String toString(String format) {
        return toString(format, null);
    }

    /**
     * A null or empty format falls back to a fixed default; one-character formats are expanded,
     * 'U' formatting the universal time and an unknown specifier throwing. The formatter always
     * receives a clone.
     */
    @Override
    public String toString(String format, FormatProvider2 provider) {
        FormatSettings dtfi = FormatSettings.from(provider);
        if (format == null || StringUtils2.equalsNullSafe(format, "")) {
            format = "";
        }
        if (format.length() == 1) {
            char first = format.charAt(0);
            boolean[] bOutUtcZone = new boolean[]{false};
            boolean[] bOutInvariant = new boolean[]{false};
            format = DateTimeFormatter.expandFormat(first, dtfi, bOutUtcZone, bOutInvariant);
            if (first == 'U') {
                return DateTimeFormatter.format(toUniversalTime().Clone(), format, dtfi);
            }
            if (format == null) {
                throw new AddressParseException(Handler3.decode(""));
            }
        }
        return DateTimeFormatter.format(Clone(), format, dtfi);
    }

    /**
     * Kind 1 is returned unchanged; kinds 0 and 2 are read as local wall time and the offset in
     * force then is subtracted, clamped to the valid range.
     */
    public DateTime toUniversalTime() {
        if (getKind() == 1) {
            return this;
        }
        long windowsTicks = getWindowsTicksFromJavaTicksUniversal();
        if (windowsTicks > MAX_TICKS) {
            return new DateTime(MAX_TICKS, 1);
        }
        if (windowsTicks < KIND_UNSPECIFIED) {
            return new DateTime(KIND_UNSPECIFIED, 1);
        }
        return new DateTime(windowsTicks, 1);
    }
}
