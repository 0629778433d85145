/*
 * Groups eight font format names as public static strings for other code to compare against or
 * write out.
 */
package com.spire.pdf.packages;

public class FontFormats {
    public static String formatTruedocPfr = "truedoc-pfr";
    public static String formatEmbeddedOpentype = "embedded-opentype";
    public static String formatType1 = "type-1";
    public static String formatTruetype = "truetype";
    public static String formatOpentype = "opentype";
    public static String formatTruetypeGx = "truetype-gx";
    public static String formatSpeedo = "speedo";
    public static String formatIntellifont = "intellifont";
}
