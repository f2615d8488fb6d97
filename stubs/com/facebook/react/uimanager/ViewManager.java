// Stand-in for React Native's ViewManager: a native view type that the host registers by name. The
// host creates its views and applies the props JavaScript renders them with through the
// manager's @ReactProp setters.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public abstract class ViewManager<T extends View, C> implements NativeModule {
  @Override
  public abstract String getName();

  protected T createViewInstance(ThemedReactContext reactContext) {
    throw new UnsupportedOperationException(getName() + " has no native view here");
  }

  /** A new view with its first props, as when JavaScript renders the component. */
  public T createView(ThemedReactContext reactContext, ReadableMap props) {
    T view = createViewInstance(reactContext);
    updateProperties(view, props);
    return view;
  }

  /** Applies the props that changed; a prop set to null (removed) gets its setter's default. */
  public void updateProperties(T view, ReadableMap props) {
    for (Map.Entry<String, Object> entry : props.toHashMap().entrySet()) {
      for (Method setter : getClass().getMethods()) {
        ReactProp prop = setter.getAnnotation(ReactProp.class);
        if (prop == null || !prop.name().equals(entry.getKey())) continue;
        Class<?> type = setter.getParameterTypes()[1];
        Object value = entry.getValue();
        if (type == boolean.class) {
          value = value == null ? prop.defaultBoolean() : value;
        } else if (type == float.class) {
          value = value == null ? prop.defaultFloat() : ((Number) value).floatValue();
        } else if (type == Integer.class && value != null) {
          value = ((Number) value).intValue();
        }
        try {
          setter.invoke(this, view, value);
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
          throw new RuntimeException(e.getCause());
        }
      }
    }
  }
}
