package com.spire.pdf.packages;

/**
 * The kind of a form field as its widget is drawn (push button, check box, radio button, text
 * field, combo box, list box, signature), and the solid line its border is drawn with by
 * default.
 */
public enum ImageTypeKind {
    None, Default, Solid, PushButton, RadioButton, CheckBox, TextField, ComboBox, ListBox, Signature
}
