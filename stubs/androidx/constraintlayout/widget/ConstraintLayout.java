// Stand-in for androidx.constraintlayout's ConstraintLayout (the ConstraintLayout AAR is not served
// here): a container the SDK's screens are built in; its children are laid out as in a FrameLayout
// (constraints are not applied).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
