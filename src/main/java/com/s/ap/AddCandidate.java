/*
 * Turns the selection context's current application into a CardCandidate and appends it to the
 * context's candidates, then calls fail on the chain callback rather than passing the context on.
 * The candidate combines the ADF name, configured application identifier, selected AID, FCI
 * priority, extended selection data and configuration flags. nextTimestamp does not touch the
 * chain and keeps its state in the two static fields at the end.
 */
package com.s.ap;

import android.os.Process;

import com.lorlatec.chain.ChainLink;
import com.lorlatec.chain.StepCallback;
import com.lorlatec.selection.SelectionContext;

import emv.candidate.CardCandidate;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AddCandidate implements ChainLink<Object> {
    @Override
    public final void execute(@NotNull StepCallback build, Object obj) {
        SelectionContext connect = (SelectionContext) obj;
        com.sdk.emv.DirectoryEntry entry;
        byte[] content;
        List dataContainerReadList;
        // Extended selection counts as present only when its content is non-null, at least one
        // byte long and enabled on the context; a null data container read list is replaced by an
        // empty list.
        connect.candidates.add(new CardCandidate(connect.adfName(), connect.configuration.getApplicationIdentifier(),
            connect.getSelectedAid(), (entry = connect.fciResult).getCardApplication().getApplicationPriority(),
            (content = entry.getExtendedSelection().getContent()) != null && content.length != 0 && connect.extendedSelectionEnabled(),
            connect.fciResult.getExtendedSelection(), connect.configuration.getDeferredAuthorizationSupported(),
            connect.configuration.getDataStorageSupported(), connect.configuration.getExtendedLoggingSupported(),
            connect.configuration.getTearingRecoverySupported(),
            (dataContainerReadList = connect.configuration.getDataContainerReadList()) == null ?
                CollectionsKt.emptyList() : dataContainerReadList));
        build.fail();
    }

    // Re-reads the process start time only once every 6847470 calls and returns the cached value otherwise.
    public static int nextTimestamp() {
        // With counter at its default 0, the first call reads the start time and the next 6847469
        // calls return the cached value.
        int timestampCounter = counter;
        int i = timestampCounter % 6847470;
        counter = timestampCounter + 1;
        if (i != 0) {
            return lastTimestamp;
        }
        int elapsedRealtime = (int) Process.getStartElapsedRealtime();
        lastTimestamp = elapsedRealtime;
        return elapsedRealtime;
    }

    public static int counter;

    public static int lastTimestamp;
}
