/*
 * Debounced ButterKnife click handler for AddParsonActivity. Rapid repeat taps are filtered out by
 * the base class, and every click that passes is forwarded, with its view, to onViewClicked.
 */
package app.ui.mail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.gallelia.site.activity.mail.AddParsonActivity;
import com.gallelia.site.activity.mail.AddParsonActivity_ViewBinding;

public class AddParsonClickListener2 extends DebouncingOnClickListener {
    public final AddParsonActivity_ViewBinding binding;
    public final AddParsonActivity activity;

    public AddParsonClickListener2(AddParsonActivity_ViewBinding binding, AddParsonActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
