/*
 * Holds one option's kind code, name, description, current value, default value and OptionType.
 * All six are set once in the constructor and exposed only through getters, without any check or
 * conversion of the Object values.
 */
package com.spire.pdf.packages;

public class OptionDefinition
{
    private byte kind;
    private String name;
    private String description;
    private Object value;
    private Object defaultValue;
    private OptionType type;
    
    public OptionDefinition(final byte kind, final String name, final String description, final Object value, final Object defaultValue, final OptionType type) {
        this.kind = kind;
        this.name = name;
        this.description = description;
        this.value = value;
        this.defaultValue = defaultValue;
        this.type = type;
    }
    
    public Object getValue() {
        return value;
    }
    
    public OptionType getType() {
        return type;
    }
    
    public byte getKind() {
        return kind;
    }
    
    public Object getDefaultValue() {
        return defaultValue;
    }
    
    public String getName() {
        return name;
    }
    
    public String getDescription() {
        return description;
    }
}
