package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

/**
 * The method returns nothing, so the fragment passed in is filled in place rather than copied or
 * swapped.
 */
public interface PurchaseOfferFragment_GeneratedInjector {
  void injectPurchaseOfferFragment(PurchaseOfferFragment purchaseOfferFragment);
}
