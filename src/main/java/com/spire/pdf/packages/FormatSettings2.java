/*
 * Typed view of label formatting options kept in a PropertyBag under numeric keys, plus
 * composition of the label text. Each getter and setter maps to one key, for example 3 for
 * precision, 6 for separator and 10 for percentage. getMargin, getBorder and getFooter create and
 * store a default object on first read. ensureStatus builds text from a ChildNode through
 * composeText, which uses formatValue and sizeOf for axis values, and stores it only when no
 * status exists.
 */
package com.spire.pdf.packages;

public class FormatSettings2 {
    private PropertyBag settings;

    public FormatSettings2(PropertyBag settings2) {
        // Wraps a new PropertyBag built from the argument; getSettings returns that new bag, not
        // the argument.
        this.settings = new PropertyBag(settings2);
    }

    /**
     * Joins up to five parts in fixed order: element text, X item name, formatted Y item,
     * formatted size item, and the Y share of the total. Precision is the item index on every
     * axis. A separator and a space go in front of a part only when the builder already holds
     * text, so the first part written has none.
     */
    private String composeText(ChildNode element) {
        StringBuilder sb = new StringBuilder();
        if (hasName()) {
            appendSeparator(sb);
            StrBuilder.appendIfNotNull(sb, element.getText());
        }
        if (hasCaption()) {
            appendSeparator(sb);
            StrBuilder.appendIfNotNull(sb, element.getXAxis().getItem(getPrecision()).getName());
        }
        if (hasSuffix()) {
            appendSeparator(sb);
            StrBuilder.appendIfNotNull(sb, formatValue(element.getYAxis().getItem(getPrecision())));
        }
        if (hasPrefix()) {
            appendSeparator(sb);
            StrBuilder.appendIfNotNull(sb, formatValue(element.getSizeAxis().getItem(getPrecision())));
        }
        if (isPercentage()) {
            appendSeparator(sb);
            // The share is item value over axis total, so 25 over 200 passes 0.125 to the format.
            // A zero total gives Infinity or NaN by float division, and a null item counts as 0.
            float maximum = element.getYAxis().getTotal();
            float percentage = sizeOf(element.getYAxis().getItem(getPrecision())) / maximum;
            StrBuilder.appendFormatTo(sb, ElementConverter2.decodeString(""), percentage);
        }
        return sb.toString();
    }

    private static String textOrEmpty(PdfObject4 object) {
        String name = "";
        if (object != null) {
            name = object.getName();
        }
        return name;
    }

    private String getFontName() {
        return getFont() != null ? getFont().getName() : "";
    }

    private String formatValue(PdfObject4 object) {
        String fontName = getFontName();
        // In percentage mode a time-style format name is dropped, so the value falls back to the
        // object's name.
        if (isPercentage() && NumberFormatHelper.isTimeFormat(fontName)) {
            fontName = null;
        }
        // A non-empty format name formats the float value (0 for null); otherwise the object's
        // name is used, or an empty string for null.
        return ByteCodec3.isNonEmpty(fontName) ? FloatUtils.format(sizeOf(object), fontName) : textOrEmpty(object);
    }

    private static float sizeOf(PdfObject4 object) {
        if (object != null) {
            return object.getFloatValue();
        }
        return 0.0f;
    }

    // Walks the string from the end, XOR-ing characters alternately with 7 and 0x7a.
    public static String decodeLiteral(Object value) {
        // A non-String value throws ClassCastException. The last index always uses 7, so length
        // parity decides index 0: for length 3, indices 2 and 0 use 7 and index 1 uses 0x7a.
        String s = (String) value;
        int length = s.length();
        char[] chars = new char[length];
        int i = length - 1;
        while (i >= 0) {
            chars[i] = (char) (s.charAt(i) ^ 7);
            int next = i - 1;
            if (next < 0) {
                break;
            }
            chars[next] = (char) (s.charAt(next) ^ 0x7a);
            i = next - 1;
        }
        return new String(chars);
    }

    private void appendSeparator(StringBuilder sb) {
        if (sb.length() != 0) {
            StrBuilder.appendIfNotNull(sb, getSeparator());
            StrBuilder.appendIfNotNull(sb, " ");
        }
    }

    public void setHasCaption(boolean hasCaption) {
        this.settings.setValue(8, hasCaption);
    }

    public FormatOptions getMargin() {
        if (this.settings.getValue(17) == null) {
            this.settings.setValue(17, new FormatOptions());
        }
        return (FormatOptions) this.settings.getValue(17);
    }

    public boolean hasName() {
        // Unboxing makes a null value throw NullPointerException; the other boolean and int
        // getters behave the same.
        return (Boolean) this.settings.getValue(11);
    }

    public void setPercentage(boolean percentage) {
        this.settings.setValue(10, percentage);
    }

    public boolean isPercentage() {
        return (Boolean) this.settings.getValue(10);
    }

    public void ensureStatus(ChildNode element) {
        // Status is built once; later calls with another element keep the first text.
        if (getStatus() == null) {
            setStatus(NumberFormatHelper.createTextDocument(composeText(element)));
        }
    }

    public void setHasPrefix(boolean hasPrefix) {
        this.settings.setValue(7, hasPrefix);
    }

    public ParamSet getLayout() {
        return (ParamSet) this.settings.getValue(4);
    }

    public boolean isHidden() {
        return (Boolean) this.settings.getValue(13);
    }

    public void setPrecision(int precision) {
        this.settings.setValue(3, precision);
    }

    public void setUnderline(boolean b) {
        this.settings.setValue(1, b);
    }

    public String getSeparator() {
        return (String) this.settings.getValue(6);
    }

    public void setHasSuffix(boolean hasSuffix) {
        this.settings.setValue(12, hasSuffix);
    }

    public void setFont(ProfileSetting profileSetting) {
        this.settings.setValue(5, profileSetting);
    }

    public void setHidden(boolean hidden) {
        this.settings.setValue(13, hidden);
    }

    public FormatOptions getBorder() {
        if (this.settings.getValue(14) == null) {
            this.settings.setValue(14, new FormatOptions());
        }
        return (FormatOptions) this.settings.getValue(14);
    }

    public void setVisible(boolean visible) {
        this.settings.setValue(9, visible);
    }

    public TextFormat getFooter() {
        if (this.settings.getValue(16) == null) {
            this.settings.setValue(16, new TextFormat());
        }
        return (TextFormat) this.settings.getValue(16);
    }

    public void setLevel(int level) {
        this.settings.setValue(2, level);
    }

    public boolean isUnderline() {
        // Only this getter reads through getEffectiveValue instead of getValue.
        return (Boolean) this.settings.getEffectiveValue(1);
    }

    public int getPrecision() {
        return (Integer) this.settings.getValue(3);
    }

    public void setStatus(DocumentTree document) {
        this.settings.setValue(15, document);
    }

    public int getLevel() {
        return (Integer) this.settings.getValue(2);
    }

    public boolean hasCaption() {
        return (Boolean) this.settings.getValue(8);
    }

    public PropertyBag getSettings() {
        return this.settings;
    }

    public boolean isVisible() {
        return (Boolean) this.settings.getValue(9);
    }

    public void setHasName(boolean hasName) {
        this.settings.setValue(11, hasName);
    }

    public boolean hasPrefix() {
        return (Boolean) this.settings.getValue(7);
    }

    public ProfileSetting getFont() {
        return (ProfileSetting) this.settings.getValue(5);
    }

    public boolean hasSuffix() {
        return (Boolean) this.settings.getValue(12);
    }

    public void setLayout(ParamSet rel) {
        this.settings.setValue(4, rel);
    }

    public DocumentTree getStatus() {
        return (DocumentTree) this.settings.getValue(15);
    }

    public void setSeparator(String separator) {
        this.settings.setValue(6, separator);
    }
}
