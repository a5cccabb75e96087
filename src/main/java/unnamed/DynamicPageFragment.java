package unnamed;

import io.tordavex.ushop.home.ui.fragment.ShopFragment;

/** A dynamic shop page (deep link, push): its products, and its title posted to the host screen. */
public class DynamicPageFragment extends ShopFragment {

    public static DynamicPageFragment newInstance(String pageId, boolean userShop, String userId) {
        DynamicPageFragment fragment = new DynamicPageFragment();
        fragment.setArguments(arguments(pageId, userShop, userId));
        return fragment;
    }

    @Override
    protected void showPage(ShopPage page) {
        super.showPage(page);
        if (page.getTitle() != null) {
            PageTitleEvent titleEvent = new PageTitleEvent();
            titleEvent.setShop_page_id(pageId);
            titleEvent.setMessage(page.getTitle());
            EventBusHolder.getBus().post(titleEvent);
        }
    }
}
