/*
 * Answers reflection-style queries about one Java class by pulling candidate members from a member
 * cache built on first use and filtering them with integer flag masks. Each member lookup first
 * runs the requested name through normalizeName, which picks a cache lookup mode and may
 * lower-case the name or turn it into a prefix. The cache returns candidates for that mode, and a
 * per-kind loop keeps those whose attribute bits, visibility, parameter list and name prefix pass.
 * Single-result lookups then throw AmbiguousMatchException on multiple hits or hand the survivors
 * to a binder, while list lookups return every survivor in cache order. Primitive classes are
 * handled through their boxed class, except for the full name, simple name and namespace, which
 * come from the class as given.
 */
package com.spire.ms.System.Reflection;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.AbstractMember;
import com.spire.pdf.packages.AmbiguousMatchException;
import com.spire.pdf.packages.AnnotationUtils;
import com.spire.pdf.packages.ArgumentException;
import com.spire.pdf.packages.ArrayBase2;
import com.spire.pdf.packages.AttributeProvider;
import com.spire.pdf.packages.Binder;
import com.spire.pdf.packages.CachedField;
import com.spire.pdf.packages.ClassPathResources;
import com.spire.pdf.packages.ConstructorInfo;
import com.spire.pdf.packages.ConstructorMember;
import com.spire.pdf.packages.CultureInfo;
import com.spire.pdf.packages.DeclaringMethodInfo;
import com.spire.pdf.packages.DefaultBinder;
import com.spire.pdf.packages.EventEntry;
import com.spire.pdf.packages.EventInfo;
import com.spire.pdf.packages.FieldInfo;
import com.spire.pdf.packages.FlagArray;
import com.spire.pdf.packages.GeometryProvider;
import com.spire.pdf.packages.Marker;
import com.spire.pdf.packages.Member;
import com.spire.pdf.packages.MemberInfo;
import com.spire.pdf.packages.MethodSymbol;
import com.spire.pdf.packages.NotImplementedException;
import com.spire.pdf.packages.NullValueException;
import com.spire.pdf.packages.OwnerType;
import com.spire.pdf.packages.ParameterInfo;
import com.spire.pdf.packages.PropertyAccessorInfo;
import com.spire.pdf.packages.ReflectionFieldInfo;
import com.spire.pdf.packages.ReflectionTypeMatcher;
import com.spire.pdf.packages.ReflectiveMethod;
import com.spire.pdf.packages.RuntimeType2;
import com.spire.pdf.packages.StringUtils2;
import com.spire.pdf.packages.TypeInfo;
import com.spire.pdf.packages.TypeUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

@Marker
public class RuntimeType extends RuntimeType2 {
    /**
     * Created by getMemberCache on first use over classType and reused by every later lookup;
     * every find and single-member get method reads candidates through it.
     */
    @CachedField
    private OwnerType memberCache;
    /**
     * The class exactly as passed in, possibly primitive; getFullName, getName, getNamespace and
     * declaringType read this one.
     */
    private final Class javaClass;
    /**
     * Equal to javaClass except for primitives, where it is the boxed class; modifiers, members,
     * annotations, array shape and supertypes are all read from this field.
     */
    private final Class classType;
    /**
     * For a primitive, the type object of its boxed class; otherwise this instance itself.
     */
    private final RuntimeType2 underlyingSystemType;
    /**
     * Type attribute bits, computed once in the constructor.
     */
    private final int attributes;
    /**
     * Type object of the class that encloses javaClass, or null for a top-level class.
     */
    private final RuntimeType2 declaringType;

    public RuntimeType(Class clazz) {
        this.javaClass = clazz;
        boolean isprmtype = clazz.isPrimitive();
        // primitive classes are represented by their boxed counterparts
        this.classType = isprmtype ? ReflectionTypeMatcher.boxedType(clazz) : clazz;
        this.underlyingSystemType = (isprmtype ? TypeUtil.typeOf(this.classType) : this);
        // Must run after classType is assigned, because computeAttributes reads the modifiers and
        // declaring class of classType.
        this.attributes = this.computeAttributes();
        this.declaringType = ((this.javaClass.getDeclaringClass() != null) ? TypeUtil.typeOf(this.javaClass.getDeclaringClass()) : null);
    }

    /**
     * Tests one member against a flag mask. Bit 0x10 must be set for public members and 0x20 for
     * the rest. Bit 0x2 rejects members whose declaring type differs from their reflected type.
     * Member types 32 and 128, the values getMember routes to nested types, skip the
     * static/instance test. Otherwise static members need 0x8, plus 0x40 when inherited, and
     * instance members need 0x4. For prefix lookups the name must also start with name, compared
     * case-insensitively when bit 0x1 is set.
     */
    private static boolean isMemberMatch(final MemberInfo memberInfo, final int flags, final boolean isPublic, final boolean isInternal, final boolean isStatic, final String name, final boolean prefixLookup) {
        boolean matched = false;
        if ((isPublic ? ((flags & 0x10) != 0x0) : ((flags & 0x20) != 0x0))) {
            final boolean inherited = memberInfo.getDeclaringType() != memberInfo.getReflectedType();
            if ((((flags & 0x2) == 0x0) || !inherited) && (memberInfo.getMemberType() == 32 || memberInfo.getMemberType() == 128 || (isStatic ? (((flags & 0x40) != 0x0 || !inherited) && (flags & 0x8) != 0x0) : (flags & 0x4) != 0x0)) && (!prefixLookup || nameMatches(memberInfo, name, (flags & 0x1) != 0x0))) {
                // The else branch runs only for an inherited, internal, non-static member when bit
                // 0x2 is clear and bits 0x20 and 0x4 are both set; every other member that got
                // this far is accepted at once.
                if (!((flags & 0x2) == 0x0) || !inherited || !isInternal || !((flags & 0x20) != 0x0) || !(!isStatic && (flags & 0x4) != 0x0)) {
                    matched = true;
                }
                else {
                    // inherited non-public instance members only match when they are overridable methods
                    final MethodSymbol methodSymbol = TypeUtil.castAs(memberInfo, MethodSymbol.class);
                    if (((null != methodSymbol) && (methodSymbol.isVirtual() || methodSymbol.isAbstract()))) {
                        matched = true;
                    }
                }
            }
        }
        return matched;
    }

    private static boolean matchesTypeFilter(final RuntimeType2 type, final int flags, final String name, final boolean prefixLookup, final String namespace) {
        // A type counts as public when it is public or nested public, isInternal comes from
        // isNestedAssembly, and isStatic is always false. A null namespace skips the namespace
        // check; otherwise the type's namespace must equal it exactly.
        return isMemberMatch(type, flags, type.isNestedPublic() || type.isPublic(), type.isNestedAssembly(), false, name, prefixLookup) && (namespace == null || type.getNamespace().equals(namespace));
    }

    /**
     * Normalizes the name and fetches candidates in the resulting lookup mode. It keeps those
     * whose attribute bits all lie within the filter mask and whose name passes the prefix test
     * when one applies. When types is non-null, the index-parameter count must also equal
     * types.length.
     */
    private AbstractMember[] findProperties(final String name, final int flags, final RuntimeType2[] types, final boolean allowPrefix) {
        final String[] nameRef = {name};
        final boolean[] prefixRef = {false};
        final boolean[] ignoreCaseRef = {false};
        final int[] lookupTypeRef = {0};
        normalizeName(flags, nameRef, allowPrefix, prefixRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean prefixLookup = prefixRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List result = new List();
        final List<PropertyAccessorInfo> candidates = this.getMemberCache().getProperties(lookupType, lookupName);
        // Toggling bit 0x2 makes the subset test below reject candidates carrying 0x2 when the
        // caller set it, and accept them when the caller did not. Example: flags 0x14 give 0x16,
        // so a candidate with bits 0x16 passes but one with 0x1C fails on 0x8.
        final int filterFlags = flags ^ 0x2;
        int count = 0;
        int index = 0;
        while (count < candidates.size()) {
            final PropertyAccessorInfo propertyAccessorInfo = candidates.get_Item(index);
            if (((propertyAccessorInfo.getAttributeFlags() & filterFlags) == propertyAccessorInfo.getAttributeFlags()) && (!prefixLookup || nameMatches(propertyAccessorInfo, lookupName, ignoreCase)) && (types == null || propertyAccessorInfo.getIndexParameters().length == types.length)) {
                result.addItem(propertyAccessorInfo);
            }
            // count mirrors index, so the loop visits each candidate exactly once in cache order.
            count = ++index;
        }
        return (AbstractMember[]) result.toArray(new AbstractMember[0]);
    }

    /**
     * Splits fullName into namespace and simple name, normalizes the simple name and filters
     * nested types from the cache through matchesTypeFilter. That filter also enforces the
     * namespace when splitFullName found one. A null fullName leaves both parts null, so the cache
     * is asked in mode 0 and no namespace check applies.
     */
    private RuntimeType2[] findNestedTypes(final String fullName, int flags, final boolean allowPrefix) {
        final String[] nameRef = { "" };
        final String[] namespaceRef = { "" };
        final boolean[] prefixRef = { false };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        // Bit 0x8 is cleared, so the mask used for types never carries the static bit.
        final int typeFlags = flags & 0xFFFFFFF7;
        splitFullName(fullName, nameRef, namespaceRef);
        final String namespace = namespaceRef[0];
        final String simpleName = nameRef[0];
        // nameRef now holds the simple name written by splitFullName, not fullName, so only that
        // part is lower-cased or turned into a prefix.
        normalizeName(typeFlags, nameRef, allowPrefix, prefixRef, ignoreCaseRef, lookupTypeRef);
        final int lookupType = lookupTypeRef[0];
        final String lookupName = nameRef[0];
        final boolean prefixLookup = prefixRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final List result = new List();
        final List<RuntimeType> candidates = getMemberCache().getNestedTypes(lookupType, lookupName);
        int count = 0;
        int index = 0;
        while (count < candidates.size()) {
            final RuntimeType type = candidates.get_Item(index);
            if (matchesTypeFilter(type, typeFlags, lookupName, prefixLookup, namespace)) {
                result.addItem(type);
            }
            count = ++index;
        }
        return (RuntimeType2[]) result.toArray(new RuntimeType2[0]);
    }

    /**
     * Builds a mask from three booleans: 0x10 or 0x20 for visibility, 0x8 or 0x4 for static or
     * instance, plus 0x2 when isInherited is true, and 0x40 when isInherited and isStatic are both
     * true. Example: public, inherited, static gives 0x10 | 0x2 | 0x48 = 0x5A; non-public, not
     * inherited, instance gives 0x24.
     */
    public static int buildBindingFlags(final boolean isPublic, final boolean isInherited, final boolean isStatic) {
        int visibility;
        if (isPublic) {
            visibility = 16;
        }
        else {
            visibility = 32;
        }
        int flags;
        if (isInherited) {
            final int inheritedFlags = visibility | 0x2;
            if (isStatic) {
                flags = (inheritedFlags | 0x48);
            }
            else {
                flags = (inheritedFlags | 0x4);
            }
        }
        else if (isStatic) {
            flags = (visibility | 0x8);
        }
        else {
            flags = (visibility | 0x4);
        }
        return flags;
    }

    /**
     * Follows the same normalize, fetch and filter steps as findProperties, without the parameter
     * check. Events are kept when their attribute bits fit inside the toggled mask and, for prefix
     * lookups, their name starts with the prefix.
     */
    private EventInfo[] findEvents(final String name, final int flags, final boolean allowPrefix) {
        final String[] nameRef = { name };
        final boolean[] prefixRef = { false };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        normalizeName(flags, nameRef, allowPrefix, prefixRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean prefixLookup = prefixRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List result = new List();
        final List<EventEntry> candidates = getMemberCache().getEvents(lookupType, lookupName);
        final int filterFlags = flags ^ 0x2;
        int count = 0;
        int index = 0;
        while (count < candidates.size()) {
            final EventEntry eventEntry = candidates.get_Item(index);
            if (((eventEntry.getAttributeFlags() & filterFlags) == eventEntry.getAttributeFlags()) && (!prefixLookup || nameMatches(eventEntry, lookupName, ignoreCase))) {
                result.addItem(eventEntry);
            }
            count = ++index;
        }
        return (EventInfo[]) result.toArray(new EventInfo[0]);
    }

    /**
     * Prefix test through startsWithOption with option 4. For case-insensitive lookups the member
     * name is lower-cased with the invariant culture first; prefix must already be lower-cased,
     * which normalizeName does.
     */
    private static boolean nameMatches(final MemberInfo member, final String prefix, final boolean ignoreCase) {
        return ignoreCase ? StringUtils2.startsWithOption(StringUtils2.toLowerCulture(member.getName(), CultureInfo.getCachedInvariant()), prefix, (short)4) : StringUtils2.startsWithOption(member.getName(), prefix, (short)4);
    }

    /**
     * Runs normalizeName with prefix handling off, sending the prefix result to a throwaway array.
     * The name is only lower-cased when bit 0x1 is set, and the mode ends up 1 or 2, or 0 for a
     * null name.
     */
    private static void resolveName(final int flags, final String[] nameRef, final boolean[] ignoreCaseRef, final int[] lookupTypeRef) {
        normalizeName(flags, nameRef, false, new boolean[]{false}, ignoreCaseRef, lookupTypeRef);
    }

    /**
     * Splits at the last occurrence of the separator string given to lastIndexOfOption: the text
     * before it becomes the namespace and the text after it the name. Without a separator the
     * whole string is the name and the namespace stays null. A separator at the very end gives an
     * empty name, and null input leaves both outputs null.
     */
    private static void splitFullName(final String fullName, final String[] nameRef, final String[] namespaceRef) {
        nameRef[0] = null;
        namespaceRef[0] = null;
        if (fullName != null) {
            final int separatorIndex = StringUtils2.lastIndexOfOption(fullName, "", (short)4);
            if (separatorIndex != -1) {
                namespaceRef[0] = StringUtils2.substringRange(fullName, 0, separatorIndex);
                // Number of characters after position separatorIndex; zero means nothing follows,
                // so the substring call is skipped.
                final int nameLength = fullName.length() - namespaceRef[0].length() - 1;
                if (nameLength != 0) {
                    nameRef[0] = StringUtils2.substringRange(fullName, separatorIndex + 1, nameLength);
                }
                else {
                    nameRef[0] = "";
                }
            }
            else {
                nameRef[0] = fullName;
            }
        }
    }

    /**
     * Normalizes the name and takes methods from the cache in that lookup mode. It keeps those
     * whose attribute bits fit inside the toggled mask, whose parameters pass matchesParameters
     * for callConvention and types, and whose name passes the prefix test when one applies.
     */
    private MethodSymbol[] findMethods(final String name, final int flags, final int callConvention, final RuntimeType2[] types, final boolean allowPrefix) {
        final String[] nameRef = { name };
        final boolean[] prefixRef = { false };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        normalizeName(flags, nameRef, allowPrefix, prefixRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean prefixLookup = prefixRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List result = new List();
        final List<ReflectiveMethod> candidates = this.getMemberCache().getMethods(lookupType, lookupName);
        final int filterFlags = flags ^ 0x2;
        int count = 0;
        int index = 0;
        while (count < candidates.size()) {
            final ReflectiveMethod reflectiveMethod = candidates.get_Item(index);
            if (((reflectiveMethod.getAttributes() & filterFlags) == reflectiveMethod.getAttributes()) && matchesParameters(reflectiveMethod, filterFlags, callConvention, types) && (!prefixLookup || nameMatches(reflectiveMethod, lookupName, ignoreCase))) {
                result.addItem(reflectiveMethod);
            }
            count = ++index;
        }
        return (MethodSymbol[]) result.toArray(new MethodSymbol[0]);
    }

    // Lower-cases the name for case-insensitive lookups and strips a trailing wildcard for prefix lookups.
    private static void normalizeName(final int mask, final String[] nameRef, final boolean allowPrefix, final boolean[] prefixRef, final boolean[] ignoreCaseRef, final int[] lookupTypeRef) {
        // Both outputs are reset first; lookupTypeRef is not reset, but every branch below writes
        // it.
        prefixRef[0] = false;
        ignoreCaseRef[0] = false;
        if (nameRef[0] != null) {
            if ((mask & 0x1) != 0x0) {
                nameRef[0] = StringUtils2.toLowerCulture(nameRef[0], CultureInfo.getCachedInvariant());
                ignoreCaseRef[0] = true;
                // Mode 2 marks a lower-cased, case-insensitive name and mode 1 an exact name. Mode
                // 0, used for a prefix or a null name, is the mode getInterfaces pairs with a null
                // name to fetch all interfaces. Example: "Foo" with bit 0x1 becomes "foo" in mode
                // 2.
                lookupTypeRef[0] = 2;
            }
            else {
                lookupTypeRef[0] = 1;
            }
            // Runs after lower-casing, so the prefix is cut from the lower-cased name. Only the
            // last character is dropped, and the mode switches to 0, which leaves the actual name
            // test to the callers' nameMatches check.
            if (allowPrefix && StringUtils2.endsWithOption(nameRef[0], "", (short)4)) {
                nameRef[0] = StringUtils2.substringRange(nameRef[0], 0, nameRef[0].length() - 1);
                prefixRef[0] = true;
                lookupTypeRef[0] = 0;
            }
        }
        else {
            lookupTypeRef[0] = 0;
        }
    }

    /**
     * Normalizes, fetches and filters fields the same way as findEvents: attribute bits must fit
     * inside the toggled mask, and prefix lookups also test the name.
     */
    private FieldInfo[] findFields(final String name, final int flags, final boolean allowPrefix) {
        final String[] nameRef = { name };
        final boolean[] prefixRef = { false };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        normalizeName(flags, nameRef, allowPrefix, prefixRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean prefixLookup = prefixRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List result = new List();
        final List<ReflectionFieldInfo> candidates = this.getMemberCache().getFields(lookupType, lookupName);
        final int filterFlags = flags ^ 0x2;
        int count = 0;
        int index = 0;
        while (count < candidates.size()) {
            final ReflectionFieldInfo reflectionFieldInfo = candidates.get_Item(index);
            if (((reflectionFieldInfo.getAttributeFlags() & filterFlags) == reflectionFieldInfo.getAttributeFlags()) && (!prefixLookup || nameMatches(reflectionFieldInfo, lookupName, ignoreCase))) {
                result.addItem(reflectionFieldInfo);
            }
            count = ++index;
        }
        return (FieldInfo[]) result.toArray(new FieldInfo[0]);
    }

    /**
     * Unlike the other finders it does not test attribute bits as a subset. Visibility alone is
     * checked first, then parameters through matchesParameters, then the prefix.
     */
    private ConstructorInfo[] findConstructors(final String name, final int flags, final int callConvention, final RuntimeType2[] types, final boolean allowPrefix) {
        final String[] nameRef = { name };
        final boolean[] prefixRef = { false };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        normalizeName(flags, nameRef, allowPrefix, prefixRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean prefixLookup = prefixRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List result = new List();
        final List<ConstructorMember> candidates = getMemberCache().getConstructors(lookupType, lookupName);
        final int filterFlags = flags ^ 0x2;
        int count = 0;
        int index = 0;
        while (count < candidates.size()) {
            final ConstructorMember constructorMember = candidates.get_Item(index);
            // Constructors whose low three attribute bits equal 6 need bit 0x10 in the mask, and
            // all others need 0x20. The toggle only touches bit 0x2, so neither test depends on
            // it.
            if (((constructorMember.getAttributeFlags() & 0x7) == 0x6 ? (filterFlags & 0x10) != 0x0 : (filterFlags & 0x20) != 0x0) && matchesParameters(constructorMember, filterFlags, callConvention, types) && (!prefixLookup || nameMatches(constructorMember, lookupName, ignoreCase))) {
                result.addItem(constructorMember);
            }
            count = ++index;
        }
        return (ConstructorInfo[]) result.toArray(new ConstructorInfo[0]);
    }

    /**
     * Builds type attribute bits from classType: 32 for an interface, 0x80 for a non-interface
     * abstract class and 0x100 for final. Nested classes add 2, 3, 4 or 5 for public, private,
     * protected or package access; a top-level class adds 1 only when public. Example: a public
     * final nested class gives 0x100 | 0x2 = 0x102.
     */
    private int computeAttributes() {
        int flags = 0;
        final int modifiers = this.classType.getModifiers();
        if (this.classType.isInterface()) {
            flags = 32;
        }
        if (Modifier.isAbstract(modifiers) && !this.classType.isInterface()) {
            flags |= 0x80;
        }
        if (Modifier.isFinal(modifiers)) {
            flags |= 0x100;
        }
        if (this.classType.getDeclaringClass() != null) {
            if (Modifier.isPublic(modifiers)) {
                flags |= 0x2;
            }
            else if (Modifier.isPrivate(modifiers)) {
                flags |= 0x3;
            }
            else if (Modifier.isProtected(modifiers)) {
                flags |= 0x4;
            }
            else {
                flags |= 0x5;
            }
        }
        else if (Modifier.isPublic(modifiers)) {
            flags |= 0x1;
        }
        return flags;
    }

    /**
     * Creates the cache on the first call and returns that same instance on every later call.
     */
    private OwnerType getMemberCache() {
        if (memberCache == null) {
            memberCache = new OwnerType(this.classType);
        }
        return memberCache;
    }

    /**
     * A null types array accepts any parameter list. When lengths differ, at least one of bits
     * 0x3300 must be set. More arguments than parameters then need calling-convention bit 0x2 on
     * the member, and fewer need flag 0x40000 plus an optional parameter at index types.length.
     * Example: one type against a two-parameter method, with 0x40000 and a 0x3300 bit set, passes
     * only if the second parameter is optional.
     */
    private static boolean matchesParameters(final DeclaringMethodInfo declaringMethodInfo, final int flags, final int callConvention, final RuntimeType2[] types) {
        boolean matched = false;
        if ((callConvention & 0x3) != 0x0 || (((callConvention & 0x2) == 0x0 || (declaringMethodInfo.getCallingConvention() & 0x2) != 0x0) && ((callConvention & 0x1) == 0x0 || (declaringMethodInfo.getCallingConvention() & 0x1) != 0x0))) {
            if (types == null) {
                matched = true;
            }
            else {
                final ParameterInfo[] parameters = declaringMethodInfo.getParameters();
                if (types.length != parameters.length) {
                    if ((flags & 0x3300) == 0x0) {
                        return matched;
                    }
                    boolean mismatch = false;
                    if (types.length > parameters.length) {
                        if ((declaringMethodInfo.getCallingConvention() & 0x2) == 0x0) {
                            mismatch = true;
                        }
                    }
                    else if ((0x40000 & flags) == 0x0) {
                        mismatch = true;
                    }
                    else if (!parameters[types.length].isOptional()) {
                        mismatch = true;
                    }
                    // Every mismatch found above rejects the member.
                    if (mismatch) {
                        if (parameters.length != 0 && types.length >= parameters.length - 1 && !parameters[parameters.length - 1].getParameterType().isArray()) {
                            return matched;
                        }
                        return matched;
                    }
                }
                else if ((0x10000 & flags) != 0x0 && (flags & 0x100) == 0x0) {
                    int count = 0;
                    int index = 0;
                    while (count < parameters.length) {
                        if (types[index] != null && parameters[index].getParameterType() != types[index]) {
                            return matched;
                        }
                        count = ++index;
                    }
                }
            }
            // Reached when the member passes, including length differences that the rules above
            // tolerated.
            matched = true;
        }
        return matched;
    }

    /** The constructor lookup by the types of a general type list: these are runtime types here. */
    @Override
    public ConstructorInfo getConstructorImpl(final int flags, final Binder binder, final int callConvention, final TypeInfo[] types, final FlagArray[] modifiers) {
        return this.getConstructorImpl(flags, binder, callConvention, toRuntimeTypes(types), modifiers);
    }

    /** The method lookup by the types of a general type list. */
    @Override
    public MethodSymbol getMethodImpl(final String name, final int flags, final Binder binder, final int callConvention, final TypeInfo[] types, final FlagArray[] modifiers) {
        return this.getMethodImpl(name, flags, binder, callConvention, toRuntimeTypes(types), modifiers);
    }

    /** The property lookup by a general return type and type list. */
    @Override
    public AbstractMember getPropertyImpl(final String name, final int flags, final Binder binder, final TypeInfo returnType, final TypeInfo[] types, final FlagArray[] modifiers) {
        return this.getPropertyImpl(name, flags, binder, (RuntimeType2) returnType, toRuntimeTypes(types), modifiers);
    }

    /**
     * Casts each entry into a new array of the same length, so a null array stays null and null
     * entries stay null; an entry that is not a RuntimeType2 throws ClassCastException.
     */
    private static RuntimeType2[] toRuntimeTypes(final TypeInfo[] types) {
        if (types == null) {
            return null;
        }
        final RuntimeType2[] runtimeTypes = new RuntimeType2[types.length];
        for (int i = 0; i < types.length; i++) {
            runtimeTypes[i] = (RuntimeType2) types[i];
        }
        return runtimeTypes;
    }

    /**
     * Asks findConstructors with calling-convention mask 3 rather than callConvention, and reads
     * types.length, so types must be non-null. For an empty types array, a lone constructor with
     * no parameters is returned directly. Otherwise bit 0x10000 selects exact binding, and
     * anything else goes through binder, or the default binder when binder is null. No candidates
     * gives null.
     */
    @Override
    public ConstructorInfo getConstructorImpl(final int flags, final Binder binder, final int callConvention, final RuntimeType2[] types, final FlagArray[] modifiers) {
        final ConstructorInfo[] constructors = this.findConstructors((String)null, flags, 3, types, false);
        final Binder defaultBinder = (binder == null) ? RuntimeType2.getDefaultBinder() : binder;
        ConstructorInfo constructorInfo;
        if (constructors.length == 0) {
            constructorInfo = null;
        }
        else {
            if (types.length == 0 && constructors.length == 1) {
                final ParameterInfo[] parameters = constructors[0].getParameters();
                if (parameters == null || parameters.length == 0) {
                    return constructors[0];
                }
            }
            if ((flags & 0x10000) != 0x0) {
                constructorInfo = TypeUtil.castAs(DefaultBinder.exactBinding(constructors, types, modifiers), ConstructorInfo.class);
            }
            else {
                constructorInfo = TypeUtil.castAs(defaultBinder.selectMethod(flags, constructors, types, modifiers), ConstructorInfo.class);
            }
        }
        return constructorInfo;
    }

    /**
     * Bits computed by computeAttributes at construction.
     */
    @Override
    public int getAttributeBits() {
        return this.attributes;
    }

    /**
     * True when ReflectionTypeMatcher.unboxedType returns non-null for classType, which for a
     * primitive class is its boxed class.
     */
    @Override
    public boolean checkPrimitive() {
        return ReflectionTypeMatcher.unboxedType(this.classType) != null;
    }

    /**
     * No candidates gives null, and a single candidate with null or empty types is returned as is.
     * A non-null types array, or several candidates with empty types, goes to selectMethod on
     * binder or the default binder. Several candidates with null types skip the binder: all must
     * share name and signature with the first, and the most derived one is returned.
     */
    @Override
    public MethodSymbol getMethodImpl(final String name, final int flags, final Binder binder, final int callConvention, final RuntimeType2[] types, final FlagArray[] modifiers) {
        final MethodSymbol[] methods = this.findMethods(name, flags, callConvention, types, false);
        MethodSymbol methodSymbol;
        if (methods.length == 0) {
            methodSymbol = null;
        }
        else if ((types != null && types.length != 0) || methods.length != 1) {
            if (types != null || methods.length <= 1) {
                methodSymbol = TypeUtil.castAs(((binder == null) ? RuntimeType2.getDefaultBinder() : binder).selectMethod(flags, methods, types, modifiers), MethodSymbol.class);
            }
            else {
                // without argument types all candidates must share one signature
                int index;
                int next;
                // index and next advance together by one, so each candidate from the second onward
                // is compared with the first.
                for (index = 1; index < methods.length; index = ++next) {
                    if (!DefaultBinder.compareMethodSigAndName(methods[index], methods[0])) {
                        throw new AmbiguousMatchException(Member.decodeText(""));
                    }
                    next = index;
                }
                methodSymbol = TypeUtil.castAs(DefaultBinder.findMostDerivedMethod(methods, methods.length), MethodSymbol.class);
            }
        }
        else {
            methodSymbol = methods[0];
        }
        return methodSymbol;
    }

    /**
     * The name is required. findProperties has already filtered candidates by index-parameter
     * count when types is non-null. With null or empty types, a single candidate is returned
     * unless returnType is given and differs from its return type, which yields null. Several
     * candidates then need a returnType, or the call is ambiguous. Remaining cases use
     * exactPropertyBinding when 0x10000 is set, and otherwise the given or default binder.
     */
    @Override
    public AbstractMember getPropertyImpl(final String name, final int flags, final Binder binder, final RuntimeType2 returnType, final RuntimeType2[] types, final FlagArray[] modifiers) {
        if (name == null) {
            throw new NullValueException();
        }
        final AbstractMember[] properties = this.findProperties(name, flags, types, false);
        final Binder defaultBinder = (binder == null) ? RuntimeType2.getDefaultBinder() : binder;
        AbstractMember abstractMember;
        if (properties.length == 0) {
            abstractMember = null;
        }
        else {
            if (types == null || types.length == 0) {
                if (properties.length == 1) {
                    return (returnType != null && returnType != properties[0].getReturnType()) ? null : properties[0];
                }
                if (returnType == null) {
                    throw new AmbiguousMatchException(GeometryProvider.decodeText(""));
                }
            }
            if ((flags & 0x10000) != 0x0) {
                abstractMember = DefaultBinder.exactPropertyBinding(properties, returnType, types, modifiers);
            }
            else {
                abstractMember = defaultBinder.selectProperty(flags, properties, returnType, types, modifiers);
            }
        }
        return abstractMember;
    }

    /**
     * True for Java array classes and for classes that extend ArrayBase2.
     */
    @Override
    public boolean checkArray() {
        return this.classType.isArray() || ArrayBase2.class.isAssignableFrom(this.classType);
    }

    @Override
    public Annotation[] getAnnotations() {
        return this.classType.getAnnotations();
    }

    /**
     * Counts how deeply the Java array type nests; int[][] gives 2. Only Java array classes
     * qualify, so anything else, ArrayBase2 subclasses included, throws ArgumentException.
     */
    @Override
    public int getArrayRank() {
        if (!this.classType.isArray()) {
            throw new ArgumentException();
        }
        int rank = 0;
        Class<?> componentType = this.classType;
        while (componentType.isArray()) {
            componentType = componentType.getComponentType();
            rank = rank + 1;
        }
        return rank;
    }

    /**
     * Returns the shared ClassPathResources instance, whatever the class.
     */
    @Override
    public ClassPathResources getAssembly() {
        return ClassPathResources.getInstance();
    }

    /**
     * Type of the superclass of classType, or null when Class.getSuperclass returns null, as for
     * Object or an interface.
     */
    @Override
    public RuntimeType2 getBaseType() {
        return (this.classType.getSuperclass() != null) ? TypeUtil.typeOf(this.classType.getSuperclass()) : null;
    }

    /**
     * Every constructor that passes the flags, with no name filter and no parameter filter.
     */
    @Override
    public ConstructorInfo[] getConstructors(final int flags) {
        return this.findConstructors((String)null, flags, 3, (RuntimeType2[])null, false);
    }

    /**
     * attributeType must be non-null and its underlying system type a RuntimeType, or
     * NullValueException or ArgumentException is thrown; the annotation search itself is left to
     * AnnotationUtils.
     */
    @Override
    public Object[] getCustomAttributes(final RuntimeType2 attributeType, final boolean inherit) {
        if (attributeType == null) {
            throw new NullValueException(Member.decodeText(""));
        }
        final RuntimeType runtimeType = TypeUtil.castAs(attributeType.getUnderlyingSystemType(), RuntimeType.class);
        if (runtimeType == null) {
            throw new ArgumentException(GeometryProvider.decodeText(""), Member.decodeText(""));
        }
        return AnnotationUtils.getTypeAnnotations(this, runtimeType, inherit);
    }

    /**
     * Passes the type of Object as the attribute type to AnnotationUtils.
     */
    @Override
    public Object[] getCustomAttributes(final boolean inherit) {
        return AnnotationUtils.getTypeAnnotations(this, TypeUtil.typeOf(Object.class), inherit);
    }

    @Override
    public RuntimeType2 getDeclaringType() {
        return this.declaringType;
    }

    /**
     * Component type for Java arrays; null otherwise, ArrayBase2 subclasses included.
     */
    @Override
    public RuntimeType2 getElementType() {
        return this.classType.isArray() ? TypeUtil.typeOf(this.classType.getComponentType()) : null;
    }

    /**
     * Exact or case-insensitive name only, never a prefix. A null name throws, a second candidate
     * passing the attribute test throws AmbiguousMatchException, and no candidate gives null.
     */
    @Override
    public EventInfo getEvent(final String name, final int flags) {
        if (name == null) {
            throw new NullValueException();
        }
        final String[] nameRef = { name };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        resolveName(flags, nameRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List<EventEntry> candidates = this.getMemberCache().getEvents(lookupType, lookupName);
        final int filterFlags = flags ^ 0x2;
        int count = 0;
        int index = 0;
        EventEntry match = null;
        while (count < candidates.size()) {
            final EventEntry eventEntry = candidates.get_Item(index);
            if ((eventEntry.getAttributeFlags() & filterFlags) == eventEntry.getAttributeFlags()) {
                if (match != null) {
                    throw new AmbiguousMatchException(Member.decodeText(""));
                }
                match = eventEntry;
            }
            count = ++index;
        }
        return match;
    }

    @Override
    public EventInfo[] getEvents(final int flags) {
        return this.findEvents(null, flags, false);
    }

    /**
     * Unlike getEvent, several matches are allowed when they come from different declaring types;
     * only the most derived survives.
     */
    @Override
    public FieldInfo getField(final String name, final int flags) {
        if (name == null) {
            throw new NullValueException();
        }
        final String[] nameRef = { name };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        resolveName(flags, nameRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List<ReflectionFieldInfo> candidates = this.getMemberCache().getFields(lookupType, lookupName);
        final int filterFlags = flags ^ 0x2;
        int index = 0;
        FieldInfo match = null;
        boolean ambiguousInterface = false;
        while (index < candidates.size()) {
            final ReflectionFieldInfo reflectionFieldInfo = candidates.get_Item(index);
            if ((reflectionFieldInfo.getAttributeFlags() & filterFlags) == reflectionFieldInfo.getAttributeFlags()) {
                if (match != null) {
                    // Two hits declared on the same type are always ambiguous.
                    if (reflectionFieldInfo.getDeclaringType() == match.getDeclaringType()) {
                        throw new AmbiguousMatchException(GeometryProvider.decodeText(""));
                    }
                    // Records a clash between two interface-declared fields; it only matters if an
                    // interface field is still the winner at the end.
                    if (match.getDeclaringType().isInterface() && reflectionFieldInfo.getDeclaringType().isInterface()) {
                        ambiguousInterface = true;
                    }
                }
                // prefer the field declared on the most derived type
                if (match == null || reflectionFieldInfo.getDeclaringType().isSubclassOf(match.getDeclaringType()) || match.getDeclaringType().isInterface()) {
                    match = reflectionFieldInfo;
                }
            }
            index++;
        }
        // Example: matches in order from interfaces I, J, then class C set the flag at J, and C
        // then replaces J, so C is returned. With no class field, J wins and the call throws.
        if (ambiguousInterface && match.getDeclaringType().isInterface()) {
            throw new AmbiguousMatchException(Member.decodeText(""));
        }
        return match;
    }

    @Override
    public FieldInfo[] getFields(final int flags) {
        return this.findFields(null, flags, false);
    }

    /**
     * Uses javaClass, so a primitive reports its own name rather than its boxed class's name.
     */
    @Override
    public String getFullName() {
        return this.getJavaClass().getName();
    }

    /**
     * Returns whatever the superclass implementation gives.
     */
    @Override
    public RuntimeType2[] getGenericArguments() {
        return super.getGenericArguments();
    }

    /**
     * Mask 0x30 admits public and non-public interfaces, and ignoreCase adds bit 0x1; prefixes are
     * never used. The namespace is checked when splitFullName finds one, and a second match throws
     * AmbiguousMatchException.
     */
    @Override
    public RuntimeType2 getInterface(final String fullName, final boolean ignoreCase) {
        if (fullName == null) {
            throw new NullValueException();
        }
        final int flags = 0x30 | (ignoreCase ? 1 : 0);
        final String[] nameRef = { "" };
        final String[] namespaceRef = { "" };
        splitFullName(fullName, nameRef, namespaceRef);
        final String simpleName = nameRef[0];
        final String namespace = namespaceRef[0];
        final int[] lookupTypeRef = { 0 };
        // resolveName overwrites this with a value derived from bit 0x1, so the initial value has
        // no effect.
        final boolean[] ignoreCaseRef = { ignoreCase };
        resolveName(flags, nameRef, ignoreCaseRef, lookupTypeRef);
        final String lookupName = nameRef[0];
        final boolean lowerCased = ignoreCaseRef[0];
        final int lookupType = lookupTypeRef[0];
        final List<RuntimeType> candidates = this.getMemberCache().getInterfaces(lookupType, lookupName);
        int count = 0;
        int index = 0;
        RuntimeType match = null;
        while (count < candidates.size()) {
            final RuntimeType type = candidates.get_Item(index);
            if (matchesTypeFilter(type, flags, lookupName, false, namespace)) {
                if (match != null) {
                    throw new AmbiguousMatchException(GeometryProvider.decodeText(""));
                }
                match = type;
            }
            count = ++index;
        }
        return match;
    }

    /**
     * Fetches every interface in mode 0 with a null name and copies them into an array in cache
     * order.
     */
    @Override
    public RuntimeType2[] getInterfaces() {
        final OwnerType memberCache = this.getMemberCache();
        final List<RuntimeType> interfaces = memberCache.getInterfaces(0, (String)null);
        final RuntimeType2[] result = new RuntimeType2[interfaces.size()];
        int count = 0;
        int index = 0;
        while (count < interfaces.size()) {
            final RuntimeType2 type = interfaces.get_Item(index);
            count++;
            result[index] = type;
            index = count;
        }
        return result;
    }

    @Override
    public Class getJavaClass() {
        return this.javaClass;
    }

    /**
     * Each bit of memberTypes turns on one finder, with prefix lookups allowed: 0x8 methods, 0x1
     * constructors, 0x10 properties, 0x2 events, 0x4 fields, and 0x20 or 0x80 nested types.
     * Exactly 1, 2, 4, 8, 16, 32 or 128 return that kind's array, and exactly 9 returns methods
     * followed by constructors. Any other value concatenates methods, constructors, properties,
     * events, fields and nested types, in that order.
     */
    @Override
    public MemberInfo[] getMember(final String name, final int memberTypes, final int flags) {
        if (name == null) {
            throw new NullValueException();
        }
        MethodSymbol[] methods = new MethodSymbol[0];
        ConstructorInfo[] constructorInfos = new ConstructorInfo[0];
        AbstractMember[] properties = new AbstractMember[0];
        EventInfo[] events = new EventInfo[0];
        FieldInfo[] fields = new FieldInfo[0];
        RuntimeType2[] nestedTypes = new RuntimeType2[0];
        if ((memberTypes & 0x8) != 0x0) {
            methods = this.findMethods(name, flags, 3, (RuntimeType2[])null, true);
        }
        if ((memberTypes & 0x1) != 0x0) {
            constructorInfos = this.findConstructors(name, flags, 3, (RuntimeType2[])null, true);
        }
        if ((memberTypes & 0x10) != 0x0) {
            properties = this.findProperties(name, flags, (RuntimeType2[])null, true);
        }
        if ((memberTypes & 0x2) != 0x0) {
            events = this.findEvents(name, flags, true);
        }
        if ((memberTypes & 0x4) != 0x0) {
            fields = this.findFields(name, flags, true);
        }
        if ((memberTypes & 0xA0) != 0x0) {
            nestedTypes = this.findNestedTypes(name, flags, true);
        }
        MemberInfo[] result;
        if (memberTypes == 1) {
            result = constructorInfos;
        }
        else if (memberTypes == 2) {
            result = events;
        }
        else if (memberTypes == 4) {
            result = fields;
        }
        else if (memberTypes == 8) {
            result = methods;
        }
        else if (memberTypes == 9) {
            final DeclaringMethodInfo[] methodBases = new DeclaringMethodInfo[methods.length + constructorInfos.length];
            System.arraycopy(methods, 0, methodBases, 0, methods.length);
            System.arraycopy(constructorInfos, 0, methodBases, methods.length, constructorInfos.length);
            result = methodBases;
        }
        else if (memberTypes == 16) {
            result = properties;
        }
        else if (memberTypes == 32) {
            result = nestedTypes;
        }
        else if (memberTypes == 128) {
            result = nestedTypes;
        }
        else {
            // Example: memberTypes 0x14 with 2 properties and 3 fields gives 5 entries, properties
            // at 0..1 and fields at 2..4; the kinds not asked for stay empty arrays and add
            // nothing.
            final MemberInfo[] allMembers = new MemberInfo[methods.length + constructorInfos.length + properties.length + events.length + fields.length + nestedTypes.length];
            int offset = 0;
            if (methods.length > 0 ) {
                System.arraycopy(methods, 0, allMembers, 0, methods.length);
            }
            offset += methods.length;
            if (constructorInfos.length > 0) {
                System.arraycopy(constructorInfos, 0, allMembers, offset, constructorInfos.length);
            }
            offset += constructorInfos.length;
            if ( properties.length > 0) {
                System.arraycopy(properties, 0, allMembers, offset, properties.length);
            }
            offset += properties.length;
            if (events.length > 0) {
                System.arraycopy(events, 0, allMembers, offset, events.length);
            }
            offset += events.length;
            if (fields.length > 0) {
                System.arraycopy(fields, 0, allMembers, offset, fields.length);
            }
            offset += fields.length;
            if (nestedTypes.length > 0) {
                System.arraycopy(nestedTypes, 0, allMembers, offset, nestedTypes.length);
            }
            final int end = offset + nestedTypes.length;
            result = allMembers;
        }
        return result;
    }

    /**
     * No name filter, so every finder uses lookup mode 0. Results are concatenated in the same
     * order as getMember; zero-length arraycopy calls leave the array unchanged.
     */
    @Override
    public MemberInfo[] getMembers(final int flags) {
        final MethodSymbol[] methods = this.findMethods((String)null, flags, 3, (RuntimeType2[])null, false);
        final ConstructorInfo[] constructors = this.findConstructors((String)null, flags, 3, (RuntimeType2[])null, false);
        final AbstractMember[] properties = this.findProperties((String)null, flags, (RuntimeType2[])null, false);
        final EventInfo[] events = this.findEvents((String)null, flags, false);
        final FieldInfo[] fields = this.findFields((String)null, flags, false);
        final RuntimeType2[] nestedTypes = this.findNestedTypes((String)null, flags, false);
        final MemberInfo[] members = new MemberInfo[methods.length + constructors.length + properties.length + events.length + fields.length + nestedTypes.length];
        int offset = 0;
        System.arraycopy(methods, 0, members, offset, methods.length);
        offset += methods.length;
        System.arraycopy(constructors, 0, members, offset, constructors.length);
        offset += constructors.length;
        System.arraycopy(properties, 0, members, offset, properties.length);
        offset += properties.length;
        System.arraycopy(events, 0, members, offset, events.length);
        offset += events.length;
        System.arraycopy(fields, 0, members, offset, fields.length);
        offset += fields.length;
        System.arraycopy(nestedTypes, 0, members, offset, nestedTypes.length);
        final int end = offset + nestedTypes.length;
        return members;
    }

    /**
     * Calling-convention mask 3 and no types, so only attribute bits and visibility flags decide.
     */
    @Override
    public MethodSymbol[] getMethods(final int flags) {
        return this.findMethods((String)null, flags, 3, (RuntimeType2[])null, false);
    }

    /**
     * Always returns null.
     */
    @Override
    public AttributeProvider getModule() {
        return null;
    }

    /**
     * Simple name of javaClass, which leaves out the enclosing class of a nested class.
     */
    @Override
    public String getName() {
        return this.getJavaClass().getSimpleName();
    }

    /**
     * Package name of javaClass; matchesTypeFilter compares it against the namespace split from a
     * full name.
     */
    @Override
    public String getNamespace() {
        return this.getJavaClass().getPackage().getName();
    }

    /**
     * Single-result form of findNestedTypes without prefix support. A null fullName throws, and a
     * second match throws AmbiguousMatchException.
     */
    @Override
    public RuntimeType2 getNestedType(final String fullName, final int flags) {
        if (fullName == null) {
            throw new NullValueException();
        }
        final String[] namespaceRef = { "" };
        final String[] nameRef = { "" };
        final boolean[] ignoreCaseRef = { false };
        final int[] lookupTypeRef = { 0 };
        // Clears bit 0x8, as findNestedTypes does.
        final int typeFlags = flags & 0xFFFFFFF7;
        splitFullName(fullName, nameRef, namespaceRef);
        final String namespace = namespaceRef[0];
        final String simpleName = nameRef[0];
        resolveName(typeFlags, nameRef, ignoreCaseRef, lookupTypeRef);
        final int lookupType = lookupTypeRef[0];
        final String lookupName = nameRef[0];
        final boolean ignoreCase = ignoreCaseRef[0];
        final List<RuntimeType> candidates = this.getMemberCache().getNestedTypes(lookupType, lookupName);
        int index = 0;
        RuntimeType match = null;
        while (index < candidates.size()) {
            final RuntimeType type = candidates.get_Item(index);
            if (matchesTypeFilter(type, typeFlags, lookupName, false, namespace)) {
                if (match != null) {
                    throw new AmbiguousMatchException(Member.decodeText(""));
                }
                match = type;
            }
            index++;
        }
        return match;
    }

    /**
     * Every nested type passing the flags, with no name or namespace filter.
     */
    @Override
    public RuntimeType2[] getNestedTypes(final int flags) {
        return this.findNestedTypes((String)null, flags, false);
    }

    @Override
    public AbstractMember[] getProperties(final int flags) {
        return this.findProperties((String)null, flags, (RuntimeType2[])null, false);
    }

    /**
     * Same as the declaring type, so for any RuntimeType the declaring and reflected types are
     * equal and isMemberMatch never treats a nested type as inherited.
     */
    @Override
    public RuntimeType2 getReflectedType() {
        return this.getDeclaringType();
    }

    /**
     * Boxed type's object for primitives, otherwise this instance.
     */
    @Override
    public RuntimeType2 getUnderlyingSystemType() {
        return this.underlyingSystemType;
    }

    /**
     * Always throws NotImplementedException.
     */
    @Override
    public Object invokeMember(final String name, final int flags, final Binder binder, final Object target, final Object[] args, final FlagArray[] modifiers, final CultureInfo culture, final String[] namedParameters) {
        throw new NotImplementedException();
    }

    /**
     * Uses the same argument checks as getCustomAttributes, then asks
     * AnnotationUtils.hasTypeAnnotations.
     */
    @Override
    public boolean isDefined(final RuntimeType2 attributeType, final boolean inherit) {
        if (attributeType == null) {
            throw new NullValueException(GeometryProvider.decodeText(""));
        }
        final RuntimeType runtimeType = TypeUtil.castAs(attributeType.getUnderlyingSystemType(), RuntimeType.class);
        if (runtimeType == null) {
            throw new ArgumentException(Member.decodeText(""), GeometryProvider.decodeText(""));
        }
        return AnnotationUtils.hasTypeAnnotations(this, runtimeType, inherit);
    }

    /**
     * True only when classType declares its own type parameters; a class that just extends a
     * parameterized type has none.
     */
    @Override
    public boolean isGenericType() {
        return this.classType.getTypeParameters().length > 0;
    }

    /**
     * True when the superclass's isArray or isPointer reports true; otherwise isByRef decides.
     */
    @Override
    public boolean checkElementType() {
        return !super.isArray() && !super.isPointer() ? super.isByRef() : true;
    }
}
