package com.spire.pdf.packages;

/**
 * The encryption level an attribute of an encrypted record gives, one byte; kept as read and
 * shown with the record's other attributes. DEFAULT stands until a level attribute is read.
 */
public final class EncryptionLevel {
    public static final EncryptionLevel DEFAULT = new EncryptionLevel(0);

    private final int value;

    private EncryptionLevel(int value) {
        this.value = value;
    }

    /** The level a header byte stands for. */
    public static EncryptionLevel fromValue(int value) {
        return value == DEFAULT.value ? DEFAULT : new EncryptionLevel(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof EncryptionLevel && ((EncryptionLevel) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
