/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.spire.pdf.packages;

public class ModeSwitchMap8 {
}
