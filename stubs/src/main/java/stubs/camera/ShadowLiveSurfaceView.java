// Stands in for the display's surface compositor under Robolectric: a SurfaceView's surface is
// created when the view is attached to a window, so the holder's callbacks hear surfaceCreated (the
// framework ShadowSurfaceView never calls them). Registered with ShadowFrameCamera.
package stubs.camera;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import java.util.ArrayList;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Only surfaceCreated is called here. A device follows it with surfaceChanged at least once.
 */
@Implements(SurfaceView.class)
public class ShadowLiveSurfaceView extends ShadowSurfaceView {

  @Implementation
  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    FakeSurfaceHolder holder = getFakeSurfaceHolder();
    for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
      callback.surfaceCreated(holder);
    }
  }
}
