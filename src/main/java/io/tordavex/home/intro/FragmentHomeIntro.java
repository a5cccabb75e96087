/*
 * A fragment that inflates the intro layout and binds its illustration, title and subtitle views
 * with ButterKnife; nothing here sets their content.
 */
package io.tordavex.home.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.tordavex.R;

/**
 * First page of the old intro: illustration, title and subtitle.
 */
public class FragmentHomeIntro extends Fragment {

    @BindView(R.id.imageView_ilustration)
    ImageView imageView_ilustration;
    @BindView(R.id.textView_intro_title)
    TextView textView_intro_title;
    @BindView(R.id.textView_intro_subtitle)
    TextView textView_intro_subtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.default_intro_fragment, container, false);
        // Binding must follow inflation, because the annotated fields are looked up in root and
        // stay null until this call.
        ButterKnife.bind(this, root);
        return root;
    }
}
