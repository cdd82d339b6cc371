package com.s.builder;

import com.s.message.ProcessMessageBuilder;
import com.s.profile.Profile;

import java.util.HashMap;
import java.util.Map;

/**
 * The request builder of each reader profile.
 */
public final class MessageBuilders {
    public static final Map<Profile, ProcessMessageBuilder> registry = new HashMap<>();

    private MessageBuilders() {
    }
}
