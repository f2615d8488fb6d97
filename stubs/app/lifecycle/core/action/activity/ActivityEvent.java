// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): the activity
// lifecycle steps it times.
package app.lifecycle.core.action.activity;

public enum ActivityEvent {
  ON_CREATE,
  ON_START,
  ON_RESUME
}
