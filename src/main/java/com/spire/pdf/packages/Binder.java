package com.spire.pdf.packages;

/**
 * Chooses, among the members that match a name, the one whose parameters best fit the
 * argument types a caller gives (the reflection lookups of RuntimeType ask it when more
 * than one candidate is left).
 */
public abstract class Binder {

    /** Picks the method or constructor among {@code candidates} that best fits {@code types}, or null. */
    public abstract Object selectMethod(int bindingAttr, Object[] candidates, RuntimeType2[] types, FlagArray[] modifiers);

    /** Picks the property among {@code candidates} that best fits the return and index types, or null. */
    public abstract AbstractMember selectProperty(int bindingAttr, AbstractMember[] candidates, RuntimeType2 returnType,
            RuntimeType2[] types, FlagArray[] modifiers);
}
