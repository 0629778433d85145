/*
 * Shared cache that maps each Java class to a RuntimeType2, creating a RuntimeType on the first
 * request and returning that same object afterwards.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Reflection.RuntimeType;

import java.util.LinkedHashMap;

public final class TypeCache
{
  /**
   * Static, so all callers share it, and entries are never removed.
   */
  private final static LinkedHashMap<Class, RuntimeType2> cache =
    new LinkedHashMap<Class, RuntimeType2>();

  private TypeCache() {}

    private static void cacheType(Class key, RuntimeType2 type)
  {
    if (!cache.containsKey(key))
      cache.put(key, type);
  }

  private static boolean tryGetCached(Class key, ValueHolder5<RuntimeType2> value)
  {
    if (cache.containsKey(key)) {
      value.value = cache.get(key);
      return true;
    }
    else {
      return false;
    }
  }

  public static RuntimeType2 forType(Class<?> type)
  {
    // A null type throws NullValueException before any lookup.
    if (type == null)
      throw new NullValueException(ArgumentStrings.decodeString(""), MessageStrings.decodeString(""));

        ValueHolder5<RuntimeType2> type2 = new ValueHolder5<RuntimeType2>(null);
    // On a miss, a new RuntimeType is created and stored; cacheType keeps an entry that is already
    // present.
    if (!tryGetCached(type, type2))
    {
      type2.value = new RuntimeType(type);
      cacheType(type, type2.value);
    }
    return type2.value;
  }
}
