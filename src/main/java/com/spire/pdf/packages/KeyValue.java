/*
 * Holds a string key and an object value, with value equality and a matching hash. Cloning copies
 * both references into a new instance, so the value object is shared, not duplicated.
 */
package com.spire.pdf.packages;

public class KeyValue extends CloneableBase<KeyValue> {
    public String key;
    public Object value;
    
    public KeyValue() {
    }
    
    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }
    
    private boolean equalsFields(KeyValue epr) {
        return ObjectUtils.nullSafeEquals(epr.key, key) && ObjectUtils.nullSafeEquals(epr.value, value);
    }

    public static boolean areEqual(KeyValue epr1, KeyValue epr2) {
        // epr1 must be non-null, because equals is called on it.
        return epr1.equals(epr2);
    }
    
    @Override
    public void CloneTo(KeyValue target) {
        target.key = key;
        target.value = value;
    }
    
    @Override
    public KeyValue Clone() {
        KeyValue target = new KeyValue();
        CloneTo(target);
        return target;
    }
    
    @Override
    public Object clone() {
        return Clone();
    }

    @Override
    public boolean equals(Object obj) {
        assert obj != null;
        
        // Once the assert is passed or disabled, a null argument yields false.
        if(ObjectUtils.referenceEquals(null, obj)) return false;
        if(ObjectUtils.referenceEquals(this, obj)) return true;
        return obj instanceof KeyValue && equalsFields((KeyValue) obj); 
    }

    @Override
    public int hashCode() {
        // The hash combines both fields as key hash times 31 plus value hash, with null counting
        // as 0, which keeps it consistent with equals.
        int hash = key != null ? key.hashCode() : 0;
        return hash * 31 + (value != null ? value.hashCode() : 0);
    }
}
