package com.spire.pdf.packages;

/**
 * The state a check box or radio button is drawn in: checked or not, each plain or pressed
 * (drawn with the shadow of a held-down button). Callers name the same states in several ways.
 */
public enum RadioCheckState {
    CHECKED, UNCHECKED, CHECKED_SHADOW, UNCHECKED_SHADOW;

    public static final RadioCheckState Checked = CHECKED;
    public static final RadioCheckState Unchecked = UNCHECKED;
    public static final RadioCheckState SELECTED = CHECKED;
    public static final RadioCheckState UNSELECTED = UNCHECKED;
    public static final RadioCheckState SELECTED_DOWN = CHECKED_SHADOW;
    public static final RadioCheckState UNSELECTED_DOWN = UNCHECKED_SHADOW;
}
