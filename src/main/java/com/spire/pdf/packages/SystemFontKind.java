package com.spire.pdf.packages;

/**
 * The system fonts that a style sheet font can name.
 */
public enum SystemFontKind {
    Caption,
    Icon,
    Menu,
    MessageBox,
    SmallCaption,
    StatusBar
}
