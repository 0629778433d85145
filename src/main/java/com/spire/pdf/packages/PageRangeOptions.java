/*
 * Holds page-selection settings: a positive count, five choices that may not be null, an optional
 * title and label, an allowed window from minValue to maxPage, an optional list of ascending page
 * ranges, and two single bounds, endValue and fixedEnd, where 0 means unset. Each checking setter
 * throws IllegalArgumentException with a translated message, and several checks read other fields.
 * The window must therefore be set before the ranges or bounds, and endValue before fixedEnd.
 * getRanges, getEffectiveStart and getEffectiveEnd derive their results from whichever of the
 * ranges, the bounds or minValue is set.
 */
package com.spire.pdf.packages;

public final class PageRangeOptions implements Cloneable{

    private PageUnit unit;
    private Flag kind;
    private PageMode mode;
    private int count;
    private String title;
    private String label;
    /**
     * Pairs of start and end, each start above the previous end; this is a separate copy of what
     * setRanges was given, or null when no list is set.
     */
    private int[][] ranges;
    private int maxPage;
    private int minValue;
    private Toggle policy;
    /**
     * Start of the first range and end of the last one, cached by setRanges for the effective
     * bounds and for equals.
     */
    private int firstStart;

    private int lastRange;
    public Toggle getPolicy() {
        return this.policy;
    }
    private PrecisionLevel fitMode;
    /**
     * Stays 0 until setEndValue runs; because setFixedEnd requires fixedEnd not above endValue,
     * fixedEnd can only be set after it.
     */
    private int endValue;
    private int fixedEnd;

    // Characters are XOR-ed from the end, alternating between two keys.
    public static String decode(Object x) {
        String s = (String) x;
        int l = s.length();
        char[] out = new char[l];
        int i = l - 1;
        while (i >= 0) {
            out[i] = (char) (s.charAt(i) ^ 0x6c);
            if (--i < 0) {
                break;
            }
            out[i] = (char) (s.charAt(i) ^ 0x16);
            i--;
        }
        return new String(out);
    }

    /**
     * Like the setters for kind, mode, policy and fitMode, this rejects null, so a constructor
     * given null throws instead of leaving the field unset.
     */
    public void setUnit(PageUnit unit) {
        if (unit == null) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedText.decode("")));
        } else {
            this.unit = unit;
        }
    }

    public void resetCount() {
        this.setCount(1);
    }

    public void setMode(PageMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedStrings.decode("")));
        } else {
            this.mode = mode;
        }
    }

    public PageRangeOptions(int count, PageUnit unit, Flag kind, PageMode mode, String title, int maxPage, int minValue, Toggle policy, int[][] ranges, String label, PrecisionLevel fitMode) {
        this.setCount(count);
        this.setUnit(unit);
        this.setKind(kind);
        this.setMode(mode);
        this.setTitle(title);
        // setMaxPage runs before setMinValue because maxPage is still 0 here and setMinValue
        // rejects any value above it; both run before setRanges, which checks the ranges against
        // them.
        this.setMaxPage(maxPage);
        this.setMinValue(minValue);
        this.setPolicy(policy);
        this.setRanges(ranges);
        this.setLabel(label);
        this.setFitMode(fitMode);
    }

    public void setMinValue(int minValue) {
        // minValue must lie in 1..maxPage, so with maxPage 10 a call with 11 or 0 throws.
        if (minValue > 0 && minValue <= this.maxPage) {
            this.minValue = minValue;
        } else {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedText.decode("")));
        }
    }

    public void setPolicy(Toggle policy) {
        if (policy == null) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedStrings.decode("")));
        } else {
            this.policy = policy;
        }
    }

    public Flag getKind() {
        return this.kind;
    }

    /**
     * Builds new arrays on each call, so callers cannot change the stored ranges through the
     * result.
     */
    public int[][] getRanges() {
        int[][] c = null;
        if (this.ranges != null) {
            int l = this.ranges.length;
            c = new int[l][2];

            for (int f = 0; f < l; f++) {
                c[f][0] = this.ranges[f][0];
                c[f][1] = this.ranges[f][1];
            }
        } else {
            // Without a list, one pair is built: {minValue, minValue} when neither bound is set,
            // otherwise {fixedEnd, endValue}; minValue 3 alone gives {{3, 3}}, and endValue 8 with
            // no fixedEnd gives {{0, 8}}.
            c = new int[1][2];
            if (this.fixedEnd == 0 && this.endValue == 0) {
                c[0][0] = this.minValue;
                c[0][1] = this.minValue;
            } else {
                c[0][0] = this.fixedEnd;
                c[0][1] = this.endValue;
            }
        }

        return c;
    }

    public void setFitMode(PrecisionLevel fitMode) {
        if (fitMode == null) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedText.decode("")));
        } else {
            this.fitMode = fitMode;
        }

    }

    public void resetFitMode() {
        this.setFitMode(PrecisionLevel.LOW);
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Keeps the list only if every pair has exactly two entries, no end is below its start, each
     * start is above the previous end, and the whole list lies within minValue..maxPage; otherwise
     * it throws before anything is stored.
     */
    public void setRanges(int[][] ranges) {
        String SERR = ErrorMessages8.translate(EncodedStrings.decode(""));
        if (ranges == null) {
            throw new IllegalArgumentException(SERR);
        } else {
            int l = ranges.length;
            int p = 0;
            int b = 0;

            for (int f = 0; f < l; f++) {
                // p starts at 0, so the first start must be at least 1; {{1, 3}, {5, 5}} passes,
                // while {{1, 3}, {3, 4}} fails because 3 is not above 3.
                if (ranges[f] == null || ranges[f].length != 2 || ranges[f][0] <= p || ranges[f][1] < ranges[f][0]) {
                    throw new IllegalArgumentException(SERR);
                }

                p = ranges[f][1];
                // Starts are at least 1, so b is 0 only before the first pair and ends up holding
                // the first start.
                b = b == 0 ? ranges[f][0] : b;
            }

            // An empty array leaves b at 0, which fails here whenever minValue is at least 1.
            if (b >= this.minValue && p <= this.maxPage) {
                this.ranges = new int[l][2];

                for (int f = 0; f < l; f++) {
                    this.ranges[f][0] = ranges[f][0];
                    this.ranges[f][1] = ranges[f][1];
                }

                this.firstStart = b;
                this.lastRange = p;
            } else {
                throw new IllegalArgumentException(SERR);
            }
        }
    }

    public PageMode getMode() {
        return this.mode;
    }

    public int getMaxPage() {
        return this.maxPage;
    }

    /**
     * Chooses fixedEnd if set; otherwise minValue when only endValue is set; otherwise the first
     * range start when a list exists, else minValue. With ranges {{2, 4}, {7, 9}} and no bounds it
     * returns 2.
     */
    public int getEffectiveEnd() {
        return this.fixedEnd != 0 ? this.fixedEnd : (this.endValue != 0 ? this.getMinValue() : (this.ranges != null ? this.firstStart : this.getMinValue()));
    }

    public String getTitle() {
        return this.title;
    }

    public PrecisionLevel getFitMode() {
        return this.fitMode;
    }

    public void setKind(Flag kind) {
        if (kind == null) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedText.decode("")));
        } else {
            this.kind = kind;
        }

    }

    public void setLabel(String label) {
        this.label = label;
    }

    public PageRangeOptions(PageRangeOptions other) {
        this.copyFrom(other);
    }

    /**
     * Copies through the copy constructor, so the clone gets its own ranges arrays.
     */
    @Override
    public Object clone() {
        return new PageRangeOptions(this);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if (o instanceof PageRangeOptions) {
            PageRangeOptions other = (PageRangeOptions) o;
            // title and label are compared null-safely, ranges pair by pair, and the remaining
            // ints and enum values with ==.
            if ((this.title == null ? other.title == null : this.title.equals(other.title)) && (this.label == null ? other.label == null : this.label.equals(other.label))) {
                if (this.ranges != null) {
                    if (other.ranges == null || this.ranges.length != other.ranges.length) {
                        return result;
                    }

                    for (int i = 0; i < this.ranges.length; i++) {
                        if (this.ranges[i][0] != other.ranges[i][0] || this.ranges[i][1] != other.ranges[i][1]) {
                            return result;
                        }
                    }
                } else if (other.ranges != null) {
                    return result;
                }

                if (this.count == other.count && this.unit == other.unit && this.kind == other.kind && this.mode == other.mode && this.maxPage == other.maxPage && this.minValue == other.minValue && this.policy == other.policy && this.firstStart == other.firstStart && this.lastRange == other.lastRange && this.fitMode == other.fitMode && this.endValue == other.endValue && this.fixedEnd == other.fixedEnd) {
                    result = true;
                }

                return result;
            } else {
                return result;
            }
        } else {
            return result;
        }
    }

    public int getMinValue() {
        return this.minValue;
    }

    @Override
    public int hashCode() {
        // The text depends only on fields that equals compares, so equal objects get equal hashes.
        return this.toString().hashCode();
    }

    public void resetPolicy() {
        this.setPolicy(Toggle.ON);
    }

    public void setFixedEnd(int fixedEnd) {
        // fixedEnd must lie between minValue and endValue and not above maxPage; with minValue 1
        // and endValue 10, 4 is accepted and 12 rejected, and while endValue is 0 every value is
        // rejected.
        if (fixedEnd <= 0 || fixedEnd > this.endValue || fixedEnd < this.minValue || fixedEnd > this.maxPage) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedStrings.decode("")));
        } else {
            this.fixedEnd = fixedEnd;
        }
    }

    public void setMaxPage(int maxPage) {
        if (maxPage > 0 && maxPage >= this.minValue) {
            this.maxPage = maxPage;
        } else {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedStrings.decode("")));
        }
    }

    public int getCount() {
        return this.count;
    }

    public void setEndValue(int endValue) {
        // endValue must lie within minValue..maxPage and not below fixedEnd, so it cannot be
        // lowered past a fixedEnd that is already set.
        if (endValue > 0 && endValue >= this.fixedEnd && endValue >= this.minValue && endValue <= this.maxPage) {
            this.endValue = endValue;
        } else {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedText.decode("")));
        }
    }

    public PageUnit getUnit() {
        return this.unit;
    }

    /**
     * Defaults are count 1, window 1..Integer.MAX_VALUE, no ranges and both bounds 0; maxPage is
     * set before minValue for the same reason as in the full constructor.
     */
    public PageRangeOptions() {
        this.setUnit(PageUnit.DEFAULT);
        this.setKind(Flag.ONE);
        this.setMode(PageMode.DEFAULT);
        this.resetPolicy();
        this.resetFitMode();
        this.resetCount();
        this.setMaxPage(Integer.MAX_VALUE);
        this.setMinValue(1);
    }

    public void copyFrom(PageRangeOptions other) {
        this.count = other.count;
        this.unit = other.unit;
        this.kind = other.kind;
        this.mode = other.mode;
        this.title = other.title;
        this.label = other.label;
        this.policy = other.policy;
        this.firstStart = other.firstStart;
        this.lastRange = other.lastRange;
        this.fitMode = other.fitMode;
        this.fixedEnd = other.fixedEnd;
        this.endValue = other.endValue;
        this.maxPage = other.maxPage;
        this.minValue = other.minValue;
        // The window is copied first, so setRanges checks the source's ranges against it; that
        // call also copies the arrays and recomputes firstStart and lastRange.
        if (other.ranges == null) {
            this.ranges = null;
        } else {
            this.setRanges(other.ranges);
        }

    }

    @Override
    public String toString() {
        String text = EncodedStrings.decode("");
        int last = this.ranges == null ? -1 : this.ranges.length - 1;
        int i = 0;
        while (i <= last) {
            text = text + this.ranges[i][0] + ""
                    + this.ranges[i][1]
                    + (i < last ? "" : "");
            i++;
        }
        // Each field follows its own separator text from the decode helpers; the effective end and
        // start are derived values, not stored fields.
        return text + EncodedText.decode("") + this.getCount()
                + EncodedStrings.decode("") + this.getUnit()
                + EncodedText.decode("") + this.getKind()
                + EncodedStrings.decode("") + this.getEffectiveEnd()
                + EncodedText.decode("") + this.getEffectiveStart()
                + EncodedStrings.decode("") + this.getMinValue()
                + EncodedText.decode("") + this.getMaxPage()
                + EncodedStrings.decode("") + this.getPolicy()
                + EncodedText.decode("") + this.getTitle()
                + EncodedStrings.decode("") + this.getLabel()
                + EncodedText.decode("") + this.getMode()
                + EncodedStrings.decode("") + this.getFitMode();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getEffectiveStart() {
        // Chooses endValue if set, then fixedEnd, then the last range end when a list exists, else
        // minValue; ranges {{2, 4}, {7, 9}} with no bounds give 9.
        return this.endValue != 0 ? this.endValue : (this.fixedEnd != 0 ? this.fixedEnd : (this.ranges != null ? this.lastRange : this.getMinValue()));
    }

    public void setCount(int count) {
        // count must be positive, so 0 or a negative value throws.
        if (count <= 0) {
            throw new IllegalArgumentException(ErrorMessages8.translate(EncodedText.decode("")));
        } else {
            this.count = count;
        }
    }
}
