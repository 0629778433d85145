package com.spire.pdf.packages;

/**
 * A delegate that finds what a key names; run asynchronously, the lookup's result is stored
 * for the end of the call to read.
 */
public abstract class KeyOwner extends AbstractNumber {

    public abstract Object findKey(String key);

    /** Stores what the lookup found as the call's result. */
    public static void releaseKey(KeyOwner owner, Object found) {
        owner.setResult(found);
    }
}
