package be.zallelin.kiosk.ui.screens

import androidx.compose.foundation.lazy.LazyListState

// keeps the item before the selected one in view
internal suspend fun scrollToListIndex(listState: LazyListState, index: Int) {
    // Index 0 stays 0 rather than going negative, and index 3 passes 2.
    listState.scrollToItem((index - 1).coerceAtLeast(0))
}
