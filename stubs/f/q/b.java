// Stand-in for the shortened name f.q.b: AndroidX's MultiDexApplication, handing on to the served
// androidx.multidex library.
package f.q;

import androidx.multidex.MultiDexApplication;

public class b extends MultiDexApplication {}
