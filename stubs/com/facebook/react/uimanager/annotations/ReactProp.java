// Stand-in for React Native's ReactProp: marks a view manager's setter for a prop JavaScript sets,
// with the value it gets back when the prop is removed.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {
  String name();

  String customType() default "__default_type__";

  boolean defaultBoolean() default false;

  float defaultFloat() default 0.0f;
}
