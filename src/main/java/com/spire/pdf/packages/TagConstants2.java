/*
 * Holds thirteen int constants, VALUE_0 to VALUE_12, each equal to its suffix, and a final
 * reference to a TagProvider. The private constructor means instances can be created only from
 * within this class.
 */
package com.spire.pdf.packages;

public final class TagConstants2 {
    public final TagProvider wrapped;

	public static final int VALUE_3 = 3;
public static final int VALUE_9 = 9;
public static final int VALUE_1 = 1;
public static final int VALUE_0 = 0;
public static final int VALUE_10 = 10;
public static final int VALUE_2 = 2;
public static final int VALUE_6 = 6;
public static final int VALUE_7 = 7;
public static final int VALUE_12 = 12;
public static final int VALUE_8 = 8;
public static final int VALUE_5 = 5;
public static final int VALUE_4 = 4;
public static final int VALUE_11 = 11;

	private TagConstants2(TagProvider wrapped) {
        this.wrapped = wrapped;
    }
}
