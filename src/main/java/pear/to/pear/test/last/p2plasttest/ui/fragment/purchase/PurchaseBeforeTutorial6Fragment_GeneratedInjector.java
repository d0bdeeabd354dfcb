package pear.to.pear.test.last.p2plasttest.ui.fragment.purchase;

/**
 * Each fragment gets its own injector interface with one method, so a component that must fill
 * this fragment's fields extends this interface and provides the method.
 */
public interface PurchaseBeforeTutorial6Fragment_GeneratedInjector {
  void injectPurchaseBeforeTutorial6Fragment(PurchaseBeforeTutorial6Fragment purchaseBeforeTutorial6Fragment);
}
