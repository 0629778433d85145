/*
 * Holds two required BooleanOption values and an optional ResourceOptions, all final. Cloning
 * builds a new pair that shares the same three references, and decode undoes an alternating
 * per-character XOR.
 */
package com.spire.pdf.packages;

public class ResourcePair implements Cloneable {
    private final BooleanOption first;
    private final BooleanOption second;
    private final ResourceOptions options;

    public ResourcePair(BooleanOption first, BooleanOption second, ResourceOptions options) {
        // Both options must be non-null, or the constructor throws with no message; options may be
        // null, which hasOptions then reports as false.
        if (first == null || second == null) {
            throw new IllegalArgumentException();
        }
        this.first = first;
        this.second = second;
        this.options = options;
    }

    public BooleanOption getFirst ()
    {
        return (BooleanOption) first;
    }

    public BooleanOption getSecond ()
    {
        return (BooleanOption) second;
    }

    public ResourceOptions getOptions() {
        return options;
    }

    public boolean hasOptions() {
        return options == null ? false : true;
    }

    /**
     * Returns false whatever the pair holds, as isReadOnly does too.
     */
    public boolean isOptional() {
        return false;
    }

    public boolean isReadOnly() {
        return false;
    }

    @Override
    public Object clone() {
        return new ResourcePair(first, second, options);
    }

    /**
     * Walks backward from the last character, XORing it with 72, the one before with 70, and so on
     * alternately; a one-character string gets only the 72 step.
     */
    public static String decode(Object parameterObj) {
        String scrambled = (String) parameterObj;
        char[] chars = new char[scrambled.length()];
        int i = chars.length - 1;

        while (i >= 0) {
            chars[i] = (char) (scrambled.charAt(i) ^ 72);
            i--;

            if (i < 0) {
                break;
            }

            chars[i] = (char) (scrambled.charAt(i) ^ 70);
            i--;
        }

        return new String(chars);
    }
}
