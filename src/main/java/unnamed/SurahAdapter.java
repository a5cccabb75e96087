package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.tordavex.R;
import io.tordavex.foryou.presenter.RecommendedItemListener;
import io.tordavex.foryou.quran.AyahsAdapter;
import io.tordavex.quran.model.AyahModel;
import io.tordavex.quran.model.SurahModel;

/**
 * Outer list of the Quran details screen: each SurahModel item (view type 1) is a row holding a
 * nested vertical list of its ayahs. Current (androidx) port of the old
 * io.tordavex.quran.ui.adapters.QuranAdapter; the current screen feeds it only the surah object.
 */
public class SurahAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public final List<Object> items = new ArrayList<>();
    private final RecommendedItemListener recommendedItemListener;

    public SurahAdapter(Context context, RecommendedItemListener recommendedItemListener) {
        this.context = context;
        this.recommendedItemListener = recommendedItemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View quranView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quran, parent, false);
        return new QuranViewHolder(quranView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 1)
            onBindQuran((QuranViewHolder) holder, position);
    }

    /**
     * Builds a fresh nested ayah list on every bind, so a recycled holder never keeps the ayahs of
     * an earlier surah.
     */
    private void onBindQuran(final QuranViewHolder viewHolder, final int pos) {
        try {
            SurahModel surahModel = (SurahModel) items.get(pos);
            if (surahModel.getAyahs().size() > 0) {
                AyahsAdapter ayahsAdapter = new AyahsAdapter(context);
                viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                viewHolder.recyclerView.setHasFixedSize(true);
                viewHolder.recyclerView.setAdapter(ayahsAdapter);
                List<Object> ayahs = new ArrayList<>();
                for (AyahModel ayahModel : surahModel.getAyahs()) {
                    ayahs.add(ayahModel);
                }
                ayahsAdapter.addObject(ayahs);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) instanceof SurahModel ? 1 : -1;
    }

    /**
     * Appends the given objects, notifying each insert at its real position.
     */
    public void addObject(List<Object> objects) {
        for (Object object : objects) {
            items.add(object);
            notifyItemInserted(items.size() - 1);
        }
    }

    public static class QuranViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;

        public QuranViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView_item_quran);
        }
    }
}
