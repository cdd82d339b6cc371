package com.s.assessment;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base type of composite {@link Assessment}s.
 *
 * This type is needed in order to support the addition of an
 * assessment to a set of assessments.
 */
public abstract class AssessmentBase<R> implements Assessment<R> {

    // All assessments that must be evaluated.
    protected List<Assessment<R>> assessments = new ArrayList<>();

    /**
     * Adds an {@link Assessment} to this set of assessments.
     *
     * @param assessment the object that will be evaluated
     * @return this set of assessments
     */
    public final AssessmentBase<R> add(final Assessment<R> assessment) {
        assessments.add(assessment);
        return this;
    }

}
