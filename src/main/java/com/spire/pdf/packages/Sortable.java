package com.spire.pdf.packages;

/**
 * A symbol with the value it stands for, as a list of weighted symbols keeps them in order of
 * their values.
 */
public class Sortable {
    private final int value;
    private final String symbol;

    public Sortable(int value, String symbol) {
        this.value = value;
        this.symbol = symbol;
    }

    public int getValue() {
        return value;
    }

    public int getSortValue() {
        return value;
    }

    public String getSymbol() {
        return symbol;
    }
}
