// Stand-in for React Native's JavaOnlyArray: a WritableArray held in plain Java (no native library).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;

public class JavaOnlyArray implements WritableArray {
  private final ArrayList<Object> mBackingList = new ArrayList<>();

  /** An array of the given values, as JavaScript would pass an array literal. */
  public static JavaOnlyArray of(Object... values) {
    JavaOnlyArray array = new JavaOnlyArray();
    array.mBackingList.addAll(Arrays.asList(values));
    return array;
  }

  @Override
  public int size() {
    return mBackingList.size();
  }

  @Override
  public String getString(int index) {
    return (String) mBackingList.get(index);
  }

  @Override
  public ReadableMap getMap(int index) {
    return (ReadableMap) mBackingList.get(index);
  }

  @Override
  public ArrayList<Object> toArrayList() {
    return new ArrayList<>(mBackingList);
  }

  @Override
  public void pushString(String value) {
    mBackingList.add(value);
  }

  @Override
  public void pushMap(ReadableMap value) {
    mBackingList.add(value);
  }

  @Override
  public void pushArray(ReadableArray value) {
    mBackingList.add(value);
  }

  @Override
  public void pushBoolean(boolean value) {
    mBackingList.add(value);
  }

  @Override
  public void pushInt(int value) {
    mBackingList.add((double) value);
  }

  @Override
  public void pushDouble(double value) {
    mBackingList.add(value);
  }

  @Override
  public void pushNull() {
    mBackingList.add(null);
  }

  @Override
  public ReadableType getType(int index) {
    return JavaOnlyMap.typeOf(mBackingList.get(index));
  }

  /** The entry at this index as it was pushed. */
  public Object get(int index) {
    return mBackingList.get(index);
  }

  @Override
  public String toString() {
    return mBackingList.toString();
  }
}
