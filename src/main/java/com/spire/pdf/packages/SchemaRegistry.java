/*
 * Lazily builds one shared, ordered list of twelve ModeMatcher entries and uses it to map a name
 * to a ModeEnum. tryResolve takes the mode of the first matcher that accepts the name, and that
 * matcher is also handed the output array. If none matches, it reports NONE and copies the name to
 * the output unchanged.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.exporting.xps.schema.ImageBrush;

public class SchemaRegistry
{
  private static IGenericList<ModeMatcher> registry;
  private static Object lock = new Object();
  
  public static IGenericList<ModeMatcher> getRegistry()
  {
    // The first check skips the lock once the list exists. The second check, under the lock, lets
    // only one thread build the list.
    if (registry == null) {
      synchronized (lock)
      {
        if (registry == null)
        {
          registry = new List();
          registry.addItem(new ModeMatcher(ModeEnum.MS, ImageBrush.decodeString(""), TypeConverter.decryptString("")));
          registry.addItem(new ModeMatcher(ModeEnum.ALPHA, ImageBrush.decodeString("")));
          registry.addItem(new ModeMatcher(ModeEnum.BETA, TypeConverter.decryptString(""), ImageBrush.decodeString("")));
          registry.addItem(new ModeMatcher(ModeEnum.GAMMA, TypeConverter.decryptString("")));
          registry.addItem(new ModeMatcher(ModeEnum.DELTA, ImageBrush.decodeString("")));
          registry.addItem(new ModeMatcher(ModeEnum.EPSILON, TypeConverter.decryptString("")));
          registry.addItem(new ModeMatcher(ModeEnum.ZETA, ImageBrush.decodeString("")));
          registry.addItem(new ModeMatcher(ModeEnum.ETA, TypeConverter.decryptString("")));
          registry.addItem(new ModeMatcher(ModeEnum.THETA, ImageBrush.decodeString("")));
          registry.addItem(new ModeMatcher(ModeEnum.IOTA, TypeConverter.decryptString("")));
          registry.addItem(new ModeMatcher(ModeEnum.KAPPA, ImageBrush.decodeString("")));
          registry.addItem(new ModeMatcher(ModeEnum.LAMBDA, TypeConverter.decryptString("")));
        }
      }
    }
    return registry;
  }
  
  /**
   * format and output are one-element arrays used as out parameters. Matchers are tried in
   * registration order, so when several would accept a name, the earliest one decides the mode.
   */
  public static boolean tryResolve(String name, ModeEnum[] format, String[] output)
  {
    for (ModeMatcher schema : getRegistry())
    {
      if (schema.matches(name, output))
      {
        format[0] = schema.getMode();
        return true;
      }
    }
    // On no match, the caller gets the input name back unchanged, NONE, and false.
    output[0] = name;
    format[0] = ModeEnum.NONE;
    return false;
  }
}
