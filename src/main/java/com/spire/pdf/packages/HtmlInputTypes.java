package com.spire.pdf.packages;

/**
 * Known input types and states.
 */
public class HtmlInputTypes
{
    /**
     * The checkbox input type.
     */
    public static final String CHECKBOX = "checkbox";

    /**
     * The checked state.
     */
    public static final String CHECKED = "checked";

    public static final String RADIO = "radio";

    public static final String DISABLED = "disabled";

    public static final String ENABLED = "enabled";

    public static final String NUMBER = "number";
}
