/*
 * Runtime-retained annotation for types and methods that names one Class, with Object.class as the
 * default.
 */
package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.TYPE, ElementType.METHOD})
public @interface XmlIncludeAttribute {

    public Class type() default Object.class;

}
