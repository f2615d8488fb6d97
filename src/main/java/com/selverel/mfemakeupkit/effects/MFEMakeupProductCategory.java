/*
 * Makeup product categories that Gson reads and writes by the prefixed string names in the
 * annotations rather than by the Java constant names, so the JSON form stays the same if a
 * constant is renamed.
 */
package com.selverel.mfemakeupkit.effects;

import com.google.gson.annotations.SerializedName;

public enum MFEMakeupProductCategory {
	/**
	 * Undefined is ordinal 0, and the trailing numbers follow declaration order, so inserting a
	 * constant earlier in the list shifts every later ordinal.
	 */
	@SerializedName("MFEMakeupProductCategoryUndefined")
	Undefined,	//0
	@SerializedName("MFEMakeupProductCategoryLip")
	Lip,		//1
	@SerializedName("MFEMakeupProductCategoryLipLiner")
	LipLiner,	//2
	@SerializedName("MFEMakeupProductCategoryBlush")
	Blush,		//3
	@SerializedName("MFEMakeupProductCategoryHighlight")
	Highlight,	//4
	@SerializedName("MFEMakeupProductCategoryContour")
	Contour,	//5
	@SerializedName("MFEMakeupProductCategoryConcealer")
	Concealer,	//6
	@SerializedName("MFEMakeupProductCategoryEyeLiner")
	EyeLiner,	//7
	@SerializedName("MFEMakeupProductCategoryMascara")
	Mascara,	//8
	@SerializedName("MFEMakeupProductCategoryEyeShadow")
	EyeShadow,	//9
	@SerializedName("MFEMakeupProductCategoryFoundation")
	Foundation,	//10
	@SerializedName("MFEMakeupProductCategoryCushion")
	Cushion,	//11
	/**
	 * SettingSpray and Brow continue the sequence as ordinals 12 and 13.
	 */
	@SerializedName("MFEMakeupProductCategorySettingSpray")
	SettingSpray,
	@SerializedName("MFEMakeupProductCategoryBrow")
	Brow,
};
