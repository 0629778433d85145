/*
 * Fixed set of named constants, each wrapping one string read back through getValue; NONE holds
 * null, and the private constructor blocks other instances.
 */
package com.spire.pdf.packages;

public final class AlgorithmName {
    public static final AlgorithmName NONE = new AlgorithmName(null);
    public static final AlgorithmName SHA_LEGACY = new AlgorithmName(ErrorMessages3.decodeString(""));
    public static final AlgorithmName CUSTOM = new AlgorithmName(TextContext.decodeString(""));
    private String value;

    private AlgorithmName(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
