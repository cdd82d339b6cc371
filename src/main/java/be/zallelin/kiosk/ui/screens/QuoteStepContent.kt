/*
 * Draws the body of the quote step as a composable lambda. It takes a scope, the composer and the
 * changed flags, and reads the flow state, strings, sizes, colors and pricing config given at
 * construction. After the optional card-payment and expired-quote notices, it takes one path: a
 * loading indicator while the quote loads, an error block with buttons back to earlier steps, a
 * fare summary card followed by the ETA line when showRoute is set, a bordered trip card when it
 * is not, or nothing when there is no quote. Most conditional pieces sit in their own replace
 * group, and the branches that draw nothing still open an empty group, so the group structure
 * stays consistent across recompositions. The file-level opt-in allows the calls to
 * invokeComposable that run the composable helpers from this plain invoke method.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package be.zallelin.kiosk.ui.screens

import androidx.compose.ui.unit.dp
import app.design.KioskIconMapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import be.zallelin.kiosk.data.ErrorCode
import be.zallelin.kiosk.data.KioskConfig
import be.zallelin.kiosk.data.PassengerFieldModes
import be.zallelin.kiosk.data.Quote
import be.zallelin.kiosk.flow.FlowController
import be.zallelin.kiosk.flow.FlowState
import be.zallelin.kiosk.flow.FlowView
import be.zallelin.kiosk.flow.Mode
import be.zallelin.kiosk.flow.Step
import be.zallelin.kiosk.ui.components.ButtonKind
import be.zallelin.kiosk.ui.components.Tone
import be.zallelin.kiosk.ui.theme.FormFactor
import be.zallelin.kiosk.ui.theme.KioskIcon
import localization.localize
import app.messages.Formats
import app.messages.LocalizedMessages
import app.design.AppTypography
import app.design.Typography
import app.design.ColorScheme
import app.design.KioskDimens
import v.y_2
import widgets.KioskWidgets
import androidx.compose.runtime.j
import f1.a
import f1.b
import f1.c

// Content of the quote step, drawn inside the StepScaffold column: notices, loading or error block,
// fare summary or trip card, and the optional note.
class QuoteStepContent(
    val flowState: FlowState,
    val quoteStrings: LocalizedMessages,
    val metrics: KioskDimens,
    val etaMinutes: Int?,
    val quote: Quote?,
    val hasError: Boolean,
    val errorDetail: String?,
    val colors: ColorScheme,
    val stepSequence: FlowController,
    val showRoute: Boolean,
    val showDetails: Boolean,
    val note: String?,
    val pricingContext: KioskConfig,
    val flowView: FlowView,
) : Function3<y_2, Composer?, Int, Unit> {

    /**
     * Every constructor value is read again on each call, so a new instance is needed to change
     * any input.
     */
    override fun invoke(scaffoldScope: y_2, composer: Composer?, flags: Int) {
        val kioskSize = metrics
        val sectionGap = kioskSize.sectionSpacing
        val cornerRadius = kioskSize.cornerRadius
        val spacing = kioskSize.spacing
        // The parameter is nullable, but this cast throws on null, so callers must always pass a
        // composer.
        val composerImpl = composer as androidx.compose.runtime.Composer

        // When the flags report unchanged inputs and the composer allows skipping, the whole body
        // is skipped through skipToGroupEnd and the earlier output is kept.
        if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            val fareInputs = flowState
            // Every method on offer is a card method, so the ride is paid by card now.
            val cardPaymentOnly = flowView.methods.isNotEmpty() &&
                flowView.methods.all { it == "card_qr" || it == "card_tap" }
            val luggageCount = fareInputs.luggage
            val bookingTiming = fareInputs.mode
            val lang = fareInputs.lang

            val modifier = androidx.compose.ui.Modifier

            // An empty method list gives false, so no card notice shows; a list such as card_qr
            // plus cash also gives false, because one non-card method is enough to hide it.
            if (cardPaymentOnly) {
                composerImpl.startReplaceGroup(-965050280)
                KioskWidgets.notice(quoteStrings.cardPaymentNotice(), null, null, KioskIcon.CARD, null, composerImpl, 3072, 22)
                v.i.b(composerImpl, v.v0_2.c(modifier, spacing))
                composerImpl.endReplaceGroup()
            } else {
                // The empty group on the branch that draws nothing keeps each branch under its own
                // key, so Compose can tell when the notice appears or disappears.
                composerImpl.startReplaceGroup(-964942648)
                composerImpl.endReplaceGroup()
            }

            // This reads the quote in the flow state, not the quote property. A null quote makes
            // the let yield null, which is not true, so no warning shows.
            if (fareInputs.quote?.let(stepSequence::isQuoteExpired) == true) {
                composerImpl.startReplaceGroup(-964910594)
                // No detail text is passed for the expiry message; only its title and body are
                // shown.
                val outdatedMessage = LocalizedMessages.errorFor(quoteStrings, ErrorCode.QUOTE_EXPIRED, null, 6)
                KioskWidgets.notice(
                    outdatedMessage.title, null, Tone.WARNING, KioskIcon.CLOCK, outdatedMessage.body,
                    composerImpl, 3456, 2,
                )
                v.i.b(composerImpl, v.v0_2.c(modifier, spacing))
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(-964716472)
                composerImpl.endReplaceGroup()
            }

            val fareQuote = quote
            // The arrival time is only shown for immediate rides with a quote.
            val eta = etaMinutes ?: fareQuote?.pickupEtaMin
            // etaMinutes takes precedence over the quote's own pickupEtaMin. For example,
            // etaMinutes null with pickupEtaMin 7 and Mode.NOW gives 7, while the same values with
            // Mode.PREBOOK give null.
            val shownEta = if (eta != null && fareQuote != null && bookingTiming == Mode.NOW) eta else null

            val sectionColors = colors
            // Built on every pass but invoked only after the fare summary card, so the trip card
            // path never draws this ETA section.
            // The ETA line: the taxi icon with the minutes, nothing without an ETA.
            val etaContent: @Composable () -> Unit = {
                if (shownEta != null) InfoRow(KioskIcon.TAXI, quoteStrings.etaText(shownEta))
            }
            // The result is what gets invoked with the composer at the end of the fare summary
            // path.
            val etaSection = m0.h_2.d(-1619313664, etaContent, composerImpl)

            // Loading is checked before hasError, so when both hold only the loading indicator is
            // drawn.
            if (fareInputs.quoteLoading) {
                composerImpl.startReplaceGroup(245992693)
                KioskWidgets.loadingIndicator(quoteStrings.loadingQuote(), null, composerImpl, 0)
                composerImpl.endReplaceGroup()
            } else if (hasError) {
                composerImpl.startReplaceGroup(-964083390)
                // A missing error code falls back to NOT_BOOKABLE. Unlike the expiry message, this
                // one is passed the errorDetail text.
                val errorCode = fareInputs.quoteError ?: ErrorCode.NOT_BOOKABLE
                val errorPresentation = LocalizedMessages.errorFor(quoteStrings, errorCode, errorDetail, 4)

                // Only network errors get a warning notice with a body. Every other code shows
                // just the title in small body text, and its body is never drawn.
                if (errorCode == ErrorCode.NETWORK) {
                    composerImpl.startReplaceGroup(-963947083)
                    KioskWidgets.notice(
                        errorPresentation.title, null, Tone.WARNING, KioskIcon.WIFI_OFF, errorPresentation.body,
                        composerImpl, 3456, 2,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-963843822)
                    val errorMessage = errorPresentation.title
                    val errorTextStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).bodySmall
                    b0.o_2.b(
                        errorMessage, null, sectionColors.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        errorTextStyle, composerImpl, 0, 0, 131066,
                    )
                    composerImpl.endReplaceGroup()
                }

                v.i.b(composerImpl, v.v0_2.c(modifier, sectionGap))

                val controller = stepSequence
                // The destination button is offered only when the step list the controller builds
                // for these inputs includes DESTINATION.
                val canChangeDestination = controller.stepsFor(fareInputs).contains(Step.DESTINATION)
                val emptyValue = androidx.compose.runtime.Composer.Empty
                if (canChangeDestination) {
                    composerImpl.startReplaceGroup(-963674500)
                    val label = quoteStrings.changeDestination()
                    // The click action is remembered in the composition and is rebuilt only on
                    // first composition, when the slot holds Composer.Empty, or when the
                    // controller instance changes. This avoids a new lambda on every pass.
                    val changed = composerImpl.changed(controller)
                    var onChangeDestination = composerImpl.rememberedValue()
                    if (changed || onChangeDestination === emptyValue) {
                        // This action and the change-time action differ only in the index passed
                        // to FlowNavigationAction, 2 here and 3 below.
                        onChangeDestination = FlowNavigationAction(controller, 2)
                        composerImpl.updateRememberedValue(onChangeDestination)
                    }
                    @Suppress("UNCHECKED_CAST")
                    KioskWidgets.actionButton(
                        label, onChangeDestination as Function0<Unit>, v.v0_2.b(modifier, 1.0f), ButtonKind.SECONDARY,
                        false, KioskIcon.PIN, null, 0.0f, false, composerImpl, 200064, 464,
                    )
                    v.i.b(composerImpl, v.v0_2.c(modifier, spacing))
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-963447704)
                    composerImpl.endReplaceGroup()
                }

                // The change-time button exists only for prebooked rides, and unlike the
                // destination button it is followed by no spacing.
                if (bookingTiming == Mode.PREBOOK) {
                    composerImpl.startReplaceGroup(-963396709)
                    val label = quoteStrings.changeTime()
                    val changed = composerImpl.changed(controller)
                    var onChangeTime = composerImpl.rememberedValue()
                    if (changed || onChangeTime === emptyValue) {
                        onChangeTime = FlowNavigationAction(controller, 3)
                        composerImpl.updateRememberedValue(onChangeTime)
                    }
                    @Suppress("UNCHECKED_CAST")
                    KioskWidgets.actionButton(
                        label, onChangeTime as Function0<Unit>, v.v0_2.b(modifier, 1.0f), ButtonKind.SECONDARY,
                        false, KioskIcon.CLOCK, null, 0.0f, false, composerImpl, 200064, 464,
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-963230456)
                    composerImpl.endReplaceGroup()
                }

                // Closes the error branch's group after both optional buttons.
                composerImpl.endReplaceGroup()
            } else {
                val shouldShowDetails = showDetails
                val startAlignment = androidx.compose.ui.Alignment.Start

                if (fareQuote != null) {
                    // priceIsEstimate picks the estimated or fixed title below, and it decides
                    // whether the estimate note follows.
                    val isUndetermined = fareQuote.priceIsEstimate

                    // When showRoute is true, the fare summary card is drawn and the method
                    // returns early. The trip card below is therefore reached only when showRoute
                    // is false.
                    if (showRoute) {
                        composerImpl.startReplaceGroup(-963137177)
                        // Column holding the fare summary, emitted as a layout node.
                        val cardModifier = v.i.g(
                            androidx.compose.foundation.i.f(
                                v.v0_2.b(modifier, 1.0f), sectionColors.selectedIconContainer, androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp),
                            ),
                            sectionGap,
                        )
                        // Column policy with start alignment, computed before the node opens
                        // because it is applied to the node once the node exists.
                        val columnPolicy = v.v_2.a(v.g_2.b, startAlignment, composerImpl, 0)
                        // The key hash and the current composition locals are captured here so
                        // they can be applied to the node that follows.
                        val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                        val localMap = composerImpl.currentCompositionLocalMap
                        val materializedModifier = androidx.compose.ui.h_2.a(composerImpl, cardModifier)
                        val nodeConstructor = androidx.compose.ui.node.f_2.b
                        // While inserting, a new node is created; on recomposition the existing
                        // node is reused. In both cases the values below are applied afterwards.
                        composerImpl.startReusableNode()
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeConstructor)
                        } else {
                            composerImpl.useNode()
                        }
                        val setMeasurePolicy = androidx.compose.ui.node.f_2.e
                        // The policy, the local map, the key hash and the modifier are handed over
                        // in this order, each paired with its own node setter.
                        androidx.compose.runtime.j.p(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocalMap = androidx.compose.ui.node.f_2.d
                        androidx.compose.runtime.j.p(composerImpl, localMap, setLocalMap)
                        val setKeyHash = androidx.compose.ui.node.f_2.f
                        androidx.compose.runtime.j.p(composerImpl, keyHash, setKeyHash)
                        val applyKeyHash = androidx.compose.ui.node.f_2.g
                        androidx.compose.runtime.j.l(composerImpl, applyKeyHash)
                        val setModifier = androidx.compose.ui.node.f_2.c
                        androidx.compose.runtime.j.p(composerImpl, materializedModifier, setModifier)

                        // With details shown, the card holds a title, the enlarged price and maybe
                        // an estimate note; without them, it holds a cash payment row instead.
                        if (shouldShowDetails) {
                            composerImpl.startReplaceGroup(1831770997)
                            val routePricingMessage = if (isUndetermined) {
                                quoteStrings.estimatedFareTitle()
                            } else {
                                quoteStrings.fixedFareTitle()
                            }
                            val typographyLocal = AppTypography.LocalTypography
                            val titleStyle = (composerImpl.consume(typographyLocal) as Typography).title
                            b0.o_2.b(
                                routePricingMessage, null, sectionColors.onSurfaceVariant, null, 0L, null, 0L, null, 0L,
                                0, false, 0, 0, titleStyle, composerImpl, 0, 0, 131066,
                            )
                            // priceCents must be non-null on this path, because the !! throws
                            // otherwise. The amount is formatted with the quote's currency for the
                            // flow's language.
                            val priceText = Formats.formatMoney(fareQuote.priceCents!!, fareQuote.currency, lang)
                            val priceStyle = (composerImpl.consume(typographyLocal) as Typography).price
                            // The price is drawn 25 % larger than the price style.
                            val fontSize = (composerImpl.consume(typographyLocal) as Typography).price.a.b
                            org.slf4j.helpers.d_2.q(fontSize)
                            val enlargedFontSize = org.slf4j.helpers.d_2.S(
                                fontSize and 0xff00000000L, o1.m_2.c(fontSize) * 1.25f,
                            )
                            // The line height gets the same 1.25 factor as the font size, so the
                            // enlarged price keeps its proportion.
                            val lineHeight = (composerImpl.consume(typographyLocal) as Typography).price.b.c
                            org.slf4j.helpers.d_2.q(lineHeight)
                            val enlargedPriceStyle = f1.j0_2.a(
                                priceStyle, enlargedFontSize, null, null, 0L,
                                org.slf4j.helpers.d_2.S(lineHeight and 0xff00000000L, o1.m_2.c(lineHeight) * 1.25f),
                                null, 16646141,
                            )
                            b0.o_2.b(
                                priceText, null, sectionColors.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                enlargedPriceStyle, composerImpl, 0, 0, 131066,
                            )
                            // The estimate note appears only under an estimated price; a fixed
                            // price gets an empty group instead.
                            if (isUndetermined) {
                                composerImpl.startReplaceGroup(1832182584)
                                val estimateNote = quoteStrings.estimatedFareNote()
                                val captionStyle = (composerImpl.consume(typographyLocal) as Typography).caption
                                b0.o_2.b(
                                    estimateNote, null, sectionColors.onSurfaceVariant, null, 0L, null, 0L, null, 0L,
                                    0, false, 0, 0, captionStyle, composerImpl, 0, 0, 131066,
                                )
                            } else {
                                composerImpl.startReplaceGroup(1832249854)
                            }
                            // This single end call closes whichever of the two groups was just
                            // opened.
                            composerImpl.endReplaceGroup()
                            // Closes the details group opened before the title.
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1832288573)
                            // Row with the cash icon and the cash payment text.
                            val rowPolicy = v.r0_2.a(v.g_2.a, androidx.compose.ui.Alignment.CenterVertically, composerImpl, 48)
                            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                            val rowLocalMap = composerImpl.currentCompositionLocalMap
                            val rowModifier = androidx.compose.ui.h_2.a(composerImpl, modifier)
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeConstructor)
                            } else {
                                composerImpl.useNode()
                            }
                            androidx.compose.runtime.j.p(composerImpl, rowPolicy, setMeasurePolicy)
                            androidx.compose.runtime.j.p(composerImpl, rowLocalMap, setLocalMap)
                            // This row applies the key hash and its setters in a single call,
                            // where the column above used two.
                            f1.f0_2.s(rowKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash)
                            androidx.compose.runtime.j.p(composerImpl, rowModifier, setModifier)
                            org.slf4j.helpers.d_2.c(
                                KioskIcon.CASH, sectionColors.onSurface, null, kioskSize.iconSize, 0.0f,
                                composerImpl, 6, 20,
                            )
                            v.i.b(composerImpl, v.v0_2.g(modifier, 12f))
                            val cashText = quoteStrings.cashPaymentText()
                            val bodyStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).body
                            b0.o_2.b(
                                cashText, null, sectionColors.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                bodyStyle, composerImpl, 0, 0, 131066,
                            )
                            // Closes the row node before its group ends.
                            composerImpl.endNode()
                            composerImpl.endReplaceGroup()
                        }

                        val availabilityNote = note
                        // The note is drawn only inside this summary card, below an 8 gap in
                        // bodySmall text; the trip card path never shows it.
                        if (availabilityNote != null) {
                            composerImpl.startReplaceGroup(1832675298)
                            v.i.b(composerImpl, v.v0_2.c(modifier, 8f))
                            val noteStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).bodySmall
                            b0.o_2.b(
                                availabilityNote, null, sectionColors.onSurface, null, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, noteStyle, composerImpl, 0, 0, 131066,
                            )
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(1832825214)
                            composerImpl.endReplaceGroup()
                        }

                        // Closes the summary column. The ETA section comes after it, outside the
                        // card, and draws nothing when shownEta is null.
                        composerImpl.endNode()
                        v.i.b(composerImpl, v.v0_2.c(modifier, sectionGap))
                        etaSection.invoke(composerImpl, 6)
                        composerImpl.endReplaceGroup()
                        // Returning here skips the trip card, so this path closes its own group
                        // first.
                        return
                    }
                }

                if (fareQuote != null) {
                    // Trip card path: reached with a quote whenever showRoute is false.
                    composerImpl.startReplaceGroup(-961758948)
                    // Bordered column with the route, timing and trip details.
                    val fullWidth = v.v0_2.b(modifier, 1.0f)
                    val cardBackground = sectionColors.surface
                    val outlineColor = sectionColors.outline
                    // The card gets the same cornerRadius shape twice, and outlineColor is used
                    // again for the divider below.
                    val cardModifier = v.i.g(
                        androidx.compose.foundation.i.g(
                            androidx.compose.foundation.i.f(fullWidth, cardBackground, androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp)),
                            2f, outlineColor, androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius.dp),
                        ),
                        4 + spacing,
                    )
                    val columnPolicy = v.v_2.a(v.g_2.b, startAlignment, composerImpl, 0)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materializedModifier = androidx.compose.ui.h_2.a(composerImpl, cardModifier)
                    val nodeConstructor = androidx.compose.ui.node.f_2.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.j.p(composerImpl, columnPolicy, androidx.compose.ui.node.f_2.e)
                    androidx.compose.runtime.j.p(composerImpl, localMap, androidx.compose.ui.node.f_2.d)
                    androidx.compose.runtime.j.p(composerImpl, keyHash, androidx.compose.ui.node.f_2.f)
                    androidx.compose.runtime.j.l(composerImpl, androidx.compose.ui.node.f_2.g)
                    androidx.compose.runtime.j.p(composerImpl, materializedModifier, androidx.compose.ui.node.f_2.c)

                    val tripDetailHeading = quoteStrings.pickupLabel()
                    val config = pricingContext
                    val pickup = config.pickup
                    val passengerFields = config.passengerFields
                    // A pickup label that localizes to a blank string for this language falls back
                    // to the pickup text carried by the quote.
                    val pickupName = pickup.label.localize(lang)
                    val pickupText = if (pickupName.isBlank()) fareQuote.pickupText else pickupName
                    val destinationHeading = quoteStrings.destinationLabel()
                    val destination = fareQuote.destinationText
                    // invokeComposable lets this plain method call the composable helpers. It
                    // needs the InternalComposeApi opt-in declared at the top.
                    composerImpl.invokeComposable {
                        RouteSummary(
                            tripDetailHeading,
                            pickupText,
                            destinationHeading,
                            compactAddress(destination ?: quoteStrings.destinationUnknown()),
                        )
                    }
                    v.i.b(composerImpl, v.v0_2.c(modifier, spacing))
                    v.o_2.a(
                        androidx.compose.foundation.i.f(
                            v.v0_2.c(v.v0_2.b(modifier, 1.0f), 1f), outlineColor, androidx.compose.ui.graphics.y_2.b,
                        ),
                        composerImpl, 0,
                    )
                    // Compact kiosks get a fixed 6 gap here; other form factors use the standard
                    // spacing.
                    v.i.b(
                        composerImpl,
                        v.v0_2.c(modifier, if (kioskSize.formFactor == FormFactor.COMPACT) 6f else spacing),
                    )

                    // The ETA and the taxi icon show only for an immediate ride with a known ETA;
                    // otherwise the row shows the clock icon and pickupTimeLabel. This means
                    // prebooked rides always get the clock icon here.
                    val timingIcon = if (shownEta != null) KioskIcon.TAXI else KioskIcon.CLOCK
                    val timingText = if (shownEta != null) {
                        quoteStrings.etaText(shownEta)
                    } else {
                        pickupTimeLabel(flowView, quoteStrings)
                    }
                    composerImpl.invokeComposable { InfoRow(timingIcon, timingText) }

                    // The passenger row depends on the optional mode of the passenger fields being
                    // visible.
                    if (PassengerFieldModes.optionalMode(passengerFields).visible) {
                        composerImpl.startReplaceGroup(190031972)
                        composerImpl.invokeComposable {
                            InfoRow(KioskIcon.PERSON, quoteStrings.passengerCount(fareInputs.passengers))
                        }
                    } else {
                        composerImpl.startReplaceGroup(1596084381)
                    }
                    composerImpl.endReplaceGroup()

                    // Luggage needs the required mode to be visible and at least one bag. A count
                    // of 0 hides the row even when the field is visible.
                    if (PassengerFieldModes.requiredMode(passengerFields).visible && luggageCount > 0) {
                        composerImpl.startReplaceGroup(190036672)
                        composerImpl.invokeComposable { InfoRow(KioskIcon.SUITCASE, quoteStrings.luggageCount(luggageCount)) }
                    } else {
                        composerImpl.startReplaceGroup(1596226237)
                    }
                    composerImpl.endReplaceGroup()

                    // One fixed group wraps the loop, so a changing number of option rows stays
                    // inside a stable group.
                    composerImpl.startReplaceGroup(190039385)
                    // The rows follow the order of the config, not the selection order. Ids
                    // missing from the config are ignored, and duplicate ids still give one row
                    // per option.
                    val selectedOptions = config.vehicleOptions.filter { fareInputs.vehicleOptionIds.contains(it.id) }
                    for (option in selectedOptions) {
                        composerImpl.invokeComposable {
                            InfoRow(KioskIconMapper.iconFromName(option.icon, KioskIcon.CAR), option.label.localize(lang))
                        }
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()

                    // The estimate note is drawn below the closed card, outside its border, only
                    // when details are shown and the price is an estimate.
                    if (shouldShowDetails && fareQuote.priceIsEstimate) {
                        composerImpl.startReplaceGroup(-960193913)
                        v.i.b(composerImpl, v.v0_2.c(modifier, spacing))
                        val estimateNote = quoteStrings.estimatedFareNote()
                        val captionStyle = (composerImpl.consume(AppTypography.LocalTypography) as Typography).caption
                        b0.o_2.b(
                            estimateNote, null, sectionColors.onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, captionStyle, composerImpl, 0, 0, 131066,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-960039192)
                        composerImpl.endReplaceGroup()
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    // Neither loading nor in error, with no quote: nothing is drawn.
                    composerImpl.startReplaceGroup(-960015384)
                    composerImpl.endReplaceGroup()
                }
            }
        } else {
            // This is the skip path chosen by the check at the top; it leaves the earlier output
            // in place.
            composerImpl.skipToGroupEnd()
        }
    }
}
