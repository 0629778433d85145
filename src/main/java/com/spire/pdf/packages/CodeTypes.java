/*
 * The values match the ASN.1 universal tag numbers, from end-of-contents at 0x00 up to CHARACTER
 * STRING at 0x1d. SEQUENCE is 16, the tag the dumper uses to re-read constructed
 * application-specific content.
 */
package com.spire.pdf.packages;

/**
 * Integer code constants, registered as an enumeration type.
 */
@Marker
public final class CodeTypes extends TypeRegistry4
{
    /**
     * Marks the end of indefinite-length content in BER.
     */
    public final static int END_OF_CONTENTS = 0x00;  
    
    public final static int BOOLEAN = 0x01;
    public final static int INTEGER = 0x02;
    public final static int BIT_STRING = 0x03;
    public final static int OCTET_STRING = 0x04;
    public final static int NULL = 0x05;
    public final static int OBJECT_IDENTIFIER = 0x06;
    public final static int OBJECT_DESCRIPTOR = 0x07;
    public final static int EXTERNAL = 0x08;
    public final static int REAL = 0x09;
    public final static int ENUMERATED = 0x0a;
    public final static int EMBEDDED_PDV = 0x0b;
    public final static int UTF8_STRING = 0x0c;
    public final static int RELATIVE_OID = 0x0d;
    public final static int TIME = 0x0e;
    public final static int RESERVED_15 = 0x0f;
    public final static int SEQUENCE = 0x10;
    public final static int SET = 0x11;
    public final static int NUMERIC_STRING = 0x12;
    public final static int PRINTABLE_STRING = 0x13;
    public final static int T61_STRING = 0x14;
    public final static int VIDEOTEX_STRING = 0x15;
    public final static int IA5_STRING = 0x16;
    public final static int UTC_TIME = 0x17;
    public final static int GENERALIZED_TIME = 0x18;
    public final static int GRAPHIC_STRING = 0x19;
    public final static int VISIBLE_STRING = 0x1a;
    public final static int GENERAL_STRING = 0x1b;
    public final static int UNIVERSAL_STRING = 0x1c;
    public final static int CHARACTER_STRING = 0x1d;
    
    /**
     * These int constants are compile-time constants and are inlined where used, so reading one
     * does not run this block. Registration happens only when the class is initialized some other
     * way.
     */
    static 
    {
        register(new AlgorithmOidTable(CodeTypes.class,Integer.class));
    }
}
