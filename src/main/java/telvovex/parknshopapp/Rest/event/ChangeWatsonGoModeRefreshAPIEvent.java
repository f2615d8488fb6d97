package telvovex.parknshopapp.Rest.event;

/** The shop mode changed: the screens on show load their content again. */
public class ChangeWatsonGoModeRefreshAPIEvent extends BaseEvent {
}
