// Shortened name of RxJava 2's CompositeDisposable (appears: b(d) = add, b() = dispose), handing
// on to the served library.
package k.c.w;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class a {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean b(Disposable d) {
        return disposables.add(d);
    }

    public void b() {
        disposables.dispose();
    }
}
