package com.spire.pdf.packages;

/**
 * Represents a named item in a container.
 */
public abstract class AbstractNamedItem extends ContainerOp {

    public static final float DEFAULT_VERSION = 1.75f;
    private static final boolean DEFAULT_ENABLED = true;
    private String name;
    private Point4 owner = Point4.origin();
    private boolean enabled = DEFAULT_ENABLED;

    /**
     * Initializes a new instance of the <see cref="AbstractNamedItem"/> class.
     *
     * @param owner The owner of the item.
     * @param name  The item name.
     */
    public AbstractNamedItem(Point4 owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    /**
     * Gets the item name.
     *
     * @return The name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets a value indicating whether the item is enabled.
     *
     * @return {@code true} if the item is enabled; otherwise, {@code false}.
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets a value indicating whether the item is enabled.
     *
     * @param enabled {@code true} if the item is enabled; otherwise, {@code false}.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Gets the owner of the item.
     *
     * @return The owner of the item.
     */
    public Point4 getOwner() {
        return owner;
    }

    /**
     * Sets the owner of the item.
     *
     * @param owner The owner of the item.
     */
    public void setOwner(Point4 owner) {
        this.owner = owner;
    }

    /**
     * Builds and returns the element associated with the item.
     *
     * @return The built element.
     */
    public abstract PdfRectangle2 buildNode();

}
