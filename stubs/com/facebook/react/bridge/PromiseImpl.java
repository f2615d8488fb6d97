// Stand-in for React Native's PromiseImpl: a Promise answering through two Callbacks, resolve with
// the value, reject with a map of code and message.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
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
  public void reject(String code, Throwable throwable) {
    reject(code, throwable.getMessage(), throwable);
  }

  @Override
  public void reject(String code, String message, Throwable throwable) {
    WritableMap error = new JavaOnlyMap();
    error.putString("code", code);
    error.putString("message", message);
    mReject.invoke(error);
  }
}
