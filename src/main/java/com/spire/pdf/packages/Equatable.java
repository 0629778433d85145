package com.spire.pdf.packages;

/** A value type whose instances compare by their contents (its equals and hashCode). */
public interface Equatable<T> {
}
