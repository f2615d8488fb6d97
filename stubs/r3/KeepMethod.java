// Stand-in for a keep annotation under the shortened name r3.KeepMethod (keeps a method from code
// shrinking); nothing reads it.
package r3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface KeepMethod {}
