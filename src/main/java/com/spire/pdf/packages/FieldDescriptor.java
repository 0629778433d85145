/*
 * Holds two independent sets of data. One is a set of public form-entry fields with non-null
 * defaults and a fresh item list per instance. The other is private codec field metadata that only
 * the eight-argument constructor fills; the no-argument constructor leaves it null, zero and
 * false. Static helpers map strings, and three of them return their input unchanged.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

public class FieldDescriptor {
    public String label = "";
    public String value = "";
    public boolean required = false;
    public boolean readOnly = false;
    public String tooltip = "";
    public boolean hidden = false;
    public ArrayList items = new ArrayList();

    // A codec's field (tag) description: what it reads and writes and the bit that marks it set.
    private ContentKind kind;
    private short readCount;
    private short writeCount;
    private FieldValueType fieldType;
    private short fieldIndex;
    private boolean okToChange;
    private boolean passCount;
    private String fieldName;

    public FieldDescriptor() {
    }

    public FieldDescriptor(ContentKind kind, short readCount, short writeCount, FieldValueType fieldType,
            short fieldIndex, boolean okToChange, boolean passCount, String fieldName) {
        // Arguments are stored without checks, so a null kind or name is kept and later returned
        // as it is.
        this.kind = kind;
        this.readCount = readCount;
        this.writeCount = writeCount;
        this.fieldType = fieldType;
        this.fieldIndex = fieldIndex;
        this.okToChange = okToChange;
        this.passCount = passCount;
        this.fieldName = fieldName;
    }

    public ContentKind getKind() {
        return kind;
    }

    /** The bit that marks the field as set in its owner's field set. */
    public int getFieldIndex() {
        return fieldIndex;
    }

    public String getFieldName() {
        return fieldName;
    }

    public FieldValueType getFieldType() {
        return fieldType;
    }

    public static String decodeString(Object string) {
        String string2 = (String) string;
        char[] cArr = new char[string2.length()];
        // Walks from the last character backwards and alternates between the two XOR keys, using
        // the first key on the last character. The key a character gets therefore depends on its
        // distance from the end of the string.
        int i = cArr.length - 1;
        while (i >= 0) {
            cArr[i] = (char) (string2.charAt(i) ^ 2);
            i--;
            if (i < 0) {
                break;
            }
            cArr[i] = (char) (string2.charAt(i) ^ '\\');
            i--;
        }
        return new String(cArr);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String decryptString(String value) {
        return value;
    }
}
