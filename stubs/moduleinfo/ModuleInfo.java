// Stand-in for a @ReactModule-like annotation under the shortened name moduleinfo.ModuleInfo:
// names the module a class provides.
package moduleinfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleInfo {
  String name();
}
