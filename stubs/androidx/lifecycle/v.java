// Stand-in for the shortened name androidx.lifecycle.v: AndroidX's MutableLiveData, handing on to
// the served lifecycle-livedata library (b = setValue, a(value) = postValue, a(owner, observer) =
// observe).
package androidx.lifecycle;

public class v<T> extends MutableLiveData<T> {
  public void b(T value) {
    setValue(value);
  }

  public void a(T value) {
    postValue(value);
  }

  public void a(LifecycleOwner owner, Observer<? super T> observer) {
    observe(owner, observer);
  }
}
