package com.lorrevo.viewmodel;

import androidx.lifecycle.d0;
import androidx.lifecycle.v;

public final class CounterViewModel extends d0 {
   public v counter = new v<>();
   public v progress = new v<>();

   /**
    * Each new instance starts counter and progress at 0.
    */
   public CounterViewModel() {
      this.counter.b(0);
      this.progress.b(0);
   }

}
