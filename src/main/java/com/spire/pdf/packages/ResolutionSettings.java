/*
 * Holds a flag that is off by default and a dpi value that starts at 150.
 */
package com.spire.pdf.packages;

public class ResolutionSettings {
   public boolean enabled = false;
   public int dpi = 150;
}
