/*
 * Holds a key made of a type code and two long halves. Equality compares all three fields,
 * toString formats them, and Clone and clone both copy through CloneTo.
 */
package com.spire.pdf.packages;

public class KeyRecord extends CloneableBase<KeyRecord> {
    public int type;
    public long high;
    public long low;

    @Override
    public boolean equals(Object other) {
        // With assertions enabled a null argument fails here; otherwise the reference check below
        // returns false.
        assert other != null;
        if (ObjectUtils.referenceEquals(null, other))
            return false;
        if (ObjectUtils.referenceEquals(this, other))
            return true;
        if (other instanceof KeyRecord)
            return equalsFields((KeyRecord) other);
        return false;
    }

    private boolean equalsFields(KeyRecord other) {
        return other.type == type && other.high == high && other.low == low;
    }

    public static boolean areEqual(KeyRecord a, KeyRecord b) {
        return a.equals(b);
    }

    @Override
    public String toString() {
        StrBuilder sb = new StrBuilder();
        sb.appendFormat(BufferName.decodeString(""), TypeRegistry4.getName(TypeCodes3.class, type));
        sb.appendFormat(FormatDecoder.decodeString(""), high);
        sb.appendFormat(BufferName.decodeString(""), low);
        return sb.toString();
    }

    @Override
    public void CloneTo(KeyRecord target) {
        target.type = type;
        target.high = high;
        target.low = low;
    }

    @Override
    public KeyRecord Clone() {
        // Clone fills a fresh record through CloneTo, so a new field only needs adding to CloneTo
        // and equalsFields.
        KeyRecord rg = new KeyRecord();
        CloneTo(rg);
        return rg;
    }
    
    @Override
    public Object clone() {
        return Clone();
    }
}
