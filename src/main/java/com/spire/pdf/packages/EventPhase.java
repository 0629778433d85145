package com.spire.pdf.packages;

/** The phase in which a DOM event reaches a listener: on its way down (capturing), at its target, or on its way up (bubbling). */
public enum EventPhase {
    Capturing, AtTarget, Bubbling
}
