// Stand-in for Material Components' MaterialSwitch (the Material AAR is not served here): the
// platform Switch, whose track and thumb tints the SDK's ThemedSwitch sets.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context) {
        super(context);
    }

    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
