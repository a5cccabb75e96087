/*
 * Shows one feed card in the feed list. A static factory inflates the item_foryou_feed layout into
 * this holder, and a static bind method fills it from a ForYouItemModel and sets its click
 * handlers. The factory stores the listener and the owning ForYouFeedAdapter in static fields, and
 * those handlers read them when tapped. A save tap must pass a sign-in check and a connectivity
 * check; it then flips the model's saved flag, hands the model to the adapter's updateList so the
 * row is redrawn, and reports the new state to the listener.
 */
package io.tordavex.foryou.foryouandprayertimes.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import io.tordavex.ummahcore.InternetConnectivityReceiver;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import io.tordavex.util.UTextView;
import io.tordavex.R;
import io.tordavex.foryou.presenter.ForYouFeedListener;
import unnamed.UserSession;
import unnamed.LoginScreen;
import unnamed.IntentFactory;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.ForYouFeedSupportMethods;

public class ForYouDailyItemAdapter extends RecyclerView.ViewHolder {
	/**
	 * Shared by all holders of this class. Every createViewHolder call overwrites both static
	 * fields, so the handlers on all rows use the adapter and listener passed most recently.
	 */
	public static ForYouFeedAdapter feedAdapter;
	public static ForYouFeedListener forYouFeedListener;
	public ImageView imageViewItemDailyPost;
	public TextView textviewItemDailyCategory;
	public ImageView imageViewItemSaved;
	public TextView textviewItemDailySubtitle;
	public TextView textviewItemDailyDescription;
	public TextView textViewLikedByPeople;
	public ImageView imageViewItemArrow;
	public CardView cardView;
	public ImageView imageView_foryou_feed_icon;

	public ForYouDailyItemAdapter(View view) {
		super(view);
		new ArrayList<>();
		// ButterKnife.bind fills the other view fields through ForYouDailyItemAdapter_ViewBinding,
		// which does not set the post image, so this field is looked up directly here.
		imageViewItemDailyPost = view.findViewById(R.id.imageView_item_daily_post);
		ButterKnife.bind(this, view);
	}

	public static ForYouDailyItemAdapter createViewHolder(ViewGroup parent,
			LayoutInflater inflater, ForYouFeedListener forYouFeedListener,
			ForYouFeedAdapter feedAdapter) {
		View view = inflater.inflate(R.layout.item_foryou_feed, parent, false);
		ForYouDailyItemAdapter.forYouFeedListener = forYouFeedListener;
		ForYouDailyItemAdapter.feedAdapter = feedAdapter;
		return new ForYouDailyItemAdapter(view);
	}

	public static void onBindForYouFeedDailyItem(ForYouDailyItemAdapter holder,
			Object RecyclerViewItem,
			Context context) {
		try {
			// Anything other than a ForYouItemModel makes the cast throw, and the catch below then
			// leaves the row untouched.
			final ForYouItemModel forYouItemModel = (ForYouItemModel) RecyclerViewItem;
			if (forYouItemModel != null) {
				Glide.with(context).load(
						forYouItemModel.getContent_img_url())
						.into(holder.imageViewItemDailyPost);
				holder.imageViewItemSaved
						.setImageResource((forYouItemModel.isSaved() ? R.drawable.ic_save_active_white : R.drawable.ic_save_white));

				// A type_id that is not a whole number makes parseInt throw, so the text, the icon
				// and the click listeners after this step are not set for this item.
				holder.textviewItemDailyCategory.setText(ForYouFeedSupportMethods.getInstance(context).getForYouFeedCategoryName(
						Integer.parseInt(forYouItemModel.getType_id())));

				holder.textviewItemDailySubtitle.setText(forYouItemModel.getSub_title());
				UTextView.setMaxLinesWithThreeDots(holder.textviewItemDailySubtitle, 2);
				Glide.with(context).load(forYouItemModel.getIcon_url())
						.into(holder.imageView_foryou_feed_icon);

				holder.textviewItemDailyDescription.setText(forYouItemModel
						.getDescription());
				UTextView.setMaxLinesWithThreeDots(holder.textviewItemDailyDescription, 2);

				holder.textViewLikedByPeople.setText(context.getString(R.string.like_by) + " "
						+ forYouItemModel.getAll_likes());


				holder.cardView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Types "1" and "6" go to onQuranCardClick with the post image view. The
						// arrow below sends only "1" that way, so tapping the arrow on a type "6"
						// card calls onDailyCardClick.
						if (forYouItemModel.getType_id().equals("1") || forYouItemModel.getType_id().equals("6"))
							forYouFeedListener.onQuranCardClick(forYouItemModel, holder.imageViewItemDailyPost);
						else
							forYouFeedListener.onDailyCardClick(forYouItemModel);
					}
				});
				holder.imageViewItemArrow.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (forYouItemModel.getType_id().equals("1"))
							forYouFeedListener.onQuranCardClick(forYouItemModel, holder.imageViewItemDailyPost);
						else
							forYouFeedListener.onDailyCardClick(forYouItemModel);
					}
				});

				holder.imageViewItemSaved.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When signed out, a tap opens the login screen, and when offline it shows
						// a short toast; neither case changes the saved flag.
						if (UserSession.getInstance(context).isUserSigIn()) {
							if (InternetConnectivityReceiver.isConnected(context)) {
								boolean isSaved;
								if (forYouItemModel.isSaved()) {
									isSaved = false;
									forYouItemModel.setSaved(false);
								} else {
									isSaved = true;
									forYouItemModel.setSaved(true);
								}
								// Runs before the listener is told, so the row is rebound and its
								// save icon switches drawable straight away.
								feedAdapter.updateList(forYouItemModel);
								forYouFeedListener.itemSaveUnsave(forYouItemModel, isSaved);
							} else {
								Toast.makeText(context, context.getString(R.string.check_internet_conection), Toast.LENGTH_SHORT).show();
							}
						} else
							context.startActivity(IntentFactory.intentTo(LoginScreen.INSTANCE));

					}
				});
			}
		} catch (Exception e) {
			String s = e.getMessage();
		}
	}

}
