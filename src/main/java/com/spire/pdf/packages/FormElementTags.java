/*
 * Names ten form-related HTML tag names as constants and tests whether a tag name is one of them,
 * ignoring case.
 */
package com.spire.pdf.packages;

public class FormElementTags
{
    public static final String LEGEND = "legend";
    public static final String BUTTON = "button";
    public static final String SELECT = "select";
    public static final String TEXTAREA = "textarea";
    public static final String LABEL = "label";
    public static final String OPTION = "option";
    public static final String FIELDSET = "fieldset";
    public static final String INPUT = "input";
    public static final String FORM = "form";
    public static final String OPTGROUP = "optgroup";


    /**
     * Lower-cases the tag with the default locale before comparing, so "INPUT" matches. A null tag
     * throws NullPointerException.
     */
    public static boolean isFormElement(String tag)
    {
        tag = tag.toLowerCase();
        return "form".equals(tag) || "input".equals(tag) || "textarea".equals(tag) || "label".equals(tag) || "fieldset".equals(tag) || "legend".equals(tag) || "select".equals(tag) || "optgroup".equals(tag) || "option".equals(tag) || "button".equals(tag);
    }
}
