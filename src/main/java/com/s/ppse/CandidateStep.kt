/*
 * Tries to select each card application from the candidate list in processingData. The iterator is
 * stored in the list holder and made only when null, so a later start resumes after the last
 * candidate tried. The selection name is the candidate's kernelId, plus its proprietary data when
 * status is true. The first successful response is stored and the step finishes.
 */
package com.s.ppse

import emv.candidate.CardCandidate
import com.lorlatec.flow.FlowStep
import com.lorlatec.flow.StepContext
import com.s.ed.TransactionStep
import com.lorlatec.util.nibblesToLong

// tries the candidates in order until one of them is selected successfully
class CandidateStep : FlowStep {
    override fun start(context: StepContext) {
        context.perform({
            do {
                // The !! throws NullPointerException if no candidate list was set.
                val candidateDataHolder = context.processingData().candidateList!!
                val candidate: CardCandidate? = run {
                    if (candidateDataHolder.iterator == null) {
                        candidateDataHolder.iterator = candidateDataHolder.candidates.listIterator()
                    }
                    val iter = candidateDataHolder.iterator
                    // When the iterator is exhausted, current is reset to null as well.
                    val cand = if (iter != null && iter.hasNext()) iter.next() else null
                    candidateDataHolder.current = cand
                    cand
                }
                if (candidate == null) {
                    context.moveTo(TransactionStep.NO_MORE_CANDIDATES)
                } else {
                    val response = context.card().selectApplication(
                            StringBuilder(candidate.kernelId)
                                    .apply {
                                        if (candidate.status == true) {
                                            candidate.proprietaryData.content?.also {
                                                append(it.nibblesToLong())
                                            }
                                        }
                                    }.toString()
                    )
                    // A failed select falls through, and the loop moves on to the next candidate.
                    if (response.isSuccessful) {
                        context.processingData().j = response.parsed
                        response.parsed
                        context.tryFinish()
                        return@perform
                    }
                }
            } while (candidate != null)
        })
    }
}
