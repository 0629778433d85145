package com.spire.pdf.packages;

import java.io.Serializable;

public class PositionedItem implements Serializable {

    private static final long serialVersionUID = 5488922509400504703L;


    public static final int CODE_203 = 203;
    public static final int CODE_1 = 1;
    public static final int CODE_27 = 27;
    public static final int CODE_606 = 606;
    public static final int CODE_10 = 10;
    public static final int CODE_401 = 401;
    public static final int CODE_403 = 403;
    public static final int CODE_501 = 501;
    public static final int CODE_506 = 506;
    public static final int CODE_1000 = 1000;
    public static final int CODE_1005_A = 1005;
    public static final int CODE_1020 = 1020;
    public static final int CODE_1024 = 1024;

    public static final int CODE_8_A = 8;
    public static final int CODE_504 = 504;
    public static final int CODE_2 = 2;
    public static final int CODE_503 = 503;
    public static final int CODE_607 = 607;
    public static final int CODE_1007 = 1007;
    public static final int CODE_1004_B = 1004;
    public static final int CODE_1017 = 1017;
    public static final int CODE_604 = 604;
    public static final int CODE_603 = 603;
    public static final int CODE_9 = 9;

    public static final int CODE_1013 = 1013;
    public static final int CODE_1002_B = 1002;
    public static final int CODE_204 = 204;
    public static final int CODE_202 = 202;
    public static final int CODE_127 = 127;
    public static final int CODE_1001_B = 1001;
    public static final int CODE_602 = 602;
    public static final int CODE_1012 = 1012;
    public static final int CODE_1022 = 1022;
    public static final int CODE_701 = 701;
    public static final int CODE_1023 = 1023;
    public static final int CODE_605 = 605;
    public static final int CODE_1003_A = 1003;
    public static final int CODE_8_B = 8;
    public static final int CODE_1018 = 1018;
    public static final int CODE_1004_A = 1004;
    public static final int CODE_1016 = 1016;
    public static final int CODE_1021 = 1021;
    public static final int CODE_702 = 702;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1019 = 1019;
    public static final int CODE_1001_A = 1001;
    public static final int CODE_404 = 404;
    public static final int CODE_505 = 505;
    public static final int CODE_1025 = 1025;
    public static final int CODE_1008 = 1008;
    public static final int CODE_1011 = 1011;
    public static final int CODE_502 = 502;
    public static final int CODE_1015 = 1015;
    public static final int CODE_1009 = 1009;
    public static final int CODE_201 = 201;
    public static final int CODE_402 = 402;
    public static final int CODE_205 = 205;
    public static final int CODE_1002_A = 1002;
    public static final int CODE_1003_B = 1003;
    public static final int CODE_4 = 4;
    public static final int CODE_601 = 601;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1014 = 1014;
    public static final int CODE_1005_B = 1005;

    public int type;
    public int extra;
    public Object tag;
    public Object payload;
    public int x;
    public int y;
    public long stamp;
    public int extent;
    public int flags;
    public PositionedItem parent;


    public PositionedItem(Object payload, long stamp, int type, int x, int y, int extent, int flags) {
        this(payload, stamp, type, x, y, extent, flags, null);
    }

    public PositionedItem(Object payload, int type, Object tag) {
        this(payload, 0L, type, 0, 0, 0, 0, tag);
    }

    public PositionedItem(Object payload, long stamp, int type, int x, int y, int extent, int flags,Object tag) {
        this.payload = payload;
        this.stamp = stamp;
        this.type = type;
        this.x = x;
        this.y = y;
        this.extent = extent;
        this.flags = flags;
        this.tag=tag;
    }

    private String describeFlags() {
        String str = "";
        if (hasFlagOne()) {
            str += StringTable.decode("");
        }
        if (hasFlagTwo()) {
            str += StringPool.decode("");
        }
        if (hasFlagFour()) {
            str += StringTable.decode("");
        }
        return str;
    }

    public boolean hasFlagTwo() {
        return (this.flags & 2) != 0;
    }

    public boolean hasFlagOne() {
        return (this.flags & 1) != 0;
    }

    public boolean hasFlagFour() {
        return (this.flags & 4) != 0;
    }

    public void translate(int x, int y) {
        this.x += x;
        this.y += y;
    }

    public String describe() {
        return StringTable.decode("") + this.type + StringPool.decode("") + this.x + StringTable.decode("") + this.y + (this.extent != 0 ? (StringPool.decode("") + this.extent + describeFlags()) : "") + StringTable.decode("") + this.payload + (this.tag != null ? (StringPool.decode("") + this.tag) : "");
    }

    @Override
    public String toString() {
        return getClass().getName() + describe() + "";
    }

}
