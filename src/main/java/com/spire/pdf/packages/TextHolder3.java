package com.spire.pdf.packages;

public class TextHolder3 implements EntryRegistry, EntryCollection {
    /**
     * Entry label.
     */
    private String label;

    /**
     * Entry value.
     */
    private String value;

    /**
     * Entry description (optional field).
     */
    private String description;

    /**
     * Constructs an empty entry.
     */
    public TextHolder3() {
        // empty constructor
    }

    /**
     * Constructs an entry with the specified label and value.
     *
     * @param label The text label of the entry.
     * @param value The text value of the entry.
     */
    public TextHolder3(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /**
     * Constructs an entry with the specified label, value and description.
     *
     * @param label       The text label of the entry.
     * @param value       The text value of the entry.
     * @param description The description associated with this entry.
     */
    public TextHolder3(String label, String value, String description) {
        this(label, value);
        this.description = description;
    }

    /**
     * Return the label String used for text display.
     *
     * @return the label String used for text display.
     */
    public String getLabel() {
        return label == null ? StringUtils2.EMPTY : label;
    }

    /**
     * Set the label used for text display.
     *
     * @param label the label String used for text display.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Return the value String.
     *
     * @return the value String.
     */
    public String getValue() {
        return value == null ? StringUtils2.EMPTY : value;
    }

    /**
     * Set the value String.
     *
     * @param value the value String.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Return the description String associated with this set.
     *
     * @return the description String associated with this set.
     */
    public String getDescription() {
        return description == null ? StringUtils2.EMPTY : description;
    }

    /**
     * Set the description associated with this object.
     *
     * @param description the description String to set.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns this entry.
     */
    @Override
    public TextHolder3 resolveEntry(String key, int index, String text) {
        return this;
    }

    /**
     * Returns this entry.
     */
    @Override
    public TextHolder3 resolveSource(ContentStream5 context, String key) {
        return this;
    }
}
