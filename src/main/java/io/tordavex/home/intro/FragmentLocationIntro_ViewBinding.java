/*
 * Ties FragmentLocationIntro's five annotated view fields to views found in the given layout root.
 * It sets the check-location button to call setOnClick_button_checklocation_intro through a
 * debouncing listener. The constructor must run before any of those fields are used, which is why
 * the fragment binds right after inflating. unbind nulls the fields and removes the click
 * listener. It can run only once; a second call throws.
 */
package io.tordavex.home.intro;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.tordavex.R;

public class FragmentLocationIntro_ViewBinding<T extends FragmentLocationIntro> implements Unbinder {
    protected T target;

    /**
     * The button is kept so unbind can remove its click listener.
     */
    private View view2131361876;

    @UiThread
    public FragmentLocationIntro_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing view or one of the wrong type makes this throw, so the layout must contain
        // every id bound here.
        target.imageViewIlustration = Utils.findRequiredViewAsType(source, R.id.imageViewIlustration, "field 'imageViewIlustration'", ImageView.class);
        target.textViewIntroTitle = Utils.findRequiredViewAsType(source, R.id.textViewIntroTitle, "field 'textViewIntroTitle'", TextView.class);
        target.textViewIntroSubtitle = Utils.findRequiredViewAsType(source, R.id.textViewIntroSubtitle, "field 'textViewIntroSubtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_checklocation_intro, "field 'button_checklocation_intro' and method 'setOnClick_button_checklocation_intro'");
        target.button_checklocation_intro = Utils.castView(view, R.id.button_checklocation_intro, "field 'button_checklocation_intro'", Button.class);
        view2131361876 = view;
        // The debouncing listener collapses rapid repeated clicks into a single call to the
        // fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setOnClick_button_checklocation_intro();
            }
        });
        target.textView_location_name = Utils.findRequiredViewAsType(source, R.id.textView_location_name, "field 'textView_location_name'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because the first one cleared target.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        T target = this.target;

        target.imageViewIlustration = null;
        target.textViewIntroTitle = null;
        target.textViewIntroSubtitle = null;
        target.button_checklocation_intro = null;
        target.textView_location_name = null;

        view2131361876.setOnClickListener(null);
        view2131361876 = null;

        this.target = null;
    }
}
