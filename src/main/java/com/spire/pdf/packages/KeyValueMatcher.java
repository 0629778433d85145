/*
 * Matches a NameValuePair against up to three optional criteria: an exact key, a matcher for the
 * pair's name and a matcher for its value. All criteria that are set must pass, and unset ones are
 * skipped. Both ValueMatchers pass through deepClone on every set and every get. The key, by
 * contrast, is stored and returned as the same reference.
 */
package com.spire.pdf.packages;

public class KeyValueMatcher implements Matcher {
    private NameValuePair key;
    private ValueMatcher nameMatcher;
    private ValueMatcher valueMatcher;

    public KeyValueMatcher() {
    }

    /**
     * Used by deepClone. The getters hand over cloned matchers, while the key reference is shared
     * with other.
     */
    private KeyValueMatcher(KeyValueMatcher other) {
        key = other.getKey();
        nameMatcher = other.getNameMatcher();
        valueMatcher = other.getValueMatcher();
    }

    private static ValueMatcher cloneMatcher(ValueMatcher matcher) {
        if (matcher == null) {
            return null;
        } else {
            return (ValueMatcher) matcher.deepClone();
        }
    }

    public void setKey(NameValuePair value) {
        key = value;
    }

    public void setValueMatcher(ValueMatcher value) {
        valueMatcher = cloneMatcher(value);
    }

    public ValueMatcher getValueMatcher() {
        return cloneMatcher(valueMatcher);
    }

    public NameValuePair getKey() {
        return key;
    }

    @Override
    public boolean matches(Object obj) {
        // A null argument throws NullValueException instead of returning false. An object that
        // TypeUtil.cast turns into null yields false.
        if (obj == null) {
            throw new NullValueException("obj");
        }

        NameValuePair pair = TypeUtil.cast(obj, NameValuePair.class);
        if (pair == null) {
            return false;
        } else if ((key != null) && !key.equals(pair)) {
            return false;
        } else if ((nameMatcher != null)
                && !nameMatcher.matches(pair.getName())) {
            return false;
        } else if ((valueMatcher != null)
                && !valueMatcher.matches(pair.getValue())) {
            return false;
        }

        return true;
    }

    @Override
    public Object deepClone() {
        return new KeyValueMatcher(this);
    }

    public void setNameMatcher(ValueMatcher value) {
        nameMatcher = cloneMatcher(value);
    }

    public ValueMatcher getNameMatcher() {
        return cloneMatcher(nameMatcher);
    }
}
