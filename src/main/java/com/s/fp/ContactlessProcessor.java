/*
 * Handles the card's reply to a read-record step in a contactless reader flow, then either ends
 * the flow or passes control on. onResponse merges the returned TLV entries into the shared
 * tlvCache. When the toggle and kernel allow it, onResponse hands the response data to the size
 * guard, with PinSettings.finish as the fallback. When an eleven-tag check passes, the kernel is
 * marked complete. A set kernel flag then ends the flow through complete; otherwise the
 * read-record handler takes over. The error callbacks end the flow with a result from saasService,
 * and buildMessage picks a builder by process id.
 */
package com.s.fp;

import com.app.buffer.ByteArray;
import com.s.builder.BuilderRegistry;
import com.s.status.ErrorCode;
import com.s.error.Failure;
import com.s.flow.ReaderContext;
import com.s.flowbase.ReaderFlowState;
import com.sdk.ids.StateId;
import com.s.logging.Logger;
import com.s.message.ProcessMessage;
import com.app.tlv.TlvParser;
import com.s.processing.ProcessMessageBuilder;
import com.s.flowbase.ReaderBase;
import com.s.contactless.response.ResponseParser;
import com.s.store.ErrorTagBuilder;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.DeviceState;
import com.gardatia.kernel.KernelAdapter;
import com.gardatia.kernel.PinSettings;
import com.gardatia.kernel.SizeGuard;
import com.gardatia.kernel.Ticker;
import com.gardatia.kernel.ToggleConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ContactlessProcessor extends ReaderBase {

    private final Logger logger;

    /**
     * Gets the message, response and state machine whenever the kernel flag is still clear after
     * onResponse.
     */
    private ReadRecordHandler readRecordHandler;


    public ContactlessProcessor(ReaderContext context, ReadRecordHandler handler,
	    ResponseParser parser) {
        super(context, parser);
        // The two concatenated parts give the logger name "ContactlessReaderSdk::core".
        this.logger = Logger.create(String.valueOf(String.valueOf("ContactlessReaderSdk")).concat(String.valueOf("::core")), "As", "3.0.6");
        this.readRecordHandler = handler;
    }

    @Override
	public final void onResponse(List<DeviceState> list) {
        // Assumes the inherited response holds a ReadRecordState; anything else throws
        // ClassCastException here.
        ReadRecordState recordState = (ReadRecordState) this.response;
        ToggleConfig toggle = (ToggleConfig) kernelTags.get(-16777197);
        Ticker ticker = (Ticker) this.tagStore.get(14647579);
        KernelAdapter kernel = (KernelAdapter) kernelTags.get(-16777203);
        // Merged first so that the isCached checks further down see the tags from this reply.
        tlvCache.putAll(list);
        if (tlvCache.get(57136) != null && tlvCache.get(57136).getBuffer() != null) {
            tlvCache.get(57136).getBuffer().reset();
        }
        SizeGuard sizeGuard = (SizeGuard) kernelTags.get(-16777195);
        PinSettings pinSettings = (PinSettings) kernelTags.get(149);
        sizeGuard.getBuffer().reset();
        if (toggle.isEnabled() && kernel.isReady()) {
            // Record tag 10 or lower: the first template entry goes to the size guard. An empty
            // parse result throws inside the try, and PinSettings is then finished at once.
            if (new ReadRecordTagSource(recordState).getRecordCount() <= 10) {
                try {
                    // A parse exception or an empty list, where get(0) throws
                    // IndexOutOfBoundsException, both land in the catch.
                    List<DeviceState> entries = TlvParser.parse(ByteArray.wrap(cardResponse.data), null);
                    entries.get(0).getBuffer().reset();
                    ByteArray buffer = entries.get(0).getBuffer();
                    // PinSettings.finish is handed over as the size guard's completion callback.
                    sizeGuard.setValue(buffer, pinSettings::finish);
                    sizeGuard.getBuffer().reset();
                } catch (Exception ignored) {
                    pinSettings.finish();
                }
            } else {
                // Starts empty, so if parsing fails or the shape check fails the size guard
                // receives zero bytes.
                ByteArray buffer = ByteArray.allocate(0);
                try {
                    List<DeviceState> entries = TlvParser.parse(ByteArray.wrap(cardResponse.data), null);
                    // Needs exactly one top-level entry inside a record template. For example, a
                    // reply parsing into two entries calls finish and leaves buffer empty.
                    if (entries.size() != 1 || !cardResponse.isRecordTemplate()) {
                        pinSettings.finish();
                    } else {
                        ByteArray.wrap(cardResponse.data).reset();
                        entries.get(0).getBuffer().reset();
                        buffer.append(cardResponse.data);
                    }
                } catch (Exception ignored) {
                    pinSettings.finish();
                }
                // Runs whichever branch above was taken, so finish may already have been called.
                sizeGuard.setValue(buffer, () -> finishRead(pinSettings));
            }
        }
        // The tag check is reached only when both the toggle and the ticker are disabled.
        if (!toggle.isEnabled() && !ticker.isSdkEnabled()) {
            ArrayList tagList = new ArrayList();
            tagList.add(Integer.valueOf(24356));
            tagList.add(90);
            tagList.add(24372);
            tagList.add(40711);
            tagList.add(142);
            tagList.add(40717);
            tagList.add(40718);
            tagList.add(40719);
            tagList.add(24360);
            tagList.add(87);
            tagList.add(140);
            // Unboxes the list into an int array for the stream below; order does not affect the
            // count.
            int[] tags = new int[tagList.size()];
            for (int i = 0; i < tagList.size(); i++) {
                tags[i] = ((Integer) tagList.get(i)).intValue();
            }
            // Every listed tag has to be present in the cached response.
            if (Arrays.stream(tags).filter(tag -> isCached(tag)).count() == 11) {
                kernel.markComplete();
            }
        }
        // A set flag ends the flow with no error tags and finished true.
        if (kernel.isFlagSet()) {
            complete(null, true);
        } else {
            this.readRecordHandler.handle(message, this.response, stateMachine);
        }
    }

    @Override
	public final void onError(Failure failure) {
        // Each error callback passes finished false to complete.
        complete(this.saasService.forFailure(failure), false);
    }

    @Override
    public final void onParsingError() {
        ErrorTagBuilder builder = this.saasService;
        // Only this callback resets the builder before building its error.
        builder.reset();
        complete(builder.forError(ErrorCode.PARSING_ERROR)
        , false);
    }

    @Override
    public final void onStatusBytes(short s) {
        complete(this.saasService.forStatus(ErrorCode.STATUS_BYTES, s), false);
    }

    @Override
    public final ProcessMessage buildMessage(DeviceMap tags, boolean finished) {
        // Same cast assumption as in onResponse; the process id chooses the builder.
        ReaderFlowState flowState = (ReadRecordState) this.response;
        StateId processId = flowState.config.getProcessId();
        if (BuilderRegistry.BUILDERS.containsKey(processId)) {
            return ((ProcessMessageBuilder) BuilderRegistry.BUILDERS.get(processId)).buildMessage(flowState.config.getContext(), tags, finished);
        }
        // A process id with no registered builder ends in SecurityException instead of a null
        // message.
        throw new SecurityException(String.valueOf("Security Incident : Failed to build ProcessMessageBuilder."));

    }

	private boolean isCached(int tag) {
		// A tag counts as cached only when its entry is non-null.
		return tlvCache.get(tag) != null;
	}

	/**
	 * Wraps finish so it can serve as the size guard callback in the multi-record branch.
	 */
	private void finishRead(PinSettings settings) {
        settings.finish();
	}

}
