/*
 * A one-argument callback that replaces the feed's HomeFeedState with a new one, copying the
 * unchanged half from the current value. The kind fixed at construction picks which half the
 * argument replaces. It reads and writes feed.mutableState directly.
 */
package be.zallelin.kiosk.flow;

import be.zallelin.kiosk.data.AvailabilityInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

// Writes an availability update (kind 0) or a list update (any other kind) into the feed state.
public final class StateUpdater implements Function1 {
    public final int kind;
    public final HomeFeed feed;

    public StateUpdater(HomeFeed feed, int kind) {
        this.kind = kind;
        this.feed = feed;
    }

    @Override
    public final Object invoke(Object value) {
        // Availability updates keep the list; list updates keep availability.
        switch (kind) {
            case 0:
                {
                    // A kind-0 updater must be given an AvailabilityInfo; any other non-null type
                    // throws ClassCastException here.
                    AvailabilityInfo info = (AvailabilityInfo) value;
                    MutableStateFlow state = feed.mutableState;
                    state.setValue(new HomeFeedState(info, ((HomeFeedState) state.getValue()).getRides()));
                    // Unit is returned because the Kotlin function type requires a value; it
                    // carries no result.
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = (List) value;
                    MutableStateFlow state = feed.mutableState;
                    // A null list is stored as an empty list. For example, invoking with null
                    // yields HomeFeedState(current availability, []).
                    state.setValue(new HomeFeedState(((HomeFeedState) state.getValue()).getAvailability(), list == null ? CollectionsKt.emptyList() : list));
                    return Unit.INSTANCE;
                }
        }
    }
}
