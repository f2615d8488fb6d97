/*
 * Feeds recorded lifecycle actions to the two segment observers and checks the beacon event each
 * one stores in EventStore. Events there accumulate across calls, so the tests read only the
 * newest one and compare counts. The asserted times are offsets: the action's start is measured
 * from the session start of 4000, and the later marks from the action's start.
 */
package com.dynatrace.android.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lifecycle.core.action.activity.ActivityEvent;
import app.lifecycle.core.action.appstart.AppStartAction;
import app.lifecycle.core.action.record.LifecycleAction;
import app.lifecycle.core.util.ParentActionReference;

import com.dynatrace.android.agent.segment.AppStartActionObserver;
import com.dynatrace.android.agent.segment.LifecycleActionObserver;
import com.dynatrace.android.agent.timing.Timing;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Recorded app starts and activity displays become beacon events, rebased on the session and the action. */
public class SegmentsTest {
  private static final TimingInfo SESSION = new TimingInfo(4000);

  /**
   * Splits the newest stored event on & and each field at its first =, so values stay URL-encoded.
   * An empty store or a field without = throws.
   */
  private static Map<String, String> lastEvent() {
    List<String> events = EventStore.getEvents();
    Map<String, String> fields = new LinkedHashMap<>();
    for (String field : events.get(events.size() - 1).split("&")) {
      String[] kv = field.split("=", 2);
      fields.put(kv[0], kv[1]);
    }
    return fields;
  }

  @Test
  public void displayIsStoredWithItsEventsRelativeToItsStart() {
    // EnumMap keeps the activity events in the enum's order.
    Map<ActivityEvent, Timing> events = new EnumMap<>(ActivityEvent.class);
    events.put(ActivityEvent.ON_CREATE, new Timing(5000, 3));
    events.put(ActivityEvent.ON_RESUME, new Timing(5300, 5));
    ParentActionReference parent = new ParentActionReference(7, SESSION, 2);
    ActionSegment display = new ActionSegment("Display MainActivity");
    new LifecycleActionObserver().onLifecycleAction(new LifecycleAction<>(
        "MainActivity\n", parent, display, new Timing(5000, 3), events, new Timing(5450, 6)));

    Map<String, String> event = lastEvent();
    // Worked offsets: t0 is 5000 less the session's 4000, t1 is ON_CREATE at the action's own
    // start, and t3 and t4 are ON_RESUME at 5300 and the end at 5450, each less 5000. No t2 is
    // expected with only these two events, and na loses the name's trailing newline.
    assertEquals("15", event.get("et"));
    assertEquals("MainActivity", event.get("na"));
    assertEquals("7", event.get("pa"));
    assertEquals("1000", event.get("t0"));
    assertEquals("0", event.get("t1"));
    assertFalse(event.containsKey("t2"));
    assertEquals("300", event.get("t3"));
    assertEquals("450", event.get("t4"));
    // Storing finishes the display segment and releases its parent reference.
    assertTrue(display.isFinished());
    assertTrue(parent.isReleased());
  }

  @Test
  public void appStartIsStoredOnceAndNotAfterItsParentIsReleased() {
    ParentActionReference parent = new ParentActionReference(9, SESSION, 1);
    AppStartAction start = new AppStartAction("AppStart (MainApplication)", parent,
        new ActionSegment("AppStart"), new Timing(4250, 1), new Timing(4400, 2));
    new AppStartActionObserver().onAppStartAction(start);
    int stored = EventStore.getEvents().size();

    Map<String, String> event = lastEvent();
    // t0 is 4250 less 4000 and t1 is 4400 less 4250; the name is stored form-encoded, with the
    // space as + and the parentheses percent-escaped.
    assertEquals("14", event.get("et"));
    assertEquals("AppStart+%28MainApplication%29", event.get("na"));
    assertEquals("9", event.get("pa"));
    assertEquals("250", event.get("t0"));
    assertEquals("150", event.get("t1"));
    assertTrue(parent.isReleased());

    // The same action again after its parent was released stores nothing.
    new AppStartActionObserver().onAppStartAction(start);
    assertEquals(stored, EventStore.getEvents().size());
  }
}
