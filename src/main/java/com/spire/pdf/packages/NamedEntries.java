package com.spire.pdf.packages;

// A host's entry as name resolution gives it: its name, its aliases and its addresses. It also
// holds hidden strings of the library, which stay hidden, so each one is handed back as it is.
public class NamedEntries {

    private String name;
    private String[] aliases;
    private IpAddress2[] items;

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAliases(String[] aliases) {
        this.aliases = aliases;
    }

    public IpAddress2[] getItems() {
        return items;
    }

    public void setItems(IpAddress2[] items) {
        this.items = items;
    }
}
