// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): a server
// configuration that can't be taken.
package com.dynatrace.android.agent.comm;

public class InvalidConfigurationException extends Exception {
  public InvalidConfigurationException(String message) {
    super(message);
  }
}
