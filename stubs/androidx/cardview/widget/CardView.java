// Stand-in for androidx.cardview's CardView (the CardView AAR is not served here): a FrameLayout
// the SDK's QR code screen frames its code in.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context) {
        super(context);
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
