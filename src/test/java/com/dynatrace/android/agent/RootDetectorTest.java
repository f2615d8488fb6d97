package com.dynatrace.android.agent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** A device is taken as rooted when its build is signed with test keys or su is found. */
@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {

  @Test
  public void testKeysMarkTheDeviceRooted() {
    ShadowBuild.setTags("release-keys");
    assertFalse(RootDetector.isRooted());
    ShadowBuild.setTags("dev-keys,test-keys");
    assertTrue(RootDetector.isRooted());
  }
}
