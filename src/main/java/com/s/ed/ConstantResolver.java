/*
 * Resolver that ignores the step node and returns the one value given at construction on every
 * call.
 */
package com.s.ed;

import com.sdk.execution.StepNode;

import org.jetbrains.annotations.NotNull;

public final class ConstantResolver <Data> implements Resolver<Data> {
    public ConstantResolver(Data data) {
        this.data = data;
    }

    @Override
    public final Data resolve(
        @NotNull final StepNode<Data> task
    ) {
        return data;
    }

    private final Data data;
}
