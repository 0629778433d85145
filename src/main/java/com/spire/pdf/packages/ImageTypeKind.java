package com.spire.pdf.packages;

/**
 * The kind of a form field as its widget is drawn (push button, check box, radio button, text
 * field, combo box, list box, signature), the solid line its border is drawn with by default,
 * and the state its background is painted for (normal, active, highlighted, rolled over,
 * pressed, disabled).
 */
public enum ImageTypeKind {
    None, Default, Solid, PushButton, RadioButton, CheckBox, TextField, ComboBox, ListBox, Signature,
    NORMAL, ACTIVE, HIGHLIGHT, ROLLOVER, PRESSED, DISABLED
}
