/*
 * Turns server output into configurations: fromParameters reads a key-value response tagged with
 * its source, and update derives a new configuration from the current one plus a configuration
 * string.
 */
package com.dynatrace.android.agent.configuration;

import com.dynatrace.android.agent.comm.InvalidConfigurationException;

import java.util.Map;

import org.json.JSONException;

public interface ServerConfigurationParser {

    ServerConfiguration fromParameters(Map<String, String> serverResponse, ConfigurationSource source);

    ServerConfiguration update(ServerConfiguration current, String newConfigurationStr) throws JSONException, ClassCastException, InvalidConfigurationException;
}
