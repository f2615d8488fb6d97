/*
 * Builds a ServerConfiguration as the server would send it and checks the unit conversions and
 * what a reset through toBuilder(true) restores. The limits convert as follows: 30 KB gives 30 ×
 * 1024 − 5 = 30715 bytes, 120 minutes gives 7,200,000 ms, and 300 seconds gives 300,000 ms.
 */
package com.dynatrace.android.agent.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The server's settings: beacon size, session splitting, and what a reset keeps. */
public class ServerConfigurationTest {

  @Test
  public void resetDropsOnlyTheServerAssignedFields() {
    ServerConfiguration fromServer = ServerConfiguration.builder()
        .maxBeaconSizeKb(30)
        .sessionSplitConfiguration(SessionSplitConfiguration.builder()
            .maxSessionDuration(120).inactivityTimeout(300).build())
        .multiplicity(4).serverId(8).switchServer(true).status(ServerConfiguration.Status.ERROR)
        .disableCapture()
        .build();
    assertEquals(30 * 1024 - 5, fromServer.getMaxBeaconSize());
    assertEquals(120 * 60 * 1000, fromServer.getSessionSplitConfiguration().getMaxSessionDurationMillis());
    assertEquals(300 * 1000, fromServer.getSessionSplitConfiguration().getInactivityTimeoutMillis());

    // The reset returns multiplicity, server id, switching and status to 1, 1, false and OK. It
    // keeps capture off and the session split settings, and a plain toBuilder copy equals the
    // original.
    ServerConfiguration reset = fromServer.toBuilder(true).build();
    assertEquals(1, reset.getMultiplicity());
    assertEquals(1, reset.getServerId());
    assertFalse(reset.isSwitchServer());
    assertEquals(ServerConfiguration.Status.OK, reset.getStatus());
    assertFalse(reset.isCapture());
    assertEquals(fromServer.getSessionSplitConfiguration(), reset.getSessionSplitConfiguration());
    assertEquals(fromServer, fromServer.toBuilder().build());
  }
}
