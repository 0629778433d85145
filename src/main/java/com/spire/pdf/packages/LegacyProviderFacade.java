/*
 * Static wrappers that store or read the default IStateHandler through WebRequest's default proxy,
 * or create a BasicStateHandler.
 */
package com.spire.pdf.packages;

@Deprecated
public class LegacyProviderFacade {
    public static void setProvider(IStateHandler provider) {
        WebRequest.setDefaultProxy(provider);
    }
    
    public static IStateHandler newProvider() {
        return new BasicStateHandler();
    }
    
    public static IStateHandler getProvider() {
        return WebRequest.getDefaultWebProxy();
    }
}
