package com.spire.pdf.packages;

/** The item an action holder points at, kept as the holder's property. */
public class ActionItem {
}
