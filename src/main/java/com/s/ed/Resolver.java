/*
 * Contract for producing a Data value for a given step node.
 */
package com.s.ed;

import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public interface Resolver<Data> {
    Data resolve(
        @NotNull StepNode<Data> task
    );
}
