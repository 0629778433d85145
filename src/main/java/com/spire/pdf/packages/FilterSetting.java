package com.spire.pdf.packages;

/**
 * The filter a style node gives, as the token it is written with.
 */
public class FilterSetting extends Content {
    public FilterSetting(Token3 token) {
        super(token);
    }
}
