package emv

import emv.candidate.CardCandidate

/**
 * The entry point's candidate list: the candidates in order, and where the selection has got to
 * (the iterator over them and the candidate being selected).
 */
class AdminOverlayRetry(@JvmField val candidates: MutableList<CardCandidate>) {
    @JvmField
    var iterator: ListIterator<CardCandidate>? = null

    @JvmField
    var current: CardCandidate? = null
}
