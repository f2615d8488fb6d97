/*
 * Converts data crossing the React Native bridge in both directions: JSON objects and arrays
 * become WritableMap and WritableArray, and a ReadableMap from JavaScript becomes a HashMap.
 * toWritableMap and toWritableArray call each other for nested containers. toHashMap hands arrays
 * to toStringArray, so only string elements survive there. convertStockAndQuantity expects a map
 * shaped by toHashMap, where every number is a Double. Each method catches any exception, passes
 * it to Insider.Instance.putException and returns whatever it had built up to that point.
 */
package com.pelteno.react;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.pelteno.insider.Insider;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BridgeDataConverter helps to convert JSONArray, JSONObject, ReadableMap and ReadableArray to
 * other formats.
 */
public class BridgeDataConverter {
    /**
     * toWritableArray converts JSONArray to WritableArray.
     *
     * @param jsonArray JSONArray that will be converted to WritableArray.
     * @return WritableArray
     */
    public static WritableArray toWritableArray(JSONArray jsonArray) throws JSONException {
        // Elements are mapped by runtime type, and nested objects and arrays recurse. Any other
        // type falls through to toString(). A Long such as 12345678901 arrives as a number,
        // and JSONObject.NULL arrives as null.
        WritableArray writableArray = new WritableNativeArray();
        // Any exception stops the loop, but the elements pushed before it stay, so the caller gets
        // a shorter array instead of an error.
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Object value = jsonArray.get(i);
                if (value instanceof JSONObject) {
                    writableArray.pushMap(toWritableMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableArray.pushArray(toWritableArray((JSONArray) value));
                } else if (value instanceof Boolean) {
                    writableArray.pushBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    writableArray.pushInt((Integer) value);
                } else if (value instanceof Double) {
                    writableArray.pushDouble((Double) value);
                } else if (value instanceof String) {
                    writableArray.pushString((String) value);
                } else if (value == JSONObject.NULL) {
                    writableArray.pushNull();
                } else if (value instanceof Long) {
                    writableArray.pushDouble(((Long) value).doubleValue());
                } else {
                    writableArray.pushString(value.toString());
                }
            }
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
        return writableArray;
    }

    /**
     * toWritableMap converts JSONObject to WritableMap.
     *
     * @param jsonObject JSONObject that will be converted to WritableMap.
     * @return WritableMap
     */
    public static WritableMap toWritableMap(JSONObject jsonObject) throws JSONException {
        // Follows the same type order as toWritableArray, key by key: nested JSONObject and
        // JSONArray values recurse, a Long is stored as a double, JSONObject.NULL becomes an
        // explicit null entry, and any other type is stored as its toString() text.
        WritableMap writableMap = new WritableNativeMap();
        try {
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = jsonObject.get(key);
                if (value instanceof JSONObject) {
                    writableMap.putMap(key, toWritableMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    writableMap.putArray(key, toWritableArray((JSONArray) value));
                } else if (value instanceof Boolean) {
                    writableMap.putBoolean(key, (Boolean) value);
                } else if (value instanceof Integer) {
                    writableMap.putInt(key, (Integer) value);
                } else if (value instanceof Double) {
                    writableMap.putDouble(key, (Double) value);
                } else if (value instanceof String) {
                    writableMap.putString(key, (String) value);
                } else if (value == JSONObject.NULL) {
                    writableMap.putNull(key);
                } else if (value instanceof Long) {
                    writableMap.putDouble(key, ((Long) value).doubleValue());
                } else {
                    writableMap.putString(key, value.toString());
                }
            }
        } catch (Exception exception) {
            // A failure midway keeps the keys already written and drops the rest.
            Insider.Instance.putException(exception);
        }
        return writableMap;
    }

    /**
     * toHashMap converts ReadableMap to HashMap.
     *
     * @param readableMap ReadableMap that will be converted to HashMap.
     * @return HashMap
     */
    public static HashMap<String, Object> toHashMap(ReadableMap readableMap) {
        // Only the five handled ReadableType cases produce entries, so a key whose type is Null
        // matches no case, is left out, and containsKey returns false for it.
        HashMap<String, Object> hashMap = new HashMap<>();
        try {
            ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
            while (iterator.hasNextKey()) {
                String key = iterator.nextKey();
                ReadableType readableType = readableMap.getType(key);
                switch (readableType) {
                    case Boolean:
                        hashMap.put(key, readableMap.getBoolean(key));
                        break;
                    case Map:
                        // Nested maps recurse, so the result can hold HashMap values at any depth.
                        hashMap.put(key, toHashMap(readableMap.getMap(key)));
                        break;
                    case Number:
                        // Every number, whole or not, is read as a Double, so 3 from JavaScript
                        // arrives as 3.0; convertStockAndQuantity depends on this when it casts.
                        hashMap.put(key, readableMap.getDouble(key));
                        break;
                    case Array:
                        // Arrays are flattened to String[] instead of converted recursively, so an
                        // array of numbers or maps becomes an array of nulls of the same length.
                        hashMap.put(key, toStringArray(readableMap.getArray(key)));
                        break;
                    case String:
                        hashMap.put(key, readableMap.getString(key));
                        break;
                }
            }
        } catch (Exception exception) {
            Insider.Instance.putException(exception);
        }
        return hashMap;
    }

    /**
     * toStringArray converts ReadableArray to String[].
     *
     * @param readableArray ReadableArray that will be converted to String[].
     * @return String[]
     */
    public static String[] toStringArray(ReadableArray readableArray) {
        // The array is sized up front, so a returned array's length equals readableArray.size(),
        // and an index whose element is not a String keeps its default null: ["a", 2, "b"] becomes
        // {"a", null, "b"}.
        String[] stringArray = new String[readableArray.size()];
        try {
            for (int i = 0; i < readableArray.size(); i++) {
                if (readableArray.getType(i) == ReadableType.String) {
                    stringArray[i] = readableArray.getString(i);
                }
            }
        } catch (Exception exception) {
            // On failure the entries filled so far are kept and the rest stay null.
            Insider.Instance.putException(exception);
        }
        return stringArray;
    }

    /**
     * convertStockAndQuantity converts stock and quantity values to int.
     *
     * @param more HashMap whose stock and quantity values will be converted.
     * @return HashMap
     */
    public static HashMap<String, Object> convertStockAndQuantity(HashMap<String, Object> more) {
        // The map is changed in place and the same instance is returned. Each present value must
        // be a Double, and intValue truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1.
        try {
            if (more.containsKey("stock")) {
                more.put("stock", ((Double) more.get("stock")).intValue());
            }
            if (more.containsKey("quantity")) {
                more.put("quantity", ((Double) more.get("quantity")).intValue());
            }
        } catch (Exception exception) {
            // A failed cast ends the method there, so a bad stock value also leaves quantity
            // unconverted, while a bad quantity comes after stock has already been converted.
            Insider.Instance.putException(exception);
        }
        return more;
    }
}
