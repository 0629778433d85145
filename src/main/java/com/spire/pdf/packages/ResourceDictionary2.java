/*
 * Holds PdfOptions objects in a Hashtable keyed by a TypedKey built from a type and a name. The
 * default object for a type is simply the entry stored under the StringUtils2.EMPTY name. putEntry
 * refuses a key that already has a non-null value. writeTo prints an opening text, then each key
 * followed by a space and its content, then a closing text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;

/**
 * 按类型和名称存储对象的词典。
 */
public class ResourceDictionary2 {
    private Hashtable entries;

    public ResourceDictionary2()
    {
        entries = new Hashtable();
    }

    /**
     * 创建结合类型和名称的密钥。
     */
    private TypedKey createKey(RuntimeType2 type, String name) {
        // A new key is made on every call, so lookups hit only if TypedKey compares and hashes by
        // type and name.
        return new TypedKey(type, name);
    }

    public PdfOptions getEntry(RuntimeType2 type, String name) {
        return (PdfOptions) entries.get_Item(createKey(type,name));
    }

    /**
     * 设置没有名称的默认对象。
     */
    public void setDefault(RuntimeType2 type, PdfOptions content) {
        putEntry(type, StringUtils2.EMPTY,content);
    }

    /**
     * 如果已设置，则返回没有名称的默认对象。
     */
    public PdfOptions getDefault(RuntimeType2 type) {
        return getEntry(type, StringUtils2.EMPTY);
    }

     /**
      * Backward pair walk XORing each pair's later character with 0x44 and the one before it with
      * 0x0a.
      */
     public static java.lang.String decodeString(java.lang.Object string) {
         java.lang.String text = (java.lang.String) string;
         int length = text.length();
         char[] chars = new char[length];
         int index = length - 1;
         // 从末尾开始，交替使用两个密钥进行异或
         while (index >= 0) {
             char current = text.charAt(index);
             int previous = index - 1;
             chars[index] = (char) (current ^ 0x44);
             if (previous < 0) {
                 break;
             }
             index = previous - 1;
             chars[previous] = (char) (text.charAt(previous) ^ 0xa);
         }

         return new java.lang.String(chars);
    }

    /**
     * <summary>
     * 将当前实例写入写入器。
     * </summary>
     * <param name="writer">写入器实例。</param>
     */
    public void writeTo(StrBuilder writer)
    {
        writer.append2(ExceptionMessages.decodeString(""));

        // Each content writes itself into the same writer, right after its key and the space.
        for (DictionaryEntry row : (Iterable<DictionaryEntry>) this.entries) {
            PdfOptions content = (PdfOptions) row.getValue();
            java.lang.Object key = row.getKey();
            Formattable formatKey = null;
            // Keys implementing Formattable are formatted with the invariant culture, so the text
            // does not depend on locale; other keys use toString.
            if (key instanceof Formattable) {

                formatKey = (Formattable)key;


            }

            writer.append2(formatKey != null ? formatKey.toString(null, CultureInfo.getCachedInvariant()) : key.toString()).appendChar(' ');
            content.writeTo(writer);
        }

        writer.append2(StringDecoder7.decodeString(""));
    }

    /**
     * 按类型和名称注册对象；若已存在则抛出异常。
     */
    public void putEntry(RuntimeType2 type, String name, PdfOptions content)
    {
        // A duplicate throws before anything is added, so the existing entry is kept.
        if (entries.get_Item(createKey(type,name)) != null)
            throw new com.spire.ms.System.Exception(StringDecoder7.decodeString(""));

        entries.addItem(createKey(type,name), content);
    }
}
