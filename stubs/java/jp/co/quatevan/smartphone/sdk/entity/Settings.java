/*
 * Stand-in for the QuateVan ad SDK (not served by any registry; no ad network is reached here).
 * The ad spot's settings: the defaults, an ad loaded once, no rotation and no GPS.
 */
package jp.co.quatevan.smartphone.sdk.entity;

public class Settings {
	public String backgroundColor;
	public int rotationInterval;
	public boolean gpsFlag;
	private boolean loaded;

	/** The defaults, taken as loaded. */
	public static Settings defaults() {
		Settings settings = new Settings();
		settings.loaded = true;
		return settings;
	}

	public boolean isLoaded() {
		return loaded;
	}
}
