// Stand-in for the Dynatrace mobile agent's internals (outside code, not served): the session
// replay part of the server configuration; replay is off.
package com.dynatrace.android.agent.configuration;

public final class ReplayConfiguration {
  public static final ReplayConfiguration DEFAULT = new Builder().build();

  private final boolean mCapture;

  private ReplayConfiguration(Builder builder) {
    mCapture = builder.mCapture;
  }

  public boolean isCapture() {
    return mCapture;
  }

  public Builder toBuilder() {
    Builder builder = new Builder();
    builder.mCapture = mCapture;
    return builder;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ReplayConfiguration && ((ReplayConfiguration) o).mCapture == mCapture;
  }

  @Override
  public int hashCode() {
    return mCapture ? 1 : 0;
  }

  @Override
  public String toString() {
    return "ReplayConfiguration{capture=" + mCapture + '}';
  }

  public static class Builder {
    private boolean mCapture;

    public ReplayConfiguration build() {
      return new ReplayConfiguration(this);
    }
  }
}
