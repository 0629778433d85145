package com.spire.pdf.packages;

/**
 * A test that picks certificates, revocation lists or other entries out of a store.
 * Implementations give the test under one of the names below; each name hands on to the
 * next, round to the first, so that a call under any name reaches the one that the
 * implementation gives. An implementation gives at least one.
 */
public interface CertMatcher extends Cloneable {

    default boolean matches(Object obj) {
        return match(obj);
    }

    default boolean match(Object obj) {
        return matchObject(obj);
    }

    default boolean matchObject(Object obj) {
        return matchesObject(obj);
    }

    default boolean matchesObject(Object obj) {
        return implies(obj);
    }

    default boolean implies(Object obj) {
        return matchCrl(obj);
    }

    default boolean matchCrl(Object obj) {
        return accepts(obj);
    }

    default boolean accepts(Object obj) {
        return matches(obj);
    }

    Object clone();
}
