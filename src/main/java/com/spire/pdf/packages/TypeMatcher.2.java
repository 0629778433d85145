package com.spire.pdf.packages;

public class TypeMatcher extends MatcherBase {

    private NamedValue type;

    public TypeMatcher(NamedValue type) {
        this.type = type;
    }

    @Override
    public boolean accepts(SettingsConfig outputReference) {
        return NamedValue.ANY_VALUE.getValue() == this.type.getValue()
                || outputReference.getTargetType() == this.type;
    }

    @Override
    public String toString() {
        return ServiceLocator.getHandler(TypeUtil.forClass(NamedValue.class)).nameOf(this.type);
    }
}
