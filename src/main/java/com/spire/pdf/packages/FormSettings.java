package com.spire.pdf.packages;

/**
 * The settings of a document template's form, which the template holds and lists among its
 * attributes.
 */
public class FormSettings {
}
