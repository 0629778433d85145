package com.spire.pdf.packages;

public class PageSettings2
{

	private int resolution = 150;
	private PageResources items;
	private PageResources defaults;

	private boolean enabled;

	/**
	 * Gets the defaults.
	 */
	public PageResources getDefaults()
	{
		if (defaults == null) {
			defaults = new PageResources();
		}
		return defaults;
	}

	/**
	 * Sets the resolution. Values outside 0..500 are ignored.
	 *
	 * @param value
	 */
	public void setResolution(int value)
	{
		if (value >= 0 && value <= 500)
			resolution = value;
	}

	/**
	 * Sets a value indicating whether this {@link PageSettings2} is enabled.
	 *
	 * @param bool
	 */
	public void setEnabled(boolean bool)
	{
		enabled = bool;
	}

	/**
	 * Gets a value indicating whether this {@link PageSettings2} is enabled.
	 *
	 * @return A value indicating whether this {@link PageSettings2} is enabled.
	 */
	public boolean isEnabled()
	{
		return enabled;
	}


	/**
	 * Gets the items.
	 */
	public PageResources getItems()
	{
		if (items == null) {
			items = new PageResources();
		}
		return items;
	}


	/**
	 * The format of the up bars (the chart reads them into the defaults).
	 */
	public PageResources getPositiveFill()
	{
		return getDefaults();
	}

	/**
	 * The format of the down bars (the chart reads them into the items).
	 */
	public PageResources getNegativeFill()
	{
		return getItems();
	}

	/**
	 * Gets the resolution.
	 */
	public int getResolution()
	{
		return resolution;
	}
}
