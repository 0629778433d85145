/*
 * A qualified name pairs a local part with a namespace URI, each turned from null into empty, and
 * fixes its hash at construction. Two parsers split "prefix:local" at the colon and resolve the
 * prefix through a namespace lookup, one backed by a Context2 and one by a node navigator.
 * Equality compares the cached hash first, then both parts.
 */
package com.spire.pdf.packages;

@Marker
public class QName {
      private String localPart;
      private String namespaceUri;
      private int hash;
    
      public static QName EMPTY = new QName();
    
    
      public QName() {
            this(StringUtils2.EMPTY, StringUtils2.EMPTY);
      }
    
      public QName(String localPart) {
            this(localPart, StringUtils2.EMPTY);
      }
    
      public QName(String localPart, String namespaceUri) {
            this.localPart = (localPart != null) ? localPart : StringUtils2.EMPTY;
            this.namespaceUri = (namespaceUri != null) ? namespaceUri : StringUtils2.EMPTY;
            // The fields are assigned only here, so the cached hash stays in step with the parts
            // that equals compares.
            this.hash = this.localPart.hashCode() ^ this.namespaceUri.hashCode();
      }
    
      public String getNamespaceUri() {
            return namespaceUri;
      }
    
      public String getLocalPart() {
            return localPart;
      }

      public boolean isEmpty() {
          return (localPart.length() == 0 && namespaceUri.length() == 0);
      }

    public static QName parseWithResolver(String value, Context2 nsContext) {
          boolean flag = false;
          return parseWithNamespace(value, nsContext, flag);
    }
    
      public static QName parseWithNamespace(String qualifiedName,
    	Context2 nsContext,
    	boolean silent)
      {
            QName qName;
            int idx = StringUtils2.indexOfChar(qualifiedName, ':');
            // With no colon and silent false, the name gets an empty namespace without consulting
            // nsContext; with silent true, even an unprefixed name is looked up under the empty
            // prefix.
            if (idx < 0 && !silent) {
                  qName = new QName(qualifiedName);
            }
            else {
                  String prefix = (idx < 0) ? StringUtils2.EMPTY : StringUtils2.substringRange(qualifiedName, 0, idx);
                  // For "a:b" the prefix is "a" and the local part "b"; for ":b" the prefix is
                  // empty and the local part "b".
                  String localName = (idx >= 0) ? StringUtils2.substringFrom(qualifiedName, idx + 1) : qualifiedName;
    
                  String namespaceUri = nsContext.lookupNamespace(prefix);
            // An unknown non-empty prefix is an error, while an unknown empty prefix falls back to
            // no namespace.
            if (namespaceUri == null) {
                  if (prefix.length() > 0) {
                        throw new ArgumentException(NumberParser.decodeString(""));
                  }
                  namespaceUri = StringUtils2.EMPTY;
            }
    
            qName = new QName(localName, namespaceUri);
            }
            return qName;
      }

    public static boolean notEquals(QName a, QName b) {
        return !equalsQName(a, b);
    }

      public static boolean equalsQName(QName a, QName b) {
          boolean result = true;
    
            // The same reference, including two nulls, counts as equal; a hash mismatch rejects
            // before any string comparison.
            if (a != b) {
                if (a == null || b == null || a.hash != b.hash ||
                        !a.localPart.equals(b.localPart)
                        || !a.namespaceUri.equals(b.namespaceUri))
                      result = false;
            }
            return result;
      }
    
      @Override
      public String toString() {
            // An empty namespace prints as the bare local part; otherwise the namespace is joined
            // in front of it.
            return StringUtils2.equalsNullSafe(namespaceUri, StringUtils2.EMPTY)
    		  ? localPart : StringUtils2.concatAll(namespaceUri, "", localPart);
      }
    
      @Override
      public int hashCode() {
            return hash;
      }
    
      @Override
      public boolean equals(Object object) {
          QName qName = (object instanceof QName)
    		  ? (QName) object : null;
            return equalsQName(this, qName);
      }
    
    public static QName parseQualified(String value, BaseNodeNavigator nav, boolean allowEmptySuffix) {
        QName result;
          int orPos = StringUtils2.indexOfChar(value, ':');
          if (orPos < 0 && !allowEmptySuffix) {
            result = new QName(value);
          } else {
            String prefix = (orPos < 0) ? StringUtils2.EMPTY
    		  : StringUtils2.substringRange(value, 0, orPos);
            String localName = (orPos >= 0) ? StringUtils2.substringFrom(value,
    		  orPos + 1) : value;
    
            String namespaceUri = nav.lookupNamespace(prefix);
            // Unlike parseWithNamespace, this throws only when the colon sits past index 0, so
            // ":b" with nothing bound to the empty prefix yields local part "b" and an empty
            // namespace, because the constructor turns the null URI into empty.
            if (namespaceUri == null && orPos > 0) {
                  throw new ArgumentException(PdfContentWriter3.decode(""));
              }
    
            result = new QName(localName, namespaceUri);
          }
            return result;
      }

    public static String prefixWith(String qName, String namespaceUri) {
        if (!StringUtils2.equalsNullSafe(namespaceUri, StringUtils2.EMPTY))
            qName = StringUtils2.concatAll(namespaceUri, "", qName);
        return qName;
    }
    
    public static QName parse(String localName, BaseNodeNavigator nav) {
          boolean flag = false;
          return parseQualified(localName, nav, flag);
      }
}
