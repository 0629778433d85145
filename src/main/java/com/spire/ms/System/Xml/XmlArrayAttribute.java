package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a member that XML serialization writes as an element that wraps the array's items: the element's name, namespace, form and whether it may be nil.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface XmlArrayAttribute {

    public String elementName() default "";

    public String namespace() default "";

    public int form() default 0;

    public boolean isNullable() default false;

}
