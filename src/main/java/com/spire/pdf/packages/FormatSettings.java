/*
 * Holds the culture-dependent settings that formatting code reads: day and month name tables, sign
 * and separator texts, era aliases, a calendar object, and a map from standard format characters
 * to date and time patterns. Many setters refuse changes once the instance is read-only and reject
 * null, and the array setters check for exactly seven or thirteen non-null entries. Most array
 * getters hand out copies made by copyArray. Copying runs from deepClone through newEmpty, which
 * builds a writable instance and feeds each getter into the setter for the same field. copyOf then
 * marks that copy read-only, and getInstance caches one such copy.
 */
package com.spire.pdf.packages;

import java.util.Arrays;
import java.util.HashMap;

/**
 * adapt answers only when asked for this class's own runtime type, which is how from pulls a
 * FormatSettings out of a provider; deepClone returns a writable copy.
 */
@Marker
public final class FormatSettings implements DeepCloneable, FormatProvider2, Cloneable {

    private static final String EMPTY = "";
    /**
     * Passed to every InvalidStateException that a read-only instance throws from a setter.
     */
    private static String readOnlyMessage = "";
    private static char[] emptyChars = {};
    /**
     * False after either constructor and on any deepClone result; copyOf is what sets it true. The
     * setters read it, but direct field writes inside the class do not.
     */
    private boolean readOnly;
    /**
     * Key that getLocale passes to CultureTables.getGlyphType while no calendar object is stored.
     */
    private int type;
    private String typeName;
    private String dateSeparator;
    private String prefix;
    private String suffix;
    private String dayPrefix;
    private String negativeText;
    private String positiveForm;
    private String negativeSuffix;
    private String prefixSuffix;
    private String decimalSeparator;
    private String separator;
    private String negativePrefix;
    private String groupSeparator;
    private String label;
    private String titleAlt;
    /**
     * Kept within 0..6 by setWeekStart.
     */
    private int weekStart;
    private int startIndex;
    /**
     * Both alias arrays line up by position with getLocale().getEras(): entry i belongs to era id
     * eras[i]. They stay null until their setters run.
     */
    private String[] upperAliases;
    private String[] lowerAliases;
    public String[] eraNames;
    /**
     * Filled lazily by getLocale, or set directly by setLocale.
     */
    private CalendarInfo locale = null;
    private String[] shortNames;
    private String[] longNames;
    private String[] monthNames;
    private String[] monthShortNames;
    private String[] abbrevNames;
    private String[] cachedNames;
    private String[] emptyNames;
    private String[] singleName;
    private String[] altNames;
    private String[] epochNames;
    private String[] dayNames;
    private int rawFlags;
    private boolean hasCustomNames;
    private boolean ignoreCase;
    private boolean strict;
    private String encryptionKey;
    private String pattern;
    private String[] extraNames;
    private String[] tokens;
    private int[] indices;
    private String[] fontMatrix;
    private String[] altDayNames;
    private String[] altMonthNames;
    private String[] cache;
    /**
     * Maps a standard format character such as 'd' or 'T' to its patterns. It is null until
     * setCharTokens runs, and each reader in this class handles that case itself.
     */
    public HashMap<Character, String[]> charTokens;
    /**
     * Read-only shared settings, created on the first call to getInstance.
     */
    private static FormatSettings instance = null;
    /**
     * Filled by the static block at the end of the class. The constructor assigns these arrays
     * themselves, so new instances share them until a setter replaces the reference.
     */
    private static String[] defaultShortNames;
    private static String[] defaultLongNames;
    private static String[] defaultMonthShortNames;
    private static String[] defaultMonthNames;
    public static String[] defaultDayNames;

    public FormatSettings() {
        this(false);
    }

    /**
     * Every text field starts as an empty string and the week starts at index 0. The name tables
     * point at the shared defaults. The alias arrays, era names, pattern map and calendar object
     * are left null.
     */
    public FormatSettings(boolean readOnly) {
        this.readOnly = readOnly;
        dateSeparator = "";
        prefix = "";
        suffix = "";
        dayPrefix = "";
        negativeText = "";
        positiveForm = "";
        negativeSuffix = "";
        prefixSuffix = "";
        decimalSeparator = "";
        separator = "";
        negativePrefix = "";
        groupSeparator = "";
        label = "";
        titleAlt = "";
        weekStart = 0;
        shortNames = defaultShortNames;
        longNames = defaultLongNames;
        monthShortNames = defaultMonthShortNames;
        monthNames = defaultMonthNames;
        // altMonthNames starts on the short month defaults and altDayNames on the full month
        // defaults, so both hold thirteen entries and pass checkThirteenNames when newEmpty copies
        // them.
        altMonthNames = defaultMonthShortNames;
        altDayNames = defaultMonthNames;
        dayNames = defaultDayNames;
    }

    /**
     * Guard shared by setDayNames, setShortNames and setLongNamesCopy. The checks run in order:
     * read-only state, null array, length of exactly 7, then null elements. For example, seven
     * entries with null at position 3 throw NullValueException with 3 in its message.
     */
    private void checkSevenNames(String[] values) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (values == null) {
            throw new NullValueException();
        }
        if (values.length != 7) {
            throw new ArgumentException(Handler3.decodeString(""));
        }
        // Searches the whole array for a null element; a non-negative result is the position of
        // the first one found.
        int index = ArrayUtils4.indexOfObjectRange(values, (Object) null, 0, values.length);
        if (index >= 0) {
            throw new NullValueException(StringUtils2.format(
                    DigestingInputStream.decodeString(""), index));
        }
    }

    // Pairs every value of first with every value of second, joined by a space.
    public static String[] combine(String[] first, String[] second) {
        // A null on either side gives null rather than an empty array.
        if (first == null || second == null) {
            return null;
        }
        // The result length is the product of the two lengths. For {"a","b"} and {"x","y","z"} it
        // holds six entries in first-major order: "a x", "a y", "a z", "b x", "b y", "b z". An
        // empty input gives an empty result.
        String[] result = new String[first.length * second.length];
        int resultIndex = 0;
        for (String firstValue : first) {
            for (String secondValue : second) {
                result[resultIndex++] = StringUtils2.concatAll(firstValue, " ", secondValue);
            }
        }
        return result;
    }

    /**
     * Fills six arrays that, in this class, only hashCode reads. It is called only for the cached
     * instance in getInstance.
     */
    private void initDefaults() {
        abbrevNames = new String[]{""};
        cachedNames = new String[]{""};
        singleName = new String[]{DigestingInputStream.decodeString("")};
        emptyNames = new String[]{"",
                Handler3.decodeString(""), DigestingInputStream.decodeString(""),
                Handler3.decodeString("")};
        altNames = new String[]{""};
        epochNames = new String[]{DigestingInputStream.decodeString("")};
    }

    public static FormatSettings getDefault() {
        return CultureInfo.getSystemUICulture().getFormatSettings();
    }

    /**
     * Asks the provider to adapt itself to FormatSettings and uses the result when there is one. A
     * null provider, or one that returns null, falls back to the system UI culture's settings.
     */
    public static FormatSettings from(FormatProvider2 provider) {
        FormatSettings format;
        if (provider != null) {
            format = (FormatSettings) provider.adapt(TypeUtil.typeOf(FormatSettings.class));
            if (format != null) {
                return format;
            }
        }
        format = getDefault();
        return format;
    }

    public static FormatSettings getInstance() {
        // copyOf makes the cached instance read-only before initDefaults runs; this still works
        // because initDefaults writes fields directly and never calls a checked setter.
        if (instance == null) {
            instance = copyOf(new FormatSettings());
            instance.initDefaults();
        }
        return instance;
    }

    /**
     * Same order of checks as checkSevenNames, but for the thirteen month slots used by the month
     * setters and the alternate name setters.
     */
    private void checkThirteenNames(String[] values) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (values == null) {
            throw new NullValueException();
        }
        if (values.length != 13) {
            throw new ArgumentException(Handler3.decodeString(""));
        }
        int index = ArrayUtils4.indexOfObjectRange(values, (Object) null, 0, values.length);
        if (index >= 0) {
            throw new NullValueException(StringUtils2.format(
                    DigestingInputStream.decodeString(""), index));
        }
    }

    /**
     * A null source gives null, and a zero-length array is returned as is, since an empty array
     * cannot be changed. Any other array is copied entry by entry, and the strings themselves are
     * shared.
     */
    private String[] copyArray(String[] source) {
        if (source == null) {
            return null;
        }
        int length = source.length;
        if (length == 0) {
            return source;
        }
        String[] copy = new String[length];
        System.arraycopy(source, 0, copy, 0, length);
        return copy;
    }

    /**
     * deepClone always returns a writable copy, so the read-only flag has to be set afterwards;
     * the source must not be null.
     */
    public static FormatSettings copyOf(FormatSettings source) {
        FormatSettings format = (FormatSettings) source.deepClone();
        format.readOnly = true;
        return format;
    }

    public void setMonthNamesCopy(String[] values) {
        setMonthNames(values);
    }

    /**
     * Holds the value set by setSeparator.
     */
    public String getSeparator() {
        return dateSeparator;
    }

    public int getType() {
        return type;
    }

    /** The short date pattern, whose 'd', 'M' and 'y' tell the order of day, month and year. */
    public String getDateOrder() {
        // Uses the first pattern stored under 'd'. It returns an empty string when there is no
        // map, no entry or an empty array.
        String[] patterns = charTokens != null ? charTokens.get('d') : null;
        return patterns != null && patterns.length > 0 ? patterns[0] : "";
    }

    /** The text between hours and minutes in the long time pattern (":" where it has none). */
    public String getTimeSeparator() {
        // Reads the first 'T' pattern. When both 'H' and 'h' appear, it takes the later of the two
        // first positions.
        String[] patterns = charTokens != null ? charTokens.get('T') : null;
        String pattern = patterns != null && patterns.length > 0 ? patterns[0] : "";
        int hour = Math.max(pattern.indexOf('H'), pattern.indexOf('h'));
        if (hour >= 0) {
            int start = hour;
            // Skips the whole run of hour letters so that the separator starts after them. For
            // "HH:mm:ss" the hour run starts at 0 and ends at 2, the first 'm' is at 3, and the
            // method returns ":".
            while (start < pattern.length() && Character.toLowerCase(pattern.charAt(start)) == 'h') {
                start++;
            }
            int end = pattern.indexOf('m', start);
            // If 'm' comes right after the hours, as in "HHmm", then end equals start and the
            // method falls through to ":"; the same happens when there is no hour letter or no
            // 'm'.
            if (end > start) {
                return pattern.substring(start, end);
            }
        }
        return ":";
    }

    /**
     * Takes a one-based month from 1 to 13, so month 1 reads monthNames[0] and month 13 reads the
     * thirteenth slot.
     */
    public String getMonthName(int month) {
        if (month < 1 || month > 13) {
            throw new CalendarException();
        }
        return monthNames[month - 1];
    }

    /**
     * deepClone calls this on a fresh writable copy, so the read-only check passes there.
     */
    public void setLocale(CalendarInfo glyphTable) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (glyphTable == null) {
            throw new NullValueException();
        }
        locale = glyphTable;
    }

    /**
     * Returns the text set by setLabelText.
     */
    public String getLabel() {
        return separator;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    /**
     * Unlike most name setters, stores the caller's array itself rather than a copy, so later
     * changes to that array show through getDayName.
     */
    public void setDayNames(String[] values) {
        checkSevenNames(values);
        dayNames = values;
    }

    /**
     * Accepts 0 through 6; any other value throws CalendarException.
     */
    public void setWeekStart(int startIndex) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (startIndex < 0 || startIndex > 6) {
            throw new CalendarException();
        }
        weekStart = startIndex;
    }

    public String getPrefixSuffix() {
        return prefixSuffix;
    }

    /**
     * Returns the stored array itself, or null for an unknown character. If no map was ever set,
     * the lookup throws NullPointerException.
     */
    public String[] getCharToken(char token) {
        return charTokens.get(token);
    }

    /**
     * The date and time patterns of the standard format character {@code format} ('d', 'D', 'f',
     * 'F', 'g', 'G', 'm', 'M', 'r', 'R', 's', 't', 'T', 'u', 'U', 'y', 'Y'), as the culture gives
     * them.
     *
     * @throws IllegalArgumentException if the culture has none for that character
     */
    public String[] getFormatPatterns(char format) {
        // A missing map and a missing character both end in IllegalArgumentException. The clone
        // keeps callers from changing the stored patterns.
        String[] patterns = charTokens != null ? charTokens.get(format) : null;
        if (patterns == null) {
            throw new IllegalArgumentException("Format specifier was invalid: " + format);
        }
        return patterns.clone();
    }

    /** All the date and time patterns of the standard format characters, each once. */
    public String[] getAllDateTimePatterns() {
        // Scans the format characters in a fixed order; the linked set keeps the first place a
        // pattern appears and drops any repeat. With no map the result is an empty array.
        java.util.LinkedHashSet<String> all = new java.util.LinkedHashSet<String>();
        if (charTokens != null) {
            for (char format : "dDgGfFmMrRstTuUyY".toCharArray()) {
                String[] patterns = charTokens.get(format);
                if (patterns != null) {
                    all.addAll(java.util.Arrays.asList(patterns));
                }
            }
        }
        return all.toArray(new String[0]);
    }

    public void setShortNamesAlias(String[] values) {
        setShortNames(values);
    }

    @Override
    public Object adapt(RuntimeType2 type) {
        // Returns this only for exactly the FormatSettings runtime type; every other type gets
        // null, which makes from fall back to the default.
        return !type.equals(TypeUtil.typeOf(FormatSettings.class)) ? null : this;
    }

    /**
     * Returns the text set by setTitleText.
     */
    public String getTitle() {
        return label;
    }

    /**
     * Writes altDayNames, the array getAltDayNames returns, and stores it without a copy. newEmpty
     * pairs these two crosswise so that a copy keeps each field in place.
     */
    public void setAltMonthNames(String[] values) {
        checkThirteenNames(values);
        this.altDayNames = values;
    }

    public String[] getMonthNames() {
        return copyArray(getMonthNamesRaw());
    }

    /** The full names of the months. */
    public String[] getLongMonthNames() {
        // Gives the same copy of monthNames as getMonthNames.
        return getMonthNames();
    }

    /** The abbreviated names of the months. */
    public String[] getShortMonthNames() {
        return copyArray(monthShortNames);
    }

    /**
     * Returns the stored array itself; getLongNamesCopy returns a copy.
     */
    public String[] getLongNames() {
        return longNames;
    }

    public String[] getMonthNamesRaw() {
        return monthNames;
    }

    /**
     * Writes the separator field, which getLabel returns.
     */
    public void setLabelText(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        separator = value;
    }

    /**
     * Returns the text set by setPrefixSuffix.
     */
    public String getPositiveForm() {
        return positiveForm;
    }

    /**
     * Copy of the array written by setAltDayNames.
     */
    public String[] getAltMonthNames() {
        return copyArray(altMonthNames);
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Finds the position of eraId in the calendar's era list and returns lowerAliases at that
     * position. For eras {4, 3} and eraId 3 the position is 1, so lowerAliases[1] is returned. An
     * id not in the list throws CalendarException with the id as text.
     */
    public String getUpperAlias(int eraId) {
        boolean found = false;
        int index = 0;
        for (int era : getLocale().getEras()) {
            if (eraId == era) {
                found = true;
                break;
            }
            index++;
        }
        if (!found) {
            throw new CalendarException(DigestingInputStream.decodeString(""),
                    Integer.toString(eraId));
        }
        return lowerAliases[index];
    }

    public String[] getShortNamesRaw() {
        return shortNames;
    }

    public String getDayPrefix() {
        return dayPrefix;
    }

    public String getEmptyString() {
        return "";
    }

    /**
     * Stores the map itself, with no read-only check and no copy.
     */
    public void setCharTokens(HashMap<Character, String[]> charTokens) {
        this.charTokens = charTokens;
    }

    /**
     * Validates seven names, then keeps a private copy.
     */
    public void setShortNames(String[] values) {
        checkSevenNames(values);
        shortNames = copyArray(values);
    }

    public void setLongNames(String[] values) {
        setLongNamesCopy(values);
    }

    /**
     * No read-only check. Once getLocale has cached a calendar object, changing the type does not
     * replace it.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns a copy, or null when no era names are set.
     */
    public String[] getEraNames() {
        return eraNames != null ? copyArray(eraNames) : null;
    }

    public String getTitleAlt() {
        return titleAlt;
    }

    /**
     * Writes dateSeparator, which getSeparator returns.
     */
    public void setSeparator(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        dateSeparator = value;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * The month setters validate thirteen entries and keep a private copy.
     */
    public void setMonthShortNames(String[] values) {
        checkThirteenNames(values);
        monthShortNames = copyArray(values);
    }

    public void setMonthNames(String[] values) {
        checkThirteenNames(values);
        monthNames = copyArray(values);
    }

    public String getNegativePrefix() {
        return negativePrefix;
    }

    public String getNegativeSuffix() {
        return negativeSuffix;
    }

    /**
     * Returns monthShortNames, the array that setMonthShortNames and setDayNamesCopy write;
     * getDayNames hands out a copy of it.
     */
    public String[] getDayNamesRaw() {
        return monthShortNames;
    }

    /**
     * Copy of the array written by setAltMonthNames.
     */
    public String[] getAltDayNames() {
        return copyArray(altDayNames);
    }

    public void setNegativeSuffix(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        negativeSuffix = value;
    }

    @Override
    public Object deepClone() {
        // newEmpty copies the values. getLocale may first look up the source's calendar object,
        // which is then shared with the copy.
        FormatSettings clone = (FormatSettings) newEmpty();
        clone.setLocale(getLocale());
        clone.readOnly = false;
        return clone;
    }

    public void setPrefix(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        prefix = value;
    }

    @Override
    public boolean equals(Object other) {
        // Compares type, start index, week start, both alias arrays, every name table, the text
        // fields and the era names. Arrays are compared by content, so two null arrays count as
        // equal.
        if (other == null || !(other instanceof FormatSettings)) {
            return false;
        }
        FormatSettings that = (FormatSettings) other;
        return this.getType() == that.getType()
                && this.getStartIndex() == that.getStartIndex()
                && this.getWeekStart() == that.getWeekStart()
                && Arrays.equals(upperAliases, that.upperAliases)
                && Arrays.equals(lowerAliases, that.lowerAliases)
                && Arrays.equals(getShortNames(), that.getShortNames())
                && Arrays.equals(getAltMonthNames(), that.getAltMonthNames())
                && Arrays.equals(getDayNames(), that.getDayNames())
                && Arrays.equals(getLongNamesCopy(), that.getLongNamesCopy())
                && Arrays.equals(getAltDayNames(), that.getAltDayNames())
                && Arrays.equals(getMonthNames(), that.getMonthNames())
                && Arrays.equals(getDayNamesCopy(), that.getDayNamesCopy())
                && StringUtils2.equalsNullSafe(getSeparator(), that.getSeparator())
                && StringUtils2.equalsNullSafe(getPrefix(), that.getPrefix())
                && StringUtils2.equalsNullSafe(getSuffix(), that.getSuffix())
                && StringUtils2.equalsNullSafe(getDayPrefix(), that.getDayPrefix())
                && StringUtils2.equalsNullSafe(getNegativePrefix(),
                that.getNegativePrefix())
                && StringUtils2.equalsNullSafe(getPositiveForm(),
                that.getPositiveForm())
                && StringUtils2.equalsNullSafe(getPrefixSuffix(),
                that.getPrefixSuffix())
                && StringUtils2.equalsNullSafe(getNegativeText(),
                that.getNegativeText())
                && StringUtils2.equalsNullSafe(getNegativeSuffix(),
                that.getNegativeSuffix())
                && StringUtils2.equalsNullSafe(getGroupSeparator(),
                that.getGroupSeparator())
                && StringUtils2.equalsNullSafe(getTitleAlt(), that.getTitleAlt())
                && StringUtils2.equalsNullSafe(getTitle(), that.getTitle())
                && StringUtils2.equalsNullSafe(getDecimalSeparator(),
                that.getDecimalSeparator())
                && StringUtils2.equalsNullSafe(getLabel(), that.getLabel())
                && Arrays.equals(getEraNames(), that.getEraNames());
    }

    /**
     * Copy of monthShortNames, taken through getDayNamesRaw.
     */
    public String[] getDayNames() {
        return copyArray(getDayNamesRaw());
    }

    /**
     * Stores the array without a copy and without a read-only check; getEraNames copies it on the
     * way out.
     */
    public void setEraNames(String[] eraNames) {
        this.eraNames = eraNames;
    }

    public String getGroupSeparator() {
        return groupSeparator;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public String getNegativeText() {
        return negativeText;
    }

    @Override
    public int hashCode() {
        // Folds each field into the running total as total times 31 plus the field's hash, with
        // null counting as 0. With readOnly true the total is 1 after the first step and 31 plus
        // dateSeparator's hash after the second. int overflow wraps silently.
        int result = 0;
        result = 31 * result + (readOnly ? 1 : 0);
        result = 31 * result + (dateSeparator != null ? dateSeparator.hashCode() : 0);
        result = 31 * result + (prefix != null ? prefix.hashCode() : 0);
        result = 31 * result + (suffix != null ? suffix.hashCode() : 0);
        result = 31 * result + (dayPrefix != null ? dayPrefix.hashCode() : 0);
        result = 31 * result + (negativeText != null ? negativeText.hashCode() : 0);
        result = 31 * result + (positiveForm != null ? positiveForm.hashCode() : 0);
        result = 31 * result + (negativeSuffix != null ? negativeSuffix.hashCode() : 0);
        result = 31 * result + (prefixSuffix != null ? prefixSuffix.hashCode() : 0);
        result = 31 * result + (decimalSeparator != null ? decimalSeparator.hashCode() : 0);
        result = 31 * result + (separator != null ? separator.hashCode() : 0);
        result = 31 * result + (negativePrefix != null ? negativePrefix.hashCode() : 0);
        result = 31 * result + (groupSeparator != null ? groupSeparator.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (titleAlt != null ? titleAlt.hashCode() : 0);
        result = 31 * result + weekStart;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        result = 31 * result + startIndex;
        result = 31 * result + (shortNames != null ? Arrays.hashCode(shortNames) : 0);
        result = 31 * result + (longNames != null ? Arrays.hashCode(longNames) : 0);
        result = 31 * result + (monthNames != null ? Arrays.hashCode(monthNames) : 0);
        result = 31 * result + (monthShortNames != null ? Arrays.hashCode(monthShortNames) : 0);
        result = 31 * result + (abbrevNames != null ? Arrays.hashCode(abbrevNames) : 0);
        result = 31 * result + (cachedNames != null ? Arrays.hashCode(cachedNames) : 0);
        result = 31 * result + (emptyNames != null ? Arrays.hashCode(emptyNames) : 0);
        result = 31 * result + (singleName != null ? Arrays.hashCode(singleName) : 0);
        result = 31 * result + (altNames != null ? Arrays.hashCode(altNames) : 0);
        result = 31 * result + (epochNames != null ? Arrays.hashCode(epochNames) : 0);
        result = 31 * result + (dayNames != null ? Arrays.hashCode(dayNames) : 0);
        result = 31 * result + rawFlags;
        result = 31 * result + (hasCustomNames ? 1 : 0);
        result = 31 * result + (ignoreCase ? 1 : 0);
        result = 31 * result + type;
        result = 31 * result + (strict ? 1 : 0);
        result = 31 * result + (encryptionKey != null ? encryptionKey.hashCode() : 0);
        result = 31 * result + (pattern != null ? pattern.hashCode() : 0);
        result = 31 * result + (upperAliases != null ? Arrays.hashCode(upperAliases) : 0);
        result = 31 * result + (lowerAliases != null ? Arrays.hashCode(lowerAliases) : 0);
        result = 31 * result + (extraNames != null ? Arrays.hashCode(extraNames) : 0);
        result = 31 * result + (tokens != null ? Arrays.hashCode(tokens) : 0);
        result = 31 * result + (indices != null ? Arrays.hashCode(indices) : 0);
        result = 31 * result + (fontMatrix != null ? Arrays.hashCode(fontMatrix) : 0);
        result = 31 * result + (altDayNames != null ? Arrays.hashCode(altDayNames) : 0);
        result = 31 * result + (altMonthNames != null ? Arrays.hashCode(altMonthNames) : 0);
        result = 31 * result + (cache != null ? Arrays.hashCode(cache) : 0);
        result = 31 * result + (typeName != null ? typeName.hashCode() : 0);
        result = 31 * result + (eraNames != null ? Arrays.hashCode(eraNames) : 0);
        result = 31 * result + (charTokens != null ? charTokens.hashCode() : 0);
        return result;
    }

    /**
     * Searches upperAliases first, then lowerAliases, using the invariant culture's comparer with
     * option 1L. A match at position i returns the era id at position i of the calendar's era
     * list, and -1 means no alias matched. For aliases {"X","Y"} and eras {2,1}, a name matching
     * "Y" returns 1.
     */
    public int indexOfName(String name) {
        if (name == null) {
            throw new NullValueException();
        }
        int index = 0;
        for (String upper : upperAliases) {
            if (CultureInfo.getCachedInvariant().getNumberInfo()
                    .compare(name, upper, 1L) == 0) {
                return getLocale().getEras()[index];
            }
            index++;
        }
        index = 0;
        for (String lower : lowerAliases) {
            if (CultureInfo.getCachedInvariant().getNumberInfo()
                    .compare(name, lower, 1L) == 0) {
                return getLocale().getEras()[index];
            }
            index++;
        }
        return -1;
    }

    /**
     * Looks up the calendar object from type only once and caches it until setLocale replaces it.
     */
    public CalendarInfo getLocale() {
        if (locale == null) {
            locale = CultureTables.getGlyphType(type);
        }
        return locale;
    }

    public String getBlank() {
        return EMPTY;
    }

    public String[] getShortNames() {
        return copyArray(getShortNamesRaw());
    }

    /**
     * Takes a zero-based index from 0 to 6 and reads longNames.
     */
    public String getShortName(int number) {
        if (number < 0 || number > 6) {
            throw new CalendarException();
        }
        return longNames[number];
    }

    /**
     * Writes titleAlt, which getTitleAlt returns. It checks neither read-only state nor null.
     */
    public void setTitle(String value) {
        this.titleAlt = value;
    }

    public String[] getLongNamesCopy() {
        return copyArray(getLongNames());
    }

    /**
     * Writes prefixSuffix, which getPrefixSuffix returns.
     */
    public void setNegativePrefixSuffix(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        prefixSuffix = value;
    }

    /**
     * No read-only or null check, unlike most text setters.
     */
    public void setGroupSeparator(String value) {
        groupSeparator = value;
    }

    public void setDecimalSeparator(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        decimalSeparator = value;
    }

    /**
     * Takes a zero-based index from 0 to 6 and reads shortNames.
     */
    public String getAltShortName(int number) {
        if (number < 0 || number > 6) {
            throw new CalendarException();
        }
        return shortNames[number];
    }

    /**
     * Checks read-only state but does not limit the range.
     */
    public void setStartIndex(int startIndex) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        this.startIndex = startIndex;
    }

    /**
     * A null or empty argument is replaced by a one-element default; otherwise the argument is
     * copied. No read-only check.
     */
    public void setLowerAliases(String[] values) {
        if (values == null || values.length <= 0) {
            lowerAliases = new String[]{DigestingInputStream.decodeString("")};
        } else {
            lowerAliases = copyArray(values);
        }
    }

    /**
     * Writes monthShortNames through setMonthShortNames, so it needs thirteen entries, not seven.
     */
    public void setDayNamesCopy(String[] values) {
        setMonthShortNames(values);
    }

    public void setSuffix(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        suffix = value;
    }

    public int getStartIndex() {
        return startIndex;
    }

    /**
     * Writes positiveForm, which getPositiveForm returns.
     */
    public void setPrefixSuffix(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        positiveForm = value;
    }

    /**
     * Zero-based from 0 to 6, reading the array that setDayNames stores.
     */
    public String getDayName(int dayIndex) {
        if (dayIndex < 0 || dayIndex > 6) {
            throw new CalendarException();
        }
        return dayNames[dayIndex];
    }

    /**
     * Same rule as setLowerAliases: a null or empty argument becomes a one-element default,
     * otherwise the argument is copied.
     */
    public void setUpperAliases(String[] values) {
        if (values == null || values.length <= 0) {
            upperAliases = new String[]{Handler3.decodeString("")};
        } else {
            upperAliases = copyArray(values);
        }
    }

    /**
     * Mirrors getUpperAlias, but returns the upperAliases entry at the era's position.
     */
    public String getLowerAlias(int eraId) {
        boolean found = false;
        int index = 0;
        for (int era : getLocale().getEras()) {
            if (eraId == era) {
                found = true;
                break;
            }
            index++;
        }
        if (!found) {
            throw new CalendarException(Handler3.decodeString(""), Integer.toString(eraId));
        }
        return upperAliases[index];
    }

    /**
     * Writes altMonthNames, which getAltMonthNames returns, and stores the array without a copy.
     */
    public void setAltDayNames(String[] values) {
        checkThirteenNames(values);
        this.altMonthNames = values;
    }

    /**
     * One-based from 1 to 13, like getMonthName.
     */
    public String getMonthShortName(int month) {
        if (month < 1 || month > 13) {
            throw new CalendarException();
        }
        return monthShortNames[month - 1];
    }

    public int getWeekStart() {
        return weekStart;
    }

    /**
     * Validates seven names, then keeps a copy in longNames.
     */
    public void setLongNamesCopy(String[] values) {
        checkSevenNames(values);
        longNames = copyArray(values);
    }

    /**
     * Builds a writable instance and copies state through the public setters, so the name tables
     * must still pass their seven or thirteen checks and the checked text fields must be non-null.
     */
    public Object newEmpty() {
        FormatSettings clone = new FormatSettings(false);
        clone.setStartIndex(getStartIndex());
        clone.setWeekStart(getWeekStart());
        // Null aliases are skipped on purpose; passing them on would turn them into one-element
        // defaults.
        if (upperAliases != null) {
            clone.setUpperAliases(upperAliases);
        }
        if (lowerAliases != null) {
            clone.setLowerAliases(lowerAliases);
        }
        // Each getter here feeds the setter that writes the same field, even where the names
        // differ. For example, getAltMonthNames reads altMonthNames and setAltDayNames writes
        // altMonthNames.
        clone.setShortNamesAlias(getShortNames());
        clone.setAltDayNames(getAltMonthNames());
        clone.setDayNamesCopy(getDayNames());
        clone.setLongNames(getLongNamesCopy());
        clone.setAltMonthNames(getAltDayNames());
        clone.setMonthNamesCopy(getMonthNames());
        clone.setDayNames(getDayNamesCopy());
        clone.setSeparator(getSeparator());
        clone.setPrefix(getPrefix());
        clone.setSuffix(getSuffix());
        // The text fields are paired the same way: getDayPrefix goes to setLabel, both using
        // dayPrefix, and getLabel goes to setLabelText, both using separator.
        clone.setLabel(getDayPrefix());
        clone.setNegativePrefix(getNegativePrefix());
        clone.setPrefixSuffix(getPositiveForm());
        clone.setNegativePrefixSuffix(getPrefixSuffix());
        clone.setNegativeText(getNegativeText());
        clone.setNegativeSuffix(getNegativeSuffix());
        clone.setGroupSeparator(getGroupSeparator());
        clone.setTitle(getTitleAlt());
        clone.setTitleText(getTitle());
        clone.setDecimalSeparator(getDecimalSeparator());
        clone.setLabelText(getLabel());
        clone.setEraNames(getEraNames());
        // The new map is separate from the source's map, but the pattern arrays inside it are
        // shared.
        if (charTokens != null) {
            clone.setCharTokens(new HashMap<>(charTokens));
        }
        // Type is copied last; the calendar object is not set here and is left to deepClone.
        clone.setType(getType());
        return clone;
    }

    public void setNegativeText(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        negativeText = value;
    }

    /**
     * Writes label, which getTitle returns, with no checks.
     */
    public void setTitleText(String value) {
        label = value;
    }

    public void setNegativePrefix(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        negativePrefix = value;
    }

    /**
     * Writes dayPrefix, which getDayPrefix returns.
     */
    public void setLabel(String value) {
        if (isReadOnly()) {
            throw new InvalidStateException(readOnlyMessage);
        }
        if (value == null) {
            throw new NullValueException();
        }
        dayPrefix = value;
    }

    /**
     * Copy of dayNames, the array that setDayNames writes and getDayName reads.
     */
    public String[] getDayNamesCopy() {
        return copyArray(dayNames);
    }

    static {
        // Runs once at class initialization, before any constructor reads these defaults. The day
        // tables get seven entries and the month tables thirteen, with the last month slot a
        // literal.
        defaultShortNames = new String[]{Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString("")};
        defaultLongNames = new String[]{DigestingInputStream.decodeString(""),
                Handler3.decodeString(""), DigestingInputStream.decodeString(""),
                Handler3.decodeString(""), DigestingInputStream.decodeString(""),
                Handler3.decodeString(""), DigestingInputStream.decodeString("")};
        defaultMonthShortNames = new String[]{Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), ""};
        defaultMonthNames = new String[]{Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), ""};
        defaultDayNames = new String[]{Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString(""),
                DigestingInputStream.decodeString(""), Handler3.decodeString("")};
    }
}
