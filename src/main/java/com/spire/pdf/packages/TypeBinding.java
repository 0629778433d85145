package com.spire.pdf.packages;

/**
 * A media feature of a style sheet's media query, as a feature name and the value
 * it is tested against: each feature reads its value and says whether the output's
 * settings meet it. The features name the test {@link #matches} or {@link #accepts};
 * each name hands on to the other, and a feature overrides one of them.
 */
public abstract class TypeBinding {
    private final Object feature;
    private final Object value;

    public TypeBinding(Token3 feature, Token3 value) {
        this.feature = feature;
        this.value = value;
    }

    public boolean matches(SettingsConfig settings) {
        return accepts(settings);
    }

    /** The length the feature is tested against, read from its value. */
    public LengthValue getTarget() {
        return new LengthParser(true).parse((Token3) this.value);
    }

    public boolean accepts(SettingsConfig settings) {
        return matches(settings);
    }

    @Override
    public String toString() {
        return this.value == null ? String.valueOf(this.feature) : this.feature + ":" + this.value;
    }
}
