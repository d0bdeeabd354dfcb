/*
 * Declares the single method through which a component injects dependencies into a given
 * MainActivity.
 */
package pear.to.pear.test.last.p2plasttest.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
