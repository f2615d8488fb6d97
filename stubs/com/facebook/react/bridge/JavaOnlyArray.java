// Stand-in for React Native's JavaOnlyArray: a WritableArray held in plain Java (no native library).
package com.facebook.react.bridge;

import java.util.ArrayList;

public class JavaOnlyArray implements WritableArray {
  private final ArrayList<Object> mBackingList = new ArrayList<>();

  @Override
  public int size() {
    return mBackingList.size();
  }

  @Override
  public String getString(int index) {
    return (String) mBackingList.get(index);
  }

  @Override
  public java.util.ArrayList<Object> toArrayList() {
    return new ArrayList<>(mBackingList);
  }

  @Override
  public void pushString(String value) {
    mBackingList.add(value);
  }

  @Override
  public String toString() {
    return mBackingList.toString();
  }
}
