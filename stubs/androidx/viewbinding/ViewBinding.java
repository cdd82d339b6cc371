// Stand-in for androidx.viewbinding's ViewBinding (the view-binding AAR is not served here): the
// type every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
