/*
 * Runtime-retained annotation for methods, fields and parameters that carries attribute
 * serialization settings: attribute name, data type, form, namespace and type. Every member
 * defaults to empty, zero or Object.class.
 */
package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface XmlAttributeAttribute {

    public String attributeName() default "";

    public String dataType() default "";

    public int form() default 0;

    public String namespace() default "";

    public Class type() default Object.class;

}
