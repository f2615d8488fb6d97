// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): makes a
// recorded name fit for a beacon.
package app.lifecycle.core.util;

public interface NameSanitizer {
  String sanitize(String name);
}
