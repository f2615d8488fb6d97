// Stand-in for the Atome payment SDK's entry object (shortened name g.c.a.a, instance c; a = init
// with the Application, c = hand over a payment URL; no public artifact). The Atome app is not
// installed here: a payment URL opens as a plain web page, and nothing is paid through the SDK.
package g.c.a;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class a {
  public static final a c = new a();
  private Application application;

  public void a(Application application) {
    this.application = application;
  }

  public void c(String url) {
    if (application == null) throw new IllegalStateException("Atome SDK is not initialised");
    Uri uri = Uri.parse(url);
    if (!"https".equals(uri.getScheme()) && !"http".equals(uri.getScheme())) {
      throw new IllegalArgumentException("not a payment URL: " + url);
    }
    application.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
