package com.spire.pdf.packages;

/**
 * Represents a string pair2 class.
 */
public class StringPair2 {
    private String first;
    private String second;

    /**
     * The constructor of StringPair2 object.
     * @param first The first string value.
     * @param second The second string value.
     */
    public StringPair2(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Get the first string value.
     * @return The first string value.
     */
    public String getFirst() {
        return first;
    }

    /**
     * Get the second string value.
     * @return The second string value.
     */
    public String getSecond() {
        return second;
    }
}
