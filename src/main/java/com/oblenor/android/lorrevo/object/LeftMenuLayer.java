/*
 * Holds a menu response: lang, result and version strings plus a list of entries, each with an id,
 * a name, a ga string and a hasChild flag.
 */
package com.oblenor.android.lorrevo.object;

import java.util.ArrayList;

public class LeftMenuLayer {
	private String lang;
	/**
	 * A non-static inner class, so each entry is tied to a LeftMenuLayer instance and is created
	 * as layer.new LeftMenuListObject().
	 */
	public class LeftMenuListObject {
		private String ga;
		private String id;
		private String name;
		private boolean hasChild;

		public String getGa() {
			return ga;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public boolean isHasChild() {
			return hasChild;
		}

		public void setGa(String ga) {
			this.ga = ga;
		}

		public void setHasChild(boolean hasChild) {
			this.hasChild = hasChild;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
	/**
	 * Null until setList is called. getList hands back this same list, not a copy.
	 */
	private ArrayList<LeftMenuListObject> list;

	private String result;

	private String version;

	public String getLang() {
		return lang;
	}

	public ArrayList<LeftMenuListObject> getList() {
		return list;
	}

	public String getResult() {
		return result;
	}

	public String getVersion() {
		return version;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public void setList(ArrayList<LeftMenuListObject> list) {
		this.list = list;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
