package com.spire.pdf.packages;

/** A resource that an annotation refers to: the name it is stored under, its label and its description. */
public class ResourceEntry2 {
    private String name;
    private String label;
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
