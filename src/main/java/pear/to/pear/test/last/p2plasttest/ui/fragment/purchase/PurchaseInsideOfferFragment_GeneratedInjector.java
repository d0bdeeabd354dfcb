package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

/**
 * Declares a one-method contract for injecting into this fragment; the interface keeps no state of
 * its own.
 */
public interface PurchaseInsideOfferFragment_GeneratedInjector {
  void injectPurchaseInsideOfferFragment(PurchaseInsideOfferFragment purchaseInsideOfferFragment);
}
