/*
 * Offers two shared instances, OFF and ON; the int constructor stores nothing, so the two differ
 * only by identity.
 */
package com.spire.pdf.packages;

public final class Toggle {

    public static final Toggle OFF = new Toggle(0);

    public static final Toggle ON = new Toggle(1);

    private Toggle() {
        this(0);
    }

    private Toggle(int value) {
    }
}
