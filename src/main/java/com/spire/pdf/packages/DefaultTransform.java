/*
 * A CalendarSettings preset built from a fresh DefaultNamespaceResolver and a fresh
 * RandomizedCipherEngine.
 */
package com.spire.pdf.packages;

public class DefaultTransform extends CalendarSettings {
    public DefaultTransform() {
        super(new DefaultNamespaceResolver(), new RandomizedCipherEngine());
    }

}
