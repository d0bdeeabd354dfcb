package pear.to.pear.test.last.p2plasttest.ui.activity;

public interface MainActivity_GeneratedInjector {
  /**
   * Hilt calls this to fill MainActivity's injected fields during creation.
   */
  void injectMainActivity(MainActivity mainActivity);
}
