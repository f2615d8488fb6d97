// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): where a
// server configuration came from.
package com.dynatrace.android.agent.configuration;

public enum ConfigurationSource {
  DEFAULT,
  SERVER,
  STORED
}
