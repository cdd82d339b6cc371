package com.s.ed;

import org.jetbrains.annotations.NotNull;

public interface Resolver<Data> {
    Data resolve(
        @NotNull TransactionTask<Data> task
    );
}
