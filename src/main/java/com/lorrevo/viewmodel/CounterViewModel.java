/*
 * Holds counter and progress LiveData that survive configuration changes; both start at 0, so
 * observers get a value at once.
 */
package com.lorrevo.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CounterViewModel extends ViewModel {
   public MutableLiveData counter = new MutableLiveData<>();
   public MutableLiveData progress = new MutableLiveData<>();

   public CounterViewModel() {
      this.counter.setValue(0);
      this.progress.setValue(0);
   }

}
