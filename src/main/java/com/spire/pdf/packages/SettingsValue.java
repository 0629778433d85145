package com.spire.pdf.packages;

/**
 * The value that {@link ViewerSettings} keeps for a setting.
 */
public class SettingsValue {
}
