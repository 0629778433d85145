/*
 * Answers custom-attribute queries by resolving a type to its runtime type and handing it, with
 * this provider, to AnnotationUtils.getPackageAnnotations; every other member throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

/**
 * Custom-attribute provider; apart from attribute lookup its members are not implemented.
 */
public class AttributeProvider implements GenericInfo {
    public String getAssemblyName() {
        throw new NotImplementedException();
    }

    public RuntimeType2[] getMembers() {
        throw new NotImplementedException();
    }

    public String getFullName() {
        throw new NotImplementedException();
    }

    @Override
    public Object[] getCustomAttributes(RuntimeType2 type, boolean inherit) {
        // A null type is rejected before its underlying system type is read.
        if (type == null) {
            throw new NullValueException(ContentException.xorText(""));
        }
        RuntimeType runtimeType = TypeUtil.safeCast(type.getUnderlyingSystemType(), RuntimeType.class);
        // Only types whose underlying system type is a RuntimeType can be looked up; any other
        // kind raises ArgumentException. The inherit flag is not consulted.
        if (null == runtimeType) {
            throw new ArgumentException(TextCodecAlt.decode(""), ContentException.xorText(""));
        }
        return AnnotationUtils.getPackageAnnotations(this, runtimeType);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        // With no type given, lookup runs against the runtime type of Object.
        return AnnotationUtils.getPackageAnnotations(this, TypeUtil.getRuntimeType(Object.class));
    }

    @Override
    public boolean isDefined(RuntimeType2 type, boolean inherit) {
        throw new UnsupportedFeatureException();
    }

    public ClassPathResources getModule() {
        throw new NotImplementedException();
    }
}
