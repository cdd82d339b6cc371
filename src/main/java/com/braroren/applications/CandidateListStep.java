/*
 * Builds the list of card application candidates from the PPSE select response, unless an
 * application is already selected. Directory entries are taken from the FCI proprietary template's
 * issuer data and sorted by priority. Each combination configuration whose paired flag c is false
 * is tried against each entry through a chain of checks that share one result list. A non-empty
 * result is wrapped in AdminOverlayRetry, stored as processingData().candidateList, and the step
 * then tries to finish. No entries or no candidates move the flow to EMPTY_CANDIDATE_LIST.
 */
package com.braroren.applications;

import com.talrolio.mpos.sdk.cardreader.config.CombinationConfiguration;
import com.talrolio.mpos.sdk.transaction.processing.a_2;
import com.gardatia.engine.Rule;
import com.gardatia.pipeline.Pipeline;
import com.lorlatec.plan.ProcessingPlan;
import com.lorlatec.selection.SelectionContext;
import com.s.ah.SelectPPSEResponseContent;
import com.s.ap.AddCandidate;
import com.s.ap.AdfNameMatcher;
import com.s.ap.KernelIdMatcher;
import com.s.ap.KernelIdentifierStep;
import com.s.ap.ShortIdentifierCheck;
import com.sdk.emv.DirectoryEntry;
import com.sdk.emv.FciTemplate;
import com.sdk.emv.FciIssuerDataPpse;
import com.sdk.emv.ProprietaryTemplateDataPpse;
import com.sdk.execution.StepNode;
import com.s.ed.TransactionStep;
import com.braroren.subflow.CheckChain;

import emv.AdminOverlayRetry;
import emv.candidate.CardCandidate;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class CandidateListStep implements Rule {
    @Override
    public final void evaluate(@NotNull StepNode<?> layer) {
        ProcessingPlan business = (ProcessingPlan) layer.data();
        // The candidate list is built only while no application is selected.
        if (layer.processingData().j == null) {
            FciTemplate fciTemplate;
            SelectPPSEResponseContent ppseResponse;
            ProprietaryTemplateDataPpse proprietaryTemplate;
            FciIssuerDataPpse discretionaryData;
            List<DirectoryEntry> appData;
            List<DirectoryEntry> eligibleApps;
            // A null at any level, from the response content down to the directory entries, leaves
            // an empty list, which takes the EMPTY_CANDIDATE_LIST path below.
            if ((ppseResponse = business.selectResult.content) == null ||
                    (fciTemplate = ppseResponse.fciTemplate) == null ||
                    (proprietaryTemplate = (ProprietaryTemplateDataPpse) fciTemplate.getFciProprietaryTemplate()) == null ||
                    (discretionaryData = proprietaryTemplate.getFciIssuerData()) == null ||
                    (appData = discretionaryData.getDirectoryEntries()) == null ||
                    (eligibleApps = CollectionsKt.sortedWith(appData,
                            new AidPriorityComparator<>())) == null) {
                eligibleApps = CollectionsKt.emptyList();
            }
            if (!eligibleApps.isEmpty()) {
                Iterable configs = business.combinations;
                ArrayList<Pair> configsList = new ArrayList<>();
                for (Object o : configs) {
                    // Only pairs whose second element has c false are kept; for these the first
                    // element is the configuration matched against the entries.
                    if (!((a_2) ((Pair) o).getSecond()).c) {
                        configsList.add((Pair) o);
                    }
                }
                // collectionSizeOrDefault falls back to 10 only for non-collections, so here the
                // list is sized to the filtered count.
                ArrayList<CombinationConfiguration> combinationConfigs =
                        new ArrayList<>(CollectionsKt.collectionSizeOrDefault(configsList, 10));
                for (Pair pair : configsList) {
                    combinationConfigs.add((CombinationConfiguration) pair.getFirst());
                }
                // Configurations form the outer loop, so with configurations A and B and entries X
                // and Y the chain runs A-X, A-Y, B-X, B-Y.
                List<CardCandidate> cardCandidates =
                        buildCandidates(eligibleApps, combinationConfigs);
                AdminOverlayRetry cardApplicationProvider =
                        new AdminOverlayRetry(cardCandidates);
                // An empty result ends in the same step as an empty directory.
                if (cardApplicationProvider.candidates.isEmpty()) {
                    layer.moveTo(TransactionStep.EMPTY_CANDIDATE_LIST, null);
                } else {
                    layer.processingData().candidateList = cardApplicationProvider;
                    layer.tryFinish();
                }
                // The return keeps the fallback move below from running after candidates were
                // handled.
                return;
            }
        }
        // Reached when an application is already selected or when there are no directory entries.
        layer.moveTo(TransactionStep.EMPTY_CANDIDATE_LIST, null);
    }

    /**
     * One candidates list goes into every SelectionContext, and the method returns whatever the
     * chain runs leave in it.
     */
    private static List<CardCandidate> buildCandidates(List<DirectoryEntry> apps,
                                                       List<CombinationConfiguration> combinationConfigs) {
        List<CardCandidate> candidates = new ArrayList<CardCandidate>();
        for (CombinationConfiguration combinationConfiguration : combinationConfigs) {
            // A null apps list gives an empty result for every configuration.
            if (apps != null) {
                for (DirectoryEntry record : apps) {
                    // A fresh chain is built for each configuration and entry pair, with its
                    // checks added from ShortIdentifierCheck to AddCandidate.
                    new CheckChain<>()
                            .add(new ShortIdentifierCheck())
                            .add(
                                    new AdfNameMatcher())
                            .add(
                                    new KernelIdentifierStep())
                            .add(
                                    new KernelIdMatcher())
                            .add(
                                    new AddCandidate())
                            .build()
                            .evaluate(
                                    new SelectionContext(candidates,
                                            combinationConfiguration, record));
                }
            }
        }
        return candidates;
    }

    /**
     * Delegates to Rule.Defaults, casting the result to a StepNode.
     */
    @Override
    public final void process(Pipeline subflowState, Object result) {
        Rule.Defaults
                .process(this, subflowState, (StepNode<?>) result);
    }
}
