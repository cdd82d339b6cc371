/*
 * Builds the pre-processing Dashboard from the transaction data and the combination configurations
 * of every transaction type configuration whose type equals the transaction's type. The
 * combinations are flattened in configuration order into one list, and when no type matches, the
 * list is empty.
 */
package com.s.preprocessing;

import com.talrolio.mpos.sdk.cardreader.config.TransactionTypeConfiguration;
import com.talrolio.mpos.sdk.transaction.TransactionData;
import com.talrolio.mpos.sdk.transaction.processing.Dashboard;
import com.s.ed.Resolver;
import com.sdk.execution.StepNode;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class PreProcessingResolver implements Resolver {
    @Override
    public final Object resolve(StepNode dataSource) {
        TransactionData transactionData = dataSource.getTransactionData();
        Iterable<TransactionTypeConfiguration> transactionTypeConfigurations =
                dataSource.getConfig().getTransactionTypeConfigurations();
        ArrayList arrayList = new ArrayList();
        for (Object element : transactionTypeConfigurations) {
            TransactionTypeConfiguration it = (TransactionTypeConfiguration) element;
            if (it.getTransactionType() == dataSource.getTransactionData().getType()) {
                arrayList.add(element);
            }
        }
        ArrayList collection = new ArrayList();
        for (TransactionTypeConfiguration it : (ArrayList<TransactionTypeConfiguration>) arrayList) {
            // When several type configurations match, their combinations are concatenated and
            // duplicates are kept.
            CollectionsKt.addAll(collection, it.getCombinationConfigurations());
        }
        return new Dashboard(transactionData, collection);
    }
}
