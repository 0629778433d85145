package com.spire.pdf.packages;

/**
 * The reference a form field's information holds ({@link FormFieldInfo}): a value it is given,
 * keeps and writes out among its attributes as it is.
 */
public class ReferenceType {
}
