/*
 * Rejects an element nested in a parent whose tag is not in the allowed list; an element with no
 * parent always passes.
 */
package com.s.hs;

import com.sdk.tlv.TlvElement;

import java.util.List;

public class ParentTemplateRule implements Rule {

    private final List<Integer> allowedParents;
    public ParentTemplateRule(List<Integer> allowedParents) {
        this.allowedParents = allowedParents;

    }

    @Override
    public void validate(TlvElement build) {
        // An empty allowed list rejects every element that has a parent.
        if(build.getParent() != null && !allowedParents.contains(build.getParent().getTag()))
            throw new IllegalArgumentException("Incorrect Enclosing Parent Template");
    }
}
