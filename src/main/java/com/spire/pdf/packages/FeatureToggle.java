package com.spire.pdf.packages;

/**
 * The switch for the library's diagnostic output: once enabled, readers and
 * renderers print what they had to skip or repair. {@code debug} is the same
 * switch under the name some callers use; {@link #enable()} sets both.
 */
public class FeatureToggle {
    private static FeatureToggle instance=new FeatureToggle();
    public boolean enabled=false;
    public boolean debug=false;

    private FeatureToggle() {
    }
    public static FeatureToggle getInstance() {
        return instance;
    }

    public void enable(){
        this.enabled=true;
        this.debug=true;
    }
}
