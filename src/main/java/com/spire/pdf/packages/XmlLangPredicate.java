/*
 * Boolean predicate that compares a single string argument, lowercased with the invariant culture,
 * against the current node's XmlLang value. It matches the whole value or the part before its
 * first hyphen. The expression is constant only when its argument is.
 */
package com.spire.pdf.packages;

public class XmlLangPredicate extends BaseValue {

    private XPathExpr langSource;

    public XmlLangPredicate(ExpressionNode argument) {
        super(argument);

        // Exactly one argument is required: none, or a second linked argument, throws.
        if (argument == null || argument.getNext() != null) {
            throw new PdfRuntimeException4(StringDecoder.decode(""));
        }

        this.langSource = argument.getExpression();
    }

    @Override
    public int getResultType() {
        // Fixed result-type code for this predicate.
        return 2;
    }

    @Override
    public boolean isConstant() {
        return this.langSource.isConstant();
    }

    @Override
    public boolean evaluateBoolean(AbstractNodeIterator q) {

        // For example, the argument "EN" against a node value of "en-US" becomes "en" and "en-us".
        // The split gives "en", so this matches; the argument "en-us" against the value "en" does
        // not.
        String sourceLang = StringUtils2.toLowerCulture(this.langSource.evaluateString(q), CultureInfo.getCachedInvariant());
        String targetLang = StringUtils2.toLowerCulture(q.getCurrent().getXmlLang(), CultureInfo.getCachedInvariant());

        // Matches the full language tag or its primary subtag.
        return StringUtils2.equalsNullSafe(sourceLang, targetLang) || StringUtils2.equalsNullSafe(sourceLang, StringUtils2.splitOnChar(targetLang, '-')[0]);

    }

    @Override
    public Object evaluate(AbstractNodeIterator queries) {
        // Returns the boolean result boxed as an Object.
        return evaluateBoolean(queries);
    }

    @Override
    public String toString() {
        return StringUtils2.concatAll(TextCodec.decodeText(""), this.langSource.toString(), StringDecoder.decode(""));
    }
}
