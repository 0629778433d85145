package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a member that XML serialization fills with the elements that no other member takes: those of the given name and namespace, or all when none is given.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface XmlAnyElementAttribute {

    public String name() default "";

    public String namespace() default "";

}
