/*
 * PrintSettings holds a bundle of format settings for one locale id: integer options, strings,
 * three digit arrays and ten labels. The constructors either load fixed values for id 127 or copy
 * them from the entry that CultureTables.getFont returns for the id. Each setter validates its
 * value (range or null) before it checks the readOnly flag, so a bad value raises the validation
 * exception even on a locked instance. Factories such as getDefault, readOnlyCopy and
 * getFormatProvider return locked instances, while deepClone and copyInstance return unlocked
 * copies. A final block of getters returns the same fields under number-format names, for example
 * getDecimalSeparator returns paperName.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Implements FormatProvider2 through getAdapter and DeepCloneable through deepClone, so an
 * instance can be passed wherever a format provider is accepted and later recovered by from.
 */
@Marker
public final class PrintSettings implements DeepCloneable, FormatProvider2, Cloneable{
    /**
     * Locale id the instance was built for; it selects the constructor branch and is included in
     * equals and hashCode.
     */
    private int lcid;
    /**
     * When true, every guarded setter throws InvalidStateException after its own validation
     * passes; getDefault, readOnlyCopy and the boolean constructor set it.
     */
    private boolean readOnly;
    private int scale;
    private String title;
    private String subtitle;
    /**
     * Digit array set through setHyphenCodes; all entries but the last must be 1 to 9 and the last
     * 0 to 9, or the array is empty.
     */
    private int[] hyphenCodes;
    private int dashLength;
    private int lineWidthMode;
    private String footer;
    private String header;
    private String watermark;
    private String stamp;
    private int copies;
    private String paperName;
    private String glyphNames;
    /**
     * Digit array with the same digit rule as hyphenCodes, set through setEncryptionKey.
     */
    private int[] encryptionKey;
    private int orientation;
    private int dpi;
    private String printerName;
    private String outputFile;

    /**
     * Digit array with the same digit rule, set through setPageRanges, which also checks that this
     * instance is not the system UI culture's collation object.
     */
    private int[] pageRanges;

    private int duplex;
    private int fontMatrix;
    private String operandStack;
    private String operandCount;
    private String language;
    private String printLocation;
    /**
     * Stays null until a constructor fills it: ten strings in the 127 branch, or the table entry's
     * copies member otherwise.
     */
    private String[] labels = null;
    /**
     * Starts at 1; neither constructor nor copyInstance assigns it, so only setNestingDepth
     * changes it.
     */
    private int nestingDepth = 1;

    /**
     * No-argument form delegates to the boolean constructor with false, giving a mutable instance
     * with the id 127 values.
     */
    public PrintSettings() {
        this(false);
    }

    /**
     * Builds settings for an id: 127 takes the fixed branch, and any other id is looked up in
     * CultureTables. If the lookup returns null, every field keeps its Java default (0 or null)
     * and labels stays null.
     */
    public PrintSettings(int lcid, boolean readOnly) {
        this.lcid = lcid;
        this.readOnly = readOnly;

        // Fixed values for id 127; each digit array holds the single digit 3, which passes the
        // last-entry rule of 0 to 9.
        if (lcid == 127) {
            scale = 2;
            title = "";
            subtitle = "";
            hyphenCodes = new int[] {3};
            dashLength = 0;
            lineWidthMode = 0;
            footer = "";
            header = "";
            watermark = "";
            stamp = "";
            copies = 2;
            paperName = "";
            glyphNames = "";
            encryptionKey = new int[] {3};
            orientation = 1;
            dpi = 2;
            printerName = "";
            outputFile = "";
            pageRanges = new int[] {3};
            duplex = 0;
            fontMatrix = 0;
            operandStack = "";
            operandCount = "";
            language = "";
            printLocation = "";
            // Exactly ten entries, the same count that setLabels requires.
            labels = new String[] {"", "", "", BufferedByteStream.xorDecode(""), "", Handler3.decodeText(""), BufferedByteStream.xorDecode(""), Handler3.decodeText(""), BufferedByteStream.xorDecode(""), Handler3.decodeText("")};
        } else {
            // Table lookup by id; the entry's stats object supplies every field in the branch
            // below.
            SettingsEntry entry = CultureTables.getFont(lcid);

            if (entry != null) {
                // An entry with enabled set is rejected, with its name formatted into the message,
                // before any field is assigned.
                if (entry.enabled) {
                    throw new InvalidStateException(StringUtils2.format(BufferedByteStream.xorDecode(""),
                            entry.name));
                }

                // Each field takes the stats member written beside it, and the member names do not
                // match the field names (scale reads stats.subtitle, for example), so go by the
                // assignment and not the name when tracing a value.
                scale = entry.stats.subtitle;
                title = entry.stats.hyphenCodes;
                subtitle = entry.stats.dashLength;
                hyphenCodes = entry.stats.lineWidthMode;
                dashLength = entry.stats.footer;
                lineWidthMode = entry.stats.header;
                footer = entry.stats.watermark;
                header = entry.stats.stamp;
                watermark = entry.stats.paperName;
                stamp = entry.stats.glyphNames;
                copies = entry.stats.encryptionKey;
                paperName = entry.stats.orientation;
                glyphNames = entry.stats.dpi;
                encryptionKey = entry.stats.printerName;
                orientation = entry.stats.outputFile;
                dpi = entry.stats.pageRanges;
                printerName = entry.stats.duplex;
                outputFile = entry.stats.fontMatrix;
                pageRanges = entry.stats.operandStack;
                duplex = entry.stats.operandCount;
                fontMatrix = entry.stats.language;
                operandStack = entry.stats.printLocation;
                operandCount = entry.stats.labels;
                language = entry.stats.nestingDepth;
                printLocation = entry.stats.lcid;
                labels = entry.stats.copies;
            }
        }
    }

    /**
     * Builds a mutable instance for the culture's id; a null culture throws from culture.getLcid
     * before any work is done.
     */
    public PrintSettings(CultureInfo culture) {
        this(culture.getLcid(), false);
    }

    /**
     * Id 127 selects the fixed-value branch of the two-argument constructor; readOnly is taken as
     * given.
     */
    public PrintSettings(boolean readOnly) {
        this(127, readOnly);
    }

    /**
     * Sets readOnly on whatever object getCollation returns, so every later guarded setter call on
     * that object throws.
     */
    public static PrintSettings getDefault() {
        PrintSettings result = CultureInfo.getSystemUICulture().getCollation();
        result.readOnly = true;
        return result;
    }

    /**
     * Unlike getDefault, this leaves the argument untouched: deepClone builds a separate instance
     * and only that one is locked.
     */
    public static PrintSettings readOnlyCopy(PrintSettings value) {
        PrintSettings result = (PrintSettings) value.deepClone();
        result.readOnly = true;
        return result;
    }

    /**
     * A CultureInfo yields its collation, a PrintSettings is returned as the same object, and
     * anything else, including null, falls back to getDefault.
     */
    public static PrintSettings from(FormatProvider2 provider) {
        if (provider != null) {
            if (provider instanceof CultureInfo) {
                return ((CultureInfo) provider).getCollation();
            }
            if (provider instanceof PrintSettings) {
                return (PrintSettings) provider;
            }
        }
        return getDefault();
    }

    public static PrintSettings createMutable() {
        return new PrintSettings(false);
    }

    /**
     * Returns a clone so callers can edit the result without touching the stored array, which
     * getHyphenCodes hands out directly.
     */
    public int[] getHyphenCodesCopy() {
        return (int[])getHyphenCodes().clone();
    }

    /**
     * Accepts 0 to 4. The range is checked before readOnly, so setting 5 on a locked instance
     * raises CalendarException rather than InvalidStateException.
     */
    public void setOrientation(int value) {
        if (value < 0 || value > 4) {

            throw new CalendarException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        orientation = value;
    }

    public int[] getPageRanges() {
        return pageRanges;
    }

    public int getLcid() {
        return lcid;
    }

    /**
     * Null is rejected before the read-only check; any non-null string, including an empty one, is
     * stored.
     */
    public void setPaperName(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        paperName = value;
    }

    /**
     * Accepts 0 to 2; the range is checked first, then readOnly.
     */
    public void setDuplex(int value) {
        if (value < 0 || value > 2) {

            throw new CalendarException(BufferedByteStream.xorDecode(""));
        }
        if (readOnly) {

            throw new InvalidStateException(Handler3.decodeText(""));
        }
        duplex = value;
    }

    public void setWatermark(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        watermark = value;
    }

    /**
     * Clone of encryptionKey, so equals and callers never hand out or alter the stored array.
     */
    public int[] getEncryptionKeyCopy() {
        return (int[])getEncryptionKey().clone();
    }

    public void setPrintLocation(String value) {
        if (value == null) {

            throw new NullValueException(BufferedByteStream.xorDecode(""));
        }

        if (readOnly) {
            throw new InvalidStateException(Handler3.decodeText(""));
        }
        printLocation = value;
    }

    public void setOutputFile(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        outputFile = value;
    }

    public int getNestingDepth() {
        return nestingDepth;
    }

    public String getPaperName() {
        return paperName;
    }

    /**
     * Returns this only when the requested runtime type equals PrintSettings' own; any other type
     * yields null.
     */
    @Override
    public Object getAdapter(RuntimeType2 type) {
        return (!type.equals(TypeUtil.getRuntimeType(PrintSettings.class))) ? null : this;
    }
    public String getOutputFile() {
        return outputFile;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setFooter(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        footer = value;
    }

    /**
     * Accepts 0 to 3; the range is checked first, then readOnly.
     */
    public void setLineWidthMode(int value) {
        if (value < 0 || value > 3) {
            throw new CalendarException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        lineWidthMode = value;
    }

    /**
     * Clone of pageRanges; equals relies on these copies to compare content.
     */
    public int[] getPageRangesCopy() {
        return (int[])getPageRanges().clone();
    }

    /**
     * Checks run in a fixed order: null, readOnly, identity with the system UI culture's
     * collation, then the digit rule. A failure at any step leaves pageRanges unchanged.
     */
    public void setPageRanges(int[] value) {

        if (value == null) {
            throw new NullValueException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        // An identity comparison: it throws only when this is the very object that getCollation
        // returns, not an equal copy.
        if (this == CultureInfo.getSystemUICulture().getCollation()) {
            throw new RuntimeException(Handler3.decodeText(""));
        }

        // An empty array is allowed and stored as a new empty array, skipping the digit checks.
        if (value.length == 0) {
            pageRanges = new int[0];

            return;
        }

        // all but the last entry must be 1-9, the last one 0-9
        int len = value.length - 1;
        // i advances in step with n, so the loop checks indexes 0 to len-1. For {3,0}, index 0
        // holds 3 and passes, then the last check accepts 0; {0,3} fails at index 0; {5} skips the
        // loop and passes the last check.
        int i = 0;
        for (int n = 0; n < len; n++) {
            if (value[i] < 1 || value[i] > 9) {
                throw new CalendarException(BufferedByteStream.xorDecode(""));
            }
            i++;
        }

        if (value[len] < 0 || value[len] > 9) {
            throw new CalendarException(Handler3.decodeText(""));
        }
        // Stores a clone, so later edits to the caller's array do not reach this instance.
        pageRanges = (int[])value.clone();
    }

    public String getOperandCount() {
        return operandCount;
    }

    public void setOperandCount(String value) {

        if (value == null) {

            throw new NullValueException(BufferedByteStream.xorDecode(""));
        }
        if (readOnly) {

            throw new InvalidStateException(Handler3.decodeText(""));
        }
        operandCount = value;
    }

    /**
     * Same digit rule as setPageRanges, without the collation identity check. For example {2,9}
     * passes and {2,10} fails on the last entry.
     */
    public void setHyphenCodes(int[] value) {

        if (value == null) {
            throw new NullValueException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }

        if (value.length == 0) {
            hyphenCodes = new int[0];
            return;
        }

        // len is the index of the last entry; the loop covers only the entries before it, which
        // must be 1 to 9.
        int len = value.length - 1;
        int i = 0;
        for (int n = 0; n < len; n++) {
            if (value[i] < 1 || value[i] > 9) {

                throw new CalendarException(Handler3.decodeText(""));
            }
            i++;
        }

        if (value[len] < 0 || value[len] > 9) {
            throw new CalendarException(BufferedByteStream.xorDecode(""));
        }
        hyphenCodes = (int[])value.clone();
    }

    public int[] getHyphenCodes() {
        return hyphenCodes;
    }

    public void setOperandStack(String value) {

        if (value == null) {

            throw new NullValueException(BufferedByteStream.xorDecode(""));
        }
        if (readOnly) {

            throw new InvalidStateException(Handler3.decodeText(""));
        }
        operandStack = value;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * Assigns the value as given, with no range check.
     */
    public void setNestingDepth(int value) {

        nestingDepth = value;
    }

    public int getDuplex() {
        return duplex;
    }

    /**
     * Same null, read-only and digit checks as setHyphenCodes; an empty array is stored as a new
     * empty array.
     */
    public void setEncryptionKey(int[] value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }

        if (value.length == 0) {
            encryptionKey = new int[0];

            return;
        }

        int len = value.length - 1;
        int i = 0;
        for (int n = 0; n < len; n++) {
            if (value[i] < 1 || value[i] > 9) {
                throw new CalendarException(Handler3.decodeText(""));
            }
            i++;
        }

        if (value[len] < 0 || value[len] > 9) {
            throw new CalendarException(BufferedByteStream.xorDecode(""));
        }
        encryptionKey = (int[])value.clone();
    }

    public String getPrintLocation() {
        return printLocation;
    }

    public int getFontMatrix() {
        return fontMatrix;
    }

    public void setTitle(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        title = value;
    }

    /**
     * Accepts 0 to 99; the range is checked first, then readOnly.
     */
    public void setScale(int value) {
        if (value < 0 || value > 99) {

            throw new CalendarException(Handler3.decodeText(""));
        }

        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        scale = value;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getWatermark() {
        return watermark;
    }

    public int[] getEncryptionKey() {
        return encryptionKey;
    }

    /**
     * Accepts 0 to 2; the range is checked first, then readOnly.
     */
    public void setFontMatrix(int value) {
        if (value < 0 || value > 2) {

            throw new CalendarException(BufferedByteStream.xorDecode(""));
        }
        if (readOnly) {

            throw new InvalidStateException(Handler3.decodeText(""));
        }
        fontMatrix = value;
    }

    public void setPrinterName(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        printerName = value;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        if (value == null) {

            throw new NullValueException(BufferedByteStream.xorDecode(""));
        }
        if (readOnly) {

            throw new InvalidStateException(Handler3.decodeText(""));
        }
        language = value;
    }

    public void setGlyphNames(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        glyphNames = value;
    }

    /**
     * copyInstance builds the copy, and readOnly is then set to false, so the copy is mutable
     * whatever the source's state.
     */
    @Override
    public Object deepClone() {
        PrintSettings result = (PrintSettings)copyInstance();
        result.readOnly = false;

        return result;
    }

    public String getGlyphNames() {
        return glyphNames;
    }

    /**
     * Compares lcid and every setting field through getters, with arrays compared by content and
     * labels through deepEquals. readOnly is not part of the comparison.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = false;

        // The instanceof test also rejects null, so equals(null) returns false.
        if (obj != null && obj instanceof PrintSettings) {
            PrintSettings other = (PrintSettings) obj;

            result = other.getLcid() == getLcid()
                            && other.getScale() == getScale()
                            && StringUtils2.equalsNullSafe(other.getTitle(), getTitle())
                            && StringUtils2.equalsNullSafe(other.getSubtitle(), getSubtitle())
                            && Arrays.equals(other.getHyphenCodesCopy(), getHyphenCodesCopy())
                            && other.getDashLength() == getDashLength()
                            && other.getLineWidthMode() == getLineWidthMode()
                            && StringUtils2.equalsNullSafe(other.getFooter(), getFooter())
                            && StringUtils2.equalsNullSafe(other.getHeader(), getHeader())
                            && StringUtils2.equalsNullSafe(other.getWatermark(), getWatermark())
                            && StringUtils2.equalsNullSafe(other.getStamp(), getStamp())
                            && other.getCopies() == getCopies()
                            && StringUtils2.equalsNullSafe(other.getPaperName(), getPaperName())
                            && StringUtils2.equalsNullSafe(other.getGlyphNames(), getGlyphNames())
                            && Arrays.equals(other.getEncryptionKeyCopy(), getEncryptionKeyCopy())
                            && other.getOrientation() == getOrientation()
                            && other.getDpi() == getDpi()
                            && StringUtils2.equalsNullSafe(other.getPrinterName(), getPrinterName())
                            && StringUtils2.equalsNullSafe(other.getOutputFile(), getOutputFile())
                            && Arrays.equals(other.getPageRangesCopy(), getPageRangesCopy())
                            && other.getDuplex() == getDuplex()
                            && other.getFontMatrix() == getFontMatrix()
                            && StringUtils2.equalsNullSafe(other.getOperandStack(), getOperandStack())
                            && StringUtils2.equalsNullSafe(other.getOperandCount(), getOperandCount())
                            && StringUtils2.equalsNullSafe(other.getLanguage(), getLanguage())
                            && StringUtils2.equalsNullSafe(other.getPrintLocation(), getPrintLocation())
                            && Arrays.deepEquals(other.getLabels(), getLabels())
                            && other.getNestingDepth() == getNestingDepth();
        }

        return result;
    }

    public String getStamp() {
        return stamp;
    }

    public int getDpi() {
        return dpi;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    /**
     * Each field is folded in with the usual multiply-by-31 step, null references add 0, and
     * arrays are hashed by content. For example, a locked instance starts at 1, and with scale 2
     * the value becomes 31*1+2 = 33 before title is added.
     */
    @Override
    public int hashCode() {
        int ret;

        // readOnly seeds the hash, so a locked instance and an unlocked one with the same fields
        // get different seeds.
        ret = readOnly ? 1 : 0;
        ret = 31 * ret + scale;
        ret = 31 * ret + ((title != null) ? title.hashCode() : 0);
        ret = 31 * ret + ((subtitle != null) ? subtitle.hashCode() : 0);
        ret = 31 * ret + ((hyphenCodes != null) ? Arrays.hashCode(hyphenCodes) : 0);
        ret = 31 * ret + dashLength;
        ret = 31 * ret + lineWidthMode;
        ret = 31 * ret + ((footer != null) ? footer.hashCode() : 0);
        ret = 31 * ret + ((header != null) ? header.hashCode() : 0);
        ret = 31 * ret + ((watermark != null) ? watermark.hashCode() : 0);
        ret = 31 * ret + ((stamp != null) ? stamp.hashCode() : 0);
        ret = 31 * ret + copies;
        ret = 31 * ret + ((paperName != null) ? paperName.hashCode() : 0);
        ret = 31 * ret + ((glyphNames != null) ? glyphNames.hashCode() : 0);
        ret = 31 * ret + ((encryptionKey != null) ? Arrays.hashCode(encryptionKey) : 0);
        ret = 31 * ret + orientation;
        ret = 31 * ret + dpi;
        ret = 31 * ret + ((printerName != null) ? printerName.hashCode() : 0);
        ret = 31 * ret + ((outputFile != null) ? outputFile.hashCode() : 0);
        ret = 31 * ret + ((pageRanges != null) ? Arrays.hashCode(pageRanges) : 0);
        ret = 31 * ret + duplex;
        ret = 31 * ret + fontMatrix;
        ret = 31 * ret + ((operandStack != null) ? operandStack.hashCode() : 0);
        ret = 31 * ret + ((operandCount != null) ? operandCount.hashCode() : 0);
        ret = 31 * ret + ((language != null) ? language.hashCode() : 0);
        ret = 31 * ret + ((printLocation != null) ? printLocation.hashCode() : 0);
        ret = 31 * ret + ((labels != null) ? Arrays.hashCode(labels) : 0);
        ret = 31 * ret + nestingDepth;
        ret = 31 * ret + lcid;
        return ret;
    }

    public String getOperandStack() {
        return operandStack;
    }

    public int getScale() {
        return scale;
    }

    /**
     * Accepts 0 to 99; the range is checked first, then readOnly.
     */
    public void setDpi(int value) {
        if (value < 0 || value > 99) {

            throw new CalendarException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        dpi = value;
    }

    public String getTitle() {
        return title;
    }

    public String getHeader() {
        return header;
    }

    public void setSubtitle(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }
        subtitle = value;
    }

    /**
     * Sets the labels; exactly ten non-empty entries are required.
     */
    public void setLabels(String[] value) {
        // Throws with an empty message, unlike the other setters, which build their messages
        // through the decoders.
        if (value == null) {
            throw new NullValueException("");
        }

        if (value.length != 10) {

            throw new ArgumentException(Handler3.decodeText(""));
        }

        // Every entry is checked before anything is assigned, so a null or empty entry leaves the
        // current labels untouched.
        for (String s : value) {
            if (StringUtils2.isNullOrEmpty(s)) {
                throw new ArgumentException(BufferedByteStream.xorDecode(""));
            }
        }

        // Stores a clone, so the caller keeps no handle on the stored array.
        labels = (String[])value.clone();
    }

    public int getDashLength() {
        return dashLength;
    }

    /**
     * Returns a clone, so callers cannot change the stored labels through the result.
     */
    public String[] getLabels() {

        return (String[])labels.clone();
    }

    public int getCopies() {
        return copies;
    }

    /**
     * Accepts 0 to 99; the range is checked first, then readOnly.
     */
    public void setCopies(int value) {
        if (value < 0 || value > 99) {

            throw new CalendarException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }

        copies = value;
    }

    /**
     * Starts from the constructor for the same id, which repeats the table lookup, then overwrites
     * the fields. Strings are shared because they are immutable, while all four arrays are cloned
     * so the copies are independent.
     */
    public Object copyInstance() {
        PrintSettings result = new PrintSettings(getLcid(), false);

        result.scale = scale;
        result.title = title;
        result.subtitle = subtitle;
        result.hyphenCodes = (int[])hyphenCodes.clone();
        result.dashLength = dashLength;
        result.lineWidthMode = lineWidthMode;
        result.footer = footer;
        result.header = header;
        result.watermark = watermark;
        result.stamp = stamp;
        result.copies = copies;
        result.paperName = paperName;
        result.glyphNames = glyphNames;
        result.encryptionKey = (int[])encryptionKey.clone();
        result.orientation = orientation;
        result.dpi = dpi;
        result.printerName = printerName;
        result.outputFile = outputFile;
        result.pageRanges = (int[])pageRanges.clone();
        result.duplex = duplex;
        result.fontMatrix = fontMatrix;
        result.operandStack = operandStack;
        result.operandCount = operandCount;
        result.language = language;
        result.printLocation = printLocation;
        result.labels = (String[])labels.clone();

        return result;
    }


    /**
     * Delegates to setEncryptionKey, so the null, read-only and digit checks all apply.
     */
    public void setEncryptionKeyAlias(int[] encryptionKey) {
        setEncryptionKey(encryptionKey);
    }

    /**
     * Delegates to setHyphenCodes with the same checks.
     */
    public void setHyphenCodesAlias(int[] hyphenCodes) {
        setHyphenCodes(hyphenCodes);
    }

    /**
     * Accepts 0 to 15; the range is checked first, then readOnly.
     */
    public void setDashLength(int dashLength) {
        if ((dashLength < 0 || dashLength > 15)) {

            throw new CalendarException(Handler3.decodeText(""));
        }

        if (readOnly) {
            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }

        this.dashLength = dashLength;
    }

    /**
     * Delegates to setPageRanges, so the collation identity check also applies here.
     */
    public void setPageRangesAlias(int[] pageRanges) {
        setPageRanges(pageRanges);
    }

    public void setHeader(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }

        header = value;
    }

    /**
     * Null is rejected first; the stored value is also what getNegativeSign and negativeSign
     * return.
     */
    public void setStamp(String value) {
        if (value == null) {

            throw new NullValueException(Handler3.decodeText(""));
        }
        if (readOnly) {

            throw new InvalidStateException(BufferedByteStream.xorDecode(""));
        }

        stamp = value;
    }

    public int getLineWidthMode() {
        return lineWidthMode;
    }

    // The settings under the names number parsers and formatters use.

    /** The settings of the current culture. */
    public static PrintSettings getCurrent() {
        return getDefault();
    }

    /**
     * getInstance, defaultSettings and getDefaultProvider all return getDefault, so they share its
     * read-only result.
     */
    public static PrintSettings getInstance() {
        return getDefault();
    }

    public static PrintSettings defaultSettings() {
        return getDefault();
    }

    public static PrintSettings getDefaultProvider() {
        return getDefault();
    }

    /** The settings of the invariant culture, read-only. */
    public static PrintSettings getFormatProvider() {
        // Each call builds a new locked instance with the id 127 values, so callers never share
        // one object.
        return new PrintSettings(true);
    }

    /**
     * Same result as getFormatProvider.
     */
    public static PrintSettings getDefaultFormat() {
        return getFormatProvider();
    }

    /**
     * This and the other provider overloads pass straight to from, so a null provider yields
     * getDefault.
     */
    public static PrintSettings getInstance(FormatProvider2 provider) {
        return from(provider);
    }

    public static PrintSettings fromProvider(FormatProvider2 provider) {
        return from(provider);
    }

    public static PrintSettings forProvider(FormatProvider2 provider) {
        return from(provider);
    }

    /**
     * Reads the footer field, so setFooter changes the symbol returned here and by currencySymbol.
     */
    public String getCurrencySymbol() {
        return footer;
    }

    public String currencySymbol() {
        return footer;
    }

    /**
     * Reads the header field; setHeader changes it.
     */
    public String getNaNSymbol() {
        return header;
    }

    /**
     * Reads the watermark field; setWatermark changes it.
     */
    public String getNegativeInfinitySymbol() {
        return watermark;
    }

    /**
     * Positive infinity and the plain infinity symbol both read the language field.
     */
    public String getPositiveInfinitySymbol() {
        return language;
    }

    public String getInfinitySymbol() {
        return language;
    }

    /**
     * Reads the stamp field, shared with negativeSign and set by setStamp.
     */
    public String getNegativeSign() {
        return stamp;
    }

    public String negativeSign() {
        return stamp;
    }

    /**
     * Reads printLocation, shared with positiveSign and set by setPrintLocation.
     */
    public String getPositiveSign() {
        return printLocation;
    }

    public String positiveSign() {
        return printLocation;
    }

    /** The separator of digit groups in numbers. */
    public String getGroupSeparator() {
        // Reads glyphNames, the same field that groupSeparator returns.
        return glyphNames;
    }

    public String groupSeparator() {
        return glyphNames;
    }

    /** The separator of digit groups in currency amounts. */
    public String getAltGroupSeparator() {
        // Reads subtitle, the same field that thousandsSeparator returns.
        return subtitle;
    }

    public String thousandsSeparator() {
        return subtitle;
    }

    /** The decimal separator of numbers. */
    public String getDecimalSeparator() {
        // Reads paperName, so setPaperName changes the decimal separator.
        return paperName;
    }

    public String decimalSeparator() {
        return paperName;
    }

    /** The decimal separator of currency amounts. */
    public String getAltDecimalSeparator() {
        // Reads title, shared with decimalSeparator2 and set by setTitle.
        return title;
    }

    public String decimalSeparator2() {
        return title;
    }
}
