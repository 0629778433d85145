package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field or property that XML serialization writes as an element: the
 * element's name, namespace, data type, form, whether it may be nil, the type it
 * holds, and its order among the elements.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface XmlElementAttribute {

    public String elementName() default "";

    public String dataType() default "";

    public int form() default 0;

    public boolean isNullable() default false;

    public String namespace() default "";

    public Class type() default Object.class;

    public int order() default -1;

}
