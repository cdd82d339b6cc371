/*
 * Drives a set of registered States. The first registered state becomes current. dispatch() routes
 * a Message to the current state's handler for its type, and transitionTo() moves to another
 * registered state only if the TransitionTable allows the pair, running exit before enter.
 * Exceptions caught in dispatch go to handleError, which wraps them in an ExceptionMachine payload
 * and sends a reply-style message to the error handler. States and startStateId must be in place
 * before dispatching or transitioning, because currentState stays null until the first
 * registerState.
 */
package com.s.gw;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sdk.cipher.CipherState;
import com.sdk.reflect.MethodCache;
import com.sdk.ids.StateId;
import com.sdk.dispatch.StateContext;
import com.s.gu.ExceptionMachine;
import com.sdk.message.Message;
import com.sdk.message.MessageBuilder;
import com.s.gx.TransitionHandler;
import com.s.gz.ThreadStateFactory;
import com.s.hb.TransitionException;
import com.app.threads.ThreadState;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class StateMachine2 implements StateMachine {
    /**
     * Key material read only by string3_reverse.
     */
    private static int string3_key = -1795827525;
    private static long string3_key2 = 1371525751810414779L;
    private static char string3_key3 = '\u95be';
    /**
     * Passed to every handler, enter and exit call.
     */
    private StateContext context;
    private State currentState;
    private ThreadState logger = ThreadStateFactory.create(this);
    /**
     * Set at most once; later setInitialState calls are ignored.
     */
    private State initialState;
    private Map<StateId, State> states;
    /**
     * Dereferenced at the start of dispatch and transitionTo, so it must be non-null.
     */
    private StateId startStateId;
    private TransitionTable transitions;
    /**
     * When null, dispatch catches exceptions and drops them without reporting.
     */
    private TransitionHandler errorHandler;

    @Override
    public final State getCurrentState() {
        return this.currentState;
    }

    @Override
    public final StateMachine setInitialState(final State initialState) {
        if (this.initialState == null) {
            // Registering also makes it current if no state was registered before.
            this.initialState = initialState;
            this.registerState(initialState);
        }
        return this;
    }

    @Override
    public final StateMachine reset() {
        if (this.initialState != null && !this.currentState.stateId.equals(this.initialState.stateId)) {
            // Goes through transitionTo, so the table must allow current-to-initial or reset
            // throws SecurityException.
            this.transitionTo(this.initialState.stateId);
        }
        return this;
    }

    @Override
    public final StateMachine addBidirectionalTransition(final StateId stateId, final StateId transition) {
        // Both directions are added, so either state can move to the other.
        this.transitions.addTransition(stateId, transition);
        this.transitions.addTransition(transition, stateId);
        return this;
    }

    @Override
    public final StateMachine addTransition(final StateId stateId, final StateId stateId2) {
        this.transitions.addTransition(stateId, stateId2);
        return this;
    }

    @Override
    public final void handleError(final Message transition, final Exception ex) {
        // The current state and the message's type, target and source must all be non-null, or a
        // NullPointerException escapes through sneakyThrow.
        try{final String currentName = this.currentState.stateId.name;
        final String thirdName = transition.getType().name;
        final String secondName = transition.getTarget().name;
        final String firstName = transition.getSource().name;
        try {
            final long elapsedCpuTime = Process.getElapsedCpuTime();
            // Sign of CPU time minus one: positive time gives 0, zero gives -1.
            final int shift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1;
            final char mask = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            final Object[] array = new Object[1];
            // The produced method name arrives in array[0].
            string3_reverse(shift, "", mask, "", "\0\0\0\0", array);
            // Calls a public no-argument Throwable method, chosen by that name, on the caught
            // exception.
            final String detail = (String) Throwable.class.getMethod((String)array[0], (Class<?>[])null).invoke(ex, (Object[])null);
        }
        catch (Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        }
    final TransitionHandler errorHandler = this.errorHandler;
    if (errorHandler != null) {
        final MessageBuilder transitionBuilder = new MessageBuilder();
        // The reply swaps direction: the original target becomes the terminal state and the
        // original source becomes the new target, while the type is kept.
        transitionBuilder.terminalState = transition.getTarget();
        transitionBuilder.target = transition.getSource();
        transitionBuilder.payload =  new ExceptionMachine(ex);
        transitionBuilder.type = transition.getType();
        // The handler receives this machine so it can transition or dispatch in response.
        errorHandler.handle(transitionBuilder.build(), this.context, this);
    }}
    catch (Throwable t4) {throw sneakyThrow(t4);
    }}

    @Override
    public final void transitionTo(final StateId stateId) {
        // An unregistered id yields null, and state.stateId below then throws before any
        // transition check.
        try{final State state = this.states.get(stateId);
        final String startName = this.startStateId.name;
        final StateId currentId = this.currentState.stateId;
        final String currentName = currentId.name;
        final String targetName = state.stateId.name;
        // Exit runs while the old state is still current; enter runs after the swap, so its
        // handler sees the new current state.
        if (this.transitions.isTransitionAllowed(currentId, stateId)) {
            this.currentState.onExit(this.context, this);
            this.currentState = state;
            state.onEnter(this.context, this);
            return;
        }
        // The pair is not in the table; currentState is left unchanged.
        throw new SecurityException("Security Incident : State transition is not allowed");
    }
    catch (Throwable t2) {throw sneakyThrow(t2);
    }}

    @Override
    public final void dispatch(final Message transition) {
        // Outside the try, so a null startStateId fails without reaching the error handler.
        final String startName = this.startStateId.name;
        try {
            final State currentState = this.currentState;
            final StateContext context = this.context;
            final ThreadState threadState = currentState.threadState;
            // A message type with no handler in the current state is rejected rather than ignored.
            if (!currentState.handlers.containsKey(transition.getType())) {
                throw new TransitionException("Security Incident : Message is not expected in this state.");
            }
            // The handler may call transitionTo; the local currentState keeps this lookup on the
            // state that received the message.
            currentState.handlers.get(transition.getType()).handle(transition, context, this);
        }
        catch (Exception ex) {
            if (this.errorHandler != null) {
                this.handleError(transition, ex);
            }
        }
    }

    @Override
    public final StateMachine withErrorHandler(final TransitionHandler errorHandler) {
        this.errorHandler = errorHandler;
        return this;
    }

    /**
     * No states exist yet, so registerState must be called before the machine is used.
     */
    public StateMachine2(final StateContext context, final StateId startStateId) {
        this.context = context;
        this.states = new HashMap<StateId, State>();
        this.startStateId = startStateId;
        this.transitions = new TransitionTable();
    }

    // Decodes an obfuscated string; the decoded text is stored in result[0].
    private static void string3_reverse(final int shift, final String s, final char mask, final String s2, final String s3, final Object[] result) {
        // s and s3 must be non-null; s needs at least one char for state[0] and s3 at least three
        // for mixed[2], or an exception is rethrown.
        try{final char[] table = s3 != null ? s3.toCharArray() : null;
        final char[] input = s2 != null ? s2.toCharArray() : null;
        final char[] seed = s != null ? s.toCharArray() : null;
        final CipherState cursor = new CipherState();
        final int seedLength = seed.length;
        final char[] state = new char[seedLength];
        final int tableLength = table.length;
        final char[] mixed = new char[tableLength];
        // The working arrays are mutated by the loop, while the input arrays are only read.
        System.arraycopy(seed, 0, state, 0, seedLength);
        System.arraycopy(table, 0, mixed, 0, tableLength);
        // mask and shift alter the first seed char and the third table char before mixing starts.
        state[0] ^= mask;
        mixed[2] += (char) shift;
        final int length = input.length;
        final char[] output = new char[length];
        cursor.index = 0;
        try {
            // Each pass asks two cached methods for left and right indices, updates the cursor,
            // then combines values into mixed[right].
            while (cursor.index < length) {
                Object leftMethod = MethodCache.lookup(-25772443);
                if (leftMethod == null) {
                    leftMethod = MethodCache.resolve(68409 - (ViewConfiguration.getPressedStateDuration() >> 16), 19 - KeyEvent.normalizeMetaState(0), (char) Drawable.resolveOpacity(0, 0), 293402562, false, "", new Class[] { Object.class });
                }
                final int left = (Integer) ((Method) leftMethod).invoke(null, new Object[] { cursor });
                Object rightMethod = MethodCache.lookup(397636448);
                if (rightMethod == null) {
                    rightMethod = MethodCache.resolve(TextUtils.getTrimmedLength("") + 86028, Color.green(0) + 18, (char) (55990 - TextUtils.indexOf("", "", 0)), -122078521, false, "", new Class[] { Object.class });
                }
                final int right = (Integer) ((Method) rightMethod).invoke(null, new Object[] { cursor });
                // The index is reduced modulo 4, so an input of four or more chars needs s to hold
                // at least four chars.
                final int weighted = state[cursor.index % 4] * 32718;
                final char current = mixed[left];
                final Object[] updateArgs = new Object[3];
                updateArgs[2] = (int) current;
                updateArgs[1] = weighted;
                updateArgs[0] = cursor;
                Object update = MethodCache.lookup(-59039555);
                if (update == null) {
                    update = MethodCache.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 75370, (ViewConfiguration.getWindowTouchSlop() >> 8) + 19, (char) (TextUtils.indexOf("", '0', 0) + 1), 326199578, false, "", new Class[] { Object.class, int.class, int.class });
                }
                ((Method) update).invoke(null, updateArgs);
                final int weightedRight = state[right] * 32718;
                final char currentLeft = mixed[left];
                final Object[] combineArgs = new Object[2];
                combineArgs[1] = (int) currentLeft;
                combineArgs[0] = weightedRight;
                Object combine = MethodCache.lookup(-1919372647);
                if (combine == null) {
                    combine = MethodCache.resolve(TextUtils.lastIndexOf("", '0', 0, 0) + 68697, View.MeasureSpec.makeMeasureSpec(0, 0) + 29, (char) ExpandableListView.getPackedPositionGroup(0L), 1653799742, false, "", new Class[] { int.class, int.class });
                }
                final char combined = (Character) ((Method) combine).invoke(null, combineArgs);
                mixed[right] = combined;
                // cursor.current, set by the reflected calls, is both stored back into state and
                // used as this character's key.
                final char value = state[right] = cursor.current;
                final int index = cursor.index;
                // Output char = cursor value XOR input char XOR three keys, each derived by XOR
                // with the same constant, truncated to 16 bits.
                output[index] = (char) (int) (value ^ input[index] ^ (string3_key2 ^ 0x1308a36794f5d8bbL) ^ (int) (string3_key ^ 0x1308a36794f5d8bbL) ^ (char) (int) (string3_key3 ^ 0x1308a36794f5d8bbL));
                // The index advances here, not in a reflected step method.
                cursor.index = index + 1;
            }
        }
        catch (Throwable t) {
            final Throwable cause = t.getCause();
            if (cause != null) {
                throw cause;
            }
            throw t;
        }
        // result is an out-parameter read by the caller from element 0.
        result[0] = new String(output);
    }
    catch (Throwable t3) {
        throw sneakyThrow(t3);
    }
  }

    @Override
    public final StateMachine registerState(final State currentState) {
        if (this.currentState == null) {
            // Only the first registered state becomes current; later registrations leave it
            // unchanged.
            this.currentState = currentState;
        }
        // Re-registering an id replaces the map entry, but currentState may still refer to the
        // earlier object.
        this.states.put(currentState.stateId, currentState);
        final String registeredName = currentState.stateId.name;
        final String currentName = this.currentState.stateId.name;
        return this;
    }

    /**
     * The unchecked cast rethrows any Throwable, checked or not, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;
    }
}
