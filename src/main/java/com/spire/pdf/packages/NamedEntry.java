/*
 * The four-argument constructor first runs the no-argument one, so the PbeKeyFactory base always
 * receives its decoded label and 5, and then checks the name, type and value with
 * ByteCodec3.checkNotEmpty before storing them. There are no setters.
 */
package com.spire.pdf.packages;

/**
 * A named entry with a type, a value and a required flag.
 */
public class NamedEntry extends PbeKeyFactory {
    private boolean required;
    private String name;
    private String value;
    private String type;

	/**
	 * Used alone, this constructor leaves the three strings null and required false.
	 */
	public NamedEntry() {
		super(MonthRangeMessages.decode(""), 5);
	}

    public NamedEntry(String name, String type, String value, boolean required)
    {
        this();
        ByteCodec3.checkNotEmpty(name, "");
        ByteCodec3.checkNotEmpty(type, "type");
        ByteCodec3.checkNotEmpty(value, TableData.decode(""));
        this.name = name;
        this.value = value;
        this.type = type;
        this.required = required;
    }

    public boolean isRequired() { return required; }

    public String getName() { return name; }

    public String getValue() { return value; }

    public String getType() { return type; }
}
