package io.tordavex.uquran.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Metadata;

import unnamed.DimenUtils;
import unnamed.ViewHelper;

@Metadata(mv = {1, 1, 16}, d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0007\b&\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0015\u0010\r\u001a\u00020\u00062\u0006\u0010\u0002\u001a\u00020\u0003H \u00a2\u0006\u0002\b\u000eJ\u0015\u0010\u000f\u001a\u00020\n2\u0006\u0010\u0002\u001a\u00020\u0003H \u00a2\u0006\u0002\b\u0010J\u0015\u0010\u0011\u001a\u00020\n2\u0006\u0010\u0002\u001a\u00020\u0003H \u00a2\u0006\u0002\b\u0012J\u0015\u0010\u0013\u001a\u00020\n2\u0006\u0010\u0002\u001a\u00020\u0003H \u00a2\u0006\u0002\b\u0014J\u0015\u0010\u0015\u001a\u00020\b2\u0006\u0010\u0002\u001a\u00020\u0003H \u00a2\u0006\u0002\b\u0016J0\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u001a2\u0006\u0010\u001b\u001a\u00020\u001c2\u0006\u0010\u001d\u001a\u00020\u001c2\u0006\u0010\u001e\u001a\u00020\u001c2\u0006\u0010\u001f\u001a\u00020\u001cH\u0014J\u0018\u0010 \u001a\u00020\u00182\u0006\u0010!\u001a\u00020\u001c2\u0006\u0010\"\u001a\u00020\u001cH\u0014R\u0010\u0010\u0005\u001a\u0004\u0018\u00010\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\t\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006#"}, d2 = {"Lio/tordavex/uquran/widget/UQuranPageLayout;",
        "Lio/tordavex/uquran/widget/UQuranPagerWrapperLayout;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "innerView", "Landroid/view/View;", "relativeLayout",
        "Landroid/widget/RelativeLayout;", "txtNameOfSure", "Landroid/widget/TextView;", "txtnumberOfPage",
        "txtpartOfQuran", "generateContentView", "generateContentView$uquran_release", "generateNameOfSure",
        "generateNameOfSure$uquran_release", "generateNumberOfPage", "generateNumberOfPage$uquran_release",
        "generatePartOfQuran", "generatePartOfQuran$uquran_release", "generateRelativeLayout",
        "generateRelativeLayout$uquran_release", "onLayout", "", "p0", "", "p1", "", "p2", "p3", "p4", "onMeasure",
        "widthMeasureSpec", "heightMeasureSpec", "uquran_release"})
public abstract class UQuranPageLayout extends UQuranPagerWrapperLayout {
    public View innerView;
    public RelativeLayout relativeLayout;
    public TextView txtNameOfSure;
    public TextView txtpartOfQuran;
    public TextView txtnumberOfPage;

    public abstract View generateContentView$uquran_release(Context context);

    public abstract RelativeLayout generateRelativeLayout$uquran_release(Context context);

    public abstract TextView generateNameOfSure$uquran_release(Context context);

    public abstract TextView generatePartOfQuran$uquran_release(Context context);

    public abstract TextView generateNumberOfPage$uquran_release(Context context);

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View innerView = this.innerView;
        RelativeLayout relativeLayout = this.relativeLayout;
        if(innerView != null && relativeLayout != null) {
            int width = this.getMeasuredWidth();
            int height = this.getMeasuredHeight();
            innerView.layout(0, 0, width, height);
            relativeLayout.layout(0, 0, width, height);
            super.onLayout(changed, left, top, right, bottom);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View innerView = this.innerView;
        RelativeLayout relativeLayout = this.relativeLayout;
        if(innerView != null && relativeLayout != null) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Both children are measured to exactly fill this layout.
            innerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            relativeLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }

    }

    public UQuranPageLayout(Context context) {
        super(context);
        ViewHelper.setup(this, 0);
        this.innerView = this.generateContentView$uquran_release(context);
        this.relativeLayout = this.generateRelativeLayout$uquran_release(context);
        this.txtNameOfSure = this.generateNameOfSure$uquran_release(context);
        this.txtpartOfQuran = this.generatePartOfQuran$uquran_release(context);
        this.txtnumberOfPage = this.generateNumberOfPage$uquran_release(context);
        RelativeLayout.LayoutParams paramsTopRight = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTopRight.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        paramsTopRight.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        paramsTopRight.setMarginStart(DimenUtils.dpToPx(16));
        paramsTopRight.topMargin = DimenUtils.dpToPx(24);
        RelativeLayout.LayoutParams paramsTopLeft = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsTopLeft.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        paramsTopLeft.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        paramsTopLeft.setMarginEnd(DimenUtils.dpToPx(16));
        paramsTopLeft.topMargin = DimenUtils.dpToPx(24);
        RelativeLayout.LayoutParams paramsBottomCenter = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsBottomCenter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        paramsBottomCenter.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsBottomCenter.bottomMargin = DimenUtils.dpToPx(24);
        RelativeLayout.LayoutParams paramsContainer = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if(this.txtNameOfSure != null) {
            this.txtNameOfSure.setLayoutParams(paramsTopRight);
        }
        if(this.relativeLayout != null) {
            this.relativeLayout.addView(this.txtNameOfSure, paramsTopRight);
        }
        if(this.relativeLayout != null) {
            this.relativeLayout.addView(this.txtpartOfQuran, paramsTopLeft);
        }
        if(this.relativeLayout != null) {
            this.relativeLayout.addView(this.txtnumberOfPage, paramsBottomCenter);
        }
        ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(this.innerView, contentParams);
        this.addView(this.relativeLayout, paramsContainer);
        this.setWillNotDraw(false);
    }
}
