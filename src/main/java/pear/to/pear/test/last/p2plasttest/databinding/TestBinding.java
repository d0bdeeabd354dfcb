/*
 * Wraps the test layout in a holder that keeps its ConstraintLayout root and seventeen child views
 * as final fields: a button, four ConstraintLayouts, three MaterialCardViews and nine text views.
 * Both inflate overloads build the tree from R.layout.test and hand it to bind. bind looks each
 * child up by id in a fixed order and either returns a fully filled holder or throws
 * NullPointerException naming the first id it could not find. Callers may also call bind directly
 * on a view tree inflated elsewhere, as long as its root is a ConstraintLayout.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import pear.to.pear.test.last.p2plasttest.R;

/**
 * Each instance holds one bound tree. The fields are public and final, so callers read views
 * directly and cannot swap them, though the views' own state stays changeable.
 */
public final class TestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnSale;

    @NonNull
    public final ConstraintLayout clLifeUnchecked;

    @NonNull
    public final ConstraintLayout clMonthUnchecked;

    @NonNull
    public final ConstraintLayout clYearly;

    @NonNull
    public final MaterialCardView cvLifeUnchecked;

    @NonNull
    public final MaterialCardView cvMonthUnchecked;

    @NonNull
    public final MaterialCardView cvYearly;

    @NonNull
    public final ConstraintLayout ll;

    @NonNull
    public final AppCompatTextView tvLifeFullPriceUnchecked;

    @NonNull
    public final AppCompatTextView tvLifePerWeekUnchecked;

    @NonNull
    public final AppCompatTextView tvLifePriceUnchecked;

    @NonNull
    public final AppCompatTextView tvMonthlyFullPriceUnchecked;

    @NonNull
    public final AppCompatTextView tvMonthlyPerWeekUnchecked;

    @NonNull
    public final AppCompatTextView tvMonthlyPriceUnchecked;

    @NonNull
    public final AppCompatTextView tvYearlyFullPrice;

    @NonNull
    public final AppCompatTextView tvYearlyPerWeek;

    @NonNull
    public final AppCompatTextView tvYearlyPrice;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every parameter.
     * The fields therefore stay non-null for the holder's lifetime, matching their annotations.
     */
    private TestBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSale,
            @NonNull ConstraintLayout clLifeUnchecked, @NonNull ConstraintLayout clMonthUnchecked,
            @NonNull ConstraintLayout clYearly, @NonNull MaterialCardView cvLifeUnchecked,
            @NonNull MaterialCardView cvMonthUnchecked, @NonNull MaterialCardView cvYearly,
            @NonNull ConstraintLayout ll, @NonNull AppCompatTextView tvLifeFullPriceUnchecked,
            @NonNull AppCompatTextView tvLifePerWeekUnchecked,
            @NonNull AppCompatTextView tvLifePriceUnchecked,
            @NonNull AppCompatTextView tvMonthlyFullPriceUnchecked,
            @NonNull AppCompatTextView tvMonthlyPerWeekUnchecked,
            @NonNull AppCompatTextView tvMonthlyPriceUnchecked,
            @NonNull AppCompatTextView tvYearlyFullPrice,
            @NonNull AppCompatTextView tvYearlyPerWeek,
            @NonNull AppCompatTextView tvYearlyPrice) {
        this.rootView = rootView;
        this.btnSale = btnSale;
        this.clLifeUnchecked = clLifeUnchecked;
        this.clMonthUnchecked = clMonthUnchecked;
        this.clYearly = clYearly;
        this.cvLifeUnchecked = cvLifeUnchecked;
        this.cvMonthUnchecked = cvMonthUnchecked;
        this.cvYearly = cvYearly;
        this.ll = ll;
        this.tvLifeFullPriceUnchecked = tvLifeFullPriceUnchecked;
        this.tvLifePerWeekUnchecked = tvLifePerWeekUnchecked;
        this.tvLifePriceUnchecked = tvLifePriceUnchecked;
        this.tvMonthlyFullPriceUnchecked = tvMonthlyFullPriceUnchecked;
        this.tvMonthlyPerWeekUnchecked = tvMonthlyPerWeekUnchecked;
        this.tvMonthlyPriceUnchecked = tvMonthlyPriceUnchecked;
        this.tvYearlyFullPrice = tvYearlyFullPrice;
        this.tvYearlyPerWeek = tvYearlyPerWeek;
        this.tvYearlyPrice = tvYearlyPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view that was passed to bind, not a copy, so this is the one to add to
        // a window or container.
        return rootView;
    }

    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so LayoutInflater has no container to build LayoutParams for the
        // root, and its layout_ attributes from the XML are dropped. Prefer the three-argument
        // form when the eventual parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the returned View is the layout's own root
        // rather than parent, which bind needs in order to cast it to ConstraintLayout. The parent
        // is still used to generate the root's LayoutParams.
        View root = inflater.inflate(R.layout.test, parent, false);
        // Attaching by hand keeps the same root in hand. With attachToParent true, a null parent
        // throws NullPointerException here, so that combination needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view still in `id`.
        int id;
        missingId: {
            id = R.id.btnSale;
            // findChildViewById is generic, so the declared type is enforced by a cast on
            // assignment. A view with this id but another class throws ClassCastException rather
            // than reaching the missing-view path.
            AppCompatButton btnSale = ViewBindings.findChildViewById(rootView, id);
            if (btnSale == null) {
                break missingId;
            }

            // Each later lookup first overwrites id, so on a break id holds the view that failed.
            // For example, if btnSale is found but clLifeUnchecked is not, control leaves the
            // block with id equal to R.id.clLifeUnchecked, and no later view is looked up.
            id = R.id.clLifeUnchecked;
            ConstraintLayout clLifeUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (clLifeUnchecked == null) {
                break missingId;
            }

            id = R.id.clMonthUnchecked;
            ConstraintLayout clMonthUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (clMonthUnchecked == null) {
                break missingId;
            }

            id = R.id.clYearly;
            ConstraintLayout clYearly = ViewBindings.findChildViewById(rootView, id);
            if (clYearly == null) {
                break missingId;
            }

            id = R.id.cvLifeUnchecked;
            MaterialCardView cvLifeUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (cvLifeUnchecked == null) {
                break missingId;
            }

            id = R.id.cvMonthUnchecked;
            MaterialCardView cvMonthUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (cvMonthUnchecked == null) {
                break missingId;
            }

            id = R.id.cvYearly;
            MaterialCardView cvYearly = ViewBindings.findChildViewById(rootView, id);
            if (cvYearly == null) {
                break missingId;
            }

            id = R.id.ll;
            ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.tvLifeFullPriceUnchecked;
            AppCompatTextView tvLifeFullPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (tvLifeFullPriceUnchecked == null) {
                break missingId;
            }

            id = R.id.tvLifePerWeekUnchecked;
            AppCompatTextView tvLifePerWeekUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (tvLifePerWeekUnchecked == null) {
                break missingId;
            }

            id = R.id.tvLifePriceUnchecked;
            AppCompatTextView tvLifePriceUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (tvLifePriceUnchecked == null) {
                break missingId;
            }

            id = R.id.tvMonthlyFullPriceUnchecked;
            AppCompatTextView tvMonthlyFullPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyFullPriceUnchecked == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPerWeekUnchecked;
            AppCompatTextView tvMonthlyPerWeekUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPerWeekUnchecked == null) {
                break missingId;
            }

            id = R.id.tvMonthlyPriceUnchecked;
            AppCompatTextView tvMonthlyPriceUnchecked = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthlyPriceUnchecked == null) {
                break missingId;
            }

            id = R.id.tvYearlyFullPrice;
            AppCompatTextView tvYearlyFullPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyFullPrice == null) {
                break missingId;
            }

            id = R.id.tvYearlyPerWeek;
            AppCompatTextView tvYearlyPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyPerWeek == null) {
                break missingId;
            }

            id = R.id.tvYearlyPrice;
            // This is the last of seventeen lookups; only once every one has returned a view does
            // control reach the constructor call below.
            AppCompatTextView tvYearlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvYearlyPrice == null) {
                break missingId;
            }

            // Casting rootView assumes bind was given the layout's root. A root of another class
            // throws ClassCastException even though all children were found.
            return new TestBinding((ConstraintLayout) rootView, btnSale, clLifeUnchecked,
                    clMonthUnchecked, clYearly, cvLifeUnchecked, cvMonthUnchecked, cvYearly, ll,
                    tvLifeFullPriceUnchecked, tvLifePerWeekUnchecked, tvLifePriceUnchecked,
                    tvMonthlyFullPriceUnchecked, tvMonthlyPerWeekUnchecked, tvMonthlyPriceUnchecked,
                    tvYearlyFullPrice, tvYearlyPerWeek, tvYearlyPrice);
        }
        // getResourceName returns the full name in package:type/entry form, so the clLifeUnchecked
        // case above produces a message ending in :id/clLifeUnchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
