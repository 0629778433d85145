/*
 * Keeps four settings: filter mode, crypt method, key data and permission mode. They start at
 * defaults, with key data null, and applyAttribute sets them from tagged values chosen by opcode.
 * getNodes reports them as four name/value pairs in a fixed order, and getAttributes reports none.
 * The static byIndex maps a number to a crypt method through a sixty-entry table built once when
 * the class loads.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class EncryptionParams implements AnnotationSource {
    
    private FilterMode filterMode = FilterMode.DEFAULT;
    private CryptMethod cryptMethod = CryptMethod.CRYPT_METHOD_DEFAULT;
    private Key3 keyData;
    private PermissionMode permissionMode = PermissionMode.DEFAULT;

    /**
     * Holds positions 0 through 59; byIndex reads it directly by position.
     */
    private static CryptMethod[] allMethods = null;

    static {
        allMethods = new CryptMethod[]{
            CryptMethod.CRYPT_METHOD_00,
            CryptMethod.CRYPT_METHOD_01,
            CryptMethod.CRYPT_METHOD_02,
            CryptMethod.CRYPT_METHOD_03,
            CryptMethod.CRYPT_METHOD_04,
            CryptMethod.CRYPT_METHOD_05,
            CryptMethod.CRYPT_METHOD_06,
            CryptMethod.CRYPT_METHOD_07,
            CryptMethod.CRYPT_METHOD_08,
            CryptMethod.CRYPT_METHOD_09,
            CryptMethod.CRYPT_METHOD_10,
            CryptMethod.CRYPT_METHOD_11,
            CryptMethod.CRYPT_METHOD_12,
            CryptMethod.CRYPT_METHOD_13,
            CryptMethod.CRYPT_METHOD_14,
            CryptMethod.CRYPT_METHOD_15,
            CryptMethod.CRYPT_METHOD_16,
            CryptMethod.CRYPT_METHOD_17,
            CryptMethod.CRYPT_METHOD_18,
            CryptMethod.CRYPT_METHOD_19,
            CryptMethod.CRYPT_METHOD_20,
            CryptMethod.CRYPT_METHOD_21,
            CryptMethod.CRYPT_METHOD_22,
            CryptMethod.CRYPT_METHOD_23,
            CryptMethod.CRYPT_METHOD_24,
            CryptMethod.CRYPT_METHOD_25,
            CryptMethod.CRYPT_METHOD_26,
            CryptMethod.CRYPT_METHOD_27,
            CryptMethod.CRYPT_METHOD_28,
            CryptMethod.CRYPT_METHOD_29,
            CryptMethod.CRYPT_METHOD_30,
            CryptMethod.CRYPT_METHOD_31,
            CryptMethod.CRYPT_METHOD_32,
            CryptMethod.CRYPT_METHOD_33,
            CryptMethod.CRYPT_METHOD_34,
            CryptMethod.CRYPT_METHOD_35,
            CryptMethod.CRYPT_METHOD_36,
            CryptMethod.CRYPT_METHOD_37,
            CryptMethod.CRYPT_METHOD_38,
            CryptMethod.CRYPT_METHOD_39,

            CryptMethod.CRYPT_METHOD_00,
            CryptMethod.CRYPT_METHOD_41,
            CryptMethod.CRYPT_METHOD_42,
            CryptMethod.CRYPT_METHOD_43,
            CryptMethod.CRYPT_METHOD_44,
            CryptMethod.CRYPT_METHOD_45,
            CryptMethod.CRYPT_METHOD_46,
            CryptMethod.CRYPT_METHOD_47,
            CryptMethod.CRYPT_METHOD_48,
            CryptMethod.CRYPT_METHOD_49,
            CryptMethod.CRYPT_METHOD_50,
            CryptMethod.CRYPT_METHOD_51,
            CryptMethod.CRYPT_METHOD_52,
            CryptMethod.CRYPT_METHOD_53,
            CryptMethod.CRYPT_METHOD_54,
            CryptMethod.CRYPT_METHOD_55,
            CryptMethod.CRYPT_METHOD_56,
            CryptMethod.CRYPT_METHOD_57,
            CryptMethod.CRYPT_METHOD_58,
            CryptMethod.CRYPT_METHOD_59
        };
    }

    // indices above the table fall back to the first entry
    public static CryptMethod byIndex(int value) {
        // Negative values pass this check and then throw ArrayIndexOutOfBoundsException on the
        // array read.
        if (value > 59) return CryptMethod.CRYPT_METHOD_00;
        return allMethods[value];
    }
    
    @Override
    public Attribute2[] getNodes() {
        // The order is fixed: filter mode, crypt method, key data, permission mode. Key data is
        // null here until an OPCODE_8 attribute has been applied.
        ArrayList<Attribute2> mainOverrides = new ArrayList<Attribute2>();
        msArrayList.add(mainOverrides,
                new Attribute2(CoordinateValue.decodeString(""), filterMode));
        msArrayList.add(mainOverrides,
                new Attribute2(AttributeName.decodeString(""), cryptMethod));
        msArrayList.add(mainOverrides,
                new Attribute2(CoordinateValue.decodeString(""), keyData));
        msArrayList.add(mainOverrides,
                new Attribute2(AttributeName.decodeString(""), permissionMode));
        return (Attribute2[]) (Attribute2[]) msArrayList.toArray(mainOverrides, Attribute2.class);
    }
    
    @Override
    public Attribute3[] getAttributes() {
        return new Attribute3[] {

        };
    }

    /**
     * Returns true for the four handled opcodes. Any other opcode returns false and leaves every
     * setting unchanged.
     */
    public boolean applyAttribute(TaggedValue attr) {
        final OpcodeKind opcode = OpcodeKind.fromValue(attr.getHeader().getValue());
        boolean main = true;
        boolean sub = false;
        switch (opcode) {
        case OPCODE_8:
            // The key is built from an int read at offset 0 of the content.
            keyData = new Key3(ByteConverter2.bytesToIntAt(attr.getContent(), 0));
            break;
        case OPCODE_28:
            // Reset first, so empty content, or content longer than two bytes, leaves the mode
            // UNSPECIFIED.
            permissionMode = PermissionMode.UNSPECIFIED;
            if (attr.getContent().length == 1) {
                // The single byte is read unsigned, so 0xFF gives code 255, not -1. There is no
                // break, so control goes on to the two-byte test and then into default.
                permissionMode = PermissionMode.fromCode(attr.getContent()[0] & 0xFF);
            }
            if (attr.getContent().length == 2) {
                permissionMode = PermissionMode.fromCode(ByteConverter2.bytesToIntAt(attr.getContent(), 0));
                break;
            }
            sub = true;
        default:
            // unhandled opcodes report false; OPCODE_28 falls through here reporting true
            main = sub;
            break;
        // Listed after default but still chosen directly by the switch; default's break keeps
        // OPCODE_28's fall-through from reaching it.
        case OPCODE_30:
            // Only a first byte of exactly 1 selects FILTER_ONE; any other value, such as 0 or 2,
            // gives FILTER_TWO. Empty content throws ArrayIndexOutOfBoundsException.
            filterMode = attr.getContent()[0] == 1 ? FilterMode.FILTER_ONE : FilterMode.FILTER_TWO;
            break;
        case OPCODE_10:
            cryptMethod = CryptMethod.fromCode(ByteConverter2.bytesToIntAt(attr.getContent(), 0));
            break;
        }
        return main;
    }
    
    
}
