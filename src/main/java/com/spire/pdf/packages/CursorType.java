package com.spire.pdf.packages;

/**
 * The mouse cursors a style sheet may ask for over an element.
 */
public enum CursorType {
    AUTO,
    Default,
    CROSSHAIR,
    POINTER,
    MOVE,
    E_RESIZE,
    NE_RESIZE,
    NW_RESIZE,
    N_RESIZE,
    SE_RESIZE,
    SW_RESIZE,
    S_RESIZE,
    W_RESIZE,
    Text,
    WAIT,
    PROGRESS,
    HELP,
    Url
}
