package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the card the design tool opens with and opens the tool (also named HalalCardManager).
 */
public final class HalalCardHelper {
    public static final HalalCardHelper INSTANCE = new HalalCardHelper();
    public static final String HALAL_CARD_OBJECT_INTENT_KEY = "HALAL_CARD_OBJECT_INTENT_KEY";

    private HalalCardHelper() {
    }

    /**
     * A null texts becomes an empty list. Photos are copied with null and empty URLs dropped, so
     * background_urls never holds a blank entry. type must not be null, because its value is read.
     */
    public HalalCardDesignModel getHalalCardModel(String id, String title, String iconUrl, List<HalalCardContentModel> texts,
                                             List<String> photos, HalalCardType type) {
        HalalCardDesignModel model = new HalalCardDesignModel();
        model.setId(id);
        model.setTitle(title);
        model.setIcon_url(iconUrl);
        model.setText_imtems(texts != null ? texts : new ArrayList<>());
        List<String> urls = new ArrayList<>();
        if (photos != null) {
            for (String p : photos) {
                if (p != null && !p.isEmpty()) urls.add(p);
            }
        }
        model.setBackground_urls(urls);
        model.setUHalalCardItemType(type.value);
        return model;
    }

    /** The card's text as the one chosen text of the design tool. */
    public List<HalalCardContentModel> getDesingToolSelectTextModel(String text, String contentId) {
        List<HalalCardContentModel> list = new ArrayList<>();
        HalalCardContentModel m = new HalalCardContentModel();
        // The single entry gets id 1 and is preselected, so the tool opens with this text already
        // chosen.
        m.setId(1);
        m.setContent_id(contentId);
        m.setContent(text);
        m.setArabic(false);
        m.setSelected(true);
        list.add(m);
        return list;
    }

    /** Opens the design tool with the card, from the application context. */
    public void openHalalCardActivity(HalalCardDesignModel model) {
        Intent intent = IntentFactory.intentTo(HalalCardScreen.INSTANCE);
        intent.putExtra(HALAL_CARD_OBJECT_INTENT_KEY, model);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getContext().startActivity(intent);
    }
}
