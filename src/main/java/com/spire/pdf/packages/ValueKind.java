package com.spire.pdf.packages;

public final class ValueKind extends TypeRegistry4 {

    public static final int ONE = 1;
    public static final int FIVE = 5;
    public static final int TWO = 2;
    public static final int FOUR = 4;
    public static final int ZERO = 0;
  public static final int THREE = 3;
    /** A string value taken literally from its token. */
    public static final int LITERAL = 6;

    /** The kind 'none', as a list of value kinds (ValueKindList) starts with it. */
    public static final ValueKind None = new ValueKind();

    /** The kind a setting takes when none is given (the settings provider's default type). */
    public static final ValueKind DEFAULT = new ValueKind();

    /** The kind of a value built from text (a newline splitter's text nodes). */
    public static final ValueKind TEXT = new ValueKind();

  static {
        register(new AlternatingCodeTable(ValueKind.class, Integer.class));
    }

    private ValueKind() {

    }

}
