package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

public interface SubLongFragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of SubLongFragment when attached.
   */
  void injectSubLongFragment(SubLongFragment subLongFragment);
}
