package com.spire.pdf.packages;

/**
 * The states of the style-sheet scanner: where in a rule or a statement the text being read
 * stands.
 */
public enum State {
    Root,
    NamePart,
    Selector,
    Style,
    Font,
    Media,
    Class,
    Alias,
    Directive,
    Operator,
    Value,
    Stream
}
