package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlElementAttribute;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a property that XML serialization writes as one of several elements: each choice names
 * an element and the type it holds.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface ElementChoices {

    XmlElementAttribute[] value();
}
