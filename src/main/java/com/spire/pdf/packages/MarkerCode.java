/*
 * JPEG marker codes are held here as byte constants, and the class has no instances. A static
 * block registers the class, paired with Byte, in the inherited registry.
 */
package com.spire.pdf.packages;

/**
 * The marker codes of a JPEG stream (ITU-T T.81, table B.1), each the byte that follows 0xFF:
 * the start-of-frame, table, restart, start and end of image and of scan, application and
 * comment markers, and TEM. A reader tells a marker from fill bytes and data by whether its code
 * is one of these (the 0x02 to 0xBF codes are reserved and stand for no marker).
 */
public final class MarkerCode extends TypeRegistry4 {

    /**
     * TEM is the only code below 0xC0, and the constants after it cover every byte from 0xC0 to
     * 0xFE.
     */
    public static final byte TEM = (byte) 0x01;
    /**
     * These are Java bytes, so codes from 0x80 up are negative. SOF0 is -64, so an int 192 from
     * InputStream.read() matches it only after a cast to byte, or after the constant is masked
     * with 0xFF.
     */
    public static final byte SOF0 = (byte) 0xC0;
    public static final byte SOF1 = (byte) 0xC1;
    public static final byte SOF2 = (byte) 0xC2;
    public static final byte SOF3 = (byte) 0xC3;
    /**
     * DHT, JPG and DAC take 0xC4, 0xC8 and 0xCC, the gaps in the SOF numbering, so a range check
     * from 0xC0 to 0xCF for frames must leave these three out.
     */
    public static final byte DHT = (byte) 0xC4;
    public static final byte SOF5 = (byte) 0xC5;
    public static final byte SOF6 = (byte) 0xC6;
    public static final byte SOF7 = (byte) 0xC7;
    public static final byte JPG = (byte) 0xC8;
    public static final byte SOF9 = (byte) 0xC9;
    public static final byte SOF10 = (byte) 0xCA;
    public static final byte SOF11 = (byte) 0xCB;
    public static final byte DAC = (byte) 0xCC;
    public static final byte SOF13 = (byte) 0xCD;
    public static final byte SOF14 = (byte) 0xCE;
    public static final byte SOF15 = (byte) 0xCF;
    /**
     * The index of a restart code is its code minus 0xD0; for example, RST5 is 0xD5.
     */
    public static final byte RST0 = (byte) 0xD0;
    public static final byte RST1 = (byte) 0xD1;
    public static final byte RST2 = (byte) 0xD2;
    public static final byte RST3 = (byte) 0xD3;
    public static final byte RST4 = (byte) 0xD4;
    public static final byte RST5 = (byte) 0xD5;
    public static final byte RST6 = (byte) 0xD6;
    public static final byte RST7 = (byte) 0xD7;
    public static final byte SOI = (byte) 0xD8;
    public static final byte EOI = (byte) 0xD9;
    public static final byte SOS = (byte) 0xDA;
    public static final byte DQT = (byte) 0xDB;
    public static final byte DNL = (byte) 0xDC;
    public static final byte DRI = (byte) 0xDD;
    public static final byte DHP = (byte) 0xDE;
    public static final byte EXP = (byte) 0xDF;
    /**
     * Each APP code is 0xE0 plus its index; for example, APP14 is 0xEE.
     */
    public static final byte APP0 = (byte) 0xE0;
    public static final byte APP1 = (byte) 0xE1;
    public static final byte APP2 = (byte) 0xE2;
    public static final byte APP3 = (byte) 0xE3;
    public static final byte APP4 = (byte) 0xE4;
    public static final byte APP5 = (byte) 0xE5;
    public static final byte APP6 = (byte) 0xE6;
    public static final byte APP7 = (byte) 0xE7;
    public static final byte APP8 = (byte) 0xE8;
    public static final byte APP9 = (byte) 0xE9;
    public static final byte APP10 = (byte) 0xEA;
    public static final byte APP11 = (byte) 0xEB;
    public static final byte APP12 = (byte) 0xEC;
    public static final byte APP13 = (byte) 0xED;
    public static final byte APP14 = (byte) 0xEE;
    public static final byte APP15 = (byte) 0xEF;
    /**
     * JPG0 to JPG13 take 0xF0 to 0xFD, which leaves 0xFE for COM.
     */
    public static final byte JPG0 = (byte) 0xF0;
    public static final byte JPG1 = (byte) 0xF1;
    public static final byte JPG2 = (byte) 0xF2;
    public static final byte JPG3 = (byte) 0xF3;
    public static final byte JPG4 = (byte) 0xF4;
    public static final byte JPG5 = (byte) 0xF5;
    public static final byte JPG6 = (byte) 0xF6;
    public static final byte JPG7 = (byte) 0xF7;
    public static final byte JPG8 = (byte) 0xF8;
    public static final byte JPG9 = (byte) 0xF9;
    public static final byte JPG10 = (byte) 0xFA;
    public static final byte JPG11 = (byte) 0xFB;
    public static final byte JPG12 = (byte) 0xFC;
    public static final byte JPG13 = (byte) 0xFD;
    public static final byte COM = (byte) 0xFE;

    static {
        // This runs when the class is initialized. Reading the constants alone does not start
        // that, because they are compile-time constants copied into the code that uses them.
        register(new TypeRegistration(MarkerCode.class, Byte.class));
    }

    /**
     * The constructor is private, so no instance can be made from outside.
     */
    private MarkerCode() {
    }
}
