package com.spire.pdf.packages;

/**
 * Name, title, description and style of a layout, plus a default width and height shared by every
 * instance.
 */
public class LayoutDefaults
{
    public static float defaultWidth=500;
    public static float defaultHeight=500;

    public String name = "";
    public String title = "";
    public String description = "";
    public SettingsNode style;
}
