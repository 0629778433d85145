/*
 * A plain mutable holder for a name, a label and an enabled flag; nothing is checked, the strings
 * start null and the flag starts false.
 */
package com.spire.pdf.packages;

public class NamedValueHolder {

    private String name;
    private String label;
    private boolean enabled;


    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
