package com.s.contactless;

import com.s.api.ContactlessSdkBuilder;

/**
 * Entry point that creates the SDK builder
 */
public class ContactlessSdkFactory {

    /**
     * Only the static factory method is meant to be used.
     */
    private ContactlessSdkFactory() {}

    /**
     * Each call returns a new builder with no settings.
     */
    public static ContactlessSdkBuilder newBuilder() {return new SdkBuilder();}

}
