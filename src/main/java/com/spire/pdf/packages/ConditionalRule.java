package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Collections.IDictionary;

/**
 * A rule that, after the base check, tests the attributes of an XML element
 * against a list of expected attribute values.
 */
public class ConditionalRule extends EnumerableSource {
    private IDictionary stringRules;

    private IDictionary entryRules;

    private RuleMode mode;

    /**
     * Initializes a rule keyed by (local name, namespace) entries.
     *
     * @param styleValue {@link IDictionary}
     * @param filterMode {@link RuleMode}
     * @param fallbackResources A string value passed to the base rule.
     */
    public ConditionalRule(IDictionary styleValue, RuleMode filterMode, String fallbackResources) {
        super(String.valueOf(styleValue.getKeys()), fallbackResources);
        stringRules = null;
        entryRules = (IDictionary)(new Dictionary<>((IGenericDictionary)styleValue));
        mode = filterMode;
    }

    /**
     * Initializes a rule keyed by element name.
     *
     * @param key {@link String}
     * @param allowedKeys {@link Iterable}
     * @param filterMode {@link RuleMode}
     * @param fallbackResources A string value passed to the base rule.
     */
    public ConditionalRule(String key, Iterable allowedKeys, RuleMode filterMode, String fallbackResources) {
        super(key, fallbackResources);
        entryRules = null;
        stringRules = (IDictionary)(new Dictionary<>());
        stringRules.addItem(key, allowedKeys);
        mode = filterMode;
    }

    /**
     * Initializes a rule keyed by local name and namespace URI.
     *
     * @param localName A string specifying the local name.
     * @param namespaceUri A string specifying the namespace URI.
     * @param mapping {@link Iterable}
     * @param filterMode {@link RuleMode}
     * @param fallbackResources A string value passed to the base rule.
     */
    public ConditionalRule(String localName, String namespaceUri, Iterable mapping, RuleMode filterMode, String fallbackResources) {
        super(localName, namespaceUri, fallbackResources);
        stringRules = null;
        entryRules = (IDictionary)(new Dictionary<>());
        entryRules.addItem(new DictionaryEntry(localName, namespaceUri), mapping);
        mode = filterMode;
    }

    /**
     * Evaluates the base rule and then the attribute conditions of the element.
     *
     * @param element The XML element to test.
     * @return 1 when the conditions are met, 3 when they are not, or the base result.
     */
    @Override
    public short resolveFlag(XmlNode2 element) {
        short rule = super.resolveFlag(element);
        if (rule == 1) {
            Iterable iterable = null;
            if ((stringRules != null) && stringRules.contains(element.getNodeName())) {
                iterable = (Iterable)stringRules.get_Item(element.getNodeName());
            }
            else if (entryRules != null) {
                Object dentry2 = new DictionaryEntry(element.getLocalName(), element.getNamespaceUri());
                if (entryRules.contains(dentry2)) {
                    iterable = (Iterable)entryRules.get_Item(dentry2);
                }
            }

            if (iterable != null) {
                // ANY: one matching attribute is enough; ALL: every attribute has to match
                for (Object dentry_WrappedValue : iterable) {
                    DictionaryEntry dentry = (DictionaryEntry)dentry_WrappedValue;
                    if (element.getAttributes().contains((String)dentry.getKey())) {
                        if (!StringUtils2.isNullOrEmpty((String)dentry.getValue())) {
                            String value = element.getAttributes().getAttribute((String)dentry.getKey()).getValue();
                            if ((value != null) && value.startsWith((String)dentry.getValue(), 5)) {
                                if (mode == RuleMode.ANY) {
                                    return 1;
                                }
                            }
                            else if (mode == RuleMode.ALL) {
                                return 3;
                            }
                        }
                        else if (mode == RuleMode.ANY) {
                            return 1;
                        }
                    }
                    else if (mode == RuleMode.ALL) {
                        return 3;
                    }
                }

                if (mode == RuleMode.ALL) {
                    return 1;
                }
                return 3;
            }

            rule = 1;
        }

        return rule;
    }
}
