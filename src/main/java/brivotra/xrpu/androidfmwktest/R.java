package brivotra.xrpu.androidfmwktest;

public final class R {

  private R() {
  }
}
