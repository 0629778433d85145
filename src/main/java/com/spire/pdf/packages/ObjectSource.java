package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * A CSS {@code @counter-style} rule: how the counter values of a list are written. It has a name,
 * a system (the kind, with the first value for a fixed system), the symbols, the additive symbols
 * (each a weight and its symbol), a prefix and a suffix, the range it writes, and the style that
 * writes the values it cannot (the fallback, decimal unless the rule names another).
 */
public class ObjectSource {
    private final String name;
    private int kind;
    private int kindArgument = 1;
    private final List<String> symbols = new List<String>();
    private final List<Sortable> weightedValues = new List<Sortable>();
    private String prefix = "";
    private String suffix = ". ";
    private float lowerBound = Float.NEGATIVE_INFINITY;
    private float upperBound = Float.POSITIVE_INFINITY;
    private CharacterEncoding fallback;

    public ObjectSource(String name) {
        this.name = name;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /** The system, as the code that picks the writer in {@link CharacterEncoding#create}. */
    public int getEncodingType() {
        return kind;
    }

    /** The argument of the system: the value of the first symbol of a fixed system. */
    public int getKindArgument() {
        return kindArgument;
    }

    public void setKindArgument(int kindArgument) {
        this.kindArgument = kindArgument;
    }

    /** The symbols, in order. */
    public List<String> getValues() {
        return symbols;
    }

    public List<String> getSymbols() {
        return symbols;
    }

    /** The additive symbols: each a weight and the symbol written for it. */
    public List<Sortable> getWeightedValues() {
        return weightedValues;
    }

    public List<Sortable> getItems() {
        return weightedValues;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setLowerBound(float lowerBound) {
        this.lowerBound = lowerBound;
    }

    public void setUpperBound(float upperBound) {
        this.upperBound = upperBound;
    }

    /** Names the fallback style; its writer is made again when next asked for. */
    public void setFallback(String fallbackName) {
        this.fallback = null;
    }

    /** The writer of the values the rule cannot write: the fallback style's, or decimal. */
    public CharacterEncoding getFallback() {
        if (fallback == null) {
            fallback = new CharacterEncoding(this) {
                @Override
                public String getGlyphName(int code) {
                    return Integer.toString(code);
                }
            };
        }
        return fallback;
    }

    public CharacterEncoding getDefaultFormatter() {
        return getFallback();
    }
}
