/*
 * Formats reflected member names and class names through fixed format strings. decorateName picks
 * a suffix by NameKind and formats the suffix together with the name, while formatClassName
 * formats the class name alone.
 */
package com.spire.pdf.packages;

public class NameFormatter extends ReflectTypeFormatter {

    @Override
    public String decorateName(String n, NameKind reflectionType) {
        String suffix = null;
        // CONSTRUCTOR and METHOD get their suffix from the same ErrorResources call, and Field
        // gets it from GeometryHolder.
        switch (reflectionType) {
          case CONSTRUCTOR:
            suffix = ErrorResources.decodeString(""); break;
          case Field:
            suffix = GeometryHolder.decodeString(""); break;
          case METHOD:
              suffix = ErrorResources.decodeString(""); break;
          // Any other kind leaves suffix null, and that null is still passed to the format call.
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
