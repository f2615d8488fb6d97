// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the agent's
// configuration as the app set it up: it starts by itself.
package com.dynatrace.android.agent;

public class AgentSettings {
  private static final AgentSettings INSTANCE = new AgentSettings();
  private final Configuration mConfiguration = new Configuration();

  public static AgentSettings getInstance() {
    return INSTANCE;
  }

  public Configuration getConfiguration() {
    return mConfiguration;
  }

  public static class Configuration {
    public boolean autoStart = true;
  }
}
