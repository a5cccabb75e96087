package io.tordavex.ushop.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.tordavex.ummahcore.base.BaseActivity;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContext;
import unnamed.DynamicPageFragment;
import unnamed.EventBusHolder;
import unnamed.PageTitleEvent;
import io.tordavex.R;

@Metadata(mv = {1, 1, 16}, d1 = {"\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00172\u00020\u00012\u00020\u0002:\u0001\u0017B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\n\u001a\u00020\u000bH\u0016J\u0012\u0010\f\u001a\u00020\u000b2\b\u0010\r\u001a\u0004\u0018\u00010\u000eH\u0016J\u0012\u0010\u000f\u001a\u00020\u000b2\b\u0010\u0010\u001a\u0004\u0018\u00010\u0011H\u0014J\u0010\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\u0013\u001a\u00020\u0014H\u0007J\b\u0010\u0015\u001a\u00020\u000bH\u0014J\u0006\u0010\u0016\u001a\u00020\u000bR\u001c\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\u0018"}, d2 = {"Lio/tordavex/ushop/home/ui/activity/DynamicPageActivity;",
        "Lio/tordavex/ummahcore/base/BaseActivity;", "Landroid/view/View$OnClickListener;", "()V", "shop_page_id", "",
        "getShop_page_id", "()Ljava/lang/String;", "setShop_page_id", "(Ljava/lang/String;)V", "onBackPressed", "",
        "onClick", "v", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;",
        "onMessageEvent", "event", "", "onStart", "setupView", "Companion", "ushop_release"})
public final class DynamicPageActivity extends BaseActivity implements View.OnClickListener {
    public String shop_page_id;
    public static final DynamicPageActivity.Companion Companion = new DynamicPageActivity.Companion((DefaultConstructorMarker)null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamicpage);
        whiteNotificationStatusBar(findViewById(R.id.toolbar));
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        if(extras == null) {
            Intrinsics.throwNpe();
        }

        shop_page_id = extras.getString("io.tordavexSHOP_PAGE_ID_KEY");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(transaction, "fm.beginTransaction()");
        DynamicPageFragment fragment = DynamicPageFragment.newInstance(shop_page_id, false, getUserId_2());
        transaction.add(R.id.dynamicpage_layout, fragment, "DynamicPage");
        transaction.commit();
        setupView();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(Object event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if(event instanceof PageTitleEvent) {
            PageTitleEvent titleEvent = (PageTitleEvent)event;
            String eventPageId = titleEvent.getShop_page_id();
            if(Intrinsics.areEqual(eventPageId, shop_page_id)) {
                TextView titleView = (TextView)findViewById(R.id.textView_title);
                Intrinsics.checkExpressionValueIsNotNull(titleView, "textView_title");
                titleView.setText(titleEvent.getMessage());
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if(!EventBusHolder.getBus().isRegistered(this)) {
            EventBusHolder.getBus().register(this);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if(v != null && v.getId() == R.id.imageView_back) {
            finish();
        }

    }

    public final void setupView() {
        findViewById(R.id.imageView_back).setOnClickListener(this);
    }

    public static final class Companion {
        public final void startActivity(Context context, String pageId) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(pageId, "pageId");
            Intent intent = new Intent(AppContext.getContext(), DynamicPageActivity.class);
            intent.putExtra("io.tordavexSHOP_PAGE_ID_KEY", pageId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContext.getContext().startActivity(intent);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
