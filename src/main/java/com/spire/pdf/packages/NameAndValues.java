/*
 * Mutable pair of a name and an array of string values; the array reference is stored and returned
 * as given, without copying.
 */
package com.spire.pdf.packages;

public class NameAndValues {

    private String name;

    private String[] values;

    public NameAndValues(String name, String[] values) {
        this.name = name;
        this.values = values;
    }

    public String[] getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValues(String[] values) {
        this.values = values;
    }
}
