package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a member that XML serialization fills with the attributes that no other member takes.
 */
@Retention (RetentionPolicy.RUNTIME)
@Target ({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
public @interface XmlAnyAttributeAttribute {

}
