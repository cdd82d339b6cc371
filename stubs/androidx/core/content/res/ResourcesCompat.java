// Stand-in for androidx.core's ResourcesCompat (the AndroidX core AAR is not served here): font
// lookup, handed on to the platform Resources.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        return context.getResources().getFont(id);
    }
}
