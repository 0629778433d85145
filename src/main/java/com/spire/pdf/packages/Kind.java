package com.spire.pdf.packages;

/**
 Kind value from 1 to 16.
 */
//region public final class Kind
public final class Kind {
    public static final Kind KIND_1 = new Kind(1);
    public static final Kind KIND_2 = new Kind(2);
    public static final Kind KIND_3 = new Kind(3);
    public static final Kind KIND_4 = new Kind(4);
    public static final Kind KIND_5 = new Kind(5);
    public static final Kind KIND_6 = new Kind(6);
    public static final Kind KIND_7 = new Kind(7);
    public static final Kind KIND_8 = new Kind(8);
    public static final Kind KIND_9 = new Kind(9);
    public static final Kind KIND_10 = new Kind(10);
    public static final Kind KIND_11 = new Kind(11);
    public static final Kind KIND_12 = new Kind(12);
    public static final Kind KIND_13 = new Kind(13);
    public static final Kind KIND_14 = new Kind(14);
    public static final Kind KIND_15 = new Kind(15);
    public static final Kind KIND_16 = new Kind(16);

    /** The mix a drawing starts with: the pen's colour is copied (mode 13). */
    public static final Kind DEFAULT = KIND_13;
    /** The mix for drawing over with transparency: the pen's colour is copied too (mode 13). */
    public static final Kind ALPHA = KIND_13;

    //region Fields
    private int value;
    //endregion

    //region Methods

    private Kind(int value) {
        this.value = value;
    }

    public int getValue(){
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Kind && value == ((Kind) obj).value;
    }

    @Override
    public int hashCode() {
        return value;
    }
    //endregion
}
//endregion
