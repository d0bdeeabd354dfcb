package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

/**
 * Calling this method is what fills the fragment's injected fields; any use of those fields before
 * the call sees them unset.
 */
public interface PurchaseInsideFragment_GeneratedInjector {
  void injectPurchaseInsideFragment(PurchaseInsideFragment purchaseInsideFragment);
}
