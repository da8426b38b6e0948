// Stand-in for the sephiroth target tooltip library's Tooltip (Tooltip.make API): after the show
// delay, a PopupWindow with the text (the style id is the TextView's default style) drops below
// the anchor; it closes after the close policy's time (if > 0) and on a touch the policy names,
// once the activate delay has passed. Arrow, overlay and floating animation are accepted and unused.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    private Tooltip() {
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    // BOTTOM is the only gravity: the popup drops below the anchor.
    public enum Gravity {
        BOTTOM
    }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();

        private AnimationBuilder() {
        }
    }

    // consume has no effect here: a touch on the popup stays in the popup, one outside passes on.
    public static final class ClosePolicy {
        boolean insideClose;
        boolean outsideClose;

        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            return this;
        }
    }

    public static final class Builder {
        int styleId;
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long closeDelay;
        long activateDelay;
        long showDelay;
        CharSequence text;
        int maxWidth;

        /**
         * The id is dropped, so a tooltip cannot be found by it later, unlike the library, which
         * keeps it so a tooltip can be removed by id.
         */
        public Builder(int id) {
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            closePolicy = policy;
            closeDelay = milliseconds;
            return this;
        }

        public Builder activateDelay(long ms) {
            activateDelay = ms;
            return this;
        }

        public Builder showDelay(long ms) {
            showDelay = ms;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder builder) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean value) {
            return this;
        }

        public Builder withOverlay(boolean value) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Context context;
        private final Builder builder;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private PopupWindow popup;

        TooltipView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        public void show() {
            handler.postDelayed(this::open, builder.showDelay);
        }

        private void open() {
            TextView textView = new TextView(context, null, 0, builder.styleId);
            textView.setText(builder.text);
            if (builder.maxWidth > 0) {
                textView.setMaxWidth(builder.maxWidth);
            }
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            final long activeAt = SystemClock.uptimeMillis() + builder.activateDelay;
            popup.setTouchInterceptor((v, event) -> {
                boolean outside = event.getActionMasked() == MotionEvent.ACTION_OUTSIDE;
                if ((outside || event.getActionMasked() == MotionEvent.ACTION_DOWN)
                        && SystemClock.uptimeMillis() >= activeAt
                        && (outside ? builder.closePolicy.outsideClose : builder.closePolicy.insideClose)) {
                    popup.dismiss();
                }
                // Handled here, so the popup's own outside-touch dismissal does not apply.
                return outside;
            });
            popup.showAsDropDown(builder.anchor);
            if (builder.closeDelay > 0) {
                handler.postDelayed(popup::dismiss, builder.closeDelay);
            }
        }
    }
}
