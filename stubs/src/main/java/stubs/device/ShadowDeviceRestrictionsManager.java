// Stands in for the device's managed-configuration service under Robolectric: with no configuration
// pushed, Android answers an empty Bundle (Robolectric's shadow answers null). A test pushes one with
// shadowOf(restrictionsManager).setApplicationRestrictions(bundle).
package stubs.device;

import android.content.RestrictionsManager;
import android.os.Bundle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowRestrictionsManager;

@Implements(RestrictionsManager.class)
public class ShadowDeviceRestrictionsManager extends ShadowRestrictionsManager {

  @Implementation
  @Override
  protected Bundle getApplicationRestrictions() {
    Bundle restrictions = super.getApplicationRestrictions();
    return restrictions != null ? restrictions : new Bundle();
  }
}
