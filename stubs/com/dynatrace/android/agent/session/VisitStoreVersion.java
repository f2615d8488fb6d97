// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the versions
// of the visit store (how sessions are split: by the server or by the agent).
package com.dynatrace.android.agent.session;

public enum VisitStoreVersion {
  V1_SERVER_SPLITTING,
  V2_AGENT_SPLITTING
}
