// Stand-in for the shortened name androidx.lifecycle.v: AndroidX's MutableLiveData, handing on to
// the served lifecycle-livedata library (b = setValue).
package androidx.lifecycle;

public class v<T> extends MutableLiveData<T> {
  public void b(T value) {
    setValue(value);
  }
}
