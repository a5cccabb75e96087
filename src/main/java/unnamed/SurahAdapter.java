/*
 * Shows a mixed list in which each entry is either a SurahModel, drawn as a vertical nested list
 * of its ayahs, or a ForYouFeedModel, drawn as a horizontal snapping row of recommended items.
 * getItemViewType maps each entry's runtime class to type 1 or 2, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then dispatches to a per-type bind that builds a fresh
 * child adapter and fills it. addObject appends entries and announces each insertion, and the
 * public items list is the state that every lookup indexes by position.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import io.tordavex.R;
import io.tordavex.foryou.foryouandprayertimes.ui.adapters.ForYouItemRecommendedAdapter;
import io.tordavex.foryou.model.ForYouFeedModel;
import io.tordavex.foryou.model.ForYouItemModel;
import io.tordavex.foryou.presenter.RecommendedItemListener;
import io.tordavex.foryou.quran.AyahsAdapter;
import io.tordavex.foryou.ui.adapters.ForYouRecommendedViewHolder;
import io.tordavex.quran.model.AyahModel;
import io.tordavex.quran.model.SurahModel;

import java.util.ArrayList;
import java.util.List;

public class SurahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final String TAG=SurahAdapter.class.getSimpleName();

    private final Context context;
    /**
     * Public and mutable; changing it directly without a notify call leaves the RecyclerView out
     * of step with its contents.
     */
    public final List<Object> items=new ArrayList<>();

    private final RecommendedItemListener recommendedItemListener;



    public SurahAdapter(Context context, RecommendedItemListener recommendedItemListener) {
        this.context = context;
        this.recommendedItemListener = recommendedItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only types 1 and 2, as produced by getItemViewType, get a holder here.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater=LayoutInflater.from(parent.getContext());

        switch (viewType)
        {
            case 1:
                // Passing attachToRoot as false lets RecyclerView add the view itself, while
                // passing parent still applies the root's layout params.
                View quranView=layoutInflater.inflate(R.layout.item_quran,parent,false);
                viewHolder=new QuranViewHolder(quranView);
                break;
            case 2:
                View recommended_list_item=layoutInflater.inflate(R.layout.recyclerview_recommended,parent,false);
                viewHolder=new ForYouRecommendedViewHolder(recommended_list_item);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Dispatch uses the holder's own type, which came from getItemViewType for this item, so
        // each cast below matches the item's class.
        switch (holder.getItemViewType())
        {
            case 1:
                onBindQuran((QuranViewHolder)holder,position);
                break;
            case 2:
                onBindRecommendedViewHolder((ForYouRecommendedViewHolder)holder,position);
                break;
        }



    }

    private void onBindQuran(final QuranViewHolder viewHolder, final int pos)
    {

        try{

            // Any exception in this method, such as a failed cast or a null ayah list, is caught
            // and ignored. An empty ayah list skips the setup, so a recycled holder keeps its
            // previous child adapter and content.
            SurahModel surahModel= (SurahModel) items.get(pos);

            //Get Ayah Adapter
            if(surahModel.getAyahs().size()>0) {

                // A new child adapter is built on every bind, so scrolling back to a row rebuilds
                // its ayah list from the model.
                AyahsAdapter ayahsAdapter = new AyahsAdapter(context);

                //Get layout manager for recyclerview ayahsAdapter
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);

                //set layout manager to quran recyclerview.
                viewHolder.recyclerView.setLayoutManager(linearLayoutManager);

                //Set size to fixed.
                viewHolder.recyclerView.setHasFixedSize(true);

                //set ayahs adapter to recyclerview
                viewHolder.recyclerView.setAdapter(ayahsAdapter);

                // The ayahs are copied into a List<Object> because addObject takes that type; a
                // surah with 7 ayahs yields 7 entries.
                List<Object> ayahs = new ArrayList<>();

                //Add Ayahs to "ayahs" from surahModel
                for (AyahModel ayahModel : surahModel.getAyahs()) {
                    ayahs.add(ayahModel);
                }

                //Pass the ayahs to adapter.
                ayahsAdapter.addObject(ayahs);

            }

        }
        catch (Exception e){ e.getMessage(); }

    }

    private void onBindRecommendedViewHolder(final ForYouRecommendedViewHolder viewHolder, final int pos)
    {

        try {

            // As with the Quran bind, a failed cast or null item list is swallowed by the catch
            // below, and an empty list leaves a recycled holder as it was.
            ForYouFeedModel forYouFeedModel= (ForYouFeedModel) items.get(pos);

            if (forYouFeedModel.getItems().size()>0)
            {
                // A fresh child adapter is built per bind but shares the outer listener, so taps
                // on recommended items reach the same callback.
                ForYouItemRecommendedAdapter forYouItemRecommendedAdapter=new ForYouItemRecommendedAdapter(context,recommendedItemListener);

                //Get layout manager for recyclerview forYouItemRecommendedAdapter
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

                //set title for recommended list.
                viewHolder.textview_item_recyclerview_title
                        .setText(context.getString(R.string.suggested));

                //set layout manager to recommended recyclerview.
                viewHolder.recommended_recyclerview.setLayoutManager(linearLayoutManager);

                //Set size to fixed.
                viewHolder.recommended_recyclerview.setHasFixedSize(true);

                // Turning off nested scrolling keeps the horizontal row from taking part in nested
                // scrolling with the outer list.
                viewHolder.recommended_recyclerview.setNestedScrollingEnabled(false);

                //set recommended adapter to recyclerview
                viewHolder.recommended_recyclerview.setAdapter(forYouItemRecommendedAdapter);

                // Recommended items are copied into a List<Object> to match addObject's parameter
                // type.
                List<Object> recommended_list = new ArrayList<>();

                //Add items to "recommended_list" from forYouFeedModel
                for (ForYouItemModel itemModel : forYouFeedModel.getItems()) {
                    recommended_list.add(itemModel);
                }

                //generate snap helper for horizontal scrolling
                GravitySnapHelper startSnapHelper=new GravitySnapHelper(Gravity.START);

                //attach snap helper to recyclerview
                if (viewHolder.recommended_recyclerview.getOnFlingListener() == null) {
                    // A RecyclerView holds only one OnFlingListener, and
                    // SnapHelper.attachToRecyclerView throws IllegalStateException when one is
                    // already set. The check stops a rebound recycled holder from attaching a
                    // second snap helper.
                    startSnapHelper.attachToRecyclerView(viewHolder.recommended_recyclerview);
                }

                //add object
                forYouItemRecommendedAdapter.addObject(recommended_list);


            }

        }

        catch (Exception e){ e.getMessage(); }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from items, so each appended entry becomes one row.
        return  items==null ? 0:items.size();
    }

    public void addObject( List<Object> objectList) {

            try {


                // Starts at the current size so each new entry is announced at its own index;
                // appending 3 entries to a list of 5 notifies positions 5, 6 and 7. If an
                // exception occurs, the loop stops quietly, and the entries added before it stay
                // in place and announced.
                int pos = items.size();
                for (Object object : objectList) {
                    items.add(object);
                    // One notification per item, sent right after its add, keeps the adapter's
                    // count and the announced positions in step.
                    notifyItemInserted(pos);

                    pos++;
                }
            } catch (Exception e) {
                e.getMessage();
            }


    }

    @Override
    public int getItemViewType(int position) {
        // SurahModel is checked first; an entry of any other class returns -1, which has no
        // matching case in onCreateViewHolder or onBindViewHolder.
        if(items.get(position) instanceof SurahModel) {
            Log.d(TAG, "getItemViewType: ITEM_QURAN");
            return 1;
        }
        else if(items.get(position) instanceof ForYouFeedModel) {
            Log.d(TAG, "getItemViewType: RECOMMENDED_LIST_ITEM");
            return 2;
        }
        return -1;
    }




    /**
     * Quran view holder.
     */
    public class QuranViewHolder extends RecyclerView.ViewHolder{


        /**
         * Child list for the surah's ayahs; onBindQuran gives it a new layout manager and adapter
         * on each bind with ayahs.
         */
        public RecyclerView recyclerView;


        public QuranViewHolder(View itemView) {
            super(itemView);
            recyclerView=(RecyclerView) itemView.findViewById(R.id.recyclerView_item_quran);

        }
    }

}
