package com.spire.pdf.packages;

// A key of a renderer's hints, of a numbered kind; each key tells which values it takes, under
// one of two names: a subclass overrides one of them and the other asks it.
public abstract class MapKey {

    private final int kind;

    protected MapKey(int kind) {
        this.kind = kind;
    }

    public final int getKind() {
        return kind;
    }

    public boolean isCompatibleValue(Object value) {
        return matches(value);
    }

    public boolean matches(Object value) {
        return matchesType(value);
    }

    public boolean matchesType(Object value) {
        return matches(value);
    }
}
