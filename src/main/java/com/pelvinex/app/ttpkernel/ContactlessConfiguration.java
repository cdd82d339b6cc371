package com.pelvinex.app.ttpkernel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The kernel's one configuration: terminal data by tag (hex) and the CA public keys.
 */
public class ContactlessConfiguration {
    private static ContactlessConfiguration instance;

    private final HashMap<String, byte[]> terminalData = new HashMap<>();
    private final List<Object> caKeys = new ArrayList<>();

    public static synchronized ContactlessConfiguration getInstance() {
        if (instance == null) {
            instance = new ContactlessConfiguration();
        }
        return instance;
    }

    /**
     * The live map: entries put into it stay in the configuration.
     */
    public HashMap<String, byte[]> getTerminalData() {
        return terminalData;
    }

    public List<Object> getCAKeys() {
        return caKeys;
    }
}
