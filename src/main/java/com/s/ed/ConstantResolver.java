package com.s.ed;

import org.jetbrains.annotations.NotNull;

public final class ConstantResolver <Data> implements Resolver<Data> {
    public ConstantResolver(Data data) {
        this.data = data;
    }

    @Override
    public final Data resolve(
        @NotNull final TransactionTask<Data> task
    ) {
        return data;
    }

    private final Data data;
}
