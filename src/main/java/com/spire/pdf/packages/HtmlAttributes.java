/*
 * Gathers HTML attribute names as string constants, so code that reads or writes attributes such
 * as type, value, checked or readonly shares one spelling.
 */
package com.spire.pdf.packages;

public class HtmlAttributes {

    public static final String TYPE = "type";

    public static final String CHECKED = "checked";

    public static final String VALUE = "value";

    public static final String DISABLED = "disabled";

    public static final String INDETERMINATE = "indeterminate";

    public static final String READONLY = "readonly";

    public static final String MIN = "min";

    public static final String MAX = "max";

    public static final String PATTERN = "pattern";

    public static final String DIR = "dir";

    public static final String REQUIRED = "required";
}
