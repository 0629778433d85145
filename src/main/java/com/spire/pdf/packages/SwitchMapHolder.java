package com.spire.pdf.packages;

// Holds compiler-generated switch tables.
public class SwitchMapHolder {
}
