package colorpicker;

import androidx.lifecycle.d0;
import androidx.lifecycle.v;

/**
 * State of the colour picker screen. viewState: 0 intro, 1 camera, 2 loading, 3 result;
 * photoState: 0 no photo, 1 photo captured. Both start at 0.
 */
public final class ColorPickerViewModel extends d0 {
   public v viewState = new v<>();
   public v photoState = new v<>();

   public ColorPickerViewModel() {
      this.viewState.b(0);
      this.photoState.b(0);
   }
}
