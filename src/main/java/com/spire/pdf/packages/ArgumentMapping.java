/*
 * Holds a target type and a list of ParameterSymbol bindings, and picks one binding for the given
 * arguments. getBindings creates the list on first use, but findBinding reads the field directly,
 * so the list must already be set or created before a lookup. A binding is chosen because it is
 * the only one, or because its key matches the named property's value, or because its value type
 * accepts the second argument.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class ArgumentMapping extends TypeSymbol {
    private TypeDescriptor targetType;
    private KeyPairList bindings;
    private boolean nullable;
    private String propertyName;

    public String getPropertyName() {
        return this.propertyName;
    }

    public void setNullable(boolean z) {
        this.nullable = z;
    }

    public KeyPairList getBindings() {
        if (this.bindings == null) {
            this.bindings = new KeyPairList();
        }
        return this.bindings;
    }

    public TypeDescriptor getTargetType() {
        return this.targetType;
    }

    public void setTargetType(TypeDescriptor typeDescriptor) {
        this.targetType = typeDescriptor;
    }

    @Override
    public boolean getRequiresNullable() {
        // True as soon as any binding requires nullable; an empty list gives false.
        Iterator it = getBindings().iterator();
        while (it.hasNext()) {
            if (((ParameterSymbol) it.next()).requiresNullable()) {
                return true;
            }
        }
        return false;
    }

    public void setPropertyValue(Object obj, Object obj2) {
        setValue(obj, this.propertyName, obj2);
    }

    public boolean isNullable() {
        return this.nullable;
    }

    public ParameterSymbol findBinding(Object obj, Object obj2) {
        // A lone binding is returned without looking at either argument.
        if (this.bindings.size() == 1) {
            return (ParameterSymbol) this.bindings.get_Item(0);
        }
        if (this.propertyName != null) {
            Object value = getValue(obj, this.propertyName);
            Iterator it = this.bindings.iterator();
            while (it.hasNext()) {
                ParameterSymbol parameterSymbol = (ParameterSymbol) it.next();
                // Enum values are matched by ordinal boxed as a Long, so the key must be a Long: a
                // constant with ordinal 2 matches the key 2L but not the Integer 2.
                if (value != null && TypeUtil.getType(value.getClass()).isEnum()) {
                    if (parameterSymbol.getKey() != null && parameterSymbol.getKey().equals(Long.valueOf(((Enum<?>) value).ordinal()))) {
                        return parameterSymbol;
                    }
                } else if (parameterSymbol.getKey() != null && parameterSymbol.getKey().equals(value)) {
                    return parameterSymbol;
                }
            }
            // With a property name set, no match gives null; the type-based search below is not
            // tried.
            return null;
        }
        if (obj2 == null) {
            return (ParameterSymbol) this.bindings.get_Item(0);
        }
        Iterator it2 = this.bindings.iterator();
        while (it2.hasNext()) {
            ParameterSymbol parameterSymbol2 = (ParameterSymbol) it2.next();
            // The first binding in list order whose value type accepts obj2 wins; if none does,
            // the result is null.
            if (parameterSymbol2.getValueType().getType().isInstanceOfType(obj2)) {
                return parameterSymbol2;
            }
        }
        return null;
    }

    public void setBindings(KeyPairList keyPairList) {
        this.bindings = keyPairList;
    }

    public void setPropertyName(String str) {
        this.propertyName = str;
    }
}
