// Stand-in for React Native's PromiseImpl: the promise the host hands a module for a JavaScript
// call; resolving invokes the resolve callback with the value, rejecting invokes the reject callback
// with an error map {code, message}.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
  private static final String ERROR_DEFAULT_CODE = "EUNSPECIFIED";
  private final Callback mResolve;
  private final Callback mReject;

  public PromiseImpl(Callback resolve, Callback reject) {
    mResolve = resolve;
    mReject = reject;
  }

  @Override
  public void resolve(Object value) {
    mResolve.invoke(value);
  }

  @Override
  public void reject(String code, String message) {
    reject(code, message, null);
  }

  @Override
  public void reject(String code, String message, Throwable throwable) {
    WritableMap error = Arguments.createMap();
    error.putString("code", code == null ? ERROR_DEFAULT_CODE : code);
    error.putString("message", message != null ? message : throwable != null ? throwable.getMessage() : null);
    mReject.invoke(error);
  }

  @Override
  public void reject(Throwable throwable) {
    reject(null, null, throwable);
  }

  @Override
  public void reject(String message) {
    reject(null, message, null);
  }
}
