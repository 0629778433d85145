package com.spire.pdf.packages;

/**
 * The six kinds of dispatch a switch over {@link EnumSwitchMaps} tells apart.
 */
public enum DispatchKind {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH;
}
