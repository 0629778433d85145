package com.spire.pdf.packages;

// Marks a buffer parameter the method reads from the caller; nothing reads the mark at run time.
public @interface NonNull {
}
