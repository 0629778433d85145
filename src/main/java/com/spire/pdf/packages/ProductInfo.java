package com.spire.pdf.packages;

/**
 * The product a licence and its records name ({@link LicenseConfig#getProduct()}). The product's
 * own name is the implementation title its package's manifest gives, or none where no manifest
 * names it; documents the library writes give it as their creator.
 */
public class ProductInfo {

    public static String getName() {
        Package p = ProductInfo.class.getPackage();
        return p == null ? null : p.getImplementationTitle();
    }
}
