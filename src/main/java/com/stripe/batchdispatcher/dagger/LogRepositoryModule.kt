/*
 * Supplies the single LogRepository as a DefaultLogRepository. It is built from the SQLDelight
 * driver factory, the database operation runner, the database file context, the monitor log system
 * and the log writer.
 */
package com.stripe.batchdispatcher.dagger

import com.stripe.batchdispatcher.BatchDispatcherDbSurface
import com.stripe.batchdispatcher.repository.DefaultLogRepository
import com.stripe.batchdispatcher.repository.LogRepository
import com.stripe.logwriter.LogWriter
import com.stripe.monitorlogsystem.MonitorLogSystem
import com.stripe.sqldelight.DriverFactory
import com.stripe.sqldelight.RunDbOperation
import com.stripe.sqldelight.SqlDelightDatabaseFileContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The database surface comes in through the module constructor rather than injection, so whoever
 * builds the component must create this module instance and pass the surface in.
 */
@Module
class LogRepositoryModule(private val batchDispatcherDbSurface: BatchDispatcherDbSurface) {
  @Provides
  @Singleton
  fun provideLogRepository(
    driverFactory: DriverFactory,
    monitorLogSystem: MonitorLogSystem,
    logWriter: LogWriter,
    runDbOperation: RunDbOperation,
    databaseFileContext: SqlDelightDatabaseFileContext,
  ): LogRepository = DefaultLogRepository(
    driverFactory,
    monitorLogSystem,
    logWriter,
    runDbOperation,
    databaseFileContext,
    batchDispatcherDbSurface,
  )
}
