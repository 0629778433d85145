/*
 * Keeps static tables that map runtime types and names to TypeEntry objects, plus lazily filled
 * caches for types that are not registered up front. The static block fills typeInfos with
 * built-in types and builds infosByName from those entries' names plus extra aliases. It then
 * copies every name entry into unwrappedInfosByName as a nested variant. resolveTypeInfo is the
 * central lookup: it unwraps a Wrapper generic, honours an explicit type name, and otherwise falls
 * back from typeInfos to a settings-registry cache. On a miss it creates and caches a new entry.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.DateTime;

/**
 * Registry of type information.
 *
 */
public class TypeInfoRegistry {

	private static final String EMPTY_TEXT = "";
	private static final String EMPTY_KEY = "";
	
	/**
	 * getCacheForScope locks this monitor so that a scope's cache table is created and stored only
	 * once.
	 */
	public static Object cacheLock = new Object();

	// Type mappings
	public static Hashtable typeInfos = new Hashtable();
	/**
	 * Maps an explicit type name to the TypeEntry built for an array of that named type.
	 * resolveTypeInfo fills it lazily.
	 */
	public static Hashtable arrayTypeInfos = Hashtable
			.sync(new Hashtable());

	// Name mappings
	public static Hashtable infosByName;
	/**
	 * Name map whose entries are all marked nested. It is seeded from infosByName in the static
	 * block and extended by resolveTypeInfo when a Wrapper type is resolved under an explicit
	 * name.
	 */
	public static Hashtable unwrappedInfosByName;

	static {
		// typeInfos is replaced by the table Hashtable.sync returns before any entry is added, so
		// every entry below goes into that returned table.
		typeInfos = Hashtable.sync(typeInfos);
		// Each built-in entry is keyed by its own runtime type. The third constructor argument is
		// true except for Object, XmlNode and XfaRootNode.
		typeInfos.addItem(TypeUtil.typeOf(Boolean.class), new TypeEntry(
				TypeUtil.typeOf(Boolean.class), 
						SignerContext.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(Short.class), new TypeEntry(
				TypeUtil.typeOf(Short.class), 
						StringDecoder.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(Integer.class), new TypeEntry(
				TypeUtil.typeOf(Integer.class), 
						SignerContext.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(Long.class), new TypeEntry(
				TypeUtil.typeOf(Long.class), 
						StringDecoder.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(Float.class), new TypeEntry(
				TypeUtil.typeOf(Float.class), 
						SignerContext.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(Double.class), new TypeEntry(
				TypeUtil.typeOf(Double.class), EMPTY_KEY, true));
		typeInfos.addItem(TypeUtil.typeOf(DateTime.class), new TypeEntry(
				TypeUtil.typeOf(DateTime.class), 
						StringDecoder.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(DecimalValue.class), new TypeEntry(
				TypeUtil.typeOf(DecimalValue.class), EMPTY_KEY, true));
		typeInfos.addItem(TypeUtil.typeOf(QName.class), new TypeEntry(
				TypeUtil.typeOf(QName.class), 
					SignerContext.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(String.class), new TypeEntry(
				TypeUtil.typeOf(String.class), 
					StringDecoder.decodeString(EMPTY_KEY), true));
		// The ByteSource2 entry receives the String entry and this configured reader as extra
		// constructor arguments. The String entry must already be in typeInfos, and the order of
		// these statements ensures that.
		final XmlPatternReader reader = new XmlPatternReader();
		reader.setValue(SignerContext.decodeString(EMPTY_KEY));
		typeInfos.addItem(TypeUtil.typeOf(ByteSource2.class), new TypeEntry(
				TypeUtil.typeOf(ByteSource2.class), StringDecoder.decodeString(EMPTY_KEY),
				true, ((TypeEntry) typeInfos.get_Item(TypeUtil
						.typeOf(String.class))), reader));
		typeInfos.addItem(TypeUtil.typeOf(Byte.class), new TypeEntry(
				TypeUtil.typeOf(Byte.class), SignerContext.decodeString(EMPTY_KEY), true));
		// Character's fourth argument is whatever typeInfos holds at this moment for the
		// underlying system type of int.class, so that lookup sees only entries added above it.
		typeInfos.addItem(TypeUtil.typeOf(Character.class), new TypeEntry(
				TypeUtil.typeOf(Character.class), 
				StringDecoder.decodeString(EMPTY_KEY), true, (TypeEntry) typeInfos
						.get_Item(TypeUtil.typeOf(int.class)
								.getUnderlyingSystemType()), null));
		typeInfos.addItem(TypeUtil.typeOf(Object.class), new TypeEntry(
				TypeUtil.typeOf(Object.class), 
						SignerContext.decodeString(EMPTY_KEY), false));
		typeInfos.addItem(TypeUtil.typeOf(byte[].class), new TypeEntry(
				TypeUtil.typeOf(byte[].class), 
						StringDecoder.decodeString(EMPTY_KEY), true));
		typeInfos.addItem(TypeUtil.typeOf(XmlNode.class), new TypeEntry(
				TypeUtil.typeOf(XmlNode.class), SignerContext.decodeString(EMPTY_KEY),
				false));
		typeInfos.addItem(TypeUtil.typeOf(XfaRootNode.class), new TypeEntry(
				TypeUtil.typeOf(XfaRootNode.class), 
					StringDecoder.decodeString(EMPTY_KEY), false));

		// infosByName is a plain Hashtable built in this block, with each typeInfos entry re-keyed
		// by its getName() value.
		infosByName = new Hashtable();
		for (Object oEnumerator : typeInfos.getValues()) {
			TypeEntry info = (TypeEntry) oEnumerator;
			infosByName.addItem(info.getName(), info);
		}
		// Special cases
		infosByName
				.addItem(EMPTY_KEY, new TypeEntry(TypeUtil
						.typeOf(DateTime.class), EMPTY_KEY, true));
		// The alias entries are fresh DateTime, String or byte[] TypeEntry objects. They are
		// separate objects from the ones stored in typeInfos for the same types.
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(DateTime.class), StringDecoder.decodeString(EMPTY_KEY), true));//DateTime
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(DateTime.class), StringDecoder.decodeString(EMPTY_KEY), true));//DateTime
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(DateTime.class), StringDecoder.decodeString(EMPTY_KEY), true));//DateTime
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(EMPTY_KEY, new TypeEntry(TypeUtil
				.typeOf(String.class), EMPTY_KEY, true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(byte[].class), StringDecoder.decodeString(EMPTY_KEY), true));//byte[]
		infosByName.addItem(EMPTY_KEY, new TypeEntry(TypeUtil
				.typeOf(String.class), EMPTY_KEY, true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(byte[].class), StringDecoder.decodeString(EMPTY_KEY), true));//byte[]
		infosByName.addItem(SignerContext.decodeString(EMPTY_KEY), new TypeEntry(
				TypeUtil.typeOf(String.class), StringDecoder.decodeString(EMPTY_KEY), true));//String

		// This copy runs after all name entries exist, so it covers the aliases too. Each copy
		// keeps the original's type and name but gets true as its third argument whatever the
		// original had, and is marked nested.
		unwrappedInfosByName = Hashtable
				.sync(new Hashtable());
		for (Object oEnumerator : infosByName) {
			DictionaryEntry pair = (DictionaryEntry) oEnumerator;
			TypeEntry info = (TypeEntry) pair.getValue();
			TypeEntry unwrappedInfo = new TypeEntry(info
					.getType(), info.getName(), true);
			unwrappedInfo.setNested(true);
			unwrappedInfosByName.addItem(pair.getKey(), unwrappedInfo);
		}

	}
	
	/**
	 * Splits value around the separator positions reported by lastIndexOfString and indexOfFrom.
	 * ns[0] gets the text before the first match, or EMPTY_KEY when there is none. lexicalName[0]
	 * gets the text between the two matches, and prefix[0] gets the rest, starting at the second
	 * match. The arrays act as out parameters, so each needs length one or more. A missing second
	 * match throws InvalidStateException.
	 */
	public static void splitQualifiedName(String value,
			String[] lexicalName, String[] ns, String[] prefix) {
		int firstIndex = StringUtils2.lastIndexOfString(value, EMPTY_KEY);
		if (firstIndex == -1)
			ns[0] = EMPTY_KEY;
		else
			ns[0] = StringUtils2.substringRange(value, 0, firstIndex);
		int secondIndex = StringUtils2.indexOfFrom(value, EMPTY_KEY,
				firstIndex + 1);
		if (secondIndex == -1) {
			throw new InvalidStateException(StringUtils2.concatAll(
					StringDecoder.decodeString(EMPTY_KEY), value));
		}
		lexicalName[0] = StringUtils2.substringRange(value, firstIndex + 1,
				secondIndex - firstIndex - 1);
		prefix[0] = StringUtils2.substringFrom(value, secondIndex);
	}

	/**
	 * Kind 1 is treated as scalar. getTypeInfo builds and caches an entry for unknown types, so
	 * this check does not need a registered type.
	 */
	public static boolean isScalarType(final RuntimeType2 type) {
		return getTypeInfo(type).getKind() == 1;
	}

	public static TypeEntry getByName(String name) {
		return findByName(name, false);
	}

	/**
	 * Looks in infosByName first. A miss, or a hit whose type is a value type, is retried in
	 * unwrappedInfosByName when unwrapped is true and that table exists, and in infosByName
	 * otherwise. Only a miss on the retry throws. Because getByName passes false, its retry
	 * repeats the first lookup.
	 */
	public static TypeEntry findByName(String name,
			boolean unwrapped) {
		TypeEntry info = (TypeEntry) infosByName.get_Item(name);
		if (info == null || info.getType().isValueType()) {
			// This local variable shadows the static field, which is why the fallback side names
			// TypeInfoRegistry.infosByName explicitly.
			Hashtable infosByName = (unwrapped && unwrappedInfosByName != null) ? unwrappedInfosByName
					: TypeInfoRegistry.infosByName;
			info = (TypeEntry) infosByName.get_Item(name);
			if (info == null)
				throw new InvalidStateException(StringUtils2.concatAll(
					StringDecoder.decodeString(EMPTY_KEY), name, SignerContext.decodeString(EMPTY_KEY)));
		}

		return info;
	}

	/**
	 * Identity test: entries whose kind is not 1 always pass, and kind-1 entries pass only when
	 * they are the very object resolveTypeInfo returns for their type.
	 */
	public static boolean isCanonical(final TypeEntry info) {
		return resolveCanonical(info) == info;
	}

	/**
	 * Resolves a scalar type info to the one registered for its type.
	 */
	public static TypeEntry resolveCanonical(TypeEntry info) {
		if (info.getKind() == 1) {
			TypeEntry cInfo = resolveTypeInfo(info.getType(), null);
			if (cInfo != info) {
				info = cInfo;
			}
		}
		return info;
	}

	/**
	 * Lower-cases the first character of the given name and puts a fixed
	 * prefix in front of it.
	 */
	public static String toLowerCamelName(final String name) {
		// charAt(0) runs first, so a name of length zero throws StringIndexOutOfBoundsException.
		return StringUtils2.concatObjects(StringDecoder.decodeString(EMPTY_KEY),CharClassifier.toLower(
				name.charAt(0), CultureInfo.getCachedInvariant()) , StringUtils2.substringFrom(name, 1));
	}

	/**
	 * Converts the given name and then prepends a fixed prefix once for every
	 * level above one.
	 */
	public static String wrapNested(final String typeName, final int countQuantifiersBelow) {
		String name = toLowerCamelName(typeName);
		// Example: countQuantifiersBelow 3 runs the loop for i = 3 and i = 2, adding the prefix
		// twice. A count of 1 or less adds none.
		for (int i = countQuantifiersBelow; i > 1; i--) {
			name = StringUtils2.concatAll(SignerContext.decodeString(EMPTY_KEY), name);
		}
		return name;
	}

	public static TypeEntry createInfo(String localPart,
			String namespace, String prefix, int kind, TypeEntry base) {
		// Thin factory whose result is not stored in any of the registry tables.
		return new TypeEntry(localPart, namespace, prefix, kind, base);
	}

	public static Hashtable getDefaultCache() {
		return getCacheForScope(EMPTY_KEY);
	}

	public static Hashtable getSharedCache() {
		return getCacheForScope(EMPTY_KEY);
	}

	// Cache stored in the settings registry, created once under the lock
	public static Hashtable getCacheForScope(final String scopeKey) {
		// The first read is unlocked for the common case. The second read inside the lock stops
		// two threads that both saw null from each storing a different table, so callers racing on
		// first use get the same stored table.
		Hashtable cache = (Hashtable) SettingsRegistry
				.getInstance().getProperty(scopeKey);
		if (cache == null) {
			synchronized (cacheLock) {
				cache = (Hashtable) SettingsRegistry
						.getInstance().getProperty(scopeKey);
				if (cache == null) {
					cache = Hashtable.sync(new Hashtable());
					SettingsRegistry.getInstance().setProperty(scopeKey, cache);
				}
			}
		}
		return cache;
	}

	public static TypeEntry getTypeInfo(final RuntimeType2 type) {
		return resolveTypeInfo(type, null);
	}

	public static TypeEntry findInfoByName(final String name) {
		return (TypeEntry) infosByName.get_Item(name);
	}

	public static TypeEntry resolveTypeInfo(final RuntimeType2 type,
			String typeName) {
		// Lookups key on the underlying system type. javaType starts equal to it and changes only
		// for Wrapper<T>, where it becomes T and nestedType is set.
		final RuntimeType2 systemType = type.getUnderlyingSystemType();
		RuntimeType2 javaType = systemType;
		boolean nestedType = false;
		if (systemType.isGenericType()) {
			final RuntimeType2 rawType = systemType.getGenericTypeDefinition();
			if (rawType == TypeUtil.typeOf(Wrapper.class)) {
				nestedType = true;
				javaType = systemType.getGenericArguments()[0];
			}
		}
		TypeEntry info;
		// A non-empty typeName takes priority over the type's own registration, and getByName
		// throws if the name is unknown.
		if (typeName != null && typeName.length() != 0) {			
			final TypeEntry namedInfo = getByName(typeName);
			// An array resolved under the name of its element type gets a separate array entry,
			// named by toLowerCamelName of the element name, built once per name. A name whose
			// type is neither the array nor its element type is rejected.
			if (javaType.isArray() && javaType != namedInfo.getType()) {
				// Array type registered under the given name
				info = (TypeEntry) arrayTypeInfos.get_Item(typeName);
				if (info == null) {
					if (namedInfo.getType() != javaType.getElementType())
						throw new InvalidStateException(StringUtils2.concatObjects(
							SignerContext.decodeString(EMPTY_KEY), javaType.getElementType(), StringDecoder.decodeString(EMPTY_KEY),
								typeName, EMPTY_KEY));

					info = new TypeEntry(javaType, toLowerCamelName(namedInfo
							.getName()), false);
					arrayTypeInfos.set_Item(typeName, info);
				}
			} else if (nestedType) {
				// Wrapper with an explicit name: the nested entry stored under the named entry's
				// name is reused. Otherwise one is created for T, marked nested and stored, so
				// later calls get the same object.
				final TypeEntry calculated = (TypeEntry) TypeInfoRegistry.unwrappedInfosByName
						.get_Item(namedInfo.getName());
				if (calculated == null) {
					info = new TypeEntry(javaType, namedInfo.getName(), false);
					info.setNested(true);
					TypeInfoRegistry.unwrappedInfosByName.set_Item(
							namedInfo.getName(), info);
				} else {
					info = calculated;
				}
			} else {
				// The named entry is returned as is, without comparing its type to the requested
				// one.
				info = namedInfo;
			}
		} else {
			// Wrapper without a name: T is resolved recursively first. A nested entry is then
			// looked up under T's name in unwrappedInfosByName and then in the shared cache, and
			// on a miss one is created and stored in the shared cache. This path returns early.
			if (nestedType) {
				final TypeEntry baseInfo = getTypeInfo(javaType);
				if (baseInfo != null) {
					info = (TypeEntry) TypeInfoRegistry.unwrappedInfosByName
							.get_Item(baseInfo.getName());
					if (info == null) {
						info = (TypeEntry) getSharedCache().get_Item(
								baseInfo.getName());
					}
					if (info == null) {
						info = new TypeEntry(javaType, baseInfo.getName(),
								false);
						info.setNested(true);
						getSharedCache().set_Item(baseInfo.getName(), info);
					}
					return info;
				}
			}

			Object cacheObj = typeInfos.get_Item(systemType);
			// The instanceof test turns both a missing key and a value that is not a TypeEntry
			// into null.
			info = (cacheObj instanceof TypeEntry) ? ((TypeEntry) cacheObj)
					: null;
			if (info == null) {
				// Unregistered types are stored in the default cache under systemType, so their
				// derived entry is built on the first call and returned from the cache afterwards.
				Hashtable typeInfoCache = getDefaultCache();
				cacheObj = typeInfoCache.get_Item(systemType);
				info = (cacheObj instanceof TypeEntry) ? ((TypeEntry) cacheObj)
						: null;
				if (info == null) {
					// An array takes toLowerCamelName of its element's resolved name. Since the
					// element is resolved recursively, an array of arrays stacks the prefix.
					if (javaType.isArray()) {
						typeName = toLowerCamelName(getTypeInfo(
								javaType.getElementType()).getName());
					} else if (javaType.isGenericType()
							&& !javaType.isGenericTypeDefinition()) {
						// A constructed generic uses its name up to the backtick, mapped by
						// TypeNames.mapName, plus a fixed suffix, followed by each argument's name
						// in order. Example: List`1 with one argument gives mapName of List, then
						// the suffix, then that argument's name.
						typeName = StringUtils2.concatAll(TypeNames.mapName(StringUtils2
								.substringRange(
										javaType.getName(),
										0,
										StringUtils2.indexOfChar(javaType
												.getName(), '`'))),
								SignerContext.decodeString(EMPTY_KEY));
						for (RuntimeType2 argType : javaType
								.getGenericArguments()) {
							// Arguments that are neither arrays nor generics go through
							// TypeNames.mapName and TypeNameConverter.convert. Arrays and generics
							// use their resolved entry name, which also caches them.
							typeName = StringUtils2.concat(typeName,
									!argType.isArray() && !argType
											.isGenericType() ? TypeNameConverter
											.convert(TypeNames.mapName(argType.getName())) :
										getTypeInfo(argType).getName());
						}
					} else {
						typeName = TypeNames.mapName(javaType.getName());
					}
					// The new entry gets false as its third argument, like Object and the XML node
					// types in the static table.
					info = new TypeEntry(javaType, typeName, false);
					if (nestedType)
						info.setNested(true);
					typeInfoCache.set_Item(systemType, info);
				}
			}
		}
		return info;
	}
}
