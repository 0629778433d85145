package com.spire.pdf.packages;

/**
 * A font that a drawn element declares, by the name its settings give it; the content writer
 * names it when it sets the font and size.
 */
public class FontResource {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
