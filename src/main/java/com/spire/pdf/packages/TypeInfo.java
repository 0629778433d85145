/*
 * Describes a type at run time, in the manner of a reflection API, on top of Java classes. Static
 * lookups turn a type name or a set of objects into TypeInfo values through Class.forName and
 * TypeUtil.fromClass, and map classes to numeric type codes. Subclasses supply the abstract hooks:
 * the Java class, the attribute bits, the base type, and the member lookups ending in Impl. The
 * public overloads check their arguments, fill in default binding flags (28, or 20 for
 * constructors) and calling convention 3, then forward to those hooks. The many is* predicates
 * decode bit fields of getAttributes(), while equality and type codes go by getJavaClass().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.DateTime;

/**
 * Abstract base class for defining information about a type.
 */
@Marker
public abstract class TypeInfo extends MemberInfo implements MemberProvider
{
    public static Object Missing;
    public static char Delimiter = '.';
    /**
     * A shared zero-length array; getTypeInitializer passes it to ask for a constructor that takes
     * no parameters.
     */
    public static TypeInfo[] EmptyTypes = new TypeInfo[0];

    /**
     * Declared as Object although it holds a TypeInfo, so isSerializable's this.equals(ObjectType)
     * goes through equals(Object), whose instanceof check passes and then compares Java classes.
     */
    public static final Object ObjectType = TypeUtil.fromClass(Object.class);
    public static final Object ClassType = TypeUtil.fromClass(Class.class);

    /**
     * Base types for the value-type and enum tests: computeIsValueType counts strict subclasses of
     * either one, and isEnum uses only enumTypeBase.
     */
    private static final TypeInfo valueTypeBase;
    private static final TypeInfo enumTypeBase;

    /**
     * Runs once when the class loads, so both bases are set before any instance predicate can read
     * them.
     */
    static
    {
        valueTypeBase = TypeUtil.fromClass(CloneableBase.class);
        enumTypeBase = TypeUtil.fromClass(TypeRegistry4.class);
    }

	/**
	 * Created on first request by getDefaultBinder and kept for all later calls.
	 */
	private static Binder defaultBinder;

    /**
     * Builds a DefaultBinder the first time it is called, then returns that same instance on every
     * later call.
     */
    public static Binder getDefaultBinder()
    {
    	if (defaultBinder == null)
    	{
    		defaultBinder = new DefaultBinder();
    	}

        return defaultBinder;
    }

    public static TypeInfo getType(final String typeName)
    {
        // Passes throwOnError false, so a name that cannot be resolved yields null rather than an
        // exception.
        return (getType(typeName, false));
    }

    /**
     * Resolves in two stages: first Class.forName on the name exactly as given, and on
     * ClassNotFoundException a second attempt on a reworked name. For a name such as "a.b.C, Lib",
     * the first attempt fails because of the trailing part, the split on ',' keeps "a.b.C", and
     * that is normalized and looked up again. Only a ClassNotFoundException from the second stage
     * is caught, so other Throwables from forName propagate.
     */
    public static TypeInfo getType(final String typeName, final boolean throwOnError)
    {
        TypeInfo type;

        try
        {
            type = TypeUtil.fromClass(java.lang.Class.forName(typeName));
        }
        catch (java.lang.ClassNotFoundException err1)
        {
            try
            {
                // Keeps the first segment of the name split on ',', then passes it through
                // normalizeTypeName before any lookup.
                String clsName = TypeInfo.normalizeTypeName(StringUtils2.splitOnChar(typeName, ',')[0]);

                // The holder serves as an out-parameter: resolvePrimitiveArrayType writes the
                // matched array class into its value field.
                ValueHolder5<java.lang.Class> primitiveArrayType = new ValueHolder5<java.lang.Class>(null);
                if (StringUtils2.contains(clsName, ""))
                {
                    // On a match, the array class comes straight from the table and forName is
                    // never called, so those names need not be valid Java binary names.
                    if (resolvePrimitiveArrayType(clsName, primitiveArrayType))
                    {
                        type = TypeUtil.fromClass(primitiveArrayType.value);
                    }
                    else
                    {
                        type = TypeUtil.fromClass(java.lang.Class.forName(clsName));
                    }
                }
                else
                {
                    type = TypeUtil.fromClass(java.lang.Class.forName(clsName));
                }
            }
            catch (java.lang.ClassNotFoundException err2)
            {
                // Reached only when the second attempt also fails; the message is formatted with
                // the caller's original typeName, not the normalized one.
                if (throwOnError)
                {
                    throw new DetailedException2(StringUtils2.format(ImageParams2.decryptString(""), typeName));
                }
                return null;
            }
        }

        return type;
    }

    // Not implemented.
    public static TypeInfo getType(final String typeName, final boolean throwOnError, final boolean ignoreCase)
    {
        throw new NotImplementedException();
    }

    /**
     * Returns the runtime type of each argument at the same index. A null array or any null
     * element throws NullValueException, and an empty array yields an empty result.
     */
    public static TypeInfo[] getTypeArray(final Object[] args)
    {
        if (args == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        TypeInfo[] types = new TypeInfo[args.length];
        for (int i = 0; i < types.length; i++)
        {
            if (args[i] == null)
            {
                throw new NullValueException();
            }

            types[i] = ObjectUtils.typeOfObject(args[i]);
        }

        return types;
    }

    /**
     * The Java classes of a data row's value types, by their codes: 0 any object, 1 string,
     * 2 boolean, 3 short, 4 int, 5 long, 6 float, 7 double, 8 date, 9 time, 10 timestamp, 11 byte,
     * 12 bytes, 13 decimal.
     */
    private static final java.lang.Class<?>[] DATA_TYPES = {
            Object.class, String.class, Boolean.class, Short.class, Integer.class, Long.class,
            Float.class, Double.class, java.sql.Date.class, java.sql.Time.class, java.sql.Timestamp.class,
            Byte.class, byte[].class, java.math.BigDecimal.class};

    /** Whether the code names one of a data row's value types. */
    public static boolean isValidType(final int type)
    {
        // Accepts exactly the indexes of DATA_TYPES, 0 through 13; for example 13 is valid and 14
        // is not.
        return type >= 0 && type < DATA_TYPES.length;
    }

    /** The Java class name of the data row value type of the given code. */
    public static String typeNameOf(final int type)
    {
        // Indexes the table without a range check, so callers should test isValidType first; a
        // code such as 14 throws ArrayIndexOutOfBoundsException.
        return DATA_TYPES[type].getName();
    }

    public static int getTypeCode(final TypeInfo type)
    {
        // A null type gives 0. Otherwise the result comes from the instance's computeTypeCode,
        // which subclasses may override.
        return type == null ? 0 : type.computeTypeCode();
    }

    /**
     * Uses a different numbering from DATA_TYPES. A boxed class and its primitive map to the same
     * code, so both int.class and Integer.class give 9. Null gives 0, and any class not listed
     * gives 1. Each test is exact equals, never assignability, so a subclass of a listed class
     * also gets 1.
     */
    public static int getTypeCode(final java.lang.Class<?> type)
    {
        if (type == null)
            return 0;

        if (type.equals(java.lang.Boolean.class) || type.equals(java.lang.Boolean.TYPE))
        {
            return 3;
        }
        else if (type.equals(java.lang.Character.class) || type.equals(java.lang.Character.TYPE))
        {
            return 4;
        }
        else if (type.equals(java.lang.Byte.class) || type.equals(java.lang.Byte.TYPE))
        {
            return 6;
        }
        else if (type.equals(java.lang.Short.class) || type.equals(java.lang.Short.TYPE))
        {
            return 7;
        }
        else if (type.equals(java.lang.Integer.class) || type.equals(java.lang.Integer.TYPE))
        {
            return 9;
        }
        else if (type.equals(UInt64Type.class))
        {
            return 12;
        }
        else if (type.equals(java.lang.Long.class) || type.equals(java.lang.Long.TYPE))
        {
            return 11;
        }
        else if (type.equals(DecimalValue.class))
        {
            return 15;
        }
        else if (type.equals(java.lang.Double.class) || type.equals(java.lang.Double.TYPE))
        {
            return 14;
        }
        else if (type.equals(java.lang.Float.class) || type.equals(java.lang.Float.TYPE))
        {
            return 13;
        }
        else if (type.equals(DateTime.class))
        {
            return 16;
        }
        else if (type.equals(java.lang.String.class))
        {
            return 18;
        }
        else
        {
            return 1;
        }
    }

    public static TypeInfo getTypeFromCLSID(final ByteSource2 clsid)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromCLSID(final ByteSource2 clsid, final String server)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromCLSID(final ByteSource2 clsid, final String server, final boolean throwOnError)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromCLSID(final ByteSource2 clsid, final boolean throwOnError)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromProgID(final String progID)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromProgID(final String progID, final String server)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromProgID(final String progID, final String server, final boolean throwOnError)
    {
        throw new NotImplementedException();
    }

    public static TypeInfo getTypeFromProgID(final String progID, final boolean throwOnError)
    {
        throw new NotImplementedException();
    }

    // Not implemented.
    public static TypeInfo reflectionOnlyGetType(final String typeName, final boolean throwOnError, final boolean ignoreCase)
    {
        throw new NotImplementedException();
    }

    /**
     * Compares the name against a fixed list with a null-tolerant equals; each entry stands for a
     * primitive or boxed array class. The first match writes its class into clsType.value and
     * returns true. With no match the holder is left untouched and false is returned.
     */
    private static boolean resolvePrimitiveArrayType(final String typeName, ValueHolder5<java.lang.Class> clsType)
    {
        boolean matched = false;

        if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = byte[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Byte[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = boolean[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Boolean[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = char[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Character[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = short[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Short[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = int[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Integer[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = long[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Long[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = float[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Float[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = double[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ImageParams2.decryptString("")))
        {
            clsType.value = java.lang.Double[].class;
            matched = true;
        }
        else if (StringUtils2.equalsNullSafe(typeName, ConstantStringA.reveal("")))
        {
            clsType.value = Object[].class;
            matched = true;
        }

        return matched;
    }

    /**
     * Maps a type name to the form used for the Java class lookup.
     */
    private static String normalizeTypeName(final String typeName)
    {
        String newTypeName = typeName;

        // Calls equals on the argument, so a null name throws NullPointerException. Only the first
        // matching branch rewrites the name.
        if (newTypeName.equals(ImageParams2.decryptString("")))
        {
            newTypeName = ConstantStringA.reveal("");
        }
        else if (newTypeName.equals(ImageParams2.decryptString("")))
        {
            newTypeName = ConstantStringA.reveal("");
        }
        else if (newTypeName.equals(ImageParams2.decryptString("")) || newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.equals(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("");
        }
        else if (newTypeName.startsWith(ConstantStringA.reveal("")))
        {
            newTypeName = ImageParams2.decryptString("") + newTypeName;
        }

        return newTypeName;
    }

    /**
     * The basis for equals, computeTypeCode and isInstanceOfType's comparisons; those methods
     * dereference the result without a null check.
     */
    public abstract java.lang.Class getJavaClass();

    /**
     * Reached only through the getMethod overloads, which have already rejected a null name and
     * null entries in types. The name-only overloads pass null for types, binder and modifiers.
     */
    public abstract MethodSymbol getMethodImpl(final String name, final int bindingAttr, final Binder binder, final int callConvention, final TypeInfo[] typeArray, final FlagArray[] paramModifiers);

    /**
     * Reached through the getProperty overloads. Depending on the overload, returnType, types and
     * modifiers can arrive as null.
     */
    public abstract AbstractMember getPropertyImpl(final String name, final int bindingAttr, final Binder binder, final TypeInfo returnType, final TypeInfo[] types, final FlagArray[] modifiers);

    public abstract boolean checkElementType();

    public abstract TypeInfo getElementType();

    /**
     * The raw attribute bit set; getAttributes returns it, and every attribute predicate decodes a
     * mask of it.
     */
    public abstract int getAttributeBits();

    public abstract boolean checkArray();

    /**
     * Applies the same mapping as the static getTypeCode(Class), but to this type's
     * getJavaClass(); for example, a type whose Java class is double.class gives 14.
     */
    public int computeTypeCode()
    {
        java.lang.Class javaClass = this.getJavaClass();

        if (javaClass.equals(java.lang.Boolean.class) || javaClass.equals(java.lang.Boolean.TYPE))
        {
            return 3;
        }
        else if (javaClass.equals(java.lang.Character.class) || javaClass.equals(java.lang.Character.TYPE))
        {
            return 4;
        }
        else if (javaClass.equals(java.lang.Byte.class) || javaClass.equals(java.lang.Byte.TYPE))
        {
            return 6;
        }
        else if (javaClass.equals(java.lang.Short.class) || javaClass.equals(java.lang.Short.TYPE))
        {
            return 7;
        }
        else if (javaClass.equals(java.lang.Integer.class) || javaClass.equals(java.lang.Integer.TYPE))
        {
            return 9;
        }
        else if (javaClass.equals(UInt64Type.class))
        {
            return 12;
        }
        else if (javaClass.equals(java.lang.Long.class) || javaClass.equals(java.lang.Long.TYPE))
        {
            return 11;
        }
        else if (javaClass.equals(DecimalValue.class))
        {
            return 15;
        }
        else if (javaClass.equals(java.lang.Double.class) || javaClass.equals(java.lang.Double.TYPE))
        {
            return 14;
        }
        else if (javaClass.equals(java.lang.Float.class) || javaClass.equals(java.lang.Float.TYPE))
        {
            return 13;
        }
        else if (javaClass.equals(DateTime.class))
        {
            return 16;
        }
        else if (javaClass.equals(java.lang.String.class))
        {
            return 18;
        }
        else
        {
            return 1;
        }
    }

    /**
     * True for a type that strictly descends from one of the two base types, or for a primitive
     * type. The bases themselves are excluded by the identity checks, so the enum base alone is
     * not a value type while any type derived from it is.
     */
    public boolean computeIsValueType()
    {
        java.lang.Class javaClass = this.getJavaClass();

        return (this != TypeInfo.valueTypeBase && this != TypeInfo.enumTypeBase &&
                (this.isSubclassOf(TypeInfo.valueTypeBase) || this.isSubclassOf(TypeInfo.enumTypeBase))
                || this.isPrimitive());
    }

    public abstract boolean checkPrimitive();

    public boolean containsGenericParameters()
    {
        // Reduces to isGenericType, which returns false in this class, so only a subclass
        // overriding that method changes the answer.
        return this.isGenericType();
    }

    /**
     * Two TypeInfo objects are equal when their Java classes are equal, whatever their concrete
     * subclasses; a null argument throws NullPointerException.
     */
    public boolean equals(final TypeInfo type)
    {
        java.lang.Class javaClassParam = type.getJavaClass();
        java.lang.Class javaClassThis = this.getJavaClass();

        return javaClassThis.equals(javaClassParam);
    }

    @Override
    public boolean equals(final Object type)
    {
        // Any argument that is not a TypeInfo, including null, returns false before reaching the
        // Java class comparison.
        return type instanceof TypeInfo && this.equals((TypeInfo)type);
    }

    public abstract ConstructorInfo getConstructorImpl(final int bindingAttr, final Binder binder, final int callConvention, final TypeInfo[] typeArray, final FlagArray[] paramModifiers);

    /**
     * Applies the filter to each interface with the criteria and keeps the accepted ones in their
     * original order. A null filter throws. Each interface is cast to RuntimeType2 for the call,
     * so an interface of another TypeInfo subclass throws ClassCastException.
     */
    public TypeInfo[] findInterfaces(final AsyncOperation2 filter, final Object filterCriteria)
    {
        if (filter == null)
        {
            throw new NullValueException("");
        }

        TypeInfo[] interfaceArray = this.getInterfaces();
        TypeInfo[] intArray = new TypeInfo[interfaceArray.length];
        int size = 0;
        for (int i = 0; i < interfaceArray.length; i++)
        {
            if (filter.tryExecute((RuntimeType2) interfaceArray[i], filterCriteria))
            {
                intArray[size++] = interfaceArray[i];
            }
        }

        // Copies only when some interface was rejected; when all pass, the array from
        // getInterfaces() is returned as is.
        if (size != interfaceArray.length)
        {
            interfaceArray = new TypeInfo[size];
            System.arraycopy(intArray, 0, interfaceArray, 0, size);
        }

        return interfaceArray;
    }

    /**
     * memberType is a bit mask: 8 methods, 1 constructors, 4 fields, 0x10 properties, 2 events and
     * 0x80 nested types. Results are appended in the order of the blocks below, not in bit order;
     * for example memberType 9 returns the methods followed by the constructors. A null filter
     * accepts every member.
     */
    public MemberInfo[] findMembers(final int memberType, final int bindingAttr, final MemberFilter filter, final Object filterCriteria)
    {
        List list = new List();

        // methods
        if ((memberType & 8) != 0)
        {
            MethodSymbol[] methods = this.getMethods(bindingAttr);
            for (int i = 0; i < methods.length; i++)
            {
                if (filter == null || filter.matches(methods[i], filterCriteria))
                {
                    list.addItem(methods[i]);
                }
            }
        }

        // constructors
        if ((memberType & 1) != 0)
        {
            ConstructorInfo[] cons = this.getConstructors(bindingAttr);
            for (int i = 0; i < cons.length; i++)
            {
                if (filter == null || filter.matches(cons[i], filterCriteria))
                {
                    list.addItem(cons[i]);
                }
            }
        }

        // fields
        if ((memberType & 4) != 0)
        {
            FieldInfo[] fields = this.getFields(bindingAttr);
            for (int i = 0; i < fields.length; i++)
            {
                if (filter == null || filter.matches(fields[i], filterCriteria))
                {
                    list.addItem(fields[i]);
                }
            }
        }

        // properties
        if ((memberType & 0x10) != 0)
        {
            AbstractMember[] props = this.getProperties(bindingAttr);
            for (int i = 0; i < props.length; i++)
            {
                if (filter == null || filter.matches(props[i], filterCriteria))
                {
                    list.addItem(props[i]);
                }
            }
        }

        // events
        if ((memberType & 2) != 0)
        {
            EventInfo[] events = this.getEvents();
            for (int i = 0; i < events.length; i++)
            {
                if (filter == null || filter.matches(events[i], filterCriteria))
                    list.addItem(events[i]);
            }
        }

        // nested types
        if ((memberType & 0x80) != 0)
        {
            TypeInfo[] types = this.getNestedTypes(bindingAttr);
            for (int i = 0; i < types.length; i++)
            {
                if (filter == null || filter.matches(types[i], filterCriteria))
                {
                    list.addItem(types[i]);
                }
            }
        }

        // Returns an empty array when no bit is set or nothing matches.
        return (MemberInfo[])list.toArray(new MemberInfo[0]);
    }

    public int getArrayRank()
    {
        // Throws in this base class; isAssignableFrom calls it only once both types report
        // isArray().
        throw new InvalidStateException(ImageParams2.decryptString(""));
    }

    public abstract ClassPathResources getAssembly();

    public abstract Object[] getCustomAttributes(RuntimeType2 attributeType, boolean inherit);

    public String getAssemblyQualifiedName()
    {
        // Formats the full name together with the namespace name of getAssembly(), so
        // getAssembly() must not return null here.
        return StringUtils2.format(ConstantStringA.reveal(""), this.getFullName(), this.getAssembly().getNamespaceName());
    }

    public int getAttributes()
    {
        // The attribute predicates read through this method, so overriding it changes every one of
        // them at once.
        return this.getAttributeBits();
    }

    public abstract TypeInfo getBaseType();

    /**
     * Rejects a null typeArray and any null entry before the hook sees them; an empty array passes
     * and asks for a constructor without parameters.
     */
    public ConstructorInfo getConstructor(final int bindingAttr, final Binder binder, final int callConvention, final TypeInfo[] typeArray, final FlagArray[] paramModifiers)
    {
        if (typeArray == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        for (int i = 0; i < typeArray.length; ++i)
        {
            if (typeArray[i] == null)
            {
                throw new NullValueException(ImageParams2.decryptString(""));
            }
        }

        return this.getConstructorImpl(bindingAttr, binder, callConvention, typeArray, paramModifiers);
    }

    public ConstructorInfo getConstructor(final int bindingAttr, final Binder binder, final TypeInfo[] typeArray, final FlagArray[] paramModifiers)
    {
        if (typeArray == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        for (int i = 0; i < typeArray.length; ++i)
        {
            if (typeArray[i] == null)
            {
                throw new NullValueException(ImageParams2.decryptString(""));
            }
        }

        // Same checks as the overload above, with calling convention 3 filled in.
        return this.getConstructorImpl(bindingAttr, binder, 3, typeArray, paramModifiers);
    }

    public ConstructorInfo getConstructor(final TypeInfo[] types)
    {
        // Uses binding flags 20 with no binder and no modifiers; constructor lookups default to
        // 20, while the other member lookups here default to 28.
        return this.getConstructor(20, null, types, null);
    }

    public ConstructorInfo[] getConstructors()
    {
        return this.getConstructors(20);
    }

    public abstract ConstructorInfo[] getConstructors(final int flags);

    public DeclaringMethodInfo getDeclaringMethod()
    {
        return null;
    }

    @Override
    public TypeInfo getDeclaringType()
    {
        return this;
    }

    public MemberInfo[] getDefaultMembers()
    {
       throw new NotImplementedException();
    }

    public EventInfo getEvent(final String name)
    {
        // 28 is the default binding mask that every name-only overload of this kind (events,
        // fields, members, methods, nested types, properties) passes to its abstract counterpart.
        return this.getEvent(name, 28);
    }

    public abstract EventInfo getEvent(final String name, final int bindingAttr);

    public EventInfo[] getEvents()
    {
        return this.getEvents(28);
    }

    public abstract EventInfo[] getEvents(final int bindingAttr);

    public FieldInfo getField(final String name)
    {
        return this.getField(name, 28);
    }

    @Override
    public abstract FieldInfo getField(final String name, final int bindingAttr);

    public FieldInfo[] getFields()
    {
        return this.getFields(28);
    }

    @Override
    public abstract FieldInfo[] getFields(final int bindingAttr);

    public abstract String getFullName();

    public TypeInfo[] getGenericArguments()
    {
        throw new UnsupportedFeatureException(ConstantStringA.reveal(""));
    }

    public int getGenericParameterAttributes()
    {
        throw new NotImplementedException();
    }

    /**
     * isGenericParameter returns false in this class, so unless a subclass overrides it the first
     * throw is the one taken; the second throw is reached only for a generic parameter.
     */
    public TypeInfo[] getGenericParameterConstraints()
    {
        if (!this.isGenericParameter())
        {
            throw new InvalidStateException(ConstantStringA.reveal(""));
        }

        throw new InvalidStateException();
    }

    public int getGenericParameterPosition()
    {
        throw new NotImplementedException();
    }

    public TypeInfo getGenericTypeDefinition()
    {
        throw new UnsupportedFeatureException(ImageParams2.decryptString(""));
    }

    public TypeInfo getInterface(final String name)
    {
        return this.getInterface(name, false);
    }

    public abstract TypeInfo getInterface(final String name, final boolean ignoreCase);

    public void getInterfaceMap(final TypeInfo interfaceTypeInfo)
    {
        throw new UnsupportedFeatureException(ImageParams2.decryptString(""));
    }

    public abstract TypeInfo[] getInterfaces();

    @Override
    public abstract TypeInfo getUnderlyingSystemType();

    public MemberInfo[] getMember(final String name)
    {
    	return getMember(name, 28);
    }

    @Override
    public MemberInfo[] getMember(final String name, final int bindingAttr)
    {
        // 191 is 0xBF: bits 1, 2, 4, 8, 0x10, 0x20 and 0x80, meaning every member kind findMembers
        // tests plus 0x20, which getMemberType reports for types. In this class the three-argument
        // overload throws.
        return this.getMember(name, 191, bindingAttr);
    }

    public MemberInfo[] getMember(final String name, final int type, final int bindingAttr)
    {
        throw new UnsupportedFeatureException(ImageParams2.decryptString(""));
    }

    @Override
    public int getMemberType()
    {
        // 32 (0x20) marks a type as a member kind, the one bit of the 191 mask that findMembers
        // does not test.
        return 32;
    }

    public MemberInfo[] getMembers()
    {
        return this.getMembers(28);
    }

    @Override
    public abstract MemberInfo[] getMembers(final int bindingAttr);

    /**
     * Rejects a null name, then asks the hook with flags 28, convention 3, and null for types, so
     * no signature is passed along.
     */
    public MethodSymbol getMethod(final String name)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        return this.getMethodImpl(name, 28, null, 3, null, null);
    }

    @Override
    public MethodSymbol getMethod(final String name, final int bindingAttr)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        return this.getMethodImpl(name, bindingAttr, null, 3, null, null);
    }

    /**
     * The most explicit overload: the caller supplies the flags, binder and convention, and only
     * the name and the types array (including each entry) are checked.
     */
    public MethodSymbol getMethod(final String name, final int bindingAttr, final Binder binder, final int callConvention, final TypeInfo[] types, final FlagArray[] modifiers)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        for (int i = 0; i < types.length; ++i)
        {
            if (types[i] == null)
            {
                throw new NullValueException(ImageParams2.decryptString(""));
            }
        }

        return this.getMethodImpl(name, bindingAttr, binder, callConvention, types, modifiers);
    }

    @Override
    public MethodSymbol getMethod(final String name, final int bindingAttr, final Binder binder, final TypeInfo[] types, final FlagArray[] modifiers)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        for (int i = 0; i < types.length; ++i)
        {
            if (types[i] == null)
            {
                throw new NullValueException(ImageParams2.decryptString(""));
            }
        }

        // As above, but with calling convention 3 filled in.
        return this.getMethodImpl(name, bindingAttr, binder, 3, types, modifiers);
    }

    public MethodSymbol getMethod(final String name, final TypeInfo[] types)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        for (int i = 0; i < types.length; ++i)
        {
            if (types[i] == null)
            {
                throw new NullValueException(ImageParams2.decryptString(""));
            }
        }

        // Defaults to flags 28, no binder and no modifiers, after the same checks on name and
        // types.
        return this.getMethodImpl(name, 28, null, 3, types, null);
    }

    public MethodSymbol getMethod(final String name, final TypeInfo[] types, final FlagArray[] modifiers)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        for (int i = 0; i < types.length; ++i)
        {
            if (types[i] == null)
            {
                throw new NullValueException(ImageParams2.decryptString(""));
            }
        }

        return this.getMethodImpl(name, 28, null, 3, types, modifiers);
    }

    public MethodSymbol[] getMethods()
    {
        return this.getMethods(28);
    }

    @Override
    public abstract MethodSymbol[] getMethods(final int bindingAttr);

    public abstract String getNamespace();

    public TypeInfo getNestedType(final String name)
    {
        return this.getNestedType(name, 28);
    }

    public abstract TypeInfo getNestedType(final String name, final int bindingAttr);

    public TypeInfo[] getNestedTypes()
    {
        return this.getNestedTypes(28);
    }

    public abstract TypeInfo[] getNestedTypes(final int bindingAttr);

    public AbstractMember[] getProperties()
    {
        return this.getProperties(28);
    }

    @Override
    public abstract AbstractMember[] getProperties(final int bindingAttr);

    public AbstractMember getProperty(final String name)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        // Asks the hook with flags 28 and null for the binder, return type, types and modifiers.
        return this.getPropertyImpl(name, 28, null, null, null, null);
    }

    @Override
    public AbstractMember getProperty(final String name, final int bindingAttr)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        return this.getPropertyImpl(name, bindingAttr, null, null, null, null);
    }

    @Override
    public AbstractMember getProperty(final String name, final int bindingAttr, final Binder binder, final TypeInfo returnType, final TypeInfo[] types, final FlagArray[] modifiers)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        // Checks the name and the types array reference before forwarding every argument
        // unchanged.
        return this.getPropertyImpl(name, bindingAttr, binder, returnType, types, modifiers);
    }

    public AbstractMember getProperty(final String name, final TypeInfo returnType)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (returnType == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }
        // This overload requires a return type but passes null types, so the lookup goes by name
        // and return type only.
        return this.getPropertyImpl(name, 28, null, returnType, null, null);
    }

    public AbstractMember getProperty(final String name, final TypeInfo returnType, final TypeInfo[] types)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ConstantStringA.reveal(""));
        }

        return this.getPropertyImpl(name, 28, null, returnType, types, null);
    }

    public AbstractMember getProperty(final String name, final TypeInfo returnType, final TypeInfo[] types, final FlagArray[] modifiers)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ImageParams2.decryptString(""));
        }

        return this.getPropertyImpl(name, 28, null, returnType, types, modifiers);
    }

    public AbstractMember getProperty(final String name, final TypeInfo[] types)
    {
        if (name == null)
        {
            throw new NullValueException("");
        }
        if (types == null)
        {
            throw new NullValueException(ImageParams2.decryptString(""));
        }

        return this.getPropertyImpl(name, 28, null, null, types, null);
    }

    @Override
    public TypeInfo getReflectedType()
    {
        return this;
    }

    public ConstructorInfo getTypeInitializer()
    {
        // Asks for a constructor with flags 56, convention 3 and the shared empty types array; the
        // empty array passes getConstructor's null checks.
        return this.getConstructor(56, null, 3, TypeInfo.EmptyTypes, null);
    }

    public boolean hasElementType()
    {
        return this.checkElementType();
    }

    @Override
    public int hashCode()
    {
        // When getUnderlyingSystemType() gives a different object, the hash comes from that type,
        // so a wrapper hashes like the type it stands for; otherwise the superclass hash is used.
        TypeInfo reflType = this.getUnderlyingSystemType();
        return reflType != this ? reflType.hashCode() : super.hashCode();
    }

    public Object invokeMember(final String name, final int invokeAttr, final Binder binder, final Object target, final Object[] args)
    {
        // Fills modifiers, culture and named parameters with null and forwards to the abstract
        // eight-argument form.
        return this.invokeMember(name, invokeAttr, binder, target, args, null, null, null);
    }

    public Object invokeMember(final String name, final int invokeAttr, final Binder binder, final Object target, final Object[] args, final CultureInfo culture)
    {
        return this.invokeMember(name, invokeAttr, binder, target, args, null, culture, null);
    }

    @Override
    public abstract Object invokeMember(final String name, final int invokeAttr, final Binder binder, final Object target, final Object[] args, final FlagArray[] modifiers, final CultureInfo culture, final String[] namedParameters);

    public boolean isAbstract()
    {
        int attrs = this.getAttributes();
        // Bit 0x80 of the attributes; for example attributes 0x81 mean abstract and public.
        return (attrs & 0x80) != 0;
    }

    public boolean isAnsiClass()
    {
        int attrs = this.getAttributes();
        // The two bits 0x30000 hold the string format: 0 for ANSI, 65536 (0x10000) for Unicode and
        // 131072 (0x20000) for auto.
        return (attrs & 0x30000) == 0;
    }

    public boolean isArray()
    {
        return this.checkArray();
    }

    /**
     * Tries four tests in order and returns true on the first success: same type, c a subclass of
     * this, this an interface that c reports by name through getInterface, or both arrays with
     * equal element types and equal ranks. A null c is never assignable.
     */
    public boolean isAssignableFrom(final TypeInfo c)
    {
        // If c and current Type are the same type
        if (c != null)
        {
            if (c.equals(this))
            {
                return true;
            }
            else if (c.isSubclassOf(this)) // Check for subclass
            {
                return true;
            }
            else if (this.isInterface() && c.getInterface(this.getName()) != null) // Check for implemented interfaces
            {
                return true;
            }
            else if (c.isArray() && this.isArray() && c.getElementType().equals(this.getElementType())
                     && c.getArrayRank() == this.getArrayRank()) //Check for arrays
            {
                return true;
            }
        }
        return false;
    }

    public boolean isAutoClass()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x30000) == 131072;
    }

    public boolean isAutoLayout()
    {
        int attrs = this.getAttributes();
        // Bits 0x18 hold the layout: 0 auto, 8 sequential and 16 explicit, so a value of 24
        // matches none of the three layout predicates.
        return (attrs & 0x18) == 0;
    }

    public boolean isByRef()
    {
        // Defined as the negation of isValueType(), so every type that is not a value type reports
        // true.
        return !this.isValueType();
    }

    public boolean isCOMObject()
    {
        return false;
    }

    public boolean isClass()
    {
        int attrs = this.getAttributes();
        // Bit 0x20 is the interface flag, so a class must have that bit clear and must not be a
        // value type.
        return (attrs & 0x20) == 0 &&
               !this.isValueType();
    }

    public boolean isContextful()
    {
        throw new NotImplementedException();
    }

    public boolean isDelegate()
    {
        throw new NotImplementedException();
    }

    public boolean isEnum()
    {
        // Uses isSubclassOf, which starts from the base type, so the enum base itself is not an
        // enum.
        return this.isSubclassOf(TypeInfo.enumTypeBase);
    }

    public boolean isExplicitLayout()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x18) == 16;
    }

    public boolean isGenericParameter()
    {
        return false;
    }

    public boolean isGenericType()
    {
        return false;
    }

    public boolean isGenericTypeDefinition()
    {
        return false;
    }

    public boolean isImport()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x1000) != 0;
    }

    /**
     * A null argument throws NullPointerException at getClass(). For a class, the object's runtime
     * type and each of its base types in turn are compared with this. For an interface, the
     * runtime type is asked for an interface of this type's name. Any type that is neither, such
     * as a value type, returns false.
     */
    public boolean isInstanceOfType(Object o)
    {
        TypeInfo thisType;
        TypeInfo cType = TypeUtil.fromClass(o.getClass());

        if (this.isClass())
        {
            thisType = cType;
            while (thisType != null)
            {
                if (thisType.equals(this))
                {
                    return true;
                }
                thisType = thisType.getBaseType();
            }
        }
        else if (this.isInterface())
        {
            if (cType.getInterface(this.getName()) != null)
            {
                return true;
            }
        }

        return false;
    }

    public boolean isInterface()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x20) == 32;
    }

    public boolean isLayoutSequential()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x18) == 8;
    }

    public boolean isMarshalByRef()
    {
        throw new NotImplementedException();
    }

    public boolean isNested()
    {
        return this.getDeclaringType() != null;
    }

    public boolean isNestedAssembly()
    {
        int attrs = this.getAttributes();
        // The low three bits hold the visibility: 0 not public, 1 public, 2 nested public, 3
        // nested private, 4 family, 5 assembly, 6 family-and-assembly and 7 family-or-assembly.
        // Each predicate tests for one value, so exactly one of them holds.
        return (attrs & 7) == 5;
    }

    public boolean isNestedFamANDAssem()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 6;
    }

    public boolean isNestedFamORAssem()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 7;
    }

    public boolean isNestedFamily()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 4;
    }

    public boolean isNestedPrivate()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 3;
    }

    public boolean isNestedPublic()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 2;
    }

    public boolean isNotPublic()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 0;
    }

    public boolean isPointer()
    {
        return false;
    }

    public boolean isPrimitive()
    {
        return this.checkPrimitive();
    }

    public boolean isPublic()
    {
        int attrs = this.getAttributes();
        return (attrs & 7) == 1;
    }

    public boolean isSealed()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x100) != 0;
    }

    public boolean isSerializable()
    {
        // True for the Object type itself, or when the type carries the Marker attribute directly,
        // since inherit is false; TypeInfo itself carries that attribute.
        return this.equals(TypeInfo.ObjectType) || this.getCustomAttributes(TypeUtil.fromClass(Marker.class), false).length != 0;
    }

    public boolean isSpecialName()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x400) != 0;
    }

    /**
     * Walks the base chain starting from the base type, so no type is its own subclass. Once the
     * chain is exhausted without a match, the Object type still counts as a superclass of every
     * type other than Object itself. A null argument throws NullValueException.
     */
    public boolean isSubclassOf(final TypeInfo type)
    {
        if (type == null)
        {
            throw new NullValueException("");
        }

        TypeInfo lookType = this.getBaseType();
        while (lookType != null)
        {
            if (lookType.equals(type))
            {
                return true;
            }
            lookType = lookType.getBaseType();
        }

        if (type.equals(TypeUtil.fromClass(java.lang.Object.class)) &&
            !type.equals(this))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean isUnicodeClass()
    {
        int attrs = this.getAttributes();
        return (attrs & 0x30000) == 65536;
    }

    public boolean isValueType()
    {
        return this.computeIsValueType();
    }

    public boolean isVisible()
    {
        // A nested-public type is visible only if every type up the getDeclaringType chain is
        // public or nested public; any other type is visible exactly when its public bit pattern
        // (1) is set.
        if (this.isNestedPublic())
        {
            // Check all enclosing class for visibility
            TypeInfo declaring = this.getDeclaringType();
            while (declaring != null)
            {
                if (!(declaring.isPublic() || declaring.isNestedPublic()))
                {
                    return false;
                }

                declaring = declaring.getDeclaringType();
            }
            // Check complete - this class is visible
            return true;
        }
        else
        {
            return this.isPublic();
        }
    }

    public TypeInfo makeArrayType()
    {
        throw new UnsupportedFeatureException();
    }

    public TypeInfo makeArrayType(final int rank)
    {
        throw new UnsupportedFeatureException();
    }

    public TypeInfo makeByRefType()
    {
        throw new UnsupportedFeatureException();
    }

    public TypeInfo makeGenericType(final TypeInfo[] typeArguments)
    {
        throw new UnsupportedFeatureException(ImageParams2.decryptString(""));
    }

    public TypeInfo makePointerType()
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public String toString()
    {
        // Formats the simple name and the full name into a fixed pattern.
        return StringUtils2.format(ConstantStringA.reveal(""), this.getName(), this.getFullName());
    }

}
