/*
 * Declares the single method through which a component injects dependencies into a given
 * SubLongFragment.
 */
package pear.to.pear.test.last.p2plasttest.ui.fragments;

public interface SubLongFragment_GeneratedInjector {
  void injectSubLongFragment(SubLongFragment subLongFragment);
}
