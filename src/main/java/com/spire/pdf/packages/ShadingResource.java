package com.spire.pdf.packages;

/**
 * A shading that a drawn element declares, by the name its settings give it.
 */
public class ShadingResource {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
