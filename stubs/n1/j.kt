// Stand-in for the renamed TextAlign box (n1.j of the minified Compose the decompiled screens call):
// the TextAlign of a compiled value, for the Java caller, which can't box a TextAlign itself.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package n1

import androidx.compose.ui.text.style.TextAlign

// Nullable, so Java callers get the boxed TextAlign the compiled Text takes.
fun j(value: Int): TextAlign? = TextAlign(value)
