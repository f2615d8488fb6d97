// Stand-in for the shortened name com.b.a.a_2 (the Crashlytics kit): a plain kit that reports
// nothing.
package com.b.a;

public class a_2 {
}
