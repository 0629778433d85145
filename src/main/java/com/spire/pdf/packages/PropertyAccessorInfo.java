/*
 * Presents a property as a reflection member built from up to two ReflectiveMethod accessors, a
 * getter and a setter. Name, annotations, declaring type, modifiers and parameters come from the
 * getter when present, otherwise from the setter. Reads go through invoke, which calls the getter
 * with the index arguments. Writes go through putValue, setValueInternal or invokeFull, which
 * place the new value after the index arguments and call the setter. Attribute queries check the
 * requested type and then defer to AnnotationUtils with this object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Reflection.RuntimeType;

import java.lang.annotation.Annotation;

public class PropertyAccessorInfo extends AbstractMember {
   private final int attributes;
   private String propertyName;
   private ReflectiveMethod getter;
   private ReflectiveMethod setter;

   public PropertyAccessorInfo(ReflectiveMethod getter, ReflectiveMethod setter, int attributes) {
      this.getter = getter;
      this.setter = setter;
      this.attributes = attributes;
      // At least one accessor must be non-null: with both null, setter.getName() throws
      // NullPointerException.
      if (getter != null) {
         this.propertyName = StringUtils2.substringFrom(getter.getName(), 4);
      } else {
         this.propertyName = StringUtils2.substringFrom(setter.getName(), 4);
      }

   }

   @Override
   public RuntimeType2 getReturnType() {
      RuntimeType2 type;
      if (this.getter != null) {
         type = this.getter.getOwner();
      } else {
         ParameterInfo[] parameters = this.setter.copyParameters();
         // A setter's last parameter is the value being assigned, so its type is the property
         // type; a setter with no parameters falls back to its owner.
         type = parameters.length > 0 ? parameters[parameters.length - 1].getParameterType() : this.setter.getOwner();
      }

      return type;
   }

   @Override
   public void putValue(Object target, Object value, Object[] index) {
      // Uses fixed flags 60 with no binder or culture.
      this.setValueInternal(target, value, 60, null, index, null);
   }

   @Override
   public Getter resolveGetter(boolean nonPublic) {
      return this.getter;
   }

   @Override
   public Getter resolveSetter(boolean nonPublic) {
      return this.setter;
   }

   public int getAttributeFlags() {
      return this.attributes;
   }

   @Override
   public boolean isStatic() {
      return this.setter != null;
   }

   @Override
   public void invokeFull(InvokeContext context, Object target, Object value, int flags, Binder binder, Object[] index, CultureInfo culture) {
      // Both write paths throw ArgumentException when no setter was supplied.
      Getter method = this.resolveSetter(true);
      if (method == null) {
         throw new ArgumentException(ErrorMessages9.decodeString(""));
      } else {
         Object[] arguments;
         if (index != null) {
            arguments = new Object[index.length + 1];

            // arguments[i] = index[i++] evaluates the left-hand slot before the increment, so slot
            // i receives index[i]; for example, index {a, b} and value v give {a, b, v}.
            int i = 0;
            while(i < index.length) {
               arguments[i] = index[i++];
            }

            arguments[index.length] = value;
         } else {
            arguments = new Object[]{value};
         }

         // Unlike setValueInternal, this path passes the invocation context on to the setter.
         method.invokeWithBinder(context, target, flags, binder, arguments, culture);
      }
   }

   @Override
   public void setValueInternal(Object target, Object value, int flags, Binder binder, Object[] index, CultureInfo culture) {
      Getter method = this.resolveSetter(true);
      if (method == null) {
         throw new ArgumentException(KeyStringsA.decodeString(""));
      } else {
         Object[] arguments;
         if (index != null) {
            arguments = new Object[index.length + 1];

            for(int i = 0; i < index.length; ++i) {
               arguments[i] = index[i];
            }

            arguments[index.length] = value;
         } else {
            arguments = new Object[]{value};
         }

         // Same argument layout as invokeFull, but the setter is called through invokeChecked with
         // no context.
         method.invokeChecked(target, flags, binder, arguments, culture);
      }
   }

   @Override
   public Annotation[] getAnnotations() {
      return this.getter != null ? this.getter.getAnnotations() : this.setter.getAnnotations();
   }

   @Override
   public Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit) {
      if (attributeType == null) {
         throw new NullValueException(KeyStringsA.decodeString(""));
      } else {
         // The requested type must reduce to a RuntimeType, or ArgumentException is thrown before
         // any lookup; inherit is not read.
         RuntimeType runtimeType = TypeUtil.castTo(attributeType.getUnderlyingSystemType(), RuntimeType.class);
         if (runtimeType == null) {
            throw new ArgumentException(ErrorMessages9.decodeString(""), KeyStringsA.decodeString(""));
         } else {
            return AnnotationUtils.getConstructorAnnotations(this, runtimeType);
         }
      }
   }

   @Override
   public Object[] getCustomAttributes(boolean inherit) {
      // Queries with Object's runtime type as the filter.
      return AnnotationUtils.getConstructorAnnotations(this, TypeUtil.runtimeTypeOf(Object.class));
   }

   @Override
   public TypeInfo getDeclaringType() {
      return this.getter != null ? this.getter.getDeclaringType() : this.setter.getDeclaringType();
   }

   @Override
   public AttributeProvider getModule() {
      return null;
   }

   @Override
   public String getName() {
      return this.propertyName;
   }

   @Override
   public RuntimeType2 getReflectedType() {
      return null;
   }

   @Override
   public boolean isDefined(RuntimeType2 attributeType, boolean inherit) {
      if (attributeType == null) {
         throw new NullValueException(ErrorMessages9.decodeString(""));
      } else {
         // Same null and RuntimeType checks as getCustomAttributes, then defers to
         // AnnotationUtils.hasConstructorAnnotations.
         RuntimeType runtimeType = TypeUtil.castTo(attributeType.getUnderlyingSystemType(), RuntimeType.class);
         if (runtimeType == null) {
            throw new ArgumentException(KeyStringsA.decodeString(""), ErrorMessages9.decodeString(""));
         } else {
            return AnnotationUtils.hasConstructorAnnotations(this, runtimeType);
         }
      }
   }

   @Override
   public boolean isVarargs() {
      return this.getter != null;
   }

   @Override
   public Object invokeDefault(Object target, Object[] index) {
      // Reads with fixed flags 60 and no binder or culture.
      return this.invoke(target, 60, null, index, null);
   }

   @Override
   public ParameterInfo[] getParameterTypes() {
      return this.getter != null ? this.getter.copyParameters() : this.setter.copyParameters();
   }

   /**
    * The parameters that index the property: the getter's parameters, or all but the
    * last (the value) of the setter's.
    */
   public ParameterInfo[] getIndexParameters() {
      if (this.getter != null) {
         return this.getter.copyParameters();
      }
      ParameterInfo[] parameters = this.setter.copyParameters();
      if (parameters.length == 0) {
         return parameters;
      }
      // For a setter with three parameters this copies the first two and drops the value
      // parameter.
      ParameterInfo[] index = new ParameterInfo[parameters.length - 1];
      System.arraycopy(parameters, 0, index, 0, index.length);
      return index;
   }

   @Override
   public int getModifiers() {
      return this.getter != null ? this.getter.getAttributes() : this.setter.getAttributes();
   }

   @Override
   public Getter[] resolveGetters(boolean nonPublic) {
      // Adds the getter first and then the setter, so the array has one or two entries in that
      // order.
      List accessors = new List();
      if (this.getter != null) {
         Getter getterAccessor = this.resolveGetter(nonPublic);
         accessors.addItem(getterAccessor);
      }

      if (this.setter != null) {
         Getter setterAccessor = this.resolveSetter(nonPublic);
         accessors.addItem(setterAccessor);
      }

      return (Getter[]) accessors.toArray(new Getter[0]);
   }

   @Override
   public Object invoke(Object target, int flags, Binder binder, Object[] index, CultureInfo culture) {
      // Reading requires a getter, and the index array is passed unchanged as the getter's
      // argument list.
      Getter method = this.resolveGetter(true);
      if (method == null) {
         throw new ArgumentException(ErrorMessages9.decodeString(""));
      } else {
         return method.invokeChecked(target, flags, binder, index, null);
      }
   }
}
