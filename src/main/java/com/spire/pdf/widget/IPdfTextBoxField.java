package com.spire.pdf.widget;

import com.spire.pdf.graphics.PdfFontBase;

/**
 * A text box form field, whether made by the program or loaded from a document: its text, its
 * default text and the flags that shape how it takes input.
 */
public interface IPdfTextBoxField {

    String getText();

    void setText(String value);

    String getDefaultValue();

    void setDefaultValue(String value);

    /** Whether the viewer checks the spelling of the text. */
    boolean getSpellCheck();

    void setSpellCheck(boolean value);

    /** Whether the text is spread over evenly spaced cells, one character each. */
    boolean getInsertSpaces();

    void setInsertSpaces(boolean value);

    boolean getMultiline();

    void setMultiline(boolean value);

    /** Whether the text is shown masked, as for a password. */
    boolean getPassword();

    void setPassword(boolean value);

    boolean getScrollable();

    void setScrollable(boolean value);

    /** The most characters the field takes, 0 for no limit. */
    int getMaxLength();

    void setMaxLength(int value);

    PdfFontBase getFont();

    void setFont(PdfFontBase value);
}
