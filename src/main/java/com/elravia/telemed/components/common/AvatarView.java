/*
 * Draws a round avatar: onDraw fills a circle behind three full-size children, and dispatchDraw
 * paints an optional status badge on top of them. The children stack in the order they are added:
 * icon, then initials, then the photo view, so a loaded photo covers both of the others.
 * setInitials and setIcon decide whether the icon or the initials are visible. The colour and
 * badge setters change the shared paints and call invalidate. onSizeChanged scales the initials to
 * the current size.
 */
package com.elravia.telemed.components.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A round avatar: a coloured circle holding an icon or initials, an image view that callers load
 * a photo into, and an optional availability badge at the bottom corner.
 */
public class AvatarView extends FrameLayout {

    /**
     * Fills the avatar circle. It stays grey until setAvatarBackgroundColor changes it.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fills the status badge. Its colour is set through setStatusCoreColor.
     */
    private final Paint statusCorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Strokes a ring around the badge. A new Paint has stroke width 0, so no ring is drawn until
     * setStatusOutline gives a positive width.
     */
    private final Paint statusOutlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private ImageView iconView;
    private ImageView image;
    private TextView initialsView;

    private int icon;
    private int iconPadding;
    private boolean statusBadgeEnabled;

    public AvatarView(Context context) {
        super(context);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A ViewGroup skips onDraw by default. Without this call the background circle would never
        // be painted.
        setWillNotDraw(false);
        backgroundPaint.setColor(Color.GRAY);
        statusCorePaint.setColor(Color.GRAY);
        statusOutlinePaint.setStyle(Paint.Style.STROKE);
        statusOutlinePaint.setColor(Color.WHITE);

        // Children draw in the order they are added, so the icon is the bottom layer above the
        // circle.
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        initialsView = new TextView(context);
        initialsView.setGravity(Gravity.CENTER);
        initialsView.setTextColor(Color.WHITE);
        // Initials start hidden, so the icon shows until setInitials receives non-empty text.
        initialsView.setVisibility(GONE);
        addView(initialsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Added last so it draws above the icon and the initials.
        image = new ImageView(context);
        // CENTER_CROP fills the whole view and crops the photo's overflow instead of leaving bars.
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The view a photo is loaded into; it lies above the icon and the initials.
     */
    public ImageView getImage() {
        return image;
    }

    /**
     * Non-empty initials replace the icon; empty initials show the icon again.
     */
    public void setInitials(String initials) {
        // null and "" both count as no initials, so either one brings the icon back.
        boolean hasInitials = initials != null && !initials.isEmpty();
        initialsView.setText(initials);
        initialsView.setVisibility(hasInitials ? VISIBLE : GONE);
        iconView.setVisibility(hasInitials ? GONE : VISIBLE);
    }

    public void setInitialsColor(int color) {
        initialsView.setTextColor(color);
    }

    public int getIcon() {
        return icon;
    }

    /**
     * The icon shows in place of any earlier initials (a recycled card's).
     */
    public void setIcon(int icon) {
        // Kept only so getIcon can report the last resource id. The view itself takes the id
        // through setImageResource.
        this.icon = icon;
        iconView.setImageResource(icon);
        initialsView.setVisibility(GONE);
        iconView.setVisibility(VISIBLE);
    }

    public int getIconPadding() {
        return iconPadding;
    }

    public void setIconPadding(int iconPadding) {
        this.iconPadding = iconPadding;
        // The same inset on every side keeps the icon centred and smaller than the circle.
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
    }

    public void setIconColor(int color) {
        // SRC_IN keeps the icon's shape and replaces its pixels with the given colour.
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public void setAvatarBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public boolean isStatusBadgeEnabled() {
        return statusBadgeEnabled;
    }

    public void setStatusBadgeEnabled(boolean statusBadgeEnabled) {
        this.statusBadgeEnabled = statusBadgeEnabled;
        invalidate();
    }

    public void setStatusOutline(int width, int color) {
        statusOutlinePaint.setStrokeWidth(width);
        statusOutlinePaint.setColor(color);
        invalidate();
    }

    public void setStatusCoreColor(int color) {
        statusCorePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The text is 40% of the shorter side in pixels. For example, a 100×120 view gets 40 px
        // text.
        initialsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.min(w, h) * 0.4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // onDraw runs before the children are drawn, so this circle lies behind all of them.
        super.onDraw(canvas);
        // Half the shorter side, centred. For example, a 100×120 view gets radius 50 at (50, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, backgroundPaint);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the badge ends up above the photo.
        super.dispatchDraw(canvas);
        if (statusBadgeEnabled) {
            // The badge sits in the bottom end corner, a little under a third of the avatar wide.
            float badgeRadius = Math.min(getWidth(), getHeight()) * 0.15f;
            // In right-to-left layouts the badge moves to the left edge, so it stays at the end
            // corner. For example, a 100×100 view gives radius 15, with the centre x at 85 in LTR
            // or 15 in RTL and the centre y at 85.
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            float cx = rtl ? badgeRadius : getWidth() - badgeRadius;
            float cy = getHeight() - badgeRadius;
            canvas.drawCircle(cx, cy, badgeRadius, statusCorePaint);
            if (statusOutlinePaint.getStrokeWidth() > 0) {
                // The ring's radius shrinks by half the stroke, so the stroke's outer edge meets
                // the badge edge. For example, radius 15 and width 4 draw the ring at 13, spanning
                // 11 to 15.
                canvas.drawCircle(cx, cy, badgeRadius - statusOutlinePaint.getStrokeWidth() / 2f, statusOutlinePaint);
            }
        }
    }
}
