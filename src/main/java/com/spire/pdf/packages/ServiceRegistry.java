/*
 * Single process-wide instance that hands out six services. Each getter creates a default
 * implementation on the first request unless a setter has installed one. A setter replaces the
 * current service, and setting null makes the next getter create a fresh default.
 */
package com.spire.pdf.packages;

public class ServiceRegistry implements ServiceProvider {
	/**
	 * Created eagerly when the class loads; the private constructor keeps it the only instance.
	 */
	private static ServiceRegistry instance = new ServiceRegistry();
	private CacheService cacheService;
	private RenderService renderService;
	private LayoutService layoutService;
	private StreamService streamService;
	private FontService fontService;
	private ImageService imageService;

	private ServiceRegistry() {
	}

	public static ServiceRegistry getInstance() {
		return instance;
	}

	public CacheService getCacheService() {
		if (cacheService == null) {
			cacheService = new DefaultCacheService();
		}
		return cacheService;
	}

	public RenderService getRenderService() {
		if (renderService == null) {
			renderService = new DefaultRenderService();
		}
		return renderService;
	}

	public void setLayoutService(LayoutService service) {
		layoutService = service;
	}

	@Override
	public StreamService getStreamService() {
		if (streamService == null) {
			streamService = new DefaultStreamService();
		}
		return streamService;
	}

	@Override
	public FontService getFontService() {
		if (fontService == null) {
			fontService = new FontRegistry4();
		}
		return fontService;
	}

	public void setCacheService(CacheService service) {
		cacheService = service;
	}

	@Override
	public ImageService getImageService() {
		if (imageService == null) {
			imageService = new DocumentObjectFactory();
		}
		return imageService;
	}

	@Override
	public void setStreamService(StreamService service) {
		streamService = service;
	}

	public void setRenderService(RenderService service) {
		renderService = service;
	}

	@Override
	public void setFontService(FontService service) {
		fontService = service;
	}

	/**
	 * Falls back to a ResourceResolver when no layout service has been set.
	 */
	public LayoutService getLayoutService() {
		if (layoutService == null) {
			layoutService = new ResourceResolver();
		}
		return layoutService;
	}

	@Override
	public void setImageService(ImageService service) {
		imageService = service;
	}
}
