/*
 * Reflection-style lookup contract. Members, fields, methods and properties are found by name,
 * filtered by a bindingAttr flag set. invokeMember calls a named member on a target object.
 */
package com.spire.pdf.packages;

public interface MemberProvider
{
    TypeInfo getUnderlyingSystemType();
    
    MemberInfo[] getMember(String name, int bindingAttr);
    
    MemberInfo[] getMembers(int bindingAttr);
    
    FieldInfo getField(String name, int bindingAttr);
    
    FieldInfo[] getFields(int bindingAttr);
    
    MethodSymbol getMethod(String name, int bindingAttr);
    
    /**
     * This overload adds a binder, parameter types and modifiers, which are used to choose among
     * methods that share a name.
     */
    MethodSymbol getMethod(String name, int bindingAttr, Binder binder, TypeInfo[] types, FlagArray[] modifiers);
    
    MethodSymbol[] getMethods(int bindingAttr);
    
    AbstractMember getProperty(String name, int bindingAttr);
    
    AbstractMember getProperty(String name, int bindingAttr, Binder binder, TypeInfo returnType, TypeInfo[] types, FlagArray[] modifiers);
    
    AbstractMember[] getProperties(int bindingAttr);
    
    /**
     * Passes the arguments together with a culture and optional named parameters.
     */
    Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, FlagArray[] modifiers, CultureInfo culture, String[] namedParameters);
}
