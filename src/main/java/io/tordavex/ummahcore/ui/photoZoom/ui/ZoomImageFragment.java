/*
 * Fragment that fills a USlider with zoom image models and opens it at a given slide; its close
 * icon finishes the host activity. newInstance stores the list and the position as arguments.
 * onCreateView binds the views and then calls setupView, which reads those arguments back and
 * passes a copy of the model list and the position to the slider.
 */
package io.tordavex.ummahcore.ui.photoZoom.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.ui.sliderpanel.USlider;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import io.tordavex.R;
import unnamed.ZoomImageModel;
import unnamed.ZoomModelsList;

public class ZoomImageFragment extends BaseFragment {

    public USlider slider;
    public ImageView closeIcon;

    /**
     * These are static, so every instance shares them; setupView reads the arguments instead.
     */
    public static ZoomModelsList zoomModelsList;
    public static int slidePosition;

    private static final String ARG_ZOOM_MODELS_LIST = "zoomModelsList";
    private static final String ARG_SLIDE_POSITION = "slidePosition";

    public static ZoomImageFragment newInstance(ZoomModelsList _zoomModelsList, int _slidePosition){
        ZoomImageFragment fragment = new ZoomImageFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_ZOOM_MODELS_LIST, _zoomModelsList);
        args.putInt(ARG_SLIDE_POSITION, _slidePosition);
        fragment.setArguments(args);

        // State is kept in the args bundle so each instance survives recreation; the static
        // fields only mirror the last newInstance call.
        zoomModelsList = _zoomModelsList;
        slidePosition = _slidePosition;

        return fragment;
    }

    public void onCloseIcon(){getActivity().finish();}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_zoom_image, container, false);
        // Binding must come first, because setupView uses slider, which stays null until
        // ButterKnife sets it.
        ButterKnife.bind(this, rootView);
        setupView();
        return rootView;
    }

    public void setupView() {

        List<ZoomImageModel> zoomModelArrayList = new ArrayList<>();
        // getArguments() holds these keys only for instances built by newInstance, so the fragment
        // must be created through it.
        ZoomModelsList argModelsList = getArguments().getParcelable(ARG_ZOOM_MODELS_LIST);
        int argSlidePosition = getArguments().getInt(ARG_SLIDE_POSITION);
        // Copies into a fresh list so the slider never holds the parcelled model's own list.
        zoomModelArrayList.addAll(argModelsList.getZoomModel());

        slider.addZoomSlides(zoomModelArrayList, argSlidePosition);
    }
}
