/*
 * At construction, resolves the inferred token's value to a TypeHandle through the handler
 * registered for TypeHandle. Later, a SettingsConfig matches only when its handle is that very
 * object, by reference equality.
 */
package com.spire.pdf.packages;

public class TypeMatcher2 extends TypeBinding {
    private TypeHandle resolvedType;
    public TypeMatcher2(Token3 typeDefined,Token3 typeInferred){
         super(typeDefined,typeInferred);

         resolvedType=(TypeHandle) ServiceLocator.getHandler(
                 TypeUtil.typeOf(TypeHandle.class))
                 .resolve(typeInferred.getValue());
    }

    @Override
    public boolean matches(SettingsConfig arg){
        return this.resolvedType==arg.getTypeHandle();
    }
}
