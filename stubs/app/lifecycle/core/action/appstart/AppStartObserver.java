// Stand-in for the Dynatrace agent's app lifecycle core (app.lifecycle.core, outside code, not served): hears of a
// finished app start.
package app.lifecycle.core.action.appstart;

public interface AppStartObserver {
  void onAppStartAction(AppStartAction appStartAction);
}
