// Stands in for the device side of UiAutomation under Robolectric, as the UI-test helpers use it. The shell:
// "pm grant <package> <permission>" grants the permission to that package, the application under test, and
// the command's output (none) is read from the descriptor returned. The screen: without Robolectric's native
// graphics (not built for every machine) its screenshot is null, so the shown windows are drawn onto a bitmap
// of the display's size, as the device composes them.
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.UiAutomation;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.WindowManagerGlobal;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowUiAutomation;

@Implements(UiAutomation.class)
public class ShadowDeviceUiAutomation extends ShadowUiAutomation {

  @Implementation
  protected ParcelFileDescriptor executeShellCommand(String command) {
    String[] words = command.trim().split("\\s+");
    // Only "pm grant" for the application's own package is run, and any other command throws. A
    // device shell would run the command and return its output.
    if (words.length != 4 || !words[0].equals("pm") || !words[1].equals("grant")) {
      throw new UnsupportedOperationException("Shell command not available: " + command);
    }
    Application application = RuntimeEnvironment.getApplication();
    if (!application.getPackageName().equals(words[2])) {
      throw new IllegalArgumentException("Unknown package: " + words[2]);
    }
    // The permission is granted without checking that the manifest requests it, which pm grant on
    // a device refuses.
    shadowOf(application).grantPermissions(words[3]);
    try {
      File output = File.createTempFile("shell", ".out");
      output.deleteOnExit();
      return ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_READ_ONLY);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Implementation
  @Override
  protected Bitmap takeScreenshot() throws Exception {
    Bitmap screenshot = super.takeScreenshot();
    if (screenshot != null) {
      return screenshot;
    }
    Point size = new Point();
    ShadowDisplay.getDefaultDisplay().getRealSize(size);
    screenshot = Bitmap.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(screenshot);
    WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
    for (String name : windows.getViewRootNames()) {
      View root = windows.getRootView(name);
      if (root != null && root.isShown()) {
        int[] location = new int[2];
        root.getLocationOnScreen(location);
        canvas.save();
        canvas.translate(location[0], location[1]);
        root.draw(canvas);
        canvas.restore();
      }
    }
    return screenshot;
  }
}
