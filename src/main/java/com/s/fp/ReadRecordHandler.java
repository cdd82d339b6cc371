/*
 * Sends one READ RECORD command for the kernel's current record pointer. It copies the pointer's
 * tag and number into a tag map as single-byte values, advances the pointer and stores it in the
 * shared state. It then sends the command so that the response is handled in the read state.
 */
package com.s.fp;

import com.s.command.Command;
import com.s.flow.ReaderContext;
import com.s.flow.ReaderState;
import com.zalratec.messaging.AbstractMessageSender;
import com.s.message.ProcessMessage;
import com.s.record.RecordPointer;
import com.s.statemachine.StateMachine;
import com.s.store.KernelSession;
import com.s.store.TagStore;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DeviceMap;
import com.gardatia.kernel.KernelAdapter;

public final class ReadRecordHandler extends AbstractMessageSender {

    private TagStore kernelTags;

    private ReadRecordState recordState;


    public ReadRecordHandler(ReaderContext context) {
        super(context);
    }

    @Override
    public final void handle(ProcessMessage message, ReaderState state, StateMachine stateMachine) {
        this.recordState = (ReadRecordState) state;
        this.kernelTags = ((KernelSession) context.getSession()).getKernelTags();
        RecordPointer pointer = ((KernelAdapter) this.kernelTags.get(-16777203)).getRecordPointer();
	    DeviceMap tags = new DeviceMap();
	    // Both values are taken before advance, so the command carries the current position while
	    // the state keeps the advanced pointer.
	    tags.add(ChannelFactory.create(-16777191, new byte[]{pointer.getTag()
	    }));
	    tags.add(ChannelFactory.create(-16777190, new byte[]{pointer.getNumber()
	    }));
	    pointer.advance();
        this.recordState.recordPointer = pointer;
	    sendCommand(Command.READ_RECORD, this.recordState.states.getReadState(), this.recordState, this.recordState.config.getContext(), tags);
    }

}
