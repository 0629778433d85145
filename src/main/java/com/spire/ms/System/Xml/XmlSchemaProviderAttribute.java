/*
 * Runtime-retained annotation for types only, giving a method name (empty by default) and an isAny
 * flag that defaults to false.
 */
package com.spire.ms.System.Xml;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention (RetentionPolicy.RUNTIME)
@Target (ElementType.TYPE)
public @interface XmlSchemaProviderAttribute {

    public boolean isAny() default false;

    public String methodName() default "";

}
