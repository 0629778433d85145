/*
 * Mutable holder pairing a label string with an on/off flag, both set in the constructor and
 * changeable later through setters.
 */
package com.spire.pdf.packages;

public class LabeledToggle {

	private boolean enabled;
	private String label;
		
	public LabeledToggle(String label,boolean enabled){
		this.label = label;
		this.enabled = enabled;
	}

	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
