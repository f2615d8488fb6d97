package com.oblenor.android.lorrevo;

import com.oblenor.android.lorrevo.object.DLProduct;

/** The type the search answer is read into. */
final class SearchAnswerType extends com.google.gson.reflect.TypeToken<DLProduct> {

	SearchAnswerType(ProductListActivity activity) {
	}
}
