package com.spire.pdf.packages;

/**
 * The rendering service a {@link ServiceRegistry} holds beside its font services.
 */
public interface RenderService {
}
