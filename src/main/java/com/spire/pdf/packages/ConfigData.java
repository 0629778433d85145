package com.spire.pdf.packages;

/**
 * An object identifier: its dotted value and its friendly name.
 */
public class ConfigData {

    private final String value;
    private final String content;

    public ConfigData(String value) {
        this(value, null);
    }

    public ConfigData(String value, String content) {
        this.value = value;
        this.content = content;
    }

    public ConfigData(ConfigData other) {
        this(other.value, other.content);
    }

    /** The dotted value. */
    public String getValue() {
        return this.value;
    }

    /** The friendly name. */
    public String getContent() {
        return this.content;
    }
}
