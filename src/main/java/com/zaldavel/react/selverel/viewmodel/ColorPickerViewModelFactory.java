/*
 * Supplies ColorPickerViewModel instances to a ViewModelProvider; any other requested class is
 * rejected with IllegalArgumentException.
 */
package com.zaldavel.react.selverel.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import colorpicker.ColorPickerViewModel;

public class ColorPickerViewModelFactory implements ViewModelProvider.Factory {
	@NonNull
	@Override
	@SuppressWarnings("unchecked")
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// isAssignableFrom also accepts supertypes such as ViewModel itself, and the unchecked
		// cast holds because the new instance is always assignable to T.
		if (!modelClass.isAssignableFrom(ColorPickerViewModel.class)) {
			throw new IllegalArgumentException("Unknown ViewModel class");
		}
		return (T) new ColorPickerViewModel();
	}
}
