package com.spire.pdf.packages;

/**
 * Whether an object's entries show it; DEFAULT is the state they start in when none is read.
 */
public enum Visibility {
    DEFAULT
}
