package com.spire.pdf.packages;

/** The number codec a style parser makes over its resources unless it is given another. */
public class DispatcherImpl extends BaseParser implements Dispatcher {
    public DispatcherImpl(ResourceProvider2 provider) {
        super(provider);
    }

    /**
     * Reads the number element into the rule set. A rule set keeps no number format (none of its
     * members takes one), so the element is stepped over, with its content, and the parse goes on after it.
     */
    @Override
    public void dispatch(RuleSet target, TokenReader3 reader) {
        beginParse(reader);
        skipElement();
    }
}
