package pear.to.pear.test.last.p2plasttest.ui.tutorial;

public interface Tutorial1Fragment_GeneratedInjector {
  /**
   * Hilt calls this to fill the injected fields of Tutorial1Fragment when attached.
   */
  void injectTutorial1Fragment(Tutorial1Fragment tutorial1Fragment);
}
