package com.spire.pdf.packages;

/**
 * A part of a list operator group (its start, middle, end or item), as the token it is written with.
 */
public class ListPartSetting extends Content {
    public ListPartSetting(Token3 token) {
        super(token);
    }
}
