/*
 * Defines six int constants numbered 0 through 5 and, at class load, registers this class with
 * TypeRegistry4.
 */
package com.spire.pdf.packages;

public final class ModeFlags2 {
    public static final int KIND_ZERO = 0;
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_FIVE = 5;
    public ModeFlags2() {}
    static {
        // Runs once, the first time the class is initialized, pairing ModeFlags2 with Integer.
        TypeRegistry4.register(new TypeRegistration(ModeFlags2.class, Integer.class));
    }
}
