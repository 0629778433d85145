package com.spire.pdf.packages;

/** The library unit that a reflected type belongs to. */
public class AssemblyInfo {
}
