package com.spire.pdf.packages;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

/**
 * The culture data a culture id (LCID, [MS-LCID]: sort id in bits 16-19, sublanguage in bits
 * 10-15, primary language in bits 0-9) gives: its calendars, its parent, and its number format
 * data, read from the platform's data for the culture's locale. A neutral culture (a primary
 * language with no sublanguage) is marked, as it gives no number format of its own.
 */
final class CultureTables {
    private static final int INVARIANT = 0x007F;

    // The .NET number format patterns, with n for the number, $ for the currency symbol and %
    // for the percent sign; a pattern's number is its place in its list.
    private static final String[] CURRENCY_NEGATIVE = {"($n)", "-$n", "$-n", "$n-", "(n$)", "-n$", "n-$", "n$-",
            "-n $", "-$ n", "n $-", "$ n-", "$ -n", "n- $", "($ n)", "(n $)"};
    private static final String[] CURRENCY_POSITIVE = {"$n", "n$", "$ n", "n $"};
    private static final String[] NUMBER_NEGATIVE = {"(n)", "-n", "- n", "n-", "n -"};
    private static final String[] PERCENT_NEGATIVE = {"-n %", "-n%", "-%n", "%-n", "%n-", "n-%", "n%-", "-% n",
            "n %-", "% n-", "% -n", "n- %"};
    private static final String[] PERCENT_POSITIVE = {"n %", "n%", "%n", "% n"};

    private CultureTables() {
    }

    /** The culture's default calendar. */
    public static CalendarInfo getGlyphType(int lcid) {
        return new CalendarInfo(erasOf(Calendar.getInstance(toLocale(lcid))));
    }

    /** The calendars the culture may use: its default one, and the Gregorian calendar beside it. */
    public static CalendarInfo[] getGlyphTypes(int lcid) {
        CalendarInfo first = getGlyphType(lcid);
        int[] gregorian = erasOf(Calendar.getInstance(Locale.ROOT));
        if (java.util.Arrays.equals(first.getEras(), gregorian)) {
            return new CalendarInfo[] {first};
        }
        return new CalendarInfo[] {first, new CalendarInfo(gregorian)};
    }

    /** The id the data of a culture with an alternate sort is read under: its id without the sort. */
    public static int getMappedCode(int lcid) {
        return lcid & 0xFFFF;
    }

    /** The parent culture: the culture without its sort, else its neutral culture, else the invariant one. */
    public static int getWidthCode(int lcid) {
        if ((lcid >> 16) != 0) {
            return lcid & 0xFFFF;
        }
        if (lcid != INVARIANT && ((lcid >> 10) & 0x3F) != 0) {
            return lcid & 0x3FF;
        }
        return INVARIANT;
    }

    /** The culture's entry: its name, whether it is neutral, and its number format data. */
    public static SettingsEntry getFont(int lcid) {
        SettingsEntry entry = new SettingsEntry();
        entry.name = nameOf(lcid);
        entry.enabled = lcid != INVARIANT && ((lcid >> 10) & 0x3F) == 0;
        Locale locale = toLocale(lcid);
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
        DecimalFormat number = asDecimal(NumberFormat.getNumberInstance(locale));
        DecimalFormat currency = asDecimal(NumberFormat.getCurrencyInstance(locale));
        DecimalFormat percent = asDecimal(NumberFormat.getPercentInstance(locale));
        String minus = String.valueOf(symbols.getMinusSign());
        String currencySymbol = symbols.getCurrencySymbol();
        String percentSign = String.valueOf(symbols.getPercent());

        StatsTable stats = entry.stats;
        stats.subtitle = currencyDigits(locale);
        stats.hyphenCodes = String.valueOf(symbols.getMonetaryDecimalSeparator());
        stats.dashLength = String.valueOf(symbols.getGroupingSeparator());
        stats.lineWidthMode = new int[] {currency.getGroupingSize()};
        stats.footer = patternIndex(CURRENCY_NEGATIVE, currency.getNegativePrefix(), currency.getNegativeSuffix(), minus, currencySymbol, '$', 0);
        stats.header = patternIndex(CURRENCY_POSITIVE, currency.getPositivePrefix(), currency.getPositiveSuffix(), minus, currencySymbol, '$', 0);
        stats.watermark = currencySymbol;
        stats.stamp = symbols.getNaN();
        stats.paperName = minus + symbols.getInfinity();
        stats.glyphNames = minus;
        stats.encryptionKey = number.getMaximumFractionDigits();
        stats.orientation = String.valueOf(symbols.getDecimalSeparator());
        stats.dpi = String.valueOf(symbols.getGroupingSeparator());
        stats.printerName = new int[] {number.getGroupingSize()};
        stats.outputFile = patternIndex(NUMBER_NEGATIVE, number.getNegativePrefix(), number.getNegativeSuffix(), minus, null, '$', 1);
        stats.pageRanges = percent.getMaximumFractionDigits();
        stats.duplex = String.valueOf(symbols.getDecimalSeparator());
        stats.fontMatrix = String.valueOf(symbols.getGroupingSeparator());
        stats.operandStack = new int[] {percent.getGroupingSize()};
        stats.operandCount = patternIndex(PERCENT_NEGATIVE, percent.getNegativePrefix(), percent.getNegativeSuffix(), minus, percentSign, '%', 0);
        stats.language = patternIndex(PERCENT_POSITIVE, percent.getPositivePrefix(), percent.getPositiveSuffix(), minus, percentSign, '%', 0);
        stats.printLocation = percentSign;
        stats.labels = String.valueOf(symbols.getPerMill());
        stats.nestingDepth = symbols.getInfinity();
        stats.lcid = "+";
        String[] digits = new String[10];
        for (int i = 0; i < 10; i++) {
            digits[i] = String.valueOf((char) (symbols.getZeroDigit() + i));
        }
        stats.copies = digits;
        return entry;
    }

    private static String nameOf(int lcid) {
        try {
            return CultureInfo.nameFromLcid(lcid);
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Locale toLocale(int lcid) {
        String name = lcid == INVARIANT ? "" : nameOf(lcid);
        return name.length() == 0 ? Locale.ROOT : Locale.forLanguageTag(name);
    }

    // The eras of the calendar, latest first, as the culture data lists them (era 0, before the
    // first era the calendar counts, left out).
    private static int[] erasOf(Calendar calendar) {
        int max = calendar.getMaximum(Calendar.ERA);
        if (max < 1) {
            max = 1;
        }
        int[] eras = new int[max];
        for (int i = 0; i < max; i++) {
            eras[i] = max - i;
        }
        return eras;
    }

    private static int currencyDigits(Locale locale) {
        try {
            return locale.getCountry().length() == 0 ? 2 : Currency.getInstance(locale).getDefaultFractionDigits();
        } catch (IllegalArgumentException e) {
            return 2;
        }
    }

    private static DecimalFormat asDecimal(NumberFormat format) {
        return format instanceof DecimalFormat ? (DecimalFormat) format : new DecimalFormat();
    }

    // The number of the pattern the prefix and suffix around a number make, with the symbol
    // written as its placeholder and spaces made plain; the given default where none matches.
    private static int patternIndex(String[] patterns, String prefix, String suffix, String minus, String symbol,
            char placeholder, int fallback) {
        String text = prefix + "n" + suffix;
        if (symbol != null && symbol.length() > 0) {
            text = text.replace(symbol, String.valueOf(placeholder));
        }
        text = text.replace('\u00A0', ' ').replace('\u202F', ' ').replace(minus, "-").replace('\u2212', '-');
        for (int i = 0; i < patterns.length; i++) {
            if (patterns[i].equals(text)) {
                return i;
            }
        }
        return fallback;
    }
}
