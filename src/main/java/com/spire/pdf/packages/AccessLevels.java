/*
 * Defines four integer access levels, spaced by two from zero to six.
 */
package com.spire.pdf.packages;

public interface AccessLevels {

    public static final int LEVEL_NONE = 0;

    public static final int LEVEL_LOW = 2;

    public static final int LEVEL_MEDIUM = 4;

    public static final int LEVEL_HIGH = 6;

}
