// Stands in for the camera device behind android.hardware.Camera under Robolectric (its
// ShadowCamera has no camera and delivers no frames). This shadow adds one back camera (sensor
// orientation 90) when none is registered, and while the preview runs it hands the registered
// preview callback, on the looper that started the preview, one frame every 100 ms in the camera's
// own callback buffers: the image file named by the system property "stubs.camera.image" (any
// format javax.imageio reads), fitted on white into the preview size, seen through the camera's
// orientation, as NV21. Without the property the camera shows nothing. Register it with
// ShadowLiveSurfaceView: robolectric.properties `shadows=stubs.camera.ShadowFrameCamera,stubs.camera.ShadowLiveSurfaceView`.
package stubs.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Frames always come every 100 ms and always as NV21, whatever preview fps range or preview format
 * the parameters name. A device follows both settings.
 */
@SuppressWarnings("deprecation")
@Implements(Camera.class)
public class ShadowFrameCamera extends ShadowCamera {
  public static final String IMAGE_PROPERTY = "stubs.camera.image";
  private static final long FRAME_INTERVAL_MS = 100;

  @RealObject private Camera camera;
  private final ArrayDeque<byte[]> buffers = new ArrayDeque<>();
  private Thread feeder;

  @Implementation
  protected static int getNumberOfCameras() {
    if (ShadowCamera.getNumberOfCameras() == 0) {
      Camera.CameraInfo info = new Camera.CameraInfo();
      info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
      info.orientation = 90;
      addCameraInfo(0, info);
    }
    return ShadowCamera.getNumberOfCameras();
  }

  @Implementation
  @Override
  protected void addCallbackBuffer(byte[] buffer) {
    synchronized (buffers) {
      buffers.add(buffer);
    }
  }

  @Implementation
  @Override
  protected void startPreview() {
    super.startPreview();
    String path = System.getProperty(IMAGE_PROPERTY);
    if (path == null || feeder != null) return;
    Camera.Size size = camera.getParameters().getPreviewSize();
    Camera.CameraInfo info = new Camera.CameraInfo();
    Camera.getCameraInfo(getLastOpenedCameraId(), info);
    byte[] frame;
    try {
      BufferedImage image = ImageIO.read(new File(path));
      if (image == null) throw new IOException("unknown image format");
      frame = toNv21(image, size.width, size.height, info.orientation);
    } catch (IOException e) {
      throw new RuntimeException("Camera stand-in cannot read " + path, e);
    }
    Looper looper = Looper.myLooper();
    // Frames are posted to the looper of the thread that started the preview. On a device,
    // callbacks run on the event thread of the thread that called Camera.open.
    Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    feeder = new Thread(() -> {
      while (!Thread.currentThread().isInterrupted() && handler.post(() -> deliver(frame))) {
        try {
          Thread.sleep(FRAME_INTERVAL_MS);
        } catch (InterruptedException e) {
          return;
        }
      }
    }, "camera-stand-in");
    feeder.setDaemon(true);
    feeder.start();
  }

  @Implementation
  @Override
  protected void stopPreview() {
    super.stopPreview();
    if (feeder != null) {
      feeder.interrupt();
      feeder = null;
    }
  }

  private void deliver(byte[] frame) {
    byte[] buffer;
    synchronized (buffers) {
      buffer = buffers.poll();
    }
    // Like a device, a frame with no free buffer is dropped.
    if (buffer == null || !isPreviewing() || isReleased()) return;
    // A buffer shorter than the frame gets the frame cut to the buffer's length. Android instead
    // calls the callback with null when a buffer is too small.
    System.arraycopy(frame, 0, buffer, 0, Math.min(frame.length, buffer.length));
    invokePreviewCallback(buffer);
  }

  /** The image fitted on white into the upright view, then sampled as the sensor sees it. */
  static byte[] toNv21(BufferedImage image, int width, int height, int orientation) {
    boolean swap = orientation % 180 != 0;
    int uprightWidth = swap ? height : width;
    int uprightHeight = swap ? width : height;
    BufferedImage upright = new BufferedImage(uprightWidth, uprightHeight, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = upright.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, uprightWidth, uprightHeight);
    double scale = Math.min((double) uprightWidth / image.getWidth(), (double) uprightHeight / image.getHeight());
    int w = (int) (image.getWidth() * scale);
    int h = (int) (image.getHeight() * scale);
    g.drawImage(image, (uprightWidth - w) / 2, (uprightHeight - h) / 2, w, h, null);
    g.dispose();
    byte[] nv21 = new byte[width * height * 3 / 2];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        int ux = x;
        int uy = y;
        switch (orientation) {
          case 90: ux = height - 1 - y; uy = x; break;
          case 180: ux = width - 1 - x; uy = height - 1 - y; break;
          case 270: ux = y; uy = width - 1 - x; break;
          default: break;
        }
        int rgb = upright.getRGB(ux, uy);
        int r = (rgb >> 16) & 0xff;
        int gr = (rgb >> 8) & 0xff;
        int b = rgb & 0xff;
        nv21[y * width + x] = (byte) (((66 * r + 129 * gr + 25 * b + 128) >> 8) + 16);
        if ((x & 1) == 0 && (y & 1) == 0) {
          int i = width * height + (y / 2) * width + x;
          nv21[i] = (byte) (((112 * r - 94 * gr - 18 * b + 128) >> 8) + 128);
          nv21[i + 1] = (byte) (((-38 * r - 74 * gr + 112 * b + 128) >> 8) + 128);
        }
      }
    }
    return nv21;
  }
}
