/*
 * A mask layer whose path is written by Gson through a custom serializer. The maskJsonPath holder
 * reads the enclosing layer's jsonPath and isMaskPathRelative only when it is serialized. The
 * emitted path therefore reflects those fields at serialization time, not when the holder was
 * created.
 */
package com.selverel.mfemakeupkit.effects;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

class MaskLayerPath extends MFEMakeupMaskLayer {

	/**
	 * JsonAdapter swaps reflective serialization of the holder for PathSerializer, which emits a
	 * plain string or null.
	 */
	@JsonAdapter(PathSerializer.class)
	private PathHolder maskJsonPath = new PathHolder();

	@SuppressWarnings("unused")
	/*package*/ MaskLayerPath() {
		super();
	}

	@SuppressWarnings("unused")
	/*package*/ MaskLayerPath(MFEMakeupProduct product) {
		super(product);
	}

	/**
	 * Null by default, which makes maskJsonPath serialize as JSON null.
	 */
	public String jsonPath = null;

	private static final class PathSerializer implements JsonSerializer<PathHolder> {
		@Override
		public JsonElement serialize(PathHolder path, Type type, JsonSerializationContext context) {
			// A null holder and a null resolved path both become JSON null.
			String stringPath = path != null ? path.resolvePath() : null;
			if (stringPath == null) return JsonNull.INSTANCE;
			return new JsonPrimitive(stringPath);
		}
	}

	// Serialized in place of the raw path, prefixing relative mask paths
	private class PathHolder {
		/**
		 * With jsonPath "a.png" and isMaskPathRelative true, the result is "MFELiveMakeup/a.png".
		 * When the flag is false, jsonPath is returned unchanged, and a null jsonPath is returned
		 * as null.
		 */
		private String resolvePath() {
			return jsonPath != null && isMaskPathRelative ? ("MFELiveMakeup/" + jsonPath) : jsonPath;
		}
	}
}
