package com.spire.pdf.packages;

// What an option table is asked about: the thing whose options it would set.
public interface OptionTarget {
}
