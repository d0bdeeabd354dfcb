/*
 * Wraps the paired-devices list item layout in a holder that keeps its CardView root and its one
 * text view. Both inflate overloads build the view tree and pass it to bind. bind looks the text
 * view up by id and either returns the holder or throws NullPointerException naming the missing
 * id. Callers can also call bind directly on a view inflated elsewhere, as long as its root is a
 * CardView.
 */
package pear.to.pear.test.last.p2plasttest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pear.to.pear.test.last.p2plasttest.R;

public final class PairedDevicesListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView tvDeviceName;

    private PairedDevicesListItemBinding(@NonNull CardView rootView,
            @NonNull AppCompatTextView tvDeviceName) {
        this.rootView = rootView;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PairedDevicesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PairedDevicesListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params while
        // the item view itself is returned. Attaching is done by hand, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.paired_devices_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairedDevicesListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view still in `id`.
        int id;
        missingId: {
            id = R.id.tvDeviceName;
            AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            return new PairedDevicesListItemBinding((CardView) rootView, tvDeviceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
