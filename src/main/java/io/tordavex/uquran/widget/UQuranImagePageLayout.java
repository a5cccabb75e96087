package io.tordavex.uquran.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Metadata;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import io.tordavex.R;
import unnamed.PageCurl;

@Metadata(d1 = {"\u0000\\\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0007\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u000b\u0018\u00002\u00020\u00012\u00020\u0002B\r\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010\u0019\u001a\u00020\u001a2\b\u0010\u001b\u001a\u0004\u0018\u00010\u001cH\u0014J\u0015\u0010\u001d\u001a\u00020\u001e2\u0006\u0010\u0003\u001a\u00020\u0004H\u0010\u00a2\u0006\u0002\b\u001fJ\u0015\u0010 \u001a\u00020\u00162\u0006\u0010\u0003\u001a\u00020\u0004H\u0010\u00a2\u0006\u0002\b!J\u0015\u0010\"\u001a\u00020\u00162\u0006\u0010\u0003\u001a\u00020\u0004H\u0010\u00a2\u0006\u0002\b#J\u0015\u0010$\u001a\u00020\u00162\u0006\u0010\u0003\u001a\u00020\u0004H\u0010\u00a2\u0006\u0002\b%J\u0015\u0010&\u001a\u00020\'2\u0006\u0010\u0003\u001a\u00020\u0004H\u0010\u00a2\u0006\u0002\b(J\u0010\u0010)\u001a\u00020\u001a2\u0006\u0010*\u001a\u00020\u0016H\u0002J\b\u0010+\u001a\u0004\u0018\u00010\u0007J\b\u0010,\u001a\u0004\u0018\u00010\u0016J\b\u0010-\u001a\u0004\u0018\u00010\u0016J\b\u0010.\u001a\u0004\u0018\u00010\u0016J\b\u0010/\u001a\u00020\u001aH\u0002J\u0010\u00100\u001a\u00020\u001a2\u0006\u00101\u001a\u00020\u000eH\u0016R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\n\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\fX\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0012\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0013\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u000e\u0010\u0014\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0015\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0017\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u0016X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u00062"}, d2 = {"Lio/tordavex/uquran/widget/UQuranImagePageLayout;", "Lio/tordavex/uquran/widget/UQuranPageLayout;", "Lio/tordavex/uquran/widget/PageCurl;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "imageView", "Lio/tordavex/uquran/widget/UHighlightingImageView;", "mBottomFold", "Landroid/graphics/PointF;", "mBottomFoldTip", "mClipPath", "Landroid/graphics/Path;", "mCurl", "", "mCurlFillPaint", "Landroid/graphics/Paint;", "mCurlPath", "mCurlStrokePaint", "mTopFold", "mTopFoldTip", "txtNameOfSure", "Landroid/widget/TextView;", "txtnumberOfPage", "txtpartOfQuran", "dispatchDraw", "", "canvas", "Landroid/graphics/Canvas;", "generateContentView", "Landroid/view/View;", "generateContentView$uquran_release", "generateNameOfSure", "generateNameOfSure$uquran_release", "generateNumberOfPage", "generateNumberOfPage$uquran_release", "generatePartOfQuran", "generatePartOfQuran$uquran_release", "generateRelativeLayout", "Landroid/widget/RelativeLayout;", "generateRelativeLayout$uquran_release", "generateStyleOfTextView", "textView", "getImageView", "getNameOfSureTextView", "getNumberOfPageTextView", "getPartOfQuranTextView", "initCurle", "setCurlFactor", "mcurl", "uquran_release"}, mv = {1, 1, 16})
public final class UQuranImagePageLayout extends UQuranPageLayout implements PageCurl {
    public Path mClipPath;
    public Path mCurlPath;
    public float mCurl;
    public Paint mCurlStrokePaint;
    public Paint mCurlFillPaint;
    public final PointF mBottomFold = new PointF();
    public final PointF mTopFold = new PointF();
    public final PointF mBottomFoldTip = new PointF();
    public final PointF mTopFoldTip = new PointF();
    public UHighlightingImageView imageView;
    public TextView txtnumberOfPage;
    public TextView txtNameOfSure;
    public TextView txtpartOfQuran;

    @Override
    public View generateContentView$uquran_release(Context context) {
        this.imageView = new UHighlightingImageView(context);
        UHighlightingImageView view = this.imageView;
        if (view != null) {
            view.setAdjustViewBounds(true);
        }

        return this.imageView;
    }

    public final UHighlightingImageView getImageView() {
        return this.imageView;
    }

    @Override
    public TextView generateNumberOfPage$uquran_release(Context context) {
        this.txtnumberOfPage = new TextView(context);
        this.generateStyleOfTextView(this.txtnumberOfPage);
        return this.txtnumberOfPage;
    }

    @Override
    public TextView generatePartOfQuran$uquran_release(Context context) {
        this.txtpartOfQuran = new TextView(context);
        this.generateStyleOfTextView(this.txtpartOfQuran);
        return this.txtpartOfQuran;
    }

    @Override
    public TextView generateNameOfSure$uquran_release(Context context) {
        this.txtNameOfSure = new TextView(context);
        this.generateStyleOfTextView(this.txtNameOfSure);
        return this.txtNameOfSure;
    }

    @Override
    public RelativeLayout generateRelativeLayout$uquran_release(Context context) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        layout.setRotationY(180.0F);
        return layout;
    }

    public final void generateStyleOfTextView(TextView textView) {
        textView.setTextColor(Color.parseColor("#919191"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.circularstd_bold);
        textView.setTypeface(typeface);
    }

    public final TextView getNumberOfPageTextView() {
        return this.txtnumberOfPage;
    }

    public final TextView getNameOfSureTextView() {
        return this.txtNameOfSure;
    }

    public final TextView getPartOfQuranTextView() {
        return this.txtpartOfQuran;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.save();
        }

        // clip only while the page is partially curled
        if (this.mCurl != 0.0F && this.mCurl != 1.0F && this.mCurl != -1.0F && canvas != null) {
            canvas.clipPath(this.mClipPath);
        }

        super.dispatchDraw(canvas);
        if (canvas != null) {
            canvas.restore();
        }

        if (this.mCurl < 0) {
            if (canvas != null) {
                canvas.drawPath(this.mCurlPath, this.mCurlFillPaint);
            }

            if (canvas != null) {
                canvas.drawPath(this.mCurlPath, this.mCurlStrokePaint);
            }
        }

    }

    public final void initCurle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        this.mCurlStrokePaint = new Paint();
        Paint paint = this.mCurlStrokePaint;
        if (paint != null) {
            paint.setStyle(Paint.Style.STROKE);
        }

        paint = this.mCurlStrokePaint;
        if (paint != null) {
            paint.setStrokeWidth(3.0F);
        }

        paint = this.mCurlStrokePaint;
        if (paint != null) {
            paint.setColor(Color.parseColor("#C6C6C6"));
        }

        this.mCurlFillPaint = new Paint();
        paint = this.mCurlFillPaint;
        if (paint != null) {
            paint.setStyle(Paint.Style.FILL);
        }

        paint = this.mCurlFillPaint;
        if (paint != null) {
            paint.setColor(Color.parseColor("#F6F6F6"));
        }

        this.mCurlPath = new Path();
        this.mClipPath = new Path();
    }

    @Override
    public void setCurlFactor(float mcurl) {
        this.mCurl = mcurl;
        boolean bTopToBottom = false;
        if (mcurl < 0) {
            bTopToBottom = true;
        }

        float curl = mcurl < 0 ? mcurl + 1 : mcurl;
        int width = this.getWidth();
        int height = this.getHeight();
        PointF point = this.mBottomFold;
        point.x = (float)width * curl;
        point.y = (float)height;
        if (this.mBottomFold.x > (float)(width / 2)) {
            point = this.mTopFold;
            point.x = (float)width;
            point.y = (float)height - (float)height * ((float)width - this.mBottomFold.x) / this.mBottomFold.x;
        } else {
            point = this.mTopFold;
            point.x = 2.0F * this.mBottomFold.x;
            point.y = 0.0F;
        }

        // doubled fold angle, used to rotate the folded corner onto the page
        double theta = 2 * Math.atan((double)(((float)height - this.mTopFold.y) / (this.mTopFold.x - this.mBottomFold.x)));
        double sin0 = Math.sin(theta);
        double cos0 = Math.cos(theta);
        point = this.mBottomFoldTip;
        point.x = (float)((double)this.mBottomFold.x + (double)((float)width - this.mBottomFold.x) * cos0);
        point.y = (float)((double)height - (double)((float)width - this.mBottomFold.x) * sin0);
        if (this.mBottomFold.x > (float)(width / 2)) {
            point = this.mTopFoldTip;
            point.x = this.mTopFold.x;
            point.y = this.mTopFold.y;
        } else {
            point = this.mTopFoldTip;
            point.x = (float)((double)this.mTopFold.x + (double)((float)width - this.mTopFold.x) * cos0);
            point.y = (float)-((double)((float)width - this.mTopFold.x) * sin0);
        }

        Path path = this.mClipPath;
        if (path != null) {
            path.reset();
        }

        if (bTopToBottom) {
            path = this.mClipPath;
            if (path != null) {
                path.moveTo(0.0F, 0.0F);
            }

            if (this.mTopFold.y != 0.0F) {
                path = this.mClipPath;
                if (path != null) {
                    path.lineTo((float)width, 0.0F);
                }
            }

            path = this.mClipPath;
            if (path != null) {
                path.lineTo(this.mTopFold.x, this.mTopFold.y);
            }

            path = this.mClipPath;
            if (path != null) {
                path.lineTo(this.mBottomFold.x, this.mBottomFold.y);
            }

            path = this.mClipPath;
            if (path != null) {
                path.lineTo(0.0F, (float)height);
            }
        } else {
            path = this.mClipPath;
            if (path != null) {
                path.moveTo((float)width, (float)height);
            }

            if (this.mTopFold.y == 0.0F) {
                path = this.mClipPath;
                if (path != null) {
                    path.lineTo((float)width, 0.0F);
                }
            }

            path = this.mClipPath;
            if (path != null) {
                path.lineTo(this.mTopFold.x, this.mTopFold.y);
            }

            path = this.mClipPath;
            if (path != null) {
                path.lineTo(this.mBottomFold.x, this.mBottomFold.y);
            }
        }

        path = this.mClipPath;
        if (path != null) {
            path.close();
        }

        path = this.mCurlPath;
        if (path != null) {
            path.reset();
        }

        path = this.mCurlPath;
        if (path != null) {
            path.moveTo(this.mBottomFold.x, this.mBottomFold.y);
        }

        path = this.mCurlPath;
        if (path != null) {
            path.lineTo(this.mBottomFoldTip.x, this.mBottomFoldTip.y);
        }

        path = this.mCurlPath;
        if (path != null) {
            path.lineTo(this.mTopFoldTip.x, this.mTopFoldTip.y);
        }

        path = this.mCurlPath;
        if (path != null) {
            path.lineTo(this.mTopFold.x, this.mTopFold.y);
        }

        path = this.mCurlPath;
        if (path != null) {
            path.close();
        }

        this.invalidate();
    }

    public UQuranImagePageLayout(Context context) {
        super(context);
        this.initCurle();
    }
}
