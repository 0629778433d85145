package com.spire.pdf.packages;

// Marks a buffer parameter the method fills for the caller; nothing reads the mark at run time.
public @interface Nullable2 {
}
