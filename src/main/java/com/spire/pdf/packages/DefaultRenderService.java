package com.spire.pdf.packages;

/**
 * The render service the registry starts with: it asks for nothing more than the service is.
 */
public class DefaultRenderService implements RenderService {
}
