/*
 * Shows one intro slide. When the view is created, the fragment binds its three views, reads a
 * SlideShowModel from its arguments and copies the model's title, subtitle and image into them.
 * onResume copies them again from the same model.
 */
package io.tordavex.home.intro.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.tordavex.R;
import io.tordavex.customview.SlideShowModel;

/**
 * Fragment qe perdoret per ta populluar skenen e intro  scren , nese deshirohet perdoret by default
 */

public class DefaultIntroFragment extends Fragment
{
    @BindView(R.id.imageView_ilustration)
    ImageView imageView_ilustration;

    /**
     * Modeli qe mban vlerat per ekranin e intro
     */
    public SlideShowModel slideShowModel;

    public DefaultIntroFragment()
    {
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @BindView(R.id.textView_intro_title)
    TextView textView_intro_title;

    @BindView(R.id.textView_intro_subtitle)
    TextView textView_intro_subtitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.default_intro_fragment, container, false);
        ButterKnife.bind(this, rootView);

        // The model must be read before setDataToView, which dereferences it.
        getDataModel();
        setDataToView();

        return rootView;
    }

    public void getDataModel()
    {
        // Requires an arguments Bundle holding a parcelable under this key; getArguments returns
        // null when none was set, which would throw here.
        slideShowModel = getArguments().getParcelable("SLIDE_SHOW_MODEL_KEY");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onResume runs after onCreateView, so the views and model are already set, and on first
        // display the data is applied twice.
        setDataToView();
    }

    public void setDataToView()
    {
        textView_intro_title.setText(slideShowModel.getTitle());
        textView_intro_subtitle.setText(slideShowModel.getSubtitle());

        // Glide loads the model's image resource id into the illustration view, tied to the host
        // activity's lifecycle.
        Glide.with(getActivity()).load(slideShowModel.getMipmap_image_id()).into(imageView_ilustration);
    }
}
