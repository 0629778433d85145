package com.spire.pdf.packages;

/**
 * Gives the primary (fill) and secondary (stroke) colours that content drawn in a context takes.
 */
public interface ColorResolver {

    Color3 resolvePrimaryColor(ContentContext context);

    Color3 resolveSecondaryColor(ContentContext context);
}
