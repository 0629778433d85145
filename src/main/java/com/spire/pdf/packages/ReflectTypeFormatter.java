package com.spire.pdf.packages;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.List;

/**
 * Formats a {@link Type} as a human readable String.
 */
public class ReflectTypeFormatter implements TypeFormatter {

  private boolean simpleNames = false;

  /** {@inheritDoc} */
  @Override
  public String formatType(Type type) {
    if (type instanceof ParameterizedType) {
      StringBuilder result = new StringBuilder();
      List<String> prettyTypeParameters = new ArrayList<String>();
      ParameterizedType parameterizedType = (ParameterizedType) type;
      result.append(plainText(formatType(parameterizedType.getRawType())));
      for (Type t : parameterizedType.getActualTypeArguments()) {
        prettyTypeParameters.add(formatType(t));
      }
      result.append("");
      result.append(TextUtil.join(
          new StringBuilder().append(decorate("")).append(" ").toString(),
          prettyTypeParameters.toArray(new String[prettyTypeParameters.size()])));
      result.append("");
      return result.toString();
    } else if (type instanceof TypeVariable) {
      String result = plainText(((TypeVariable) type).getName());
      return result;
    } else if (type instanceof GenericArrayType) {
      String result = plainText(((GenericArrayType) type).toString());
      return result;
    } else if (type instanceof WildcardType) {
      String result = plainText(((WildcardType) type).toString());
      return result;
    } else if (type instanceof Class) {
      return plainText(((Class) type).getName());
    } else {
      throw new NotImplementedException();
    }
  }

  /** {@inheritDoc} */
  @Override
  public String formatTypes(Type[] types) {
    StringBuilder sb = new StringBuilder();
    List<String> prettyTypes = new ArrayList<String>();
    for (Type t : types) {
      prettyTypes.add(formatType(t));
    }
    String[] array = prettyTypes.toArray(new String[prettyTypes.size()]);
    String typeList = TextUtil.join(new StringBuilder().append(decorate("")).append(" ").toString(), array);
    sb.append(typeList);
    return sb.toString();
  }

  /** {@inheritDoc} */
  @Override
  public String formatField(Field field) {
    String prettyType = formatTypes(new Type[]{field.getGenericType()});
    return prettyType + " " + decorateName(field.getName(), NameKind.Field);
  }

  /** {@inheritDoc} */
  @Override
  public String formatConstructor(Constructor constructor) {
    StringBuilder sb = new StringBuilder();
    sb.append(decorateName(Montgomery.xorDecode(""), NameKind.CONSTRUCTOR));
    sb.append(decorate(PdfDocumentReader2.decodeString("")));
    sb.append(formatTypes(constructor.getGenericParameterTypes()));
    sb.append(decorate(Montgomery.xorDecode("")));
    return sb.toString();
  }

  /** {@inheritDoc} */
  @Override
  public String formatMethod(Method method) {
    StringBuilder sb = new StringBuilder();
    sb.append(formatTypes(new Type[] {method.getGenericReturnType()}));
    sb.append(" ");
    sb.append(decorateName(method.getName(), NameKind.METHOD));
    sb.append(decorate(Montgomery.xorDecode("")));
    sb.append(formatTypes(method.getGenericParameterTypes()));
    sb.append(decorate(PdfDocumentReader2.decodeString("")));
    return sb.toString();
  }

  /** {@inheritDoc} */
  @Override
  public String formatClass(Class classType) {
    StringBuilder sb = new StringBuilder();
    sb.append(formatClassName(classType.getName()));
    sb.append(formatTypeParameters(classType.getTypeParameters()));
    return sb.toString();
  }

  private String formatTypeParameters(TypeVariable[] typeParameters) {
    StringBuilder sb = new StringBuilder();
    List<String> prettyTypes = new ArrayList<String>();
    for (TypeVariable tv : typeParameters) {
      prettyTypes.add(formatType(tv));
    }
    if (prettyTypes.size() > 0) {
      sb.append("");
      String[] array = prettyTypes.toArray(new String[prettyTypes.size()]);
      String typeList = TextUtil.join(new StringBuilder().append(decorate("")).append(" ").toString(), array);
      sb.append(typeList);
      sb.append("");
    }
    return sb.toString();
  }

  /**
   * For use by subclasses to decorate parts of the output. The default
   * implementation simply returns the input; subclasses have the option of
   * outputting mark up in the return value.
   *
   * @param string
   *            part of the output that needs to be decorated
   * @return the decorated string
   */
  public String decorate(String string) {
    return string;
  }

  /**
   * For use by subclasses to decorate names. The default
   * implementation simply returns the input; subclasses have the option of
   * outputting mark up in the return value.
   *
   * @param name a name
   * @param kind the kind of name
   * @return the decorated name
   * @see NameKind
   */
  public String decorateName(String name, NameKind kind) {
    return name;
  }

  /**
   * For use by subclasses to decorate classnames. The default implementation
   * simply returns the input; subclasses have the option of outputting mark up
   * in the return value.
   *
   * @param className
   *            a class name
   * @return the decorated class name
   */
  public String formatClassName(String className) {
    return className;
  }

  /**
   * For use by subclasses to decorate any other string. The default
   * implementation simply returns the input; subclasses can output mark up in
   * the return value.
   *
   * @param string
   *            the text to decorate
   * @return the decorated text
   */
  public String plainText(String string) {
    return string;
  }

  /** Sets the simple-names flag. */
  public void setSimpleNames(boolean simpleNames) {
    this.simpleNames = simpleNames;
  }

  /**
   * Returns the simple-names flag.
   */
  public boolean isSimpleNames() {
    return simpleNames;
  }
}
