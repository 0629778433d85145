/*
 * Binds an owner, a property key and a fixed validate flag, so each write call sets that property
 * on the owner to the given value.
 */
package com.spire.pdf.packages;

public class PropertyWriter {
    private PropertyOwner target;
    private PropertyKey property;
    private boolean validate;

    public PropertyWriter(PropertyOwner target, PropertyKey property, boolean validate) {
        this.target = target;
        this.property = property;
        this.validate = validate;
    }

    public void write(Object v) {
        target.setProperty(property, v, validate);
    }
}
