/*
 * Declares an enabled flag and an integer level, each with a getter and a setter.
 */
package com.spire.pdf.packages;

public interface ToggleLevel{
	
	 boolean isEnabled();

	 void setEnabled(boolean enabled);

	 void setLevel(int iDebugLevel);

	 int getLevel();
	
}
