package com.spire.pdf.packages;

/**
 * Holds a source name, a display name and an alternative name, which are set together, or the
 * alternative name alone.
 */
public class NameHolder2
{
    private String sourceName;
    private String displayName;
    private String altName;

    /**
     * Sets the same name for all three names.
     * 
     * @param name The name.
     */
    public void setAllNames(String name)
    {
        this.sourceName = this.displayName = this.altName = name;
    }

    /**
     * @return The display name.
     */
    public String getDisplayName()
    {
        return this.displayName;
    }

    /**
     * Assigns the same name for all three names.
     * 
     * @param name The name.
     */
    public void assignAllNames(String name)
    {
        this.displayName = this.altName = this.sourceName = name;
    }

    /**
     * @return The display name, the holder's text.
     */
    public String getText()
    {
        return this.displayName;
    }

    public void setAltName(String name)
    {
        this.altName = name;
    }

    /**
     * @return The alternative name.
     */
    public String getAltName()
    {
        return this.altName;
    }

    /**
     * Returns the display name.
     * 
     * @return The display name.
     */
    @Override
    public String toString()
    {
        return this.displayName;
    }

    /**
     * @return The source name.
     */
    public String getSourceName()
    {
        return this.sourceName;
    }
}
