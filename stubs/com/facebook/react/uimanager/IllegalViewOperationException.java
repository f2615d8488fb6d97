// Stand-in for React Native's IllegalViewOperationException: a view operation on a tag that has
// no view.
package com.facebook.react.uimanager;

public class IllegalViewOperationException extends RuntimeException {
  public IllegalViewOperationException(String message) {
    super(message);
  }
}
