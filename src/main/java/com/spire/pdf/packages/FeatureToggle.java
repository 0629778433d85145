package com.spire.pdf.packages;

public class FeatureToggle {
    private static FeatureToggle instance=new FeatureToggle();
    public boolean enabled=false;

    private FeatureToggle() {
    }
    public static FeatureToggle getInstance() {
        return instance;
    }

    public void enable(){
        this.enabled=true;
    }
}
