// Stand-in for the support library's drawer arrow drawable: three bars that turn into a
// back arrow as the progress goes from 0 to 1.
package android.support.v7.d.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public d(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        // Drawn in the theme's control colour, like the toolbar's other icons.
        TypedArray theme = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(theme.getColor(0, Color.GRAY));
        theme.recycle();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void a(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float cx = r.exactCenterX(), cy = r.exactCenterY();
        float half = r.width() * 0.35f, gap = r.height() * 0.25f;
        float left = cx - half, right = cx + half, p = progress;
        canvas.drawLine(left, cy, right, cy, paint);
        // Outer bars: their left ends meet at the arrow tip, their right ends move to the wings.
        for (int side = -1; side <= 1; side += 2) {
            float y = cy + side * gap;
            canvas.drawLine(left, y + (cy - y) * p, right + (cx - right) * p, y + side * (half - gap) * p, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
