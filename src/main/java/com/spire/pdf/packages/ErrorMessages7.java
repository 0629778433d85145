package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// As an object it is also the filter of a graphics node as the content parser reads it: the
// settings its operators set and the format settings it hands its values to.
public class ErrorMessages7 {

    private final PropertyBag settings = new PropertyBag(null);
    private FormatSettings2 handler;

    /** The settings the filter's operators set. */
    public PropertyBag getSettings() {
        return settings;
    }

    public void setHandler(FormatSettings2 handler) {
        this.handler = handler;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String eQ(String value) {
        return value;
    }
}
