package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the XML schema type that XML serialization writes a class as, its namespace, and whether the schema includes it.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.TYPE})
public @interface XmlTypeAttribute {

    public String typeName() default "";

    public String namespace() default "";

    public boolean includeInSchema() default true;

}
