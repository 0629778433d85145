/*
 * Empty class that declares no fields, constructors or methods.
 */
package com.spire.pdf.packages;

public class EnumSwitchMaps9 {
}
