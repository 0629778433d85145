/*
 * Base for named selectors that may carry a list of argument tokens. Two factories map a token's
 * value to a concrete subclass by comparing it with decoded string constants: createByName
 * lower-cases the value and compares it exactly, while createWithChildren compares through
 * StringUtils2.equalsOption with option 5 and passes the argument tokens on. An unrecognised name
 * raises a ColorTokenException that is caught and printed, and the factory then returns null.
 * toText rebuilds a textual form from the source name and the argument names, with a separator
 * between names and a closing string after them.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public abstract class NamedNodeList extends Selector2 {
    /**
     * Null when the single-argument constructor is used; toText checks it before touching names.
     */
    private IGenericList<Token3> items;
    /**
     * Parallel to items: names[i] is the value of item i, captured once at construction, so later
     * changes to the list are not reflected here.
     */
    private String[] names;

    public NamedNodeList(Token3 source) {
        super(source);
    }

    public NamedNodeList(Token3 source, IGenericList<Token3> items) {
        this(source);
        this.items = items;
        // Sized from the list before filling; the field stays null when the one-argument
        // constructor is used.
        names = new String[this.items.size()];
        int i = 0;
        while (i < items.size()) {
            // The post-increment reads index i before advancing it, so each item from 0 to size-1
            // is copied exactly once.
            names[i] = items.get_Item(i++).getValue();
        }
    }

    public static NamedNodeList createByName(Token3 source) {
        NamedNodeList selector = null;
        // The value is lower-cased first, so each constant is compared with the lower-cased form
        // of the token.
        String methodName = StringUtils2.toLowerInvariant(source.getValue());
        // Branches are tried top to bottom and the first equal constant decides the subclass; each
        // subclass is built from the source token alone.
        if (methodName.equals(StringTable.decodeString(""))) {
            selector = new ValueRuleA(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new LinkPairFilter(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new ValueRuleB(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new DuplicateNameCheck(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new ValueRuleC(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new UniqueFieldNameValidator(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new DocumentRootSelector(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new ControlStateRule(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new DisabledFieldFilter(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new ValueRuleE(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new ZeroSizeFilter(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new PatternFieldChecker(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new InputPatternRule(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new ValueRuleF(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new ValueRuleG(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new NumberInputRule2(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new NumberInputRule(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new InputFieldFilter(source);
        } else if (methodName.equals(StringTable.decodeString(""))) {
            selector = new ReadonlyInputFilter(source);
        } else if (methodName.equals(RawCollectionHolder.decodeString(""))) {
            selector = new IndeterminateInputMatcher(source);
        } else {
            // A name that matches no branch is reported as a ColorTokenException, which is printed
            // and swallowed, so the method returns null and the caller must handle that.
            try {
                throw new ColorTokenException(source);
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }

        }
        return selector;
    }

    /**
     * Returns null when no branch matches, after printing the exception; otherwise the argument
     * tokens go to the chosen subclass.
     */
    public static NamedNodeList createWithChildren(Token3 source, IGenericList<Token3> items) {
        NamedNodeList selector = null;
        // Each branch compares the raw token value with equalsOption and option 5, rather than
        // lower-casing it first as createByName does.
        if (StringUtils2.equalsOption(source.getValue(), StringTable.decodeString(""), (short) 5)) {
            selector = new ValueRuleH(source, items);
        } else if (StringUtils2.equalsOption(source.getValue(), RawCollectionHolder.decodeString(""),(short)5)) {
            selector = new TypeFilter2(source, items);
        } else if (StringUtils2.equalsOption(source.getValue(), StringTable.decodeString(""),(short)5)) {
            selector = new ContentFilter3(source, items);
        } else if (StringUtils2.equalsOption(source.getValue(), RawCollectionHolder.decodeString(""),(short)5)) {
            selector = new TypeMatchFilter2(source, items);
        } else if (StringUtils2.equalsOption(source.getValue(), StringTable.decodeString(""),(short)5)) {
            selector = new TypeMatcher(source, items);
        } else if (StringUtils2.equalsOption(source.getValue(), RawCollectionHolder.decodeString(""),(short)5)) {
            selector = new ValueRuleI(source, items);
        } else {
            try {
                throw new ColorTokenException(source);
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }

        }
        return selector;
    }

    /**
     * Returns the array itself, not a copy.
     */
    public String[] getNames() {
        return names;
    }

    @Override
    public String toText() {
        // With no items, only the source name is written; with argument names a and b, the text is
        // the source name, a, the separator, b, and then the closing string.
        StringBuilder text = new StringBuilder();
        StrBuilder.appendIfNotNull(text, getSourceName());
        if (items != null && items.size() != 0) {
            int i = 0;
            while (i < getNames().length) {
                StrBuilder.appendIfNotNull(text, getNames()[i]);
                // The separator goes only between names, so n names get n-1 separators.
                if (i != getNames().length - 1) {
                    StrBuilder.appendIfNotNull(text, StringTable.decodeString(""));
                }
                i = i + 1;
            }
            // The closing string is appended once, and only when items is non-empty.
            StrBuilder.appendIfNotNull(text, RawCollectionHolder.decodeString(""));
        }
        return text.toString();
    }
}
