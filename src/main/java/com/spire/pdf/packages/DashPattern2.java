/*
 * Holds an ascending list of positive values, each with a non-negative repeat count, and a final
 * width that acts as an implicit last entry. add appends in strictly increasing order and grows
 * the two parallel arrays by five slots when they are full. It also keeps a running total in
 * cumulative. Reads past the stored entries return the width and a count of zero.
 */
package com.spire.pdf.packages;

public class DashPattern2
{
    private static final int INITIAL_CAPACITY = 10;
    private static final int GROW_STEP = 5;
    public int size;
    /**
     * Starts at 1 and grows by count + 1 on each add; after add(2, 0) and add(5, 3) it is 1 + 1 +
     * 4 = 6.
     */
    public int cumulative = 1;
    public float width;
    public float[] values = new float[10];
    public int[] counts = new int[10];

    public DashPattern2(float width) {
        if (width <= 0.0F) {
            throw new ArgumentException(PatternMessages.decode(""));
        }

        this.width = width;
    }

    // Decodes a string by XOR-ing its characters with two alternating keys, starting from the end.
    public static String decode(Object o) {
        String s = (String) o;
        int length = s.length();
        char[] cs = new char[length];
        int i = length - 1;
        while (i >= 0) {
            char charAt = s.charAt(i);
            int next = i - 1;
            cs[i] = (char) (charAt ^ 0x52);
            if (next < 0) {
                break;
            }
            i = next - 1;
            cs[next] = (char) (s.charAt(next) ^ 0x60);
        }
        return new String(cs);
    }

    public float getWidth() {
        return this.width;
    }

    public int getCount(int pos)
    {
        // Positions at or past size, including the width slot, report a count of zero.
        return pos < this.size ? this.counts[pos] : 0;
    }

    public int getCumulative()
    {
        return this.cumulative;
    }

    /**
     * One more than size because the width counts as the last entry.
     */
    public int getLength() {
        return this.size + 1;
    }

    public float getValue(int pos) {
        return pos < this.size ? this.values[pos] : this.width;
    }

    public void add(float value, int count) {
        if (value <= 0.0F) {
            throw new ArgumentException(PatternTexts.decode(""));
        }

        if (count < 0) {
            throw new ArgumentException(PatternMessages.decode(""));
        }

        // Values must rise strictly, so adding 5 after 5 or after 7 is rejected.
        if ((this.size > 0) && (this.values[(this.size - 1)] >= value)) {
            throw new ArgumentException(PatternTexts.decode(""));
        }
        float[] oldValues;
        int[] oldCounts;
        // When the arrays are full they are replaced by copies five slots longer, so capacity goes
        // 10, 15, 20 and so on.
        if (this.values.length == this.size) {
            oldValues = this.values;
            oldCounts = this.counts;

            this.values = new float[this.values.length + GROW_STEP];
            this.counts = new int[this.counts.length + GROW_STEP];

            System.arraycopy(oldValues, 0, this.values, 0, this.size);
            System.arraycopy(oldCounts, 0, this.counts, 0, this.size);
        }

        this.values[this.size] = value;
        this.counts[this.size] = count;

        this.size += 1;

        this.cumulative += (count + 1);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decryptText(String value) {
        return value;
    }
}
