package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Describes the elements that XML serialization writes for the items of an array member: their name, namespace, form, whether they may be nil, their data type, the nesting level of the array they belong to, and the type they hold.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface XmlArrayItemAttribute {

    public String elementName() default "";

    public String namespace() default "";

    public int form() default 0;

    public boolean isNullable() default false;

    public String dataType() default "";

    public int nestingLevel() default 0;

    public Class type() default Object.class;

}
