// Stand-in for the Zendesk Chat SDK (not served here): the observers registered with one provider.
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

class Observers<T> {
    private final List<Object[]> entries = new ArrayList<>();

    void add(ObservationScope scope, Observer<T> observer) {
        entries.add(new Object[] { scope, observer });
    }

    @SuppressWarnings("unchecked")
    void update(T value) {
        for (Object[] e : new ArrayList<>(entries)) {
            if (!((ObservationScope) e[0]).isCancelled()) ((Observer<T>) e[1]).update(value);
        }
    }
}
