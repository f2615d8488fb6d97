// Stand-in for the shortened name a.a.a.c_2 (EventBus 2): hands on to the served EventBus 2.4.0.
package a.a.a;

import de.greenrobot.event.EventBus;

public class c_2 extends EventBus {

    /** register */
    public void a(Object subscriber) {
        register(subscriber);
    }

    /** isRegistered */
    public boolean b(Object subscriber) {
        return isRegistered(subscriber);
    }

    /** unregister */
    public void c(Object subscriber) {
        unregister(subscriber);
    }

    /** post */
    public void d(Object event) {
        post(event);
    }
}
