/*
 * Holds configuration state bound to one context: disabled, version 1, settings built from that
 * same context, an empty entry list, and names left null.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder2 {
	public final ConfigContext context;
	public boolean enabled;
	public int version;
	public ConfigSettings settings;
	public List<ConfigEntry> entries;
	public String[] names;

	public ConfigBuilder2(ConfigContext context) {
		this.context = context;
		this.enabled = false;
		this.version = 1;
		this.settings = new ConfigSettings(this.context);
		this.entries = new ArrayList<>(10);
	}
}
