package com.s.assessment;

import java.util.List;

/**
 * A composite kind of assessment that returns true
 * only if all of its assessments return true.
 *
 * As soon as one fails the remaining assessments are not
 * executed.
 */
public final class CompositeAssessment extends AssessmentBase {

    /**
     * Returns true if and only if all assessments return true.
     *
     * @return a {@link Boolean#TRUE} or a {@link Boolean#FALSE}.
     */
    public final Boolean evaluate() {
        for (Assessment<Boolean> aggregatedAssessments : (List<Assessment<Boolean>>) assessments) {
            if (!aggregatedAssessments.performAssessment()) {
                // stop execution of the other assessments
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public final Object performAssessment() {
        return evaluate();
    }

}
