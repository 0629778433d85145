/*
 * Runtime-retained annotation for methods, fields and parameters that carries an array of
 * XmlElementAttribute values, empty by default, for reading through reflection.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlElementAttribute;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ElementAttributes {
   XmlElementAttribute[] elementAttributes() default {};
}
