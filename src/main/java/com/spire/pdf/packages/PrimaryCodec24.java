/*
 * Reads a QName's text, which is an optional prefix, a colon and a local name. The prefix is
 * resolved through the context to a namespace, and a QualifiedName is built from the three.
 * parseValue and createValue both go through decode, so all three give the same value.
 */
package com.spire.pdf.packages;

/**
 * The QName datatype of an XML schema: an optional prefix and a local name, the prefix resolved
 * to its namespace in the scope the context gives.
 */
public class PrimaryCodec24 extends DefaultTextOptions {
    public PrimaryCodec24() {
        // This is the value getDefaultFlags returns, and the NOTATION subclass inherits it.
        this.defaultFlags = 2;
    }

    @Override
    public RuntimeType2 getFilterType() {
        return TypeUtil.typeOf(QualifiedName.class);
    }

    @Override
    public Object decode(String value, ParseContext2 parseContext, Context2 context) {
        String name = value.trim();
        int colon = name.indexOf(':');
        // Only the first colon splits the name. For "xs:int", colon is 2, so the prefix is "xs"
        // and the local name is "int". With no colon, colon is -1, so substring(0) keeps the whole
        // name.
        String prefix = colon < 0 ? "" : name.substring(0, colon);
        String localName = name.substring(colon + 1);
        // The prefix is validated only when a colon is present.
        if (!NameValidator.isValidName(localName) || (colon >= 0 && !NameValidator.isValidName(prefix))) {
            throw new ArgumentException("Invalid qualified name: " + value);
        }
        // With no context, no prefix can be resolved.
        String namespaceUri = context == null ? null : context.lookupNamespace(prefix);
        // An unresolved prefix is an error. An unprefixed name with no namespace gets the empty
        // namespace instead.
        if (namespaceUri == null) {
            if (prefix.length() > 0) {
                throw new ArgumentException("The prefix of the qualified name is not declared: " + value);
            }
            namespaceUri = "";
        }
        return new QualifiedName(prefix, localName, namespaceUri);
    }

    @Override
    public ParseResult2 parseValue(String value, ParseContext2 parseContext, Context2 context) {
        // The cast from decode's Object always succeeds, because decode returns only a
        // QualifiedName.
        return (QualifiedName) decode(value, parseContext, context);
    }

    @Override
    public CloneableBase createValue(String value, ParseContext2 parseContext, Context2 context) {
        return (QualifiedName) decode(value, parseContext, context);
    }

    @Override
    public int getDecodedLength() {
        return 10;
    }

    @Override
    public int getOptions() {
        return 29;
    }

    @Override
    public int getDefaultFlags() {
        return defaultFlags;
    }
}
