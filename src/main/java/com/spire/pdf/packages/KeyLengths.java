package com.spire.pdf.packages;

/**
 * Boxes key lengths and other small numbers for the tables that cache values by them, and is the
 * device context a length filter compares its minimum with.
 */
public class KeyLengths extends SettingsConfig {
    public KeyLengths(NamedValue targetType, TypeHandle typeHandle, Viewport viewport, Device device) {
        super(targetType, typeHandle, viewport, device);
    }

    /** The device whose resolution a length filter compares its minimum with. */
    public Device getTarget() {
        return getBounds();
    }

    /** The number boxed, from the platform's cache of small values where it holds it. */
    public static Integer toInteger(int value) {
        return Integer.valueOf(value);
    }
}
