package com.spire.pdf.packages;

/**
 * The builder that the settings registry hands out, one new one on each request
 * ({@link SettingsRegistry#createBuilder()}); its callers use no member of it.
 */
public class StreamBuilder {
}
