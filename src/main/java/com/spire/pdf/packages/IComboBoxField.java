package com.spire.pdf.packages;

/**
 * A combo box form field: a list the user picks one item from, and may type into when it is
 * editable.
 */
public interface IComboBoxField {

    /** Whether the user may type a value that is not in the list. */
    boolean getEditable();

    void setEditable(boolean value);

    /** The index of the selected item. */
    int getSelectedIndex();

    void setSelectedIndex(int value);

    /** The value of the selected item. */
    String getSelectedValue();

    void setSelectedValue(String value);
}
