package com.s.hu;

/**
 * Where generated tones are played.
 */
public interface AudioOutput {
}
