package com.spire.pdf.packages;

/**
 * The three phases of a dispatch a switch over {@link EnumSwitchMaps} tells apart.
 */
public enum DispatchPhase {
    FIRST, SECOND, THIRD;
}
