package com.s.assessment;

/**
 * One check whose result is of type R.
 */
public interface Assessment<R> {
    R performAssessment();
}
