package app.ui.hooks;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Choreographer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.b1_2;
import androidx.compose.animation.g0_2;
import androidx.compose.ui.platform.j1_2;
import androidx.compose.ui.platform.w_2;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.x_2;

import bindings.Binding;
import ca.dalrerix.agnos.impl.Dev;
import app.compat.ColorHelper;
import dispatch.ActionDispatcher;
import dispatch.PendingAction;
import drag.DragHelper;
import emoji.FontRequestLoader;
import endicon.DropdownIconDelegate;
import endicon.EndIconAnimator;
import events.TransitionEvent;
import fontcompat.TypefaceFactory;
import fonts.FontInfo;
import frames.FrameCallbackAdapter;
import recreate.ActivityRecreateHelper;
import recreate.RecreateLifecycleCallbacks;
import resources.Descriptors;
import spring.DurationScaleListener;
import spring.FrameHandler;
import spring.SpringModel;
import spring.SpringMotion;
import tracing.TraceHelper;
import transition.SeekController;
import transition.SeekEndListener;
import transition.SeekableTransition;
import transition.TransitionEvents;
import transition.TransitionNode;
import app.typeface.AppUtils;
import app.typeface.TypefaceCompatBase;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;
import com.app.threads.As;
import com.s.ps.Terminal;
import com.stripe.stripeterminal.internal.common.tokenrepositories.DefaultConnectionTokenRepository;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

/**
 * Runs one of several posted actions on its target, selected by {@code kind}.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Values 0 to 17 pick a case, and the target must be of the type that case casts to. Any other
     * value treats the target as a FontRequestLoader.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                View view = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            }
            case 1:
                ((androidx.compose.ui.platform.a_2) this.target).b();
                return;
            case 2: {
                w_2 ownerView = (w_2) this.target;
                // Each trace section is closed in finally so begin and end stay paired even if a
                // step throws.
                Trace.beginSection("measureAndLayout");
                try {
                    ownerView.d.r(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    ownerView.n();
                } finally {
                    Trace.endSection();
                }
                ownerView.I = false;
                return;
            }
            case 3: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                int i = owner.b;
                x_2 registry = owner.f;
                // ON_PAUSE is sent only when b is zero, and c records that it was sent.
                if (i == 0) {
                    owner.c = true;
                    registry.g(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP follows only if c is set and a is also zero. d records that stop was
                // dispatched.
                if (owner.a == 0 && owner.c) {
                    registry.g(Lifecycle.Event.ON_STOP);
                    owner.d = true;
                    return;
                }
                return;
            }
            case 4: {
                PendingAction pendingAction = (PendingAction) this.target;
                Runnable runnable = pendingAction.action;
                if (runnable != null) {
                    runnable.run();
                    // The action is cleared after running, so one posting runs it at most once. If
                    // it throws, it stays set.
                    pendingAction.action = null;
                    return;
                }
                return;
            }
            case 5:
                ActionDispatcher.dispatch((ActionDispatcher) this.target);
                return;
            case 6: {
                Activity activity = (Activity) this.target;
                // A finishing activity is never recreated.
                if (!activity.isFinishing()) {
                    Handler handler2 = ActivityRecreateHelper.mainHandler;
                    Method method = ActivityRecreateHelper.relaunchMethod;
                    int i2 = Build.VERSION.SDK_INT;
                    // From API 28 a plain recreate is used. Older versions try a reflective
                    // relaunch first.
                    if (i2 >= 28) {
                        activity.recreate();
                    } else {
                        // API 26 and 27 also need the relaunch method. Every version below 28
                        // needs one of the stop methods, or it falls back to a plain recreate.
                        if ((i2 != 26 && i2 != 27 || method != null)
                                && (ActivityRecreateHelper.stopMethod != null || ActivityRecreateHelper.legacyStopMethod != null)) {
                            try {
                                Object obj = ActivityRecreateHelper.tokenField.get(activity);
                                // If either reflected value is null, the code falls through to the
                                // plain recreate.
                                if (obj != null) {
                                    Object obj2 = ActivityRecreateHelper.mainThreadField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        RecreateLifecycleCallbacks callbacks = new RecreateLifecycleCallbacks(activity);
                                        // The callbacks are registered before the relaunch and a
                                        // message carrying the token is queued. Both are in place
                                        // before the activity is torn down.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        handler2.post(new androidx.recyclerview.widget.e_2(1, callbacks, obj));
                                        boolean z = i2 == 26 || i2 == 27;
                                        try {
                                            if (z) {
                                                Object[] objArr = new Object[9];
                                                Boolean bool = Boolean.FALSE;
                                                objArr[0] = obj;
                                                objArr[1] = null;
                                                objArr[2] = null;
                                                objArr[3] = 0;
                                                objArr[4] = bool;
                                                objArr[5] = null;
                                                objArr[6] = null;
                                                objArr[7] = bool;
                                                objArr[8] = bool;
                                                method.invoke(obj2, objArr);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            // Unregistering sits in finally so the callbacks are
                                            // removed even when the reflective call throws. It is
                                            // posted, so it runs after messages already queued on
                                            // the main handler.
                                            handler2.post(new androidx.recyclerview.widget.e_2(2, application, callbacks));
                                        }
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // falls back to a plain recreate below
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
            case 7:
                As.execute((Runnable) this.target);
                return;
            case 8:
                DefaultConnectionTokenRepository.a((DefaultConnectionTokenRepository) this.target);
                return;
            case 9:
                ((Terminal) this.target).Dashboard();
                return;
            case 10:
                Dev.d((Dev) this.target);
                return;
            case 11: {
                j1_2 settleRunnable = (j1_2) this.target;
                // c is reset first. The rest either reschedules with b while the drag helper is
                // still settling, or calls r(b) only when h equals 2.
                settleRunnable.c = false;
                SideSheetBehavior behavior = (SideSheetBehavior) settleRunnable.e;
                DragHelper dragHelper = behavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.a(settleRunnable.b);
                } else if (behavior.h == 2) {
                    behavior.r(settleRunnable.b);
                }
                return;
            }
            case 12: {
                Slider slider = (Slider) this.target;
                // -1 leaves no thumb active. invalidate redraws without the highlight.
                slider.setActiveThumbIndex(-1);
                slider.invalidate();
                return;
            }
            case 13:
                ((EndIconAnimator) this.target).animateIcon(true);
                return;
            case 14: {
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                // The end icon and the cached flag are both synced to the popup's actual state.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                dropdownDelegate.popupShowing = isPopupShowing;
                return;
            }
            case 15:
                ((TextInputLayout) this.target).e.requestLayout();
                return;
            case 16:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 17: {
                FrameHandler frameHandler = (FrameHandler) ((FrameHandler) this.target).frameCallback.owner;
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = frameHandler.animations;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i4 = 0; i4 < arrayList.size(); i4++) {
                    SpringMotion motion = (SpringMotion) arrayList.get(i4);
                    if (motion != null) {
                        b1_2 startDelays = frameHandler.delayedStartTimes;
                        Long l = (Long) startDelays.get(motion);
                        if (l != null) {
                            // A motion whose delayed start time has not passed yet is skipped this
                            // frame. Once the time has passed, its entry is removed so it is not
                            // checked again.
                            if (l >= uptimeMillis2) {
                                continue;
                            }
                            startDelays.remove(motion);
                        }
                        long j = motion.lastFrameTime;
                        // A zero lastFrameTime marks the first frame. It only records the time and
                        // applies the current value, without stepping the spring.
                        if (j == 0L) {
                            motion.lastFrameTime = uptimeMillis;
                            motion.applyValue(motion.value);
                        } else {
                            motion.lastFrameTime = uptimeMillis;
                            float durationScale = SpringMotion.getHandler().durationScale;
                            // Elapsed time is divided by the animator duration scale. For example,
                            // 16 ms at scale 0.5 becomes 32 ms of spring time. A scale of zero
                            // turns the frame into a step of Integer.MAX_VALUE ms.
                            long deltaTime = durationScale == 0.0F ? 2147483647L : (long) ((uptimeMillis - j) / durationScale);
                            boolean finished;
                            // An end request jumps straight to the final position, first adopting
                            // any pending final position. Float.MAX_VALUE means no pending target.
                            if (motion.endRequested) {
                                float pending = motion.pendingFinalPosition;
                                if (pending != Float.MAX_VALUE) {
                                    motion.spring.finalPosition = pending;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                motion.value = (float) motion.spring.finalPosition;
                                motion.velocity = 0.0F;
                                motion.endRequested = false;
                                finished = true;
                            } else {
                                if (motion.pendingFinalPosition != Float.MAX_VALUE) {
                                    // advance half the frame on the old target, then the rest on the new one
                                    SpringModel spring = motion.spring;
                                    double value = motion.value;
                                    double velocity = motion.velocity;
                                    // Integer division drops the odd millisecond, so a 33 ms frame
                                    // advances by 16 ms and then another 16 ms.
                                    long halfDelta = deltaTime / 2L;
                                    g0_2 halfway = spring.update(value, velocity, halfDelta);
                                    SpringModel updatedSpring = motion.spring;
                                    updatedSpring.finalPosition = motion.pendingFinalPosition;
                                    motion.pendingFinalPosition = Float.MAX_VALUE;
                                    g0_2 result = updatedSpring.update(halfway.a, halfway.b, halfDelta);
                                    motion.value = result.a;
                                    motion.velocity = result.b;
                                } else {
                                    g0_2 result = motion.spring.update(motion.value, motion.velocity, deltaTime);
                                    motion.value = result.a;
                                    motion.velocity = result.b;
                                }
                                motion.value = Math.max(motion.value, motion.minValue);
                                motion.value = Math.min(motion.value, motion.maxValue);
                                float clampedValue = motion.value;
                                float currentVelocity = motion.velocity;
                                SpringModel springModel = motion.spring;
                                // The motion settles only when both speed and distance to the
                                // final position are under their thresholds. It then snaps exactly
                                // to the final position with zero velocity.
                                if (!(Math.abs(currentVelocity) < springModel.velocityThreshold)
                                        || !(Math.abs(clampedValue - (float) springModel.finalPosition) < springModel.valueThreshold)) {
                                    finished = false;
                                } else {
                                    motion.value = (float) motion.spring.finalPosition;
                                    motion.velocity = 0.0F;
                                    finished = true;
                                }
                            }
                            // The value is clamped again because the end-request path and the snap
                            // to the final position bypass the earlier clamp.
                            motion.value = Math.min(motion.value, motion.maxValue);
                            motion.value = Math.max(motion.value, motion.minValue);
                            motion.applyValue(motion.value);
                            if (finished) {
                                ArrayList endListeners = motion.endListeners;
                                motion.running = false;
                                FrameHandler motionHandler = SpringMotion.getHandler();
                                motionHandler.delayedStartTimes.remove(motion);
                                ArrayList handlerAnimations = motionHandler.animations;
                                // The slot is nulled rather than removed so the indexes of the
                                // list being walked stay valid. listDirty triggers compaction once
                                // the loop ends.
                                int indexOf = handlerAnimations.indexOf(motion);
                                if (indexOf >= 0) {
                                    handlerAnimations.set(indexOf, null);
                                    motionHandler.listDirty = true;
                                }
                                motion.lastFrameTime = 0L;
                                motion.startValueSet = false;
                                // Listeners are visited by index and null slots are skipped. The
                                // nulls are pruned afterwards, walking backwards so that removals
                                // do not shift entries still to be checked.
                                for (int k = 0; k < endListeners.size(); k++) {
                                    if (endListeners.get(k) != null) {
                                        SeekEndListener listener = (SeekEndListener) endListeners.get(k);
                                        float endValue = motion.value;
                                        SeekController controller = listener.controller;
                                        TransitionEvent event = TransitionEvents.ON_END;
                                        SeekableTransition transition = controller.transition;
                                        // Below 1.0 the transition is driven to its full duration,
                                        // the end action runs, and the parent is notified.
                                        // Otherwise ON_END goes straight to the transition.
                                        if (endValue < 1.0F) {
                                            long duration = transition.totalDuration;
                                            TransitionNode root = transition.findRoot(0);
                                            // The root's cloneParent is detached before the play
                                            // time jumps to the end. The saved parent still
                                            // receives ON_END afterwards.
                                            TransitionNode parent = root.cloneParent;
                                            root.cloneParent = null;
                                            transition.setCurrentPlayTime(-1L, controller.currentPlayTime);
                                            transition.setCurrentPlayTime(duration, -1L);
                                            controller.currentPlayTime = duration;
                                            Runnable endAction = controller.endAction;
                                            if (endAction != null) {
                                                endAction.run();
                                            }
                                            transition.currentAnimators.clear();
                                            if (parent != null) {
                                                parent.notifyListeners(parent, event, true);
                                            }
                                        } else {
                                            transition.notifyListeners(transition, event, false);
                                        }
                                    }
                                }
                                for (int k = endListeners.size() - 1; k >= 0; k--) {
                                    if (endListeners.get(k) == null) {
                                        endListeners.remove(k);
                                    }
                                }
                            }
                        }
                    }
                }
                if (frameHandler.listDirty) {
                    // Compaction runs backwards so each removal leaves lower indexes untouched.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        if (arrayList.get(size) == null) {
                            arrayList.remove(size);
                        }
                    }
                    // Once no animations remain on API 33 and above, the duration-scale listener
                    // is unregistered and its binding cleared. That API does not exist below 33.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        Binding binding = frameHandler.scaleListenerBinding;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) binding.value);
                        binding.value = null;
                    }
                    frameHandler.listDirty = false;
                }
                // The next frame is posted only while animations remain, so the loop stops itself
                // once the list is empty.
                if (arrayList.size() > 0) {
                    Binding choreographerBinding = frameHandler.choreographerBinding;
                    DispatchRunnable frameRunnable = frameHandler.frameRunnable;
                    ((Choreographer) choreographerBinding.value).postFrameCallback(new FrameCallbackAdapter(frameRunnable, 2));
                }
                return;
            }
            default: {
                FontRequestLoader loader = (FontRequestLoader) this.target;
                synchronized (loader.lock) {
                    // A null callback means no one awaits the result, so nothing is fetched. The
                    // lock guards only this read, not the fetch.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.retrieveFontInfo();
                    int resultCode = fontInfo.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code is turned into an exception, so it reaches onFailed
                    // through the catch below.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    androidx.appcompat.view.f_2 metadata;
                    try {
                        Method method2 = TraceHelper.traceMethod;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fontInfos = {fontInfo};
                        TypefaceCompatBase typefaceCompatBase = TypefaceFactory.impl;
                        Descriptors.beginTrace("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.impl.createFromFontInfo(context, fontInfos, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer mapUriToBuffer = AppUtils.mapUriToBuffer(loader.context, fontInfo.uri);
                        // Both the mapped buffer and the typeface are required to build the
                        // metadata.
                        if (mapUriToBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new androidx.appcompat.view.f_2(typeface, ColorHelper.readMetadata(mapUriToBuffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    synchronized (loader.lock) {
                        // The callback is read again under the lock rather than reusing the
                        // earlier read.
                        Descriptors descriptors = loader.callback;
                        if (descriptors != null) {
                            descriptors.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs after both success and failure.
                    loader.cleanUp();
                    return;
                } catch (Throwable th) {
                    synchronized (loader.lock) {
                        Descriptors descriptors2 = loader.callback;
                        if (descriptors2 != null) {
                            descriptors2.onFailed(th);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            }
        }
    }
}
