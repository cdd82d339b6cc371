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
        // copy$default's mask marks the fields that keep their current value. Mask 2 keeps the
        // list and replaces availability; mask 1 keeps availability and replaces the list.
        switch (kind) {
            case 0:
                {
                    AvailabilityInfo info = (AvailabilityInfo) value;
                    MutableStateFlow state = feed.state;
                    state.setValue(HomeFeedState.copy$default((HomeFeedState) state.getValue(), info, null, 2));
                    return Unit.INSTANCE;
                }
            default:
                {
                    List list = (List) value;
                    MutableStateFlow state = feed.state;
                    // A null list is stored as an empty list, so this path never writes null into
                    // the state.
                    state.setValue(HomeFeedState.copy$default((HomeFeedState) state.getValue(), null, list == null ? CollectionsKt.emptyList() : list, 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
