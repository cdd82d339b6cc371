package com.s.assessment;

import java.util.Optional;

/**
 * A composite assessment that visits each of its assessments
 * and always returns an empty {@link Optional}.
 */
public final class OptionalAssessment extends AssessmentBase {

    @Override
    public final Object performAssessment() {
        assessments.forEach(assessment -> ((Assessment<?>) assessment).performAssessment());
        return Optional.empty();
    }

}
