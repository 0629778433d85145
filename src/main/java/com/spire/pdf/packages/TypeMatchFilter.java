/*
 * Matches a settings path when the transform token's value is the same object as the path's base
 * type, compared by reference, not with equals.
 */
package com.spire.pdf.packages;

public class TypeMatchFilter extends AbstractTransformedStream {
    public TypeMatchFilter(Token3 target, Token3 transform) {
        super(target, transform);
    }

    @Override
    public boolean matches(SettingsConfig path) {
        return getTransform().getValue() == path.getTypeInfo().getBaseType();
    }
}
