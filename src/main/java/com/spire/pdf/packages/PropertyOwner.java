package com.spire.pdf.packages;

/**
 * Something whose properties a {@link PropertyWriter} sets, each under its key; with validate the
 * owner checks the value before it keeps it.
 */
public interface PropertyOwner {
    void setProperty(PropertyKey property, Object value, boolean validate);
}
