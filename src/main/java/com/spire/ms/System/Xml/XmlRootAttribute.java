/*
 * Runtime-retained annotation for types only. It gives a data type, element name and namespace
 * (all empty by default) and an isNullable flag that defaults to true.
 */
package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target (ElementType.TYPE)
public @interface XmlRootAttribute {

    public String dataType() default "";

    public String elementName() default "";

    public boolean isNullable() default true;

    public String namespace() default "";

}
