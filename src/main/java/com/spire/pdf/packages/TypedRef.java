/*
 * Immutable pairing of a reference type with its target, printed through a lookup of the type's
 * name.
 */
package com.spire.pdf.packages;

public class TypedRef
{
    private RefTarget value;
    private RefType type;

    public TypedRef(final RefType type, final RefTarget value) {
        this.value = value;
        this.type = type;
    }

    public RefTarget getValue() {
        return this.value;
    }

    public RefType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // The type is printed by name through the handler registered for RefType, followed by the
        // target, using a decoded format string.
        TextFormatter.appendFormatTo(sb, StringAccumulator.decodeText(""), ServiceLocator.getHandler(TypeUtil.resolve(RefType.class)).nameOf(this.getType()), this.value);
        return sb.toString();
    }
}
