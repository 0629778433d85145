/*
 * Base for tagged entries that point at a slice of a byte array. Each entry records a key type,
 * the array, the slice's offset and length, and a value tag read from the start of the slice.
 * hashName turns the known names into int codes when the class loads, create picks the subclass
 * whose code matches the tag at the offset, and typeName and valueName map codes back to names for
 * toString.
 */
package com.spire.pdf.packages;

import com.spire.data.table.DataRowCollection;

public abstract class PdfObject5 {
    private static final String TEXT_1 = "";
    private static final String TEXT_2 = "";
    private static final String TEXT_3 = "";
    private static final String TEXT_4 = "";
    private static final String TEXT_5 = "";
    private static final String TEXT_6 = "";
    private static final String TEXT_7 = "";
    private static final String TEXT_8 = "";
    private static final String TEXT_9 = "";
    private static final String TEXT_10 = "";
    private static final String TEXT_11 = "";
    private static final String TEXT_12 = "";
    private static final String TEXT_13 = "";
    private static final String TEXT_14 = "";
    private static final String TEXT_15 = "";
    private static final String TEXT_16 = "";
    private static final String TEXT_17 = "";
    private static final String TEXT_18 = "";
    private static final String TEXT_19 = "";
    private static final String TEXT_20 = "";
    private static final String TEXT_21 = "";
    private static final String TEXT_22 = "";
    private static final String TEXT_23 = "";
    private static final String TEXT_24 = "";
    /**
     * Codes for type names, computed once during class initialization through hashName; typeName
     * compares tagType against them.
     */
    private static int TYPE_NAME_1 = hashName(TEXT_1);
    private static int TYPE_NAME_2 = hashName(TEXT_2);
    private static int TYPE_NAME_3 = hashName(TEXT_3);
    private static int TYPE_NAME_4 = hashName(TEXT_4);
    private static int TYPE_NAME_5 = hashName(TEXT_5);
    private static int TYPE_NAME_6 = hashName(TEXT_6);
    private static int TYPE_NAME_7 = hashName(TEXT_7);
    private static int TYPE_NAME_8 = hashName(TEXT_8);
    private static int TYPE_NAME_9 = hashName(TEXT_9);
    private static int TYPE_NAME_10 = hashName(TEXT_10);
    private static int TYPE_NAME_11 = hashName(TEXT_11);
    private static int TYPE_NAME_12 = hashName(TEXT_12);
    private static int TYPE_NAME_13 = hashName(TEXT_13);
    private static int TYPE_NAME_14 = hashName(TEXT_14);
    public int tagType;
    /**
     * Codes for value tags; create and valueName compare the int read from the entry data against
     * them.
     */
    private static int VALUE_TAG_1 = hashName(TEXT_15);
    private static int VALUE_TAG_2 = hashName(TEXT_16);
    private static int VALUE_TAG_3 = hashName(TEXT_17);
    private static int VALUE_TAG_4 = hashName(TEXT_18);
    /**
     * The entry keeps this array reference together with the offset and length of its slice.
     */
    public byte[] data;
    public int offset;
    public int length;
    private static int VALUE_TAG_5 = hashName(TEXT_19);
    private static int VALUE_TAG_6 = hashName(TEXT_20);
    private static int VALUE_TAG_7 = hashName(TEXT_21);
    private static int VALUE_TAG_8 = hashName(TEXT_22);
    private static int VALUE_TAG_9 = hashName(TEXT_23);
    private static int VALUE_TAG_10 = hashName(TEXT_24);
    /**
     * Tag code read from data at offset when the entry is built.
     */
    public int tagValue;

    public PdfObject5(int key, byte[] xref, int code, int flags) {
        this.tagType = key;
        this.data = xref;
        this.offset = code;
        this.length = flags;
        // The value tag comes from the entry's own bytes, the same int that create reads to choose
        // the subclass.
        this.tagValue = ByteReader3.readInt(data, offset);
    }

    /**
     * Reverse lookup from a value code to its name; a code that matches none returns a fallback
     * text.
     */
    public static String valueName(int value) {
        if (value == VALUE_TAG_1) {
            return TEXT_15;
        }
        if (value == VALUE_TAG_2) {
            return TEXT_16;
        }
        if (value == VALUE_TAG_3) {
            return TEXT_17;
        }
        if (value == VALUE_TAG_4) {
            return TEXT_18;
        }
        if (value == VALUE_TAG_5) {
            return TEXT_19;
        }
        if(value == VALUE_TAG_6) {
            return TEXT_20;
        }
        if(value == VALUE_TAG_7) {
            return TEXT_21;
        }
        if(value == VALUE_TAG_8) {
            return TEXT_22;
        }
        if(value == VALUE_TAG_9) {
            return TEXT_23;
        }
        if(value == VALUE_TAG_10) {
            return TEXT_24;
        }
        return DataRowCollection.decodeText("");
    }

    /**
     * Checks the tag at offset in a fixed order, and the first match chooses the subclass, so that
     * order decides the result if two codes were ever equal. The chosen constructor gets the same
     * arguments and reads the tag again.
     */
    public static PdfObject5 create(int keyType, byte[] xref, int offset, int length) {
        PdfObject5 item;
        int keyTagValue = ByteReader3.readInt(xref, offset);
        if (keyTagValue == VALUE_TAG_1) {
            item = new ValueTag1Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_2) {
            item = new ValueTag2Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_5) {
            item = new ValueTag5Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_6) {
            item = new ValueTag6Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_3) {
            item = new AxisValue(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_4) {
            item = new ValueTag4Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_7) {
            item = new ValueTag7Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_8) {
            item = new ValueTag8Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_9) {
            item = new ValueTag9Entry(keyType, xref, offset, length);
        } else if (keyTagValue == VALUE_TAG_10) {
            item = new ValueTag10Entry(keyType, xref, offset, length);
        } else {
            String errMsg = DataRowCollection.decodeText("")
                    + AsciiEncoding.getInstance().getString(BigEndianReader.shortToBytes(keyTagValue))
                    + TagTextDecoder.decodeText("") + keyTagValue + DataRowCollection.decodeText("");
            throw new ArgumentException(errMsg);
        }
        return item;
    }

    /**
     * Reverses the name's ASCII bytes and reads them as a big-endian int, so the first character
     * ends up in the lowest byte. Example: bytes 0x61 0x62 0x63 0x64 become 0x64636261.
     */
    public static int hashName(String name) {
        AsciiEncoding asciiEncoding = AsciiEncoding.getInstance();
        byte[] bytes = asciiEncoding.getBytes(name);
        ArrayUtils4.reverseBytes(bytes);
        return BigEndianReader.bytesToInt(bytes, 0);
    }

    /**
     * Reverse lookup from a type code to its name, with a fallback text when no code matches.
     */
    public static String typeName(int keyType) {
        if (keyType == TYPE_NAME_1) {
            return TEXT_1;
        }
        if (keyType == TYPE_NAME_2) {
            return TEXT_2;
        }
        if (keyType == TYPE_NAME_3) {
            return TEXT_3;
        }
        if (keyType == TYPE_NAME_4) {
            return TEXT_4;
        }
        if (keyType == TYPE_NAME_5) {
            return TEXT_5;
        }
        if (keyType == TYPE_NAME_6) {
            return TEXT_6;
        }
        if (keyType == TYPE_NAME_7) {
            return TEXT_7;
        }
        if (keyType == TYPE_NAME_9) {
            return TEXT_9;
        }
        if(keyType == TYPE_NAME_10) {
            return TEXT_10;
        }
        if (keyType == TYPE_NAME_11) {
            return TEXT_11;
        }
        if (keyType == TYPE_NAME_12) {
            return TEXT_12;
        }
        if (keyType == TYPE_NAME_13) {
            return TEXT_13;
        }
        if (keyType == TYPE_NAME_14) {
            return TEXT_14;
        }
        return TagTextDecoder.decodeText("");
    }

    @Override
    public String toString() {
        // Shows the type name followed by the value name.
        return (new StringBuilder()).insert(0, typeName(tagType)).append("").append(valueName(tagValue)).toString();
    }
}
