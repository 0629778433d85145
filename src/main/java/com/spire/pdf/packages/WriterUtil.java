package com.spire.pdf.packages;

/**
 * Writes the fields of an XML serialization attribute into the key that tells such
 * attributes apart: each field that differs from its default is written as its
 * number, then (for a text) its length and the text.
 */
public final class WriterUtil {
    private WriterUtil() {
    }

    public static void writeString(StrBuilder sb, int field, String value) {
        writeEnumValue(sb, field, value, null);
    }

    /** Writes a text field unless it is its default. */
    public static void writeEnumValue(StrBuilder sb, int field, String value, String defaultValue) {
        if (value == null ? defaultValue == null : value.equals(defaultValue)) {
            return;
        }
        sb.append2(Integer.toString(field));
        if (value != null) {
            sb.append2(Integer.toString(value.length()));
            sb.append2(value);
        }
    }

    public static void writeTypeName(StrBuilder sb, int field, String typeName) {
        writeString(sb, field, typeName);
    }

    public static void writeType(StrBuilder sb, int field, RuntimeType2 type) {
        writeString(sb, field, type == null ? null : type.toString());
    }

    public static void writeBoolean(StrBuilder sb, int field, boolean value) {
        writeBoolWithDefault(sb, field, value, false);
    }

    /** Writes the field's number where the flag differs from its default. */
    public static void writeBoolWithDefault(StrBuilder sb, int field, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            sb.append2(Integer.toString(field));
        }
    }

    public static void writeIntWithDefault(StrBuilder sb, int field, int value, int defaultValue) {
        if (value != defaultValue) {
            sb.append2(Integer.toString(field));
            sb.append2(Integer.toString(value));
        }
    }
}
