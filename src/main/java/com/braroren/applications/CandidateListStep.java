package com.braroren.applications;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.braroren.eligibility.AidCheck;
import com.braroren.eligibility.ExtendedSelectionCheck;
import com.braroren.eligibility.KernelIdentifierCheck;
import com.s.ap.ShortIdentifierCheck;
import com.braroren.eligibility.TransactionTypeCheck;
import com.braroren.fci.DirectoryEntry;
import com.sdk.emv.FciTemplate;
import com.braroren.fci.IssuerDiscretionaryData;
import com.braroren.fci.ProprietaryTemplate;
import com.braroren.flow.Step;
import com.braroren.flow.StepContext;
import com.braroren.flow.StepErrors;
import com.s.ed.TransactionStep;
import com.braroren.matching.CandidateMatch;
import com.braroren.selection.SelectionState;
import com.braroren.subflow.CheckChain;
import com.braroren.subflow.SubflowState;

import emv.AdminOverlayRetry;
import emv.candidate.CardCandidate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the candidate list by checking each PPSE directory entry against each usable combination.
 * It fails with EMPTY_CANDIDATE_LIST when no candidates result.
 */
public final class CandidateListStep implements Step {
    @Override
    public final void execute(@NotNull StepContext layer) {
        SelectionState business = (SelectionState) layer.state();
        // The candidate list is built only while no application is selected.
        if (business.transactionData().selectedApplication == null) {
            FciTemplate fciTemplate;
            ProprietaryTemplate proprietaryTemplate;
            IssuerDiscretionaryData discretionaryData;
            List<DirectoryEntry> appData;
            List<DirectoryEntry> eligibleApps;
            // If any link from the PPSE response down to the directory entries is null, the list
            // is empty and the step fails below. Otherwise entries are sorted in ascending
            // priority-indicator order.
            if ((fciTemplate = business.transactionData().ppseResponse().fciTemplate) == null ||
                    (proprietaryTemplate = (ProprietaryTemplate) fciTemplate.proprietaryTemplate) == null ||
                    (discretionaryData = proprietaryTemplate.discretionaryData) == null ||
                    (appData = discretionaryData.directoryEntries) == null ||
                    (eligibleApps = CollectionsKt.sortedWith(appData,
                            new AidPriorityComparator<>())) == null) {
                eligibleApps = CollectionsKt.emptyList();
            }
            if (!eligibleApps.isEmpty()) {
                Iterable configs = business.combinations;
                ArrayList<Pair> configsList = new ArrayList<>();
                // Only pairs whose second element has c == false are kept; the rest never reach
                // the checks.
                for (Object o : configs) {
                    if (!((a_2) ((Pair) o).getSecond()).c) {
                        configsList.add((Pair) o);
                    }
                }
                ArrayList<CombinationConfiguration> combinationConfigs =
                        new ArrayList<>(CollectionsKt.q(configsList));
                for (Pair pair : configsList) {
                    combinationConfigs.add((CombinationConfiguration) pair.getFirst());
                }
                // Candidates come only from what the check chain adds to the list passed in with
                // each CandidateMatch.
                List<CardCandidate> cardCandidates =
                        buildCandidates(eligibleApps, combinationConfigs);
                AdminOverlayRetry cardApplicationProvider =
                        new AdminOverlayRetry(cardCandidates);
                // Entries can exist while every check rejects them, which gives the same failure
                // as having no entries.
                if (cardApplicationProvider.candidates.isEmpty()) {
                    StepErrors.Companion.fail(layer, TransactionStep.EMPTY_CANDIDATE_LIST, null,
                            false, 6);
                } else {
                    // The list is stored in processing data only when it has at least one
                    // candidate.
                    layer.processingData().candidateList = cardApplicationProvider;
                    layer.next();
                }
                return;
            }
        }
        // Reached when an application is already selected or no directory entries were found.
        StepErrors.Companion
                .fail(layer, TransactionStep.EMPTY_CANDIDATE_LIST, null, false, 6);
    }

    /**
     * Combinations form the outer loop and entries the inner one, so candidates are grouped by
     * combination, each group in priority order. A null apps list returns an empty list.
     */
    private static List<CardCandidate> buildCandidates(List<DirectoryEntry> apps,
                                                       List<CombinationConfiguration> combinationConfigs) {
        List<CardCandidate> candidates = new ArrayList<CardCandidate>();
        for (CombinationConfiguration combinationConfiguration : combinationConfigs) {
            if (apps != null) {
                for (DirectoryEntry record : apps) {
                    // A new chain is built for every entry and combination pair.
                    new CheckChain<>()
                            .add(new ShortIdentifierCheck())
                            .add(
                                    new AidCheck())
                            .add(
                                    new KernelIdentifierCheck())
                            .add(
                                    new ExtendedSelectionCheck())
                            .add(
                                    new TransactionTypeCheck())
                            .build()
                            .evaluate(
                                    new CandidateMatch(candidates,
                                            combinationConfiguration, record));
                }
            }
        }
        return candidates;
    }

    @Override
    public final void onSubflowResult(SubflowState subflowState, Object result) {
        Step.Defaults
                .handleSubflowResult(this, subflowState, (StepContext) result);
    }
}
