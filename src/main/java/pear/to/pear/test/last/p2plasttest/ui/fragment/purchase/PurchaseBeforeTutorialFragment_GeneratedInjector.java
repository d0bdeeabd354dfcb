package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

/**
 * Renaming the fragment class changes this method's name too, so every caller has to be updated
 * along with it.
 */
public interface PurchaseBeforeTutorialFragment_GeneratedInjector {
  void injectPurchaseBeforeTutorialFragment(PurchaseBeforeTutorialFragment purchaseBeforeTutorialFragment);
}
