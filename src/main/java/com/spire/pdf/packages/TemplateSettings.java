package com.spire.pdf.packages;

/**
 * The settings that a style sheet's template block gives: the component that the template holds.
 */
public class TemplateSettings {
    private ComponentHolder holder;

    public void setHolder(ComponentHolder holder) {
        this.holder = holder;
    }
}
