// Shortened name of RxJava 2's Completable (appears: a(delay, unit) = timer, b(action) =
// subscribe), handing on to the served library.
package k.c;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.concurrent.TimeUnit;

public class b {
    private final Completable completable;

    private b(Completable completable) {
        this.completable = completable;
    }

    public static b a(long delay, TimeUnit unit) {
        return new b(Completable.timer(delay, unit));
    }

    public Disposable b(Action onComplete) {
        return completable.subscribe(onComplete);
    }
}
