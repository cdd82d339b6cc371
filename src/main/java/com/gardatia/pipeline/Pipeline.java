package com.gardatia.pipeline;

/**
 * Runs rules one after another; each rule is handed the pipeline that runs it.
 */
public interface Pipeline {
}
