package colorpicker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the colour picker screen. viewState: 0 intro, 1 camera, 2 loading, 3 result;
 * photoState: 0 no photo, 1 photo captured. Both start at 0.
 */
public final class ColorPickerViewModel extends ViewModel {
   public MutableLiveData viewState = new MutableLiveData<>();
   public MutableLiveData photoState = new MutableLiveData<>();

   public ColorPickerViewModel() {
      this.viewState.setValue(0);
      this.photoState.setValue(0);
   }
}
