package com.spire.pdf.packages;

public class NameFormatter extends ReflectTypeFormatter {

    @Override
    public String decorateName(String n, ReflectionType reflectionType) {
        String suffix = null;
        switch (reflectionType) {
          case Type:
            suffix = ErrorResources.decodeString(""); break;
          case Field:
            suffix = GeometryHolder.decodeString(""); break;
          case Member: 
              suffix = ErrorResources.decodeString(""); break;
          default:
              break;
        }
        return StringUtils2.format(
                GeometryHolder.decodeString(""), suffix, n);
      }
    
    @Override
    public String formatClassName(String className) {
        return StringUtils2.format(GeometryHolder.decodeString(""), className);
    }
}
