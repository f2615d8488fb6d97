/*
 * For each pair of an id-holding class and a generated R class, checks every public static int in
 * the first class. It must equal the R field of the same name, and the running resource table must
 * resolve it back to that R class's type and entry name.
 */
package com.lorrevo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The numeric id tables keep their values: res/values/public.xml pins them in R and in the resource table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourceIdsPinTest {

  @Test
  public void pinnedTablesReadBackThroughR() throws Exception {
    // In each row, the second class gives the expected value and, through getSimpleName, the
    // expected resource type name, such as id, string or dimen.
    Class<?>[][] tables = {
        {ResourceIds.class, com.lorrevo.R.id.class},
        {tw.com.velmedor.sdk.ViewIds.class, tw.com.velmedor.sdk.R.id.class},
        {tw.com.velmedor.sdk.StringIds.class, tw.com.velmedor.sdk.R.string.class},
        {com.zaldavel.react.selverel.ViewIds.class, com.zaldavel.react.selverel.R.id.class},
        {app.ui.dimen.Dimen.class, com.oblenor.android.lorrevo.R.dimen.class},
        {app.ui.dimen.DrawableResources.class, com.oblenor.android.lorrevo.R.drawable.class},
        {app.ui.dimen.AnimatorResources.class, com.oblenor.android.lorrevo.R.animator.class}};
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?>[] table : tables) {
      // getFields returns only public fields, so only public constants are checked; getInt(null)
      // reads each one as a static value.
      for (Field f : table[0].getFields()) {
        int pinned = f.getInt(null);
        assertEquals(f.toString(), pinned, table[1].getField(f.getName()).getInt(null));
        // The type name and the entry name must both match, so a number that lands on another
        // entry of the same type still fails.
        assertEquals(table[1].getSimpleName() + "/" + f.getName(),
            res.getResourceTypeName(pinned) + "/" + res.getResourceEntryName(pinned));
      }
    }
  }
}
