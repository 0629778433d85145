package com.spire.pdf.annotations;

/**
 * The lighting scheme of a 3D view; each is written as the scheme's Subtype name.
 */
public enum Pdf3DLightingStyle {
    Artwork("Artwork"),
    None("None"),
    White("White"),
    Day("Day"),
    Night("Night"),
    Hard("Hard"),
    Primary("Primary"),
    Blue("Blue"),
    Red("Red"),
    Cube("Cube"),
    CAD("CAD"),
    Headlamp("Headlamp");

    private final String name;

    Pdf3DLightingStyle(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
