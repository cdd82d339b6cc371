/*
 * Checks the ICC public key certificate during offline data authentication by running a Pipeline
 * of links over the VerificationData taken from iccKeyRetriever. Each ConditionalHandler is given
 * a predicate, a success block and a failure block, and its failure block calls onFailure. A
 * ByteContainer created before the pipeline is shared between links: one link assembles the hash
 * input into it, and a later handler passes those bytes to verify, so that order must hold. When
 * the last link hands on, onComplete stores sessionKey in odaDataBytes and calls tryFinish.
 */
package com.gardatia.verification

import com.gardatia.condition.ConditionalStep as ConditionalHandler
import com.lorlatec.chain.ChainLink
import com.lorlatec.chain.StepCallback
import com.lorlatec.flow.Step
import com.lorlatec.flow.StepContext
import com.s.ck.ByteContainer
import com.s.ck.OfflineDataAuthenticationData
import com.sdk.oda.AuthenticationData as DataToHash
import com.sdk.oda.CertificateVerifier as VerificationData
import com.sdk.pipeline.Pipeline

class VerificationStep : Step {
    /**
     * Runs the checks in order on the ICC public key certificate; a failed check calls onFailure,
     * which ends offline data authentication instead of handing on.
     */
    override fun execute(context: StepContext) {
        // The cast requires the step context to hold OfflineDataAuthenticationData; any other type
        // throws ClassCastException before any check runs. This value is what run receives at the
        // end.
        val value = (context.data() as OfflineDataAuthenticationData).iccKeyRetriever

        // Failure path: mark CDA failed in the TVR and end offline data authentication
        val onFailure: (VerificationData) -> Unit = {
            context.processingData().j().markFailed()
            context.finish()
        }
        // This container is mutable state captured by the closures below. It is written by the
        // hash-input link and read by the verify predicate, so that link must come earlier in the
        // chain.
        val builder = ByteContainer()

        val chain = Pipeline<VerificationData>()
                .add(
                        ConditionalHandler<VerificationData>(
                                { it.hasValidLengths() },
                                { it.base },
                                {
                                    it.base
                                    onFailure(it)
                                }
                        )
                )
                .add(object : ChainLink<VerificationData> {
                    override fun execute(chain: StepCallback, input: VerificationData) {
                        input.base
                        input.buildInfo
                        // A link hands on only through chain.next, passing the same input along. A
                        // link that returns without calling it stops the pipeline.
                        chain.next(input)
                    }
                })
                .add(
                        ConditionalHandler<VerificationData>(
                                { it.isValid() },
                                {
                                    it.buildInfo.certificateFormat
                                    it.buildInfo.hashAlgorithm
                                    it.buildInfo.keyAlgorithm
                                },
                                onFailure
                        )
                )

        val data = context.processingData()

        chain
                .add(object : ChainLink<VerificationData> {
                    override fun execute(chain: StepCallback, input: VerificationData) {
                        val source = DataToHash(data)
                        // The check fails only when all three conditions hold. For example,
                        // non-empty recordBytes with a non-null profile and a null profileMatch
                        // goes to onFailure. Empty recordBytes skips the check even when
                        // profileMatch is null.
                        if (source.recordBytes.isNotEmpty() && source.profile != null && source.profileMatch == null) {
                            onFailure(input)
                            // Returning here skips chain.next, so builder.bytes stays unset and
                            // verify never runs.
                            return
                        }
                        // Hash input is the static data followed by the optional additional data
                        val staticBytes = source.recordBytes
                        val additional = source.profileMatch
                        // With three static bytes and no additional data, builder.bytes holds
                        // three bytes. With two additional bytes, it holds five, and the static
                        // bytes come first.
                        builder.bytes = staticBytes + (additional ?: ByteArray(0))
                        source.profileMatch
                        source.recordBytes
                        builder.bytes
                        chain.next(input)
                    }
                })
                .add(object : ChainLink<VerificationData> {
                    override fun execute(chain: StepCallback, input: VerificationData) {
                        input.buildInfo.billingBytes
                        // Recovery runs before the hash match and before the prefix, expiry and
                        // algorithm checks.
                        input.buildInfo
                        chain.next(input)
                    }
                })
                .add(
                        ConditionalHandler<VerificationData>(
                                { c ->
                                    val matches = c.verify(builder.bytes)
                                    // The predicate returns matches, which is the result of verify
                                    // over the bytes assembled earlier. A false result takes the
                                    // failure block, which calls onFailure.
                                    c.getAllFields().copyOf(9)
                                    builder.bytes
                                    matches
                                },
                                {
                                    it.response
                                    it.buildInfo.hashResult
                                },
                                {
                                    it.response
                                    it.buildInfo.hashResult
                                    onFailure(it)
                                }
                        )
                )
                .add(
                        ConditionalHandler<VerificationData>(
                                { it.verifyHashPrefix() },
                                { it.buildInfo.issuerIdentifier },
                                {
                                    it.buildInfo.issuerIdentifier
                                    onFailure(it)
                                }
                        )
                )
                .add(
                        ConditionalHandler<VerificationData>(
                                { it.isNotExpired() },
                                { it.buildInfo.expiryBytes },
                                {
                                    it.buildInfo.expiryBytes
                                    onFailure(it)
                                }
                        )
                )
                .add(
                        ConditionalHandler<VerificationData>(
                                { it.isFirstByteOne() },
                                { it.buildInfo.keyAlgorithm },
                                {
                                    // This is the last check in the chain. onComplete is reached
                                    // only after every earlier link has handed on.
                                    it.buildInfo.keyAlgorithm
                                    onFailure(it)
                                }
                        )
                )
                .onComplete { c ->
                    (context.data() as OfflineDataAuthenticationData).odaDataBytes =
                            c.sessionKey
                    c.buildInfo.billingBytes
                    (context.data() as OfflineDataAuthenticationData).odaDataBytes
                    // The ICC public key is stored in odaDataBytes before the chain hands on.
                    context.tryFinish()
                }
                .build()
                .run(value)
    }
}
