package com.dynatrace.android.agent;

/**
 * Provides access to the Dynatrace Mobile agent version.
 */
public final class AgentVersion {

	/**
	 * getVersion returns this string unchanged.
	 */
	private static final String VERSION = "8.225.1.1004";

	/**
	 * Returns the agent version.
	 * 
	 * @return The agent version string.
	 */
	public static String getVersion() {
		return VERSION;
	}
}
