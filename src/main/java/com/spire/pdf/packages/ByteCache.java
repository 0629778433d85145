package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.ICollection;

public class ByteCache {
  
  public static Hashtable cache;
  
  public static Object    lock;
  
  static {
    cache = new Hashtable();
    lock = new Object();
  }

  public static byte[] findBytesByName(String name) {
    synchronized (lock) {
      for (CacheEntry entry : (ICollection<CacheEntry>) cache.getValues()) {
        if (StringUtils2.equalsNullSafe(entry.getName(), name)
                && entry.isAvailable()) {
          entry.touch();
          return entry.getBytes();
        }
      }
      return null;
    }
  }
  
  public static void storeBytes(String name, byte[] bytes) {
    synchronized (lock) {
      String key = BigEndianReader.bytesToStringAll(bytes);
      CacheEntry entry = (CacheEntry) cache.get_Item(key);
      if (entry == null)
        cache.addItem(key, new CacheEntry(name, bytes));
      else if (StringUtils2.equalsNullSafe(entry.getName(), name))
        entry.touch();
      else {
        entry.dispose();
        cache.removeItem(key);
        cache.addItem(key, new CacheEntry(name, bytes));
      }
    }
  }
  
  private static CacheEntry findEntry(TlsConnectionState context, boolean remove) {
    
    if (context == null)
      return null;
    
    byte[] key = context.getPreMasterSecret();
    if (key == null || key.length == 0)
      return null;
    
    String keyText = BigEndianReader.bytesToStringAll(key);
    CacheEntry entry = (CacheEntry) cache.get_Item(keyText);
    if (entry == null)
      return null;
    
    if (!StringUtils2.equalsNullSafe(context.getCompressionState()
            .getAlgorithm(), entry.getName()))
      return null;
    
    if (remove && !entry.isAvailable()) {
      entry.dispose();
      cache.removeItem(keyText);
      return null;
    }
    
    return entry;
  }

  public static boolean tryLoad(TlsConnectionState context) {

    synchronized (lock) {
      boolean loaded = true;
      CacheEntry entry = findEntry(context, true);
      if (entry == null)
        loaded = false;
      else {
        entry.attach(context);
        entry.touch();
      }
      return loaded;
    }
  }
  
  public static boolean tryUpdate(TlsConnectionState context) {
    synchronized (lock) {
      boolean updated = false;
      CacheEntry entry = findEntry(context, false);
      if (entry != null) {
        entry.refresh(context);
        entry.touch();
        updated = true;
      }
      return updated;
    }
  }
}
