package com.spire.pdf.packages;

public class StringAccumulator {
    /**
     * Decodes a string by XOR-ing characters from the end, alternating between 0x20 and 0x0F.
     */
    public static String decodeText(final Object encoded) {
        final String source = (String) encoded;
        final int length = source.length();
        final char[] chars = new char[length];
        for (int i = length - 1; i >= 0; --i) {
            chars[i] = (char) (source.charAt(i) ^ '\u0020');
            if (--i >= 0) {
                chars[i] = (char) (source.charAt(i) ^ '\u000f');
                continue;
            }
            break;
        }
        return new String(chars);
    }

    private StringBuilder buffer = new StringBuilder();

    private String cachedString;

    private boolean valueCached = false;

    private double cachedValue = -1.7976931348623157E308;

    private SortedBucketList metrics = new SortedBucketList();

    private int x = 0;

    private int y = 0;

    public void setY(final int value) {
        y = value;
    }

    public void setX(final int value) {
        x = value;
    }

    public SortedBucketList getMetrics() {
        return metrics;
    }

    public void setMetrics(final SortedBucketList value) {
        metrics = value;
    }

    public double getScaledValue() {
        if (!valueCached) {
            cachedValue = getMetrics().getFirst().getStartOffset(getX());
            valueCached = true;
        }
        return cachedValue;
    }

    public void setText(final String text) {
        StrBuilder.appendIfNotNull(buffer, text);
        cachedString = null;
    }

    public int getX() {
        return x;
    }

    public String getText() {
        if (cachedString == null) {
            cachedString = buffer.toString();
        }
        return cachedString;
    }

    public void appendChar(final char value) {
        buffer.append(value);
        cachedString = null;
    }

    public int getY() {
        return y;
    }
}
