package com.spire.pdf.packages;

/** Where an HTML page writer stands: in plain lines (DEFAULT) or inside a section block (ALT). */
public enum SectionState {
    DEFAULT,
    ALT
}
