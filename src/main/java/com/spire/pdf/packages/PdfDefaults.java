/*
 * Builds CalendarSettings from a new DefaultResourceStore and a new RandomizedCipherEngine on each
 * construction.
 */
package com.spire.pdf.packages;

public class PdfDefaults extends CalendarSettings {
    public PdfDefaults() {
        super(new DefaultResourceStore(), new RandomizedCipherEngine());

    }
}
