package com.zaldavel.react.selverel.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SelverelViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Only CounterViewModel, or a supertype of it, can be created; any other requested class
     * throws IllegalArgumentException.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        /**
         * check what model is requested and return according instance
         */
        if (modelClass.isAssignableFrom(com.lorrevo.viewmodel.CounterViewModel.class)) {
            //noinspection unchecked
            return (T) new com.lorrevo.viewmodel.CounterViewModel();
        }
        /**
         * throw ex for unknown model class
         */
        throw new IllegalArgumentException("Unknown ViewModel class");

    }
}
