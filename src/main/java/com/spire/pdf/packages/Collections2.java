/*
 * Static helpers that create Hashtable and ArrayList collections behind the IDictionary and IList
 * interfaces, copy enumerables and collections into new ones, compare strings through StringUtils2
 * and read system properties. The private constructor keeps the class from being instantiated.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IList;

import java.util.Iterator;

public final class Collections2
{
  /**
   * Computed once, when the class is loaded, from SystemEnvironment.getLineSeparator().
   */
  public static final String SystemName = readSystemName();

  private static String readSystemName()
  {
    return SystemEnvironment.getLineSeparator();
  }

  private Collections2()
  {
  }

  public static int compareIgnoreCase(String a, String b)
  {
    // Delegates to StringUtils2.compareInvariantCase with its flag set to true.
    return StringUtils2.compareInvariantCase(a, b, true);
  }

  public static String tryResolve(String name)
  {
    String value = null;
    // A lookup that throws a RuntimeException yields null instead of propagating.
    try { value = SystemEnvironment.getProperty(name); } catch(RuntimeException e) {}
    return value;
  }

  public static IDictionary newDictionary()
  {
    return new Hashtable();
  }

  public static IDictionary newDictionaryWithCapacity(int capacity)
  {
    return new Hashtable(capacity);
  }

  public static IList newList()
  {
    return new ArrayList();
  }

  public static IList newListWithCapacity(int capacity)
  {
    return new ArrayList(capacity);
  }

  /**
   * Walks the iterator in order, so the list keeps the enumeration order; an empty enumerable
   * gives an empty list.
   */
  public static IList toList(IEnumerable items)
  {
    ArrayList list = new ArrayList();
    Iterator iterator = items.iterator();
    while (iterator.hasNext()) list.addItem(iterator.next());
    return list;
  }

  public static IList copyToList(ICollection items)
  {
    return new ArrayList(items);
  }

  public static IDictionary copyDictionary(IDictionary items)
  {
    return new Hashtable(items);
  }

  /**
   * Returns the exception rather than throwing it, so the caller has to throw it.
   */
  public static com.spire.ms.System.Exception newException(String message)
  {
    return new UnsupportedOperation(message);
  }
}
