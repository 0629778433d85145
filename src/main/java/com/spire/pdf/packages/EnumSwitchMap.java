package com.spire.pdf.packages;

// Holder of the compiler-made switch table for a switch over an enum.
public class EnumSwitchMap
{
}
