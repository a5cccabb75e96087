package unnamed;

import io.tordavex.ushop.home.ui.fragment.ShopFragment;

/**
 * A dynamic shop page (deep link, push): its products, and its title posted to the host screen
 * (once the page is loaded and the screen is showing, so the host is listening).
 */
public class DynamicPageFragment extends ShopFragment {

    private String title;

    public static DynamicPageFragment newInstance(String pageId, boolean userShop, String userId) {
        DynamicPageFragment fragment = new DynamicPageFragment();
        fragment.setArguments(arguments(pageId, userShop, userId));
        return fragment;
    }

    @Override
    protected void showPage(ShopPage page) {
        super.showPage(page);
        if (page.getTitle() != null) {
            title = page.getTitle();
            // The title is posted only while resumed, and onResume() posts the kept one. The host
            // thus gets it whether the page loads before or after the screen shows, and again on
            // every return.
            if (isResumed()) {
                postTitle();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (title != null) {
            postTitle();
        }
    }

    private void postTitle() {
        PageTitleEvent titleEvent = new PageTitleEvent();
        titleEvent.setShop_page_id(pageId);
        titleEvent.setMessage(title);
        EventBusHolder.getBus().post(titleEvent);
    }
}
