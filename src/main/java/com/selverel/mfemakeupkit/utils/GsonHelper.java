package com.selverel.mfemakeupkit.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson helpers for the kit's JSON.
 */
public final class GsonHelper {

    /**
     * Writes an enum constant as its type name followed by the constant's name, e.g.
     * "MFEMakeupLipstickStyleBrilliant", and reads it back.
     */
    public static class EnumAdapter<E extends Enum<E>> extends TypeAdapter<E> {
        private final String typeName;
        private final Class<E> type;

        protected EnumAdapter(String typeName, Class<E> type) {
            this.typeName = typeName;
            this.type = type;
        }

        @Override
        public void write(JsonWriter out, E value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(typeName + value.name());
            }
        }

        @Override
        public E read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String s = in.nextString();
            return Enum.valueOf(type, s.startsWith(typeName) ? s.substring(typeName.length()) : s);
        }
    }
}
