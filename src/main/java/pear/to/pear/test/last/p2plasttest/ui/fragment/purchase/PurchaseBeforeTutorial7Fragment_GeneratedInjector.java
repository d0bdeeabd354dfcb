package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

/**
 * The single method takes the concrete fragment type, so only that fragment's dependencies are set
 * and a subclass is not accepted in its place.
 */
public interface PurchaseBeforeTutorial7Fragment_GeneratedInjector {
  void injectPurchaseBeforeTutorial7Fragment(PurchaseBeforeTutorial7Fragment purchaseBeforeTutorial7Fragment);
}
