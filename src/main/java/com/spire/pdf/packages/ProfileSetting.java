/*
 * Holds a setting's name and an enabled flag, which starts true.
 */
package com.spire.pdf.packages;

public class ProfileSetting {
    private String name;
    private boolean enabled;

    public ProfileSetting() {
        this.enabled = true;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setName(String value) {
        // Null and two decoded reserved names, compared in lower case, are ignored and leave the
        // name unchanged.
        if ((value != null) && (!SettingNameStrings.decode("").equals(value.toLowerCase())) && (!FileSpecPathMessages.decode("").equals(value.toLowerCase()))) {
            this.name = value;
        }
    }

    public String getName() {
        return this.name;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

}
