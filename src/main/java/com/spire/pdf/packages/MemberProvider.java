package com.spire.pdf.packages;

public interface MemberProvider
{
    RuntimeType2 getUnderlyingSystemType();
    
    MemberInfo[] getMember(String name, int bindingAttr);
    
    MemberInfo[] getMembers(int bindingAttr);
    
    FieldInfo getField(String name, int bindingAttr);
    
    FieldInfo[] getFields(int bindingAttr);
    
    MethodSymbol getMethod(String name, int bindingAttr);
    
    MethodSymbol getMethod(String name, int bindingAttr, Binder binder, RuntimeType2[] types, FlagArray[] modifiers);
    
    MethodSymbol[] getMethods(int bindingAttr);
    
    AbstractMember getProperty(String name, int bindingAttr);
    
    AbstractMember getProperty(String name, int bindingAttr, Binder binder, RuntimeType2 returnType, RuntimeType2[] types, FlagArray[] modifiers);
    
    AbstractMember[] getProperties(int bindingAttr);
    
    Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, FlagArray[] modifiers, CultureInfo culture, String[] namedParameters);
}
