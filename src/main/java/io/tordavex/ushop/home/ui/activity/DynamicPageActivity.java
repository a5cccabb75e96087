package io.tordavex.ushop.home.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import io.tordavex.ummahcore.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppContext;
import unnamed.DynamicPageFragment;
import unnamed.EventBusHolder;
import unnamed.PageTitleEvent;
import io.tordavex.R;

public final class DynamicPageActivity extends BaseActivity implements View.OnClickListener {
    public String shop_page_id;
    public static final Companion Companion = new Companion();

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
    }
}
