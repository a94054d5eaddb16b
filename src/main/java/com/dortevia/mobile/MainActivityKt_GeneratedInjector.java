package com.dortevia.mobile;

public interface MainActivityKt_GeneratedInjector {
  void injectMainActivityKt(MainActivityKt mainActivityKt);
}
