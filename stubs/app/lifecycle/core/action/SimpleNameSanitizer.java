// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): a name on
// one line: control characters become spaces and the ends are trimmed.
package app.lifecycle.core.action;

import app.lifecycle.core.util.NameSanitizer;

public class SimpleNameSanitizer implements NameSanitizer {
  @Override
  public String sanitize(String name) {
    return name.replaceAll("\\p{Cntrl}", " ").trim();
  }
}
