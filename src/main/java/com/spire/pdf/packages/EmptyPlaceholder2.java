/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.spire.pdf.packages;

public class EmptyPlaceholder2
{
}
