package com.spire.pdf.packages;

/** The value of a style sheet's layer group entry (LayerGroup): the token it was read from. */
public class LayerValue extends Content {

    public LayerValue(Token3 token) {
        super(token);
    }

    public static LayerValue createDefault() {
        return new LayerValue(Token3.createDefault());
    }
}
