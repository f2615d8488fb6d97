// Stand-in for the shortened name androidx.lifecycle.d0: AndroidX's ViewModel, handing on to the
// served lifecycle-viewmodel library.
package androidx.lifecycle;

public abstract class d0 extends ViewModel {}
