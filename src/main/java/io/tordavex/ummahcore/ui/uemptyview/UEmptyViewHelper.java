/*
 * Builds and fills empty-state views, either as RecyclerView holders or as a single standalone
 * view, and creates the EmptyModel values that drive them. createViewHolder picks the layout from
 * a ClickEvent and stores the listener. bind then shows, hides and fills title, subtitle, image
 * and button according to the model's enum and routes button taps back to that listener.
 * getEmptyView does the same on a freshly inflated view but keeps its views in static fields. The
 * factory methods at the end produce models whose enum selects one of those branches.
 */
package io.tordavex.ummahcore.ui.uemptyview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ClickEvent;
import unnamed.ClickListener;
import unnamed.EmptyModel;
import com.bumptech.glide.Glide;
import io.tordavex.R;

public class UEmptyViewHelper extends RecyclerView.ViewHolder {
    /**
     * These five are shared by every getEmptyView call: each call overwrites them with the views
     * of the layout it just inflated, so they point at the most recently built standalone view and
     * never at a holder.
     */
    public static TextView _textViewtitle;
    public static TextView _textViewsubtitle;
    public static ImageView _image;
    public static AppCompatButton _button_empty_action;
    public static RelativeLayout _empty_view;


    public TextView textViewTitle;
    public ImageView imageViewEmptyBackground;
    public TextView textViewSubtitle;
    public AppCompatButton buttonEmptyAction;
    public LottieAnimationView lottieanimationView;
    public RelativeLayout emptyView;
    /**
     * Only createViewHolder sets this; a holder made with the bare constructor keeps it null, and
     * a tap on its button after bind then throws from the click lambda.
     */
    private ClickListener holderListener;

    public UEmptyViewHelper(View itemView) {

        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public static UEmptyViewHelper createViewHolder(ViewGroup parent, LayoutInflater inflater, ClickEvent clickEvent, ClickListener listenerEvent) {
        UEmptyViewHelper viewHolders;
        // The layout is fixed at creation: a holder made for NO_INTERNET_CONNECTION keeps
        // item_empty_no_internet even if it is later bound to a model of another enum. Both
        // layouts must carry the six ids the binding class looks up.
        if (clickEvent != null && clickEvent == ClickEvent.NO_INTERNET_CONNECTION) {
            viewHolders = new UEmptyViewHelper(inflater.inflate(R.layout.item_empty_no_internet, parent, false));

        } else {
            viewHolders = new UEmptyViewHelper(inflater.inflate(R.layout.item_empty, parent, false));
        }

        // Each holder keeps the listener it was created with.
        viewHolders.holderListener = listenerEvent;

        return viewHolders;
    }


    // Inflates a standalone empty-state view (outside a RecyclerView) and fills it for the given state.
    public static View getEmptyView(ClickEvent clickEvent, Context context, EmptyModel emptyModel, ClickListener listenerEvent) {
        View view;
        // Unlike createViewHolder, this layout test also includes NO_LOCATION_PERMISSION.
        // Inflating with a null parent means the root's XML layout parameters are not applied, so
        // the caller decides how to attach the returned view.
        if (clickEvent == ClickEvent.NO_INTERNET_CONNECTION || clickEvent == ClickEvent.NO_LOCATION_PERMISSION) {
            view = LayoutInflater.from(context).inflate(R.layout.item_empty_no_internet, null);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_empty, null);
        }

        // These use plain findViewById, without the required-view checks of the holder path. A
        // missing id therefore surfaces later as a NullPointerException from the line that uses
        // the field, and nothing in this method catches it.
        _empty_view = view.findViewById(R.id.empty_view);
        _textViewtitle = view.findViewById(R.id.textView_title);
        _textViewsubtitle = view.findViewById(R.id.textView_subtitle);
        _image = view.findViewById(R.id.imageView_empty_background);
        _button_empty_action = view.findViewById(R.id.button_empty_action);

        _empty_view.setVisibility(View.VISIBLE);
        // The first two tests look at the clickEvent argument and the rest at the model's own
        // enum, so the two can disagree. For example, clickEvent NO_INTERNET_CONNECTION with a
        // NO_ITEMS_FOR_SALE model still takes this no-internet branch.
        if (ClickEvent.NO_INTERNET_CONNECTION == clickEvent) {


            _textViewtitle.setVisibility(View.VISIBLE);
            _image.setVisibility(View.VISIBLE);
            _textViewtitle.setText(emptyModel.getTitle());
            _textViewsubtitle.setVisibility(View.VISIBLE);
            _textViewsubtitle.setText(emptyModel.getSubTitle());
            // This branch always shows the no_internet drawable and ignores the model's image id,
            // whereas bind loads emptyModel.getImageId().
            Glide.with(context).load(R.drawable.no_internet).into(_image);
            _button_empty_action.setVisibility(View.VISIBLE);

        } else if (ClickEvent.NO_INTERNET_CONNECTION_FROM_USER_PROFILE_DYNAMIC_PAGE == clickEvent) {

            _textViewtitle.setVisibility(View.VISIBLE);
            _textViewsubtitle.setVisibility(View.GONE);
            _image.setVisibility(View.VISIBLE);
            _textViewtitle.setText(emptyModel.getTitle());

            Glide.with(context).load(R.drawable.no_internet).into(_image);
            _button_empty_action.setVisibility(View.GONE);
        } else if (ClickEvent.NO_RESULTS_FOUND != emptyModel.getEmptyEnum()) {
            // Unlike the same branch in bind, this one does not set the button text, so the button
            // shows whatever text the layout gives it.
            if (ClickEvent.NO_ITEMS_FOR_SALE == emptyModel.getEmptyEnum()) {

                _textViewtitle.setVisibility(View.VISIBLE);
                _textViewsubtitle.setVisibility(View.VISIBLE);
                _image.setVisibility(View.GONE);
                _textViewtitle.setText(emptyModel.getTitle());
                _textViewsubtitle.setText(emptyModel.getSubTitle());
                _button_empty_action.setVisibility(View.VISIBLE);


            } else if (ClickEvent.NO_LOCATION_PERMISSION == emptyModel.getEmptyEnum()) {

                // Only getEmptyView handles this enum; in bind a NO_LOCATION_PERMISSION model
                // matches no branch. When clickEvent is also NO_LOCATION_PERMISSION, the view
                // filled here was inflated from item_empty_no_internet.
                _textViewtitle.setVisibility(View.VISIBLE);
                _image.setVisibility(View.VISIBLE);
                _textViewtitle.setText(emptyModel.getTitle());
                _textViewsubtitle.setVisibility(View.VISIBLE);
                _textViewsubtitle.setText(emptyModel.getSubTitle());
                Glide.with(context).load(emptyModel.getImageId()).into(_image);
                _button_empty_action.setVisibility(View.VISIBLE);
                _button_empty_action.setText(emptyModel.getButtonText());

            }
        } else {
            // NO_RESULTS_FOUND shows text only, with image and button hidden, which fits the model
            // from getEmptyNoResultFoundModel that sets neither an image nor button text.
            _textViewtitle.setVisibility(View.VISIBLE);
            _textViewsubtitle.setVisibility(View.VISIBLE);
            _image.setVisibility(View.GONE);
            _textViewtitle.setText(emptyModel.getTitle());
            _textViewsubtitle.setText(emptyModel.getSubTitle());
            _button_empty_action.setVisibility(View.GONE);

        }
        // The click goes to the listener given with this view.
        _button_empty_action.setOnClickListener(v -> {
            // The listener receives the model's enum, not the clickEvent argument. A null
            // listenerEvent only fails when the button is tapped.
            listenerEvent.onClick(emptyModel.getEmptyEnum());
        });
        // The view is returned unattached, and the static fields keep referring to its children
        // until the next call replaces them.
        return view;
    }


    /**
     * Dispatches on the model's enum alone, so the holder's layout and this branch are chosen
     * independently. Example: a model from getEmptyNoItemsForSaleModel fails the two no-internet
     * tests, is not NO_RESULTS_FOUND and matches NO_ITEMS_FOR_SALE. It therefore shows title,
     * subtitle and the button labelled with its add-products text, and hides the image.
     */
    public static void bind(UEmptyViewHelper viewHolder, EmptyModel emptyModel) {

        try {
            // This runs on every bind before any branch, so even a model matching no branch shows
            // the container.
            viewHolder.emptyView.setVisibility(View.VISIBLE);
            // Unlike getEmptyView, this branch loads the model's image id, and it leaves the
            // button text as the layout or a previous bind set it.
            if (ClickEvent.NO_INTERNET_CONNECTION == emptyModel.getEmptyEnum()) {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.imageViewEmptyBackground.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());
                viewHolder.textViewSubtitle.setVisibility(View.VISIBLE);
                viewHolder.textViewSubtitle.setText(emptyModel.getSubTitle());
                Glide.with(viewHolder.itemView.getContext()).load(emptyModel.getImageId()).into(viewHolder.imageViewEmptyBackground);
                viewHolder.buttonEmptyAction.setVisibility(View.VISIBLE);
            } else if (ClickEvent.NO_INTERNET_CONNECTION_FROM_USER_PROFILE_DYNAMIC_PAGE == emptyModel.getEmptyEnum()) {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.textViewSubtitle.setVisibility(View.GONE);
                viewHolder.imageViewEmptyBackground.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());

                Glide.with(viewHolder.itemView.getContext()).load(emptyModel.getImageId()).into(viewHolder.imageViewEmptyBackground);
                viewHolder.buttonEmptyAction.setVisibility(View.GONE);
            } else if (ClickEvent.NO_RESULTS_FOUND != emptyModel.getEmptyEnum()) {
                if (ClickEvent.NO_ITEMS_FOR_SALE == emptyModel.getEmptyEnum()) {

                    viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                    viewHolder.textViewSubtitle.setVisibility(View.VISIBLE);
                    viewHolder.imageViewEmptyBackground.setVisibility(View.GONE);
                    viewHolder.textViewTitle.setText(emptyModel.getTitle());
                    viewHolder.textViewSubtitle.setText(emptyModel.getSubTitle());
                    viewHolder.buttonEmptyAction.setVisibility(View.VISIBLE);
                    viewHolder.buttonEmptyAction.setText(emptyModel.getButtonText());

                }
            } else {
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.textViewSubtitle.setVisibility(View.VISIBLE);
                viewHolder.imageViewEmptyBackground.setVisibility(View.GONE);
                viewHolder.textViewTitle.setText(emptyModel.getTitle());
                viewHolder.textViewSubtitle.setText(emptyModel.getSubTitle());
                viewHolder.buttonEmptyAction.setVisibility(View.GONE);

            }

            // The listener is set last, so an exception in an earlier step skips it. A recycled
            // holder then keeps the lambda from its previous bind, which still reports the old
            // model's enum.
            viewHolder.buttonEmptyAction.setOnClickListener(v -> {
                viewHolder.holderListener.onClick(emptyModel.getEmptyEnum());
            });

        } catch (Exception e) {
            // Every failure inside bind, such as a null model or an unbound view field, ends here
            // with only its message read, and the holder stays however far the steps got.
            e.getMessage();
        }

    }

    /**
     * Copies its five arguments into a new model; the enum stored here is what bind and
     * getEmptyView branch on and what the button listener later receives.
     */
    public static EmptyModel getEmptyModel(ClickEvent clickEvent, String title, String subtitle, String buttonText, int imageId) {
        EmptyModel emptyModel = new EmptyModel();
        emptyModel.setTitle(title);
        emptyModel.setSubTitle(subtitle);
        emptyModel.setButtonText(buttonText);
        emptyModel.setEmptyEnum(clickEvent);
        emptyModel.setImageId(imageId);
        return emptyModel;

    }

    /**
     * Sets no button text or image id, which matches the NO_RESULTS_FOUND branches that hide both
     * the image and the button.
     */
    public static EmptyModel getEmptyNoResultFoundModel(Context context) {
        EmptyModel emptyModel = new EmptyModel();
        emptyModel.setTitle(context.getString(R.string.no_results_found));
        emptyModel.setSubTitle(context.getString(R.string.it_seems_like_under_filtering));
        emptyModel.setEmptyEnum(ClickEvent.NO_RESULTS_FOUND);
        return emptyModel;
    }

    /**
     * Of the Context-based factories, this is the only one that sets button text, and the
     * NO_ITEMS_FOR_SALE branch of bind writes that text onto the button.
     */
    public static EmptyModel getEmptyNoItemsForSaleModel(Context context) {
        EmptyModel emptyModel = new EmptyModel();
        emptyModel.setTitle(context.getString(R.string.no_items_for_sale));
        emptyModel.setSubTitle(context.getString(R.string.you_have_no_items_for_sale));
        emptyModel.setEmptyEnum(ClickEvent.NO_ITEMS_FOR_SALE);
        emptyModel.setButtonText(context.getString(R.string.add_products));
        return emptyModel;
    }

    /**
     * The enum here is the user-profile variant, not NO_INTERNET_CONNECTION, so bind and
     * getEmptyView hide the subtitle and button and show only title and image. That is why no
     * subtitle is set.
     */
    public static EmptyModel getEmptyNoInternetConnectionModel(Context context) {
        EmptyModel emptyModel = new EmptyModel();
        emptyModel.setTitle(context.getString(R.string.no_internet_connection));
        emptyModel.setEmptyEnum(ClickEvent.NO_INTERNET_CONNECTION_FROM_USER_PROFILE_DYNAMIC_PAGE);
        emptyModel.setImageId(R.drawable.no_internet);
        return emptyModel;
    }

    /**
     * Carries NO_INTERNET_CONNECTION, so bind shows title, subtitle, image and button. No button
     * text is set, so the button keeps the text already on it.
     */
    public static EmptyModel getEmptyNoInternetConnectionDefualtModel(Context context) {
        EmptyModel emptyModel = new EmptyModel();
        emptyModel.setTitle(context.getString(R.string.no_internet_connection));
        emptyModel.setSubTitle(context.getString(R.string.no_internet_connection_description));
        emptyModel.setEmptyEnum(ClickEvent.NO_INTERNET_CONNECTION);
        emptyModel.setImageId(R.drawable.no_internet);
        return emptyModel;
    }


}
